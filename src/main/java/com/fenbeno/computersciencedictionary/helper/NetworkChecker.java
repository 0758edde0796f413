/*
 * Reports whether the device's active network is connected, asking the connectivity service afresh
 * on each isConnected call.
 */
package com.fenbeno.computersciencedictionary.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected active network.
 */
public class NetworkChecker {
    private Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network, as when none exists, counts as not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
