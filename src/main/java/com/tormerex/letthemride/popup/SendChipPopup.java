/*
 * Lets the player send chips to a friend as a gift. The friend id comes from the launching
 * intent's FRIENDID extra, and a GiftItemAdapter in a grid reports the picked amount through
 * giftClicked. That method checks connectivity and the stored balance, computes the new balance
 * into a field, and starts a SendChips task that posts the gift to the web service. Only on a
 * success reply is the new balance committed, a confirmation dialog shown and a one-time
 * achievement bonus granted.
 */
package com.tormerex.letthemride.popup;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tormerex.letthemride.BaseActivity;
import com.tormerex.letthemride.R;
import com.tormerex.letthemride.adapter.GiftItemAdapter;
import com.tormerex.letthemride.popup.view.SendChipView;
import com.tormerex.letthemride.util.AchievementsConstants;
import com.tormerex.letthemride.util.Utilities;
import com.tormerex.letthemride.util.WebService;
import com.tormerex.letthemride.view.TintableImageView;
import com.squareup.picasso.Transformation;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class SendChipPopup extends BaseActivity implements GiftItemAdapter.GiftsValue {

    public static final int SEND = 1;
    public static final int CANCEL = 2;
    public static final int TEXT1 = 3;
    public static final int TEXT2 = 4;
    public static final int PIC = 5;
    public static final int EDITCHIPS = 6;

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;
    /**
     * Filled by giftClicked; balance holds the already reduced amount until the reply handler
     * persists it, and it is persisted only when the reply reports success.
     */
    private long chipsl = 0;
    private TintableImageView sendbutton;
    private TintableImageView img;

    private EditText chipvalue;
    private long balance;
    String friendid;
    Transformation transformation = new RoundedCornersTransformation(5, 5);

    private boolean activityRunning = false;

    private SendChipView mainLayout;
    private static final String TAG = SettingScreen.class.getName();

    public static final int ID_LIST = 7;
    private GridView listgifts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        prefEditor = prefs.edit();
        mainLayout = new SendChipView(this);
        setContentView(mainLayout);
        friendid = getIntent().getStringExtra("FRIENDID");
        // Posted so initViews and init run after the view is attached; init needs the grid that
        // initViews creates.
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                mainLayout.initViews();
                init();
            }
        });
        getWindow().getDecorView().setSystemUiVisibility(5894);
        activityRunning = true;
    }

    private void init() {
        listgifts = (GridView) mainLayout.findViewById(ID_LIST);
        // The activity is passed twice: once as context and once as the GiftsValue callback that
        // receives gift clicks.
        listgifts.setAdapter(new GiftItemAdapter(this, this));
    }

    public void onResume() {
        super.onResume();
        activityRunning = true;

    }

    @Override
    public void onStop() {
        super.onStop();
        activityRunning = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityRunning = false;
    }

    @Override
    public void onDestroy() {
        System.gc();
        super.onDestroy();

    }

    @Override
    public void giftClicked(String giftsvalue) {
        if (Utilities.isOnline(this)) {
            chipsl = Long.parseLong(giftsvalue);
            balance = apppref.getLong("BALANCE", 0l);
            // Requires a positive amount no larger than the balance. With balance 10000, a 2500
            // gift leaves 7500 and proceeds, while a 12000 gift gives -2000 and shows the toast.
            // Zero or negative amounts are refused too, and a non-numeric string makes parseLong
            // throw before this check.
            if (chipsl > 0 && balance - chipsl >= 0) {
                balance = balance - chipsl;
                new SendChips(friendid, giftsvalue).execute();
            } else {
                showToast("Insufficient Balance");
            }
        } else {
            showToast("No Internet Connection");
        }
    }


    /**
     * Runs the gift request off the main thread. onPreExecute builds the JSON body on the main
     * thread, doInBackground posts it to CREATEGIFT, and onPostExecute reads the reply back on the
     * main thread.
     */
    public class SendChips extends AsyncTask<Void, String, String> {
        JsonObject json;
        String friendid;
        String value;

        public SendChips(String friendid, String value) {
            this.friendid = friendid;
            this.value = value;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            json = new JsonObject();
            json.add("giftname", new JsonPrimitive(value));
            json.add("giftto", new JsonPrimitive(friendid));
            // Sender id and name are read from apppref; missing keys are sent as empty strings.
            json.add("giftfrom", new JsonPrimitive(apppref.getString("userid", "")));
            json.add("appid",
                    new JsonPrimitive("6"));
            json.add("gifttype", new JsonPrimitive(1));
            json.add("from_username", new JsonPrimitive(apppref.getString("username", "")));
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            JSONObject mainobj;
            try {
                mainobj = new JSONObject(result);
                String success = mainobj.getString("success");
                // success is compared as the string "true"; org.json's getString also turns a
                // boolean true into that string.
                if (success.equals("true")) {

                    // The balance is written only here, so a failed or unreadable reply leaves the
                    // stored balance unchanged.
                    prefEditor.putLong("BALANCE", balance);
                    prefEditor.commit();
                    giftSent(value + " is sent ");
                    // The 5000-chip bonus and the achievement popup are given only when
                    // checkAchievement returns false for this achievement.
                    if (!AchievementsConstants.checkAchievement(38, apppref)) {
                        addBalanceB(5000);
                        showAchievement(" First Gift Send ", " " + 5000 + " chips", AchievementsConstants.SENDGIFT);
                    }
                } else {
                    showToast("Gift is not Sent. Try again.");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showToast("Gift is not Sent. Try again.");
            }
        }

        @Override
        protected String doInBackground(Void... param) {

            WebService web = new WebService();
            return web.postRequest(WebService.CREATEGIFT, json);

        }

    }

    private void giftSent(String message) {

        // Skipped once the activity is finishing, so no dialog is attached to a window that is
        // going away.
        if (!SendChipPopup.this.isFinishing()) {


            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SendChipPopup.this);

            // set title
            alertDialogBuilder.setTitle(
                    "Gift Sent")
                    .setMessage(message)
                    .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.dismiss();
                            // OK closes both the dialog and the whole popup.
                            SendChipPopup.this.finish();
                        }
                    }
                    )
                    .setIcon(R.drawable.icon96);

            AlertDialog alertDialog = alertDialogBuilder.create();
            // The dialog window is made non-focusable before show, given the activity's system UI
            // visibility, then made focusable again. This way the activity's bar-hiding flags
            // carry over to the dialog instead of being reset when it gains focus.
            alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            alertDialog.show();
            alertDialog.getWindow().getDecorView().
                    setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

}
