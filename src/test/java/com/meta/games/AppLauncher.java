/*
 * Runs the app as a single Robolectric test from a plain main method and walks through the screens
 * it opens. Starting from the package's launch intent, it builds each activity through
 * AppTestCase.launch and advances the main looper. It then prints the activity's visible texts and
 * draws its decor view to a PNG. The next screen is whatever that activity started, and the walk
 * ends when nothing was started or after ten screens.
 */
package com.meta.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the server stand-in on loopback and has Robolectric, the app's host here, launch
 * the launcher activity with the real Application; follows each activity that gets started,
 * printing its class and visible texts and writing a picture of it to target/screens/.
 */
public class AppLauncher {

    public static void main(String[] args) {
        // Makes Robolectric instrument the Android framework jar at run time instead of using
        // preinstrumented jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit status is 0 only when the test passed, so a calling script can check the
        // result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Start {
        @Test
        public void start() throws Exception {
            AppServer server = AppServer.start(AppServer.DEFAULT_PORT);
            File dir = new File("target/screens");
            dir.mkdirs();
            Context context = RuntimeEnvironment.getApplication();
            Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The ten-screen cap ends the walk even if two activities keep starting each other.
            for (int screen = 1; next != null && screen <= 10; screen++) {
                Activity activity = AppTestCase.launch(next).get();
                // Thirty steps of 100 ms give each screen three seconds of simulated main-looper
                // time. The real 20 ms sleeps let background network answers arrive between steps.
                for (int i = 0; i < 30; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                }
                View root = activity.getWindow().getDecorView();
                List<String> texts = new ArrayList<>();
                collectTexts(root, texts);
                System.out.println("Screen " + screen + ": " + activity.getClass().getName() + " " + texts);
                // Sized from the decor view after layout, which sits on the configured 360x640 dp
                // xhdpi screen.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // Each file is named by the screen number, a dash and the activity's simple class
                // name.
                try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // Takes the intent that the shown activity started, if any; null ends the loop.
                next = shadowOf(activity).getNextStartedActivity();
            }
            server.stop();
        }

        private static void collectTexts(View view, List<String> texts) {
            // A hidden view is skipped together with everything under it, so only texts a user
            // could see are listed.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collectTexts(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
