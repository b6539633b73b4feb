/*
 * After starting the local server and launching MainActivity, the run sizes the window's decor
 * view to exactly 1080 by 1920, lays it out and draws it into an ARGB_8888 bitmap; GraphicsMode
 * NATIVE gives real drawing. printTexts then walks the view tree depth first, in child order, and
 * prints each visible, non-empty TextView.
 */
package com.selteno.firelauncher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test: starts the app as its users do (README, "Start"), writes the first screen to
 * target/start.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        TestServer.start();
        MainActivity activity = MainActivityTest.launch();
        View screen = activity.getWindow().getDecorView();
        // EXACTLY specs force the 1080 by 1920 size; layout must follow, because draw paints each
        // view at the bounds layout gave it.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png; title: " + activity.getTitle());
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // isShown also requires every ancestor to be visible, so texts hidden inside a gone parent
        // are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
