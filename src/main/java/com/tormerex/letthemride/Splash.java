/*
 * Shows a splash image for 3.5 seconds, then seeds first-run defaults in the "pref" preferences,
 * counts launches and routes to the login or home screen. onCreate posts one delayed task on a
 * field Handler, and onDestroy clears that Handler's queue so a splash left early never starts the
 * next screen. The first-run block runs only while FIRST_LOGIN is missing or true, and it sets
 * that flag to false. The starting balance of 50000 and level 1 are therefore written once.
 */
package com.tormerex.letthemride;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.ironsource.mediationsdk.IronSource;
import com.tormerex.letthemride.util.Constants;
import com.squareup.picasso.Picasso;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Splash extends BaseActivity {
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;
    private ProgressDialog progress;
    private AlarmManager mAlarmManager;
    private PendingIntent pendingIntent;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        ImageView imgView = (ImageView) findViewById(R.id.imageViewsplash);
        Picasso.get().load("file:///android_asset/images/splash_l_t_frame25.jpg").into(imgView);

        // Delay in milliseconds before routing; 3500 gives the 3.5-second splash.
        int splashTimeOut = 3500;
        prefs = getSharedPreferences("pref", Context.MODE_PRIVATE);
        prefEditor = prefs.edit();
        mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                if (prefs.getBoolean(Constants.FIRST_LOGIN, true)) {
                    prefEditor.putBoolean(Constants.FIRST_LOGIN, false);
                    prefEditor.putLong("BALANCE", 50000);
                    prefEditor.putInt("currntlevel", 1);
                    prefEditor.putBoolean("removeadd", false);

                    // Store launch date
                    if (prefs.getLong("date_firstlaunch", 0) == 0) {
                        prefEditor.putLong("date_firstlaunch", System.currentTimeMillis());
                    }
                }
                // The count grows on every pass through the delayed task, first run or not; a
                // fresh install reads 0 and stores 1.
                long launch_count = prefs.getLong("launch_count", 0);
                launch_count = launch_count + 1;
                prefEditor.putLong("launch_count", launch_count);
                // commit saves to disk before returning, ahead of starting the next screen.
                prefEditor.commit();
                // A missing LOGINTYPE or a stored "0" sends the user to LoginScreen; any other
                // stored value skips login and opens HomeScreen.
                if (prefs.getString("LOGINTYPE", "0").equals("0")) {
                    startActivity(new Intent(Splash.this, LoginScreen.class));
                } else {
                    startActivity(new Intent(Splash.this, HomeScreen.class));
                }
                // finish removes the splash from the back stack, so Back from the next screen does
                // not return here.
                finish();

            }
        }, splashTimeOut);

        // Immersive full-screen flags
        this.getWindow().getDecorView().setSystemUiVisibility(5894);

    }

    /**
     * Logs a Base64 string of the SHA digest of each signing certificate of this package; every
     * failure is logged and swallowed.
     */
    private void getAppKeyHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("Hash key", new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the delay ends opens no next screen.
        handler.removeCallbacksAndMessages(null);
        System.gc();
    }
}
