/*
 * Runs the app's launcher activity under Robolectric with native graphics, then builds the
 * activity that it starts and records that screen. The screen's visible non-empty texts go to
 * standard output, and its drawn view tree is written as a PNG file. Host supplies the backend,
 * the looper idling and the handling of started activities.
 */
package com.obmeno.albcupid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmeno.albcupid.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README): the launcher activity under Robolectric with MvpApp and the backend
 * stand-in. A logged-out start goes on to the login screen, whose visible texts are printed and
 * whose picture is saved to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends Host {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + backend().origin());
        // setup() takes MainActivity through create, start and resume; only the activity it
        // launches is inspected afterwards.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Running the posted work lets the launch be recorded before startedActivity reads it.
        idle();
        Activity screen = startedActivity();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        save(root, "target/start.png");
    }

    static void printTexts(View view) {
        // isShown is also false under a hidden parent, so a hidden view skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void save(View view, String file) throws IOException {
        // createBitmap rejects a zero width or height, so the decor view must already be laid out
        // by setup.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
