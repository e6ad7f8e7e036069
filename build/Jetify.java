/*
 * Copies a jar entry by entry, passing each .class entry through ASM with a remapper that moves
 * the listed android.support names to androidx, and every other entry through unchanged. rename
 * holds the mapping: the annotation package is matched by prefix, and three classes are matched by
 * exact name in TYPES. The remapper applies it both to internal names and to dotted string
 * constants, so a class name kept as a string is rewritten too. The input jar is args[0] and the
 * output jar is args[1].
 */
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build tool: does what Gradle's Jetifier does for ARouter, rewriting its android.support
 * references (types and the Fragment class name held as a string) to androidx.
 * Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java in.jar out.jar
 */
public class Jetify {
    /**
     * Exact internal names in slash form and their replacements; a name not in the map keeps its
     * own value.
     */
    static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        TYPES.put("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
        TYPES.put("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");
    }

    /**
     * Example: android/support/annotation/NonNull becomes androidx/annotation/NonNull,
     * android/support/v4/app/Fragment is looked up in TYPES, and any other name is returned as it
     * came.
     */
    static String rename(String name) {
        if (name.startsWith("android/support/annotation/")) {
            return "androidx/annotation/" + name.substring("android/support/annotation/".length());
        }
        return TYPES.getOrDefault(name, name);
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return rename(internalName);
            }

            @Override
            public Object mapValue(Object value) {
                // A constant such as "android.support.v4.app.Fragment" is turned into slash form,
                // renamed and turned back, giving "androidx.fragment.app.Fragment"; other
                // constants keep ASM's default handling.
                if (value instanceof String && ((String) value).startsWith("android.support.")) {
                    return rename(((String) value).replace('.', '/')).replace('/', '.');
                }
                return super.mapValue(value);
            }
        };
        try (InputStream in = Files.newInputStream(Paths.get(args[0]));
             ZipInputStream zin = new ZipInputStream(in);
             OutputStream out = Files.newOutputStream(Paths.get(args[1]));
             ZipOutputStream zout = new ZipOutputStream(out)) {
            // Each entry is written under its name in a new ZipEntry, so only the name is carried
            // over and not the input entry's other metadata; directory entries are copied with
            // empty contents.
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] bytes = zin.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // Flags 0 make the writer compute neither frames nor max stack sizes; those
                    // values pass through from the reader.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(bytes);
                zout.closeEntry();
            }
        }
    }
}
