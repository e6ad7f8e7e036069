#!/usr/bin/env bash
# Does for this Maven build what the Android Gradle plugin would: unpacks the AARs' classes,
# links all resources with Debian's aapt into target/resources.ap_ and the R (and R2) classes,
# and jetifies ARouter's runtime and annotation processor.
# Run by exec-maven-plugin in generate-sources with the build directory as argument, after
# dependency:build-classpath wrote cp-main.txt and cp-test.txt there.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="com.meta.games:com.soltefen.ad_gm:com.soltefen.task:me.jessyan.armscomponent.commonres:me.jessyan.armscomponent.commonsdk"
R2_PACKAGES="com.soltefen.ad_gm com.soltefen.task"

main_cp=$(tr ':' '\n' < $T/cp-main.txt)
test_cp=$(tr ':' '\n' < $T/cp-test.txt)
jar_of() { printf '%s\n' "$main_cp" "$test_cp" | grep "/$1-[0-9][^/]*\.jar$" | head -n 1; }
ASM_CP="$(jar_of asm):$(jar_of asm-commons)"

rm -rf $T/aar $T/res $T/processor $GEN
mkdir -p $T/aar $T/res $T/processor $GEN $T/classes $T/test-classes

# "@id/" forward references are "@+id/" for aapt v1; it also wants plain <item type="id">
# and no format on redeclared android: attributes.
copy_res() {
    cp -r "$1" "$2"
    find "$2" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    find "$2" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
}

copy_res src/main/res $T/res/app
res_args=(-S $T/res/app)
extra=$APP_PACKAGES
for aar in $(printf '%s\n' "$test_cp" | grep '\.aar$'); do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    dest=$T/classes
    printf '%s\n' "$main_cp" | grep -qxF "$aar" || dest=$T/test-classes
    if [ -f "$dir/classes.jar" ]; then
        if [[ $name == arouter-api-* ]]; then
            java -cp "$ASM_CP" build/Jetify.java "$dir/classes.jar" "$dir/jetified.jar" 2>/dev/null
            mv "$dir/jetified.jar" "$dir/classes.jar"
        fi
        unzip -qo "$dir/classes.jar" -d $dest -x 'META-INF/*' >/dev/null 2>&1
    fi
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d $dest -x 'META-INF/*' >/dev/null 2>&1; done
    if [ "$dest" = $T/classes ] && [ -d "$dir/res" ]; then
        copy_res "$dir/res" $T/res/$name
        res_args+=(-S $T/res/$name)
        extra="$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I $FRAMEWORK "${res_args[@]}" -J $GEN --extra-packages "$extra" -F $T/resources.ap_ >/dev/null

for pkg in $R2_PACKAGES; do
    d=$GEN/${pkg//.//}
    sed 's/\bclass R\b/class R2/' $d/R.java > $d/R2.java
done

# ARouter's processor, jetified, with its own dependencies, for javac's -processorpath.
java -cp "$ASM_CP" build/Jetify.java "$(jar_of arouter-compiler)" $T/processor/arouter-compiler.jar 2>/dev/null
for dep in arouter-annotation javapoet commons-lang3 commons-collections4 fastjson; do
    cp "$(jar_of $dep)" $T/processor/$dep.jar
done
