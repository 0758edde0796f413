/*
 * Drives StartActivity on the real clock until it finishes and feeds the intent it started into a
 * fresh MainActivity. It then drains the main looper, draws the window's decor view into a bitmap
 * and writes that bitmap as a PNG.
 */
package com.fenbeno.computersciencedictionary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenbeno.computersciencedictionary.Activity.MainActivity;
import com.fenbeno.computersciencedictionary.Activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the host would: runs the launcher, lets it open MainActivity, and saves a
 * picture of the main screen as target/main-screen.png. Run it with `mvn test -Dtest=AppStart`;
 * it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity finishes only after real time passes, so this sleeps instead of idling the
        // looper; with no limit, a launcher that never finishes blocks forever.
        while (!start.isFinishing()) {
            Thread.sleep(100);
        }
        Intent next = shadowOf(start).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.idle();
        View screen = main.getWindow().getDecorView();
        // The view has a size only after setup and idle have laid it out; a zero width or height
        // would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }
}
