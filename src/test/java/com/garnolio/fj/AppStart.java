/*
 * The single test launches the main screen and gives late answers time to arrive. It then prints
 * the visible texts of the screen, of any dialog on top of it, and every backend call. Last, it
 * draws the decor view into a PNG.
 */
package com.garnolio.fj;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garnolio.fj.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the backend stand-in, launches App and the launcher
 * activity, lets it load, prints the visible texts of the screen and saves a PNG of it under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppStart extends AppHarness {

    @Test
    public void start() throws Exception {
        MainActivity activity = launchMain();
        // This real-time pause lets slower requests reach the main handler; the next line idles
        // the looper once to run what they posted.
        Thread.sleep(1500);
        waitUntil(() -> true);

        View root = activity.getWindow().getDecorView();
        System.out.println("== main screen ==");
        visibleTexts(root).forEach(System.out::println);
        // Only the most recent dialog is checked, and only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog over it ==");
            visibleTexts(dialog.getWindow().getDecorView()).forEach(System.out::println);
        }
        System.out.println("== backend calls ==");
        server.calls.forEach(call -> System.out.println(call.path + " " + call.body));

        // NATIVE graphics mode makes drawing produce real pixels. The bitmap size is the laid-out
        // size of the decor view under the configured screen qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // This relative path resolves from the working directory, and the target directory must
        // already exist for the write to succeed.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
