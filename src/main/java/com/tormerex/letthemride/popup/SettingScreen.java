/*
 * Settings popup for sound, reminder notifications, logout and account deletion, all backed by the
 * "pref" shared preferences. The SettingView is built in onCreate, and its children are looked up
 * only after a posted layout pass; init paints each toggle from the stored flags and shows the
 * login name. onClick flips the flags and commits them. The logout and delete paths clear the
 * stored user fields and restart the app at Splash with the task cleared. Deleting first asks for
 * confirmation in a dialog; a DeleteUser task then calls the web service, and only a success reply
 * resets the local profile in deletAccount.
 */
package com.tormerex.letthemride.popup;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.tormerex.letthemride.BaseActivity;
import com.tormerex.letthemride.R;
import com.tormerex.letthemride.Splash;
import com.tormerex.letthemride.popup.view.SettingView;
import com.tormerex.letthemride.util.AchievementsConstants;
import com.tormerex.letthemride.util.Constants;
import com.tormerex.letthemride.util.SoundHelper;
import com.tormerex.letthemride.util.Utilities;
import com.tormerex.letthemride.util.WebService;
import com.tormerex.letthemride.view.TextBoxMarker;
import com.tormerex.letthemride.view.TintableImageView;

import org.json.JSONObject;

public class SettingScreen extends BaseActivity implements View.OnClickListener {

    /**
     * View ids of SettingView's children, used by findViewById in init and by the switch in
     * onClick; ID_DELETE, LOGOUT and BACK are only matched in onClick.
     */
    public static final int ID_SOUND = 1;
    public static final int ID_NOTIFICATION = 2;
    public static final int ID_DELETE = 3;
    public static final int LOGOUTTXT = 4;
    public static final int LOGOUT = 5;
    public static final int BACK = 6;
    private ImageView sound;
    private ImageView notification;
    private TintableImageView logout;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;

    private SettingView mainLayout;
    private static final String TAG = SettingScreen.class.getName();

    private TextBoxMarker logouttxt;

    private AlarmManager mAlarmManager;
    private PendingIntent pendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        prefEditor = prefs.edit();
        mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mainLayout = new SettingView(this);
        setContentView(mainLayout);
        // Posted so that initViews has created the children before init looks them up by id.
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                mainLayout.initViews();
                init();
            }
        });

        // Sets the enter animation for this screen; onPause sets the matching exit pair.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Runs on every pause, not only on finish, and gives the transition used when this screen
        // leaves.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    private void init() {
        logouttxt = (TextBoxMarker) mainLayout.findViewById(LOGOUTTXT);
        sound = (ImageView) mainLayout.findViewById(ID_SOUND);
        notification = (ImageView) mainLayout.findViewById(ID_NOTIFICATION);
        // Both flags default to true, so with no stored value the sound and notification icons
        // show as on.
        if (prefs.getBoolean("SOUNDSONOFF", true)) {
            sound.setImageResource(R.drawable.l_i_r_setting_yes);
        } else {
            sound.setImageResource(R.drawable.l_i_r_setting_no);
        }
        if (prefs.getBoolean("isnotificationeneabled", true)) {
            notification.setImageResource(R.drawable.l_i_r_setting_yes);
        } else {
            notification.setImageResource(R.drawable.l_i_r_setting_no);
        }
        // LOGINTYPE "0", also the default, shows the guest text; any other value shows the stored
        // username.
        if (prefs.getString("LOGINTYPE", "0").equals("0")) {
            logouttxt.setText("You are logged in as Guest.");
        } else {
            logouttxt.setText("You are logged in as " + prefs.getString("username", "") + ".");
        }
    }

    @Override
    public void onClick(View v) {
        SoundHelper.playButtonClick(this, prefs);
        int id = v.getId();
        switch (id) {
            case ID_SOUND:
                // Reads the flag with the same default of true as init, so the icon and the stored
                // value stay in step; the new value is committed after the branch.
                if (prefs.getBoolean("SOUNDSONOFF", true)) {
                    sound.setImageResource(R.drawable.l_i_r_setting_no);
                    prefEditor.putBoolean("SOUNDSONOFF", false);
                } else {
                    sound.setImageResource(R.drawable.l_i_r_setting_yes);
                    prefEditor.putBoolean("SOUNDSONOFF", true);
                }
                prefEditor.commit();
                break;

            case ID_NOTIFICATION:
                // Turning notifications off cancels the alarm. Turning them on runs
                // NotificationTask and startAlarmService before the flag is stored, and both paths
                // commit afterwards.
                if (prefs.getBoolean("isnotificationeneabled", true)) {
                    prefEditor.putBoolean("isnotificationeneabled", false);
                    cancelAlarmManager();
                    notification.setImageResource(R.drawable.l_i_r_setting_no);
                } else {
                    NotificationTask();
                    startAlarmService();
                    notification.setImageResource(R.drawable.l_i_r_setting_yes);
                    prefEditor.putBoolean("isnotificationeneabled", true);
                }
                prefEditor.commit();
                break;

            case ID_DELETE:
                // The confirmation dialog is offered only when online, since confirming it calls
                // the web service.
                if (Utilities.isOnline(this)) {
                    deleteAlert();
                } else {
                    showNoInternet();
                }
                break;

            case BACK:
                finish();

                break;

            case LOGOUT:
                // Logout branches on LOGINTYPE. Types "1" and "2" need a connection and reset the
                // stored user fields, and offline they only show the no-internet message. Any
                // other value, including guest "0", just restarts at Splash.
                if (prefs.getString("LOGINTYPE", "0").equals("1")) {
                    if (Utilities.isOnline(SettingScreen.this)) {
                        // UpdateUser is started only when the "6" key is non-empty, and it is
                        // started before that key is cleared below.
                        if (prefs.getString("6", "").length() > 0) {
                            if (Utilities.isOnline(SettingScreen.this)) {
                                new UpdateUser().execute();
                            }
                        }
                        // Resets the user fields to guest defaults; commit writes them
                        // synchronously, before GetUserId and Splash are started.
                        prefEditor.putString("username",
                                "Guest");
                        prefEditor.putString("userid", "");
                        prefEditor.putString("loginid", "");
                        prefEditor.putString("imgurl", "");
                        prefEditor.putString("6", "");
                        prefEditor.putString("LOGINTYPE", "0");
                        prefEditor.commit();
                        if (Utilities.isOnline(SettingScreen.this)) {
                            Log.e("get user id SETTING", "" + prefs.getString("6", ""));
                            new GetUserId().execute();
                        }
                        Intent intent = new Intent(SettingScreen.this,
                                Splash.class);
                        // NEW_TASK together with CLEAR_TASK removes the task's existing
                        // activities, so Splash starts fresh and Back cannot return to the
                        // logged-in screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        showNoInternet();
                    }
                } else if (prefs.getString("LOGINTYPE", "0").equals("2")) {
                    if (Utilities.isOnline(SettingScreen.this)) {
                        // For type "2", Firebase and the Google sign-in client are signed out
                        // before the local fields are reset.
                        FirebaseAuth.getInstance().signOut();
                        mGoogleSignInClient.signOut();
                        mAuth.signOut();
                        prefEditor.putString("username", "Guest");
                        prefEditor.putString("userid", "");
                        prefEditor.putString("loginid", "");
                        prefEditor.putString("imgurl", "");
                        prefEditor.putString("LOGINTYPE", "0");
                        prefEditor.putString("6", "");
                        prefEditor.commit();
                        // Unlike the type "1" branch, GetUserId runs here without a second online
                        // check, since connectivity was already checked at the start of this
                        // branch.
                        new GetUserId().execute();
                        Intent intent = new Intent(SettingScreen.this,
                                Splash.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();

                    } else {
                        showNoInternet();
                    }
                } else {
                    Intent intent = new Intent(this, Splash.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        mainLayout = null;
        System.gc();
        super.onDestroy();
    }

    /**
     * Confirms deletion first: only Yes starts DeleteUser, and No just dismisses the dialog with
     * nothing changed.
     */
    private void deleteAlert() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SettingScreen.this);

        // set title
        alertDialogBuilder.setTitle(
                "Delete Alert!!!")
                .setMessage("Are you sure you want to delete the account ? It will not be recovered .")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {

                                new DeleteUser()
                                        .execute();
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {

                                dialog.dismiss();
                            }
                        })
                .setIcon(R.drawable.icon96);

        AlertDialog alertDialog = alertDialogBuilder.create();
        // Uses the same non-focusable show sequence as the gift dialog, so the dialog takes on the
        // activity's system UI visibility instead of showing the system bars.
        alertDialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        alertDialog.show();
        alertDialog.getWindow().getDecorView().
                setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        alertDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Sends a delete request for the session id stored under key "6". On a success reply it wipes
     * the local account data through deletAccount; any other reply, or a reply that cannot be
     * read, only shows a toast and keeps the local data.
     */
    public class DeleteUser extends AsyncTask<Void, String, String> {
        JsonObject json;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                JSONObject jObject = new JSONObject(result);
                if (jObject.getString("success").equals("true")) {
                    deletAccount();
                } else {

                    showToast("Something went wrong");

                }

            } catch (Exception e) {
                // Catching Exception covers any failure while reading the reply, not only JSON
                // errors.
                Log.e("error", "" + e.toString());
                showToast("Something went wrong");
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            WebService web = new WebService();

            return web.deleteRequest(WebService.USER_SESSION
                    + apppref.getString("6", ""));
        }

    }

    private void deletAccount() {
        // Firebase and Google sign-in sessions are ended only for LOGINTYPE "2"; other login types
        // skip straight to the local reset.
        if (prefs.getString("LOGINTYPE", "0").equals("2")) {
            FirebaseAuth.getInstance().signOut();
            mGoogleSignInClient.signOut();
            mAuth.signOut();
        }
        // Resets achievements, then rewrites the profile and progress to their starting values:
        // guest name, 50000 chips, level 1, zero level progress, zeroed session counters, sound on
        // and the first-login flags set.
        AchievementsConstants.ResetAchievement(apppref);
        prefEditor
                .putString("username", "Guest");
        prefEditor.putString("imgurl", "");
        prefEditor.putString("6", "");
        prefEditor.putString("LOGINTYPE", "0");
        prefEditor.putLong("BALANCE", 50000);
        prefEditor.putBoolean("removeadd", false);
        prefEditor.putInt("currntlevel", 1);
        prefEditor.putBoolean("SOUNDSONOFF", true);
        prefEditor.putBoolean(Constants.FIRST_LOGIN, true);
        prefEditor.putBoolean("firstfblogin", true);
        prefEditor.putInt("levelprogress", 0);
        prefEditor.putLong("NOTIFICATIONINTERVAL",
                86400000L);
        prefEditor.putLong("SESSIONHANDSPLAYED", 0);
        prefEditor.putLong("SESSIONWINCOUNT", 0);
        prefEditor.putLong("SESSIONDOLLARWIN", 0);
        prefEditor.putLong("SESSIONBET1WIN", 0);
        prefEditor.putLong("SESSIONBET2WIN", 0);
        prefEditor.putLong("SESSIONTHREECARDBET", 0);
        prefEditor.putLong("SESSIONTHREECARDBETWIN", 0);
        prefEditor.commit();
        // date_firstlaunch is written and committed in a second step after the reset values, set
        // to the current time so it counts from the deletion.
        prefEditor
                .putLong("date_firstlaunch", System.currentTimeMillis());
        prefEditor.commit();
        // As with logout, the task is cleared and the app restarts at Splash.
        Intent intent = new Intent(SettingScreen.this,
                Splash.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

}
