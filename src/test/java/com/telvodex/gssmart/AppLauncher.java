/*
 * Runs as one Robolectric test. It finds the launcher activity by querying ACTION_MAIN with
 * CATEGORY_LAUNCHER inside the app's package, builds and sets up that activity, and lets the main
 * looper and background requests settle. It then draws the decor view into an ARGB_8888 bitmap and
 * compresses that bitmap to a PNG file.
 */
package com.telvodex.gssmart;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (README): runs the backend replacement, launches the launcher activity that the
 * manifest declares (through the application class) under Robolectric, and writes a PNG of the
 * screen to target/screen.png. Not part of the test suite (run with -Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The backend is started first so the activity's first requests find the server.
        Backend.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first match is taken; with no match, get(0) throws IndexOutOfBoundsException and the
        // run stops here.
        String name = found.get(0).activityInfo.name;
        main.setClassName(RuntimeEnvironment.getApplication(), name);
        @SuppressWarnings("unchecked")
        ActivityController<Activity> controller =
                Robolectric.buildActivity((Class<Activity>) Class.forName(name), main).setup();
        // With an always-true condition, waitFor idles the main looper once; the sleep gives
        // background requests real time, and the second call delivers their results to the UI.
        Backend.waitFor(() -> true);
        Thread.sleep(1500);
        Backend.waitFor(() -> true);
        View root = controller.get().getWindow().getDecorView();
        assertNotNull(root);
        // The decor view has a size only after setup's layout pass; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + name + "; screen written to " + out.getAbsolutePath());
    }
}
