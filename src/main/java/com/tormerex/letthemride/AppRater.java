/*
 * Decides on each app_launched call whether to ask the user to rate the app, using a launch count
 * and a first-launch time kept in the "pref" preferences. It also builds the rating dialog with
 * rate, later and decline buttons. Once "dontshowagain" is stored as true, every later check is
 * skipped.
 */
package com.tormerex.letthemride;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {
    private static final String APP_PNAME = "com.tormerex.letthemride";
    private static final String APP_TITLE = "Let It Ryde ";
    private static final int DAYS_UNTIL_PROMPT = 2;
    private static final int LAUNCHES_UNTIL_PROMPT = 7;
    /**
     * Set by app_launched and reused by the rate button, so showRateDialog relies on app_launched
     * having run first.
     */
    private static SharedPreferences prefs;

    public static void app_launched(Context mContext) {
        prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            long launch_count = prefs.getLong("launch_count", 0);
            long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            // A stored 0 means no first launch has been recorded yet, so the current time is
            // stored and then committed at the end of this call.
            if (0 == date_firstLaunch) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }
            // Needs at least 7 launches and at least 2 days since the first launch. The delay is 2
            // * 24 * 60 * 60 * 1000 = 172,800,000 ms, which fits in int arithmetic. Example: with
            // a first launch at time t and a count of 7, the prompt appears from t + 172,800,000
            // onward.
            if (LAUNCHES_UNTIL_PROMPT <= launch_count && System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000) {
                showRateDialog(mContext, editor);
            }
            editor.commit();
        }
    }

    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate " + APP_TITLE);
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(mContext);
        tv.setText("If you like the app. Provide you feedback. " + APP_TITLE);
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);
        Button b1 = new Button(mContext);
        b1.setText("Rate " + APP_TITLE);
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the store page, then sets dontshowagain through a new editor taken from
                // the static prefs, so later launches skip the check.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                dialog.dismiss();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("dontshowagain", true);
                editor.commit();
            }
        });
        ll.addView(b1);
        Button b2 = new Button(mContext);
        b2.setText("Remind me later");
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only dismisses, so the dialog can appear again on the next launch that meets
                // both thresholds.
                dialog.dismiss();
            }
        });
        ll.addView(b2);
        Button b3 = new Button(mContext);
        b3.setText("No, thanks");
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the editor passed in by app_launched; when that editor is null the choice
                // is not stored.
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        ll.addView(b3);
        dialog.setContentView(ll);
        dialog.show();
    }
}
