/*
 * Static helpers with no state. isOnline asks the system ConnectivityManager for the active
 * network, and unbindDrawables walks a view tree depth first.
 */
package com.tormerex.letthemride.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class Utilities {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both read as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Frees a screen's views when it is destroyed: drops every background's callback and empties
     * the view groups, children first.
     */
    public static void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            // AdapterView rejects removeAllViews with UnsupportedOperationException. Its children
            // therefore lose their background callbacks but stay attached.
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }
}
