/*
 * Runs StartActivity on real time and checks that it takes at least one second, leaves its
 * progress bar at 10 and starts MainActivity.
 */
package com.fenbeno.computersciencedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ProgressBar;

import com.fenbeno.computersciencedictionary.Activity.MainActivity;
import com.fenbeno.computersciencedictionary.Activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void fillsProgressThenOpensMainActivity() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        long began = System.currentTimeMillis();
        // Polls every 20 ms and gives up after 5 s, so a launcher that never finishes fails the
        // assertions below instead of hanging.
        while (!start.isFinishing() && System.currentTimeMillis() - began < 5000) {
            Thread.sleep(20);
        }
        assertTrue(System.currentTimeMillis() - began >= 1000);
        assertTrue(start.isFinishing());
        assertEquals(10, ((ProgressBar) start.findViewById(R.id.progressBar1)).getProgress());
        assertEquals(MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
