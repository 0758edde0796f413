/*
 * Shared steps for the tests: starting MainActivity and draining the main looper, polling for
 * results posted from worker threads, finding the toolbar's navigation button, and reading the
 * soft keyboard's state through the input method shadow.
 */
package com.fenbeno.computersciencedictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import com.fenbeno.computersciencedictionary.Activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** What the tests share: the host's part of starting a screen and waiting for it. */
final class Screens {

    static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main;
    }

    static void idle() {
        // Runs every task now due on the main looper; delayed tasks stay queued until looper time
        // is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that other threads post to it. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 tries of 10 ms, about 2 s of real time; when time runs out it returns
        // quietly, so the caller's own assertion reports the failure.
        for (int tries = 0; tries < 200 && !condition.getAsBoolean(); tries++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** The toolbar's navigation button. */
    static ImageButton navigationButton(ViewGroup toolbar) {
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View child = toolbar.getChildAt(index);
            // The first ImageButton child is taken as the navigation button; a toolbar with none
            // gives null.
            if (child instanceof ImageButton) {
                return (ImageButton) child;
            }
        }
        return null;
    }

    static InputMethodManager keyboard(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    static boolean keyboardShown(Activity activity) {
        return shadowOf(keyboard(activity)).isSoftInputVisible();
    }

    private Screens() {
    }
}
