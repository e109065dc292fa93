/*
 * Common base for the game's activities. It opens the shared "pref" preferences and one editor
 * that every write commits through, and it sets up Firebase analytics and auth, Google sign-in,
 * text-to-speech and immersive mode. It also registers itself as the IronSource interstitial
 * listener, so interstitials are rate-limited by an AD_LAST_APPEARANCE stamp that
 * onAdShowSucceeded writes and decidetype reads. A guest user id is created on the server once and
 * kept under key "6", and UpdateUser later uses it to push a snapshot of stats. The class also
 * formats balances, schedules a daily notification alarm and handles the notification permission
 * flow through EasyPermissions.
 */
package com.tormerex.letthemride;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.tormerex.letthemride.model.User;
import com.tormerex.letthemride.popup.Achievementpopup;
import com.tormerex.letthemride.service.MyAlarmReciver;
import com.tormerex.letthemride.util.ParseEditData;
import com.tormerex.letthemride.util.Utilities;
import com.tormerex.letthemride.util.WebService;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class BaseActivity extends AppCompatActivity implements LevelPlayInterstitialListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    private static final int RC_NOTIFICATION_PERM = 1456;
    public static final int RC_SIGN_IN = 100;
    /**
     * Preferences file "pref", the same one AppRater and AchievementActivity open; it holds the
     * balance, ad, sound and stats keys.
     */
    public SharedPreferences apppref;
    public FirebaseAuth mAuth;
    private FirebaseAnalytics mFirebaseAnalytics;
    public GoogleSignInClient mGoogleSignInClient;
    /**
     * The last toast shown, kept so that showToast and cancelToast can cancel it before a new one
     * appears or when the activity stops.
     */
    public Toast mToast;
    public SharedPreferences.Editor prefEditor;
    /**
     * Created in onCreate, then stopped and shut down in onDestroy.
     */
    private TextToSpeech ttobj;
    Activity activity = this;
    Random rndm = new Random();
    String TAG = "base activtity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.apppref = getSharedPreferences("pref", MODE_PRIVATE);
        this.prefEditor = this.apppref.edit();
        FirebaseApp.initializeApp(this);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.mGoogleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestProfile().build());
        this.mAuth = FirebaseAuth.getInstance();
        this.ttobj = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                // The language is set only when the engine initializes without ERROR; otherwise
                // the engine keeps its default.
                if (status != TextToSpeech.ERROR) {
                    BaseActivity.this.ttobj.setLanguage(Locale.US);
                }
            }
        });
        // onPause applies this same value again after it changes the window flags.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        // A guest id is requested only when none is stored and the device is online. GetUserId
        // saves it under "6", so this request repeats on each creation until one succeeds.
        if (this.apppref.getString("6", "").length() == 0 && Utilities.isOnline(this)) {
            new GetUserId().execute();
        }
        // Registering this activity routes interstitial callbacks such as onAdShowSucceeded to
        // this class.
        IronSource.setLevelPlayInterstitialListener(this);
        IronSource.setMetaData("is_child_directed", "false");
    }

    protected void showToast(String message) {
        // Cancels the previous toast first so that messages don't queue up behind each other.
        if (this.mToast != null) {
            this.mToast.cancel();
        }
        this.mToast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        this.mToast.setGravity(Gravity.BOTTOM, 0, 0);
        this.mToast.show();
    }

    public void cancelToast() {
        if (this.mToast != null) {
            this.mToast.cancel();
        }
    }

    public void onStop() {
        super.onStop();
        cancelToast();
    }

    /**
     * Shows an interstitial only when the device is online, "removeadd" is false, the cooldown has
     * passed and an ad is loaded. A load is requested whenever no ad is ready, even inside the
     * cooldown, so one may be ready by the time the cooldown ends.
     */
    public void decidetype() {
        if (Utilities.isOnline(this)) {
            if (!this.apppref.getBoolean("removeadd", false)) {
                // An interstitial is shown only once 320 seconds have passed since the last one
                long timeInterval = System.currentTimeMillis() - (this.apppref.getLong("AD_LAST_APPEARANCE", 0) + 320000);
                Log.e("timeInterval", "" + timeInterval);
                if (!IronSource.isInterstitialReady()) {
                    IronSource.loadInterstitial();
                }
                // Example: last shown at 1,000,000 ms and now at 1,200,000 gives 1,200,000 −
                // 1,320,000 = −120,000, so nothing shows. At 1,400,000 the result is +80,000 and
                // the ad shows. A missing stamp defaults to 0.
                if (timeInterval > 0) {
                    Log.e("ads", "inside");
                    if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial("Game_Screen");
                    }
                }
            }
        }
    }

    public void playZeroVideos() {
        // When the device is online but no rewarded video is available, nothing happens and no
        // message is shown; only the offline case shows a toast.
        if (Utilities.isOnline(this)) {
            if (IronSource.isRewardedVideoAvailable()) {
                IronSource.showRewardedVideo("Home_Screen");
            }
        } else {
            showToast("Check connection setting!!!");
        }
    }

    public void LogEventF(String id, String name) {
        // The id serves both as the event name and as the bundle key that holds name.
        Bundle bundle = new Bundle();
        bundle.putString(id, name);
        this.mFirebaseAnalytics.logEvent(id, bundle);
    }

    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
        // Both these window flags and the UI visibility value from onCreate are reapplied on every
        // pause.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    /**
     * Adds the amount to the stored BALANCE (0 if absent) and commits at once, so a negative
     * amount lowers it. addBalance below does exactly the same.
     */
    public void addBalanceB(long balance) {
        this.prefEditor.putLong("BALANCE", this.apppref.getLong("BALANCE", 0) + balance);
        this.prefEditor.commit();
    }

    public void onAdLoadFailed(IronSourceError ironSourceError) {
    }

    public void onAdOpened(AdInfo adInfo) {
    }

    public void onAdShowSucceeded(AdInfo adInfo) {
        // decidetype measures its 320-second cooldown from this stamp.
        this.prefEditor.putLong("AD_LAST_APPEARANCE", System.currentTimeMillis());
        this.prefEditor.commit();
    }

    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    public void onAdClicked(AdInfo adInfo) {
    }

    public void onAdClosed(AdInfo adInfo) {
    }

    public void onAdReady(AdInfo adInfo) {
    }

    public void showAchievement(String sharetext, String chips, String messageid) {
        // The achievement key is committed before the popup starts, so it is stored whether or not
        // the popup opens.
        this.prefEditor.putBoolean(messageid, true);
        this.prefEditor.commit();
        Intent i = new Intent(this, Achievementpopup.class);
        i.putExtra("sharetext", sharetext);
        i.putExtra("chips", chips);
        startActivity(i);
    }

    public void addBalance(long balance) {
        this.prefEditor.putLong("BALANCE", this.apppref.getLong("BALANCE", 0) + balance);
        this.prefEditor.commit();
    }

    public void speakText(String text) {
        // Stays silent when SOUNDSONOFF is false (the default is true). QUEUE_FLUSH drops any
        // speech still queued, so only the latest text plays.
        if (this.apppref.getBoolean("SOUNDSONOFF", true)) {
            HashMap<String, String> myHashRender = new HashMap<>();
            myHashRender.put("networkTts", "true");
            this.ttobj.speak(text, TextToSpeech.QUEUE_FLUSH, myHashRender);
        }
    }

    protected void onDestroy() {
        // Stops speech and frees the engine before the activity is destroyed.
        if (this.ttobj != null) {
            this.ttobj.stop();
            this.ttobj.shutdown();
        }
        super.onDestroy();
    }

    public void showNoInternet() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No Internet Connection").setMessage("Check your connection and try again.").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setIcon(R.drawable.icon96);
        AlertDialog alertDialog = builder.create();
        // Keep the dialog unfocusable while showing so the immersive UI flags are not reset
        alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        alertDialog.show();
        // After show, the dialog copies the activity's current UI visibility, then becomes
        // focusable again so its button can take input.
        alertDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Creates a server user named Guest in the background; onPostExecute handles the response on
     * the UI thread.
     */
    public class GetUserId extends AsyncTask<Void, String, String> {
        JsonObject json;

        public GetUserId() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
            this.json = new JsonObject();
            this.json.add("username", new JsonPrimitive("Guest"));
        }

        protected String doInBackground(Void... voids) {
            return new WebService().postRequest(WebService.USER_CREATE, this.json);
        }

        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // A null response is ignored and the id stays unset, so onCreate tries again on a
            // later creation while online.
            if (response != null) {
                try {
                    // The id is stored only when the response's success field is the string
                    // "true"; a malformed body is logged and ignored.
                    if (new JSONObject(response).getString("success").equals("true")) {
                        User mUser = ParseEditData.JsonParserUser(response);
                        BaseActivity.this.prefEditor.putString("6", mUser.getId());
                        BaseActivity.this.prefEditor.commit();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Pushes a snapshot of the stored stats to the server as a PATCH on the session for the saved
     * id.
     */
    public class UpdateUser extends AsyncTask<Void, String, String> {
        JsonObject json;

        public UpdateUser() {
        }

        protected void onPreExecute() {
            // The snapshot is read on the UI thread before the request starts, and every value is
            // sent as a string. For example, a balance of 2500 becomes "2500" and booleans become
            // "true" or "false".
            super.onPreExecute();
            this.json = new JsonObject();
            this.json.add("username", new JsonPrimitive("" + BaseActivity.this.apppref.getString("username", "Guest")));
            this.json.add("balance", new JsonPrimitive("" + BaseActivity.this.apppref.getLong("BALANCE", 0)));
            this.json.add("appid", new JsonPrimitive("6"));
            this.json.add("userid", new JsonPrimitive("0"));
            this.json.add("loginid", new JsonPrimitive("" + BaseActivity.this.apppref.getString("loginid", "")));
            this.json.add("gameplayedOffline", new JsonPrimitive("" + BaseActivity.this.apppref.getInt("gamesplayed", 0)));
            this.json.add("level", new JsonPrimitive("" + BaseActivity.this.apppref.getInt("currntlevel", 0)));
            this.json.add("wins", new JsonPrimitive("" + BaseActivity.this.apppref.getLong("wincount1", 0)));
            this.json.add("wincount", new JsonPrimitive("" + BaseActivity.this.apppref.getLong("dollarwin", 0)));
            this.json.add("losecount", new JsonPrimitive(""));
            this.json.add("foldcount", new JsonPrimitive("" + BaseActivity.this.apppref.getLong("totalfold", 0)));
            this.json.add("bonusplay", new JsonPrimitive("" + BaseActivity.this.apppref.getLong("threevardbet", 0)));
            this.json.add("bonusfold", new JsonPrimitive("" + BaseActivity.this.apppref.getLong("threecardbetwin", 0)));
            this.json.add("levelprogress", new JsonPrimitive("" + BaseActivity.this.apppref.getInt("levelprogress", 0)));
            this.json.add("yourbetvalue", new JsonPrimitive("" + BaseActivity.this.apppref.getInt("yourbett", 0)));
            this.json.add("platform", new JsonPrimitive("android"));
            this.json.add("isbuyer", new JsonPrimitive("" + BaseActivity.this.apppref.getBoolean("IS_BUYER", false)));
            this.json.add("login_count", new JsonPrimitive("" + BaseActivity.this.apppref.getLong("launch_count", 0)));
            this.json.add("removead", new JsonPrimitive("" + BaseActivity.this.apppref.getBoolean("removeadd", false)));
        }

        protected String doInBackground(Void... voids) {
            // The path is USER_SESSION followed by the id that GetUserId saved.
            return new WebService().patchRequest(WebService.USER_SESSION + BaseActivity.this.apppref.getString("6", ""), this.json);
        }

        protected void onPostExecute(String response) {
            // The server's reply is not inspected.
            super.onPostExecute(response);
        }
    }

    public String formatBalanceWithComma(long balance) {
        try {
            // Uses US grouping whatever the device locale, so 1234567 gives "1,234,567"; on any
            // exception the plain digits are returned.
            return NumberFormat.getNumberInstance(Locale.US).format(balance);
        } catch (Exception e) {
            e.printStackTrace();
            return balance + "";
        }
    }

    /**
     * Scales to the largest of T, B, M or K that the value reaches. It uses the whole-number
     * formatter when the scaled value has no fraction, and otherwise up to three decimals with the
     * default locale's separator. Examples: 2000 gives "2K", 1500 gives "1.5K", 1234567 gives
     * "1.235 M" (rounded) and 999 gives "999". Negative values all fall through to the last
     * branch.
     */
    public String formatBalance(long balance) {
        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setMaximumFractionDigits(0);
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        double value = Double.parseDouble(balance + "");
        double valuekilo = value / 1000.0d;
        double valuemil = value / 1000000.0d;
        double valuebill = value / 1.0E9d;
        double valuetrillion = value / 1.0E12d;
        if (value >= 1.0E12d) {
            if (Math.floor(valuetrillion) == valuetrillion) {
                return formatter.format(valuetrillion) + " T";
            }
            return decimalFormat.format(valuetrillion) + " T ";
        } else if (value >= 1.0E9d) {
            if (Math.floor(valuebill) == valuebill) {
                return formatter.format(valuebill) + " B ";
            }
            return decimalFormat.format(valuebill) + "B ";
        } else if (value >= 1000000.0d) {
            if (Math.floor(valuemil) == valuemil) {
                return formatter.format(valuemil) + " M";
            }
            return decimalFormat.format(valuemil) + " M";
        } else if (value >= 1000.0d) {
            if (Math.floor(valuekilo) == valuekilo) {
                return formatter.format(valuekilo) + "K";
            }
            return decimalFormat.format(valuekilo) + "K";
        } else {
            // Only values below 1000 reach the int cast, so large positive balances are never cut
            // off here.
            return ((int) value) + "";
        }
    }

    public void startAlarmService() {
        Calendar calendar;
        long alarmtime = this.apppref.getLong("NOTIFICATIONINTERVAL", AlarmManager.INTERVAL_DAY);
        Date date = new Date();
        Calendar calendar1 = Calendar.getInstance();
        calendar = Calendar.getInstance();
        calendar1.setTime(date);
        calendar.setTime(date);
        calendar1.setTime(date);
        calendar.setTime(date);
        // Targets 14:50:00 today, and if that time has already passed, moves to tomorrow. For
        // example, at 15:10 the first alarm is tomorrow at 14:50, while at 09:00 it is today at
        // 14:50.
        calendar.set(Calendar.HOUR_OF_DAY, 14);
        calendar.set(Calendar.MINUTE, 50);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.before(calendar1)) {
            calendar.add(Calendar.DATE, 1);
        }
        setAlarmManager(calendar, alarmtime);
    }

    private void setAlarmManager(Calendar calendar, long timeStamp) {
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(this, MyAlarmReciver.class);
        // Repeats daily from that time. The PendingIntent uses request code 0 and the receiver
        // class, which cancelAlarmManager must match.
        manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 0, myIntent, PendingIntent.FLAG_IMMUTABLE));
    }

    public void cancelAlarmManager() {
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(this, MyAlarmReciver.class);
        // Builds an equal PendingIntent (same receiver, request code 0) so that the cancel matches
        // the alarm set above.
        manager.cancel(PendingIntent.getBroadcast(this, 0, myIntent, PendingIntent.FLAG_IMMUTABLE));
    }

    private boolean hasNotificationPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * EasyPermissions calls this method again once RC_NOTIFICATION_PERM is granted, so the granted
     * path (flag, channel, alarm) runs on either the first call or the second.
     */
    @AfterPermissionGranted(RC_NOTIFICATION_PERM)
    public void NotificationTask() {
        if (hasNotificationPermission()) {
            this.prefEditor.putBoolean("isnotificationeneabled", true);
            this.prefEditor.commit();
            createNotificationChannel();
            return;
        }
        EasyPermissions.requestPermissions(this, getString(R.string.rationale_notification), RC_NOTIFICATION_PERM, Manifest.permission.POST_NOTIFICATIONS);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call the granted or denied callbacks and the
        // annotated NotificationTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only records the flag; the channel and alarm come from the annotated NotificationTask.
        Toast.makeText(this, "Permission granted.", Toast.LENGTH_SHORT).show();
        this.prefEditor.putBoolean("isnotificationeneabled", true);
        this.prefEditor.commit();
    }

    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "Permission DENIED.", Toast.LENGTH_SHORT).show();
        this.prefEditor.putBoolean("isnotificationeneabled", false);
        this.prefEditor.commit();
    }

    public void createNotificationChannel() {
        // Notification channels exist only from Android O on; on older versions only the alarm is
        // started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("10292", "letitridechannel", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("letitridedefaultchannel");
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        startAlarmService();
    }

    public void onRationaleAccepted(int requestCode) {
        // Records the flag as enabled as soon as the rationale is accepted, before the permission
        // result arrives.
        this.prefEditor.putBoolean("isnotificationeneabled", true);
        this.prefEditor.commit();
    }

    public void onRationaleDenied(int requestCode) {
        this.prefEditor.putBoolean("isnotificationeneabled", false);
        this.prefEditor.commit();
    }

    public void showPopUp(String title, String msg) {
        // Concatenating with "" turns a null title or message into the text "null" rather than
        // failing.
        new AlertDialog.Builder(this).setTitle("" + title).setMessage("" + msg).setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setIcon(R.drawable.icon96).create().show();
    }


}
