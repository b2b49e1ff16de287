/*
 * Looks up the app's launcher activity through the package manager and sets it up under
 * Robolectric on the fixed screen named by Config. It then lets the main looper run, draws the
 * window's decor view into a bitmap, writes that as a PNG and prints the result.
 */
package com.selrivan.flowd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command (mvn test -Dtest=StartApp): launches the app as a phone does, saves a PNG and prints its texts. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp extends JobTest {
    @Test
    public void start() throws Exception {
        // The permission is granted before the activity is built, so checks made during creation
        // already see it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launch intent, so this follows whichever activity the manifest
        // marks as launcher.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Runs main-looper tasks posted up to one second ahead, so delayed UI work appears in the
        // picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels.
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        // The screenshot.dir system property overrides the folder.
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png");
        out.getParentFile().mkdirs();
        // compress returns false on failure, which fails the test.
        try (FileOutputStream file = new FileOutputStream(out)) { assertTrue(png.compress(Bitmap.CompressFormat.PNG, 100, file)); }
        System.out.println(screen.getClass().getSimpleName() + " shown, saved to " + out + "\n" + texts(screen));
    }
}
