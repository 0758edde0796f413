/*
 * Splash screen that fills a progress bar from a background thread, then finishes itself and
 * starts MainActivity.
 */
package com.fenbeno.computersciencedictionary.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.fenbeno.computersciencedictionary.R;

public class StartActivity extends Activity {
    private Intent mainIntent;
    private ProgressBar progressBar;

    public void startProgress() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar.setProgress(0);
        new Thread(new LoadingRunnable()).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start2);
        startProgress();
    }

    class LoadingRunnable implements Runnable {

        @Override
        public void run() {
            // Eleven steps of 100 ms each set the values 0 through 10, so this screen lasts about
            // 1.1 seconds.
            for (int i = 0; i <= 10; i++) {

                try {

                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                progressBar.setProgress(i);
            }

            // finish comes before MainActivity starts, so back from the main screen does not
            // return here.
            finish();
            mainIntent = new Intent(getApplication(), MainActivity.class);
            startActivity(mainIntent);
        }

    }
}
