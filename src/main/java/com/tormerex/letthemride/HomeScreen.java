/*
 * Runs the game's home screen. It builds a ViewHomeScreen layout, then, once that layout has been
 * posted and initialised, looks up its widgets by the numeric ids declared here. It fills in the
 * balance, level progress, the user's name and picture, the table list and the gift badge from the
 * "pref" and app preferences. onResume refreshes these each time the screen returns, skipping any
 * widget that init has not found yet. A bonus countdown runs on a Timer whose ticks are posted
 * back to the main thread. Taps go through one onClick switch to other screens, dialogs or a
 * rewarded video, and the rewarded-video callback credits chips scaled by level.
 */
package com.tormerex.letthemride;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.tormerex.letthemride.adapter.HomeScreenAdapter;
import com.tormerex.letthemride.model.GiftPojo;
import com.tormerex.letthemride.popup.SettingScreen;
import com.tormerex.letthemride.util.ChipsValue;
import com.tormerex.letthemride.util.CircleTransform;
import com.tormerex.letthemride.util.Constants;
import com.tormerex.letthemride.util.GameConstants;
import com.tormerex.letthemride.util.SoundHelper;
import com.tormerex.letthemride.util.Utilities;
import com.tormerex.letthemride.view.TextBoxMarker;
import com.tormerex.letthemride.view.TintableImageView;
import com.tormerex.letthemride.view.ViewHomeScreen;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class HomeScreen extends BaseActivity implements View.OnClickListener, LevelPlayRewardedVideoListener {
    /**
     * View ids shared by init's findViewById lookups and onClick's switch; they must match the ids
     * carried by the views inside mainLayout, or the lookups return null and taps fall through the
     * switch.
     */
    public static final int ID_BALANCE = 0;
    public static final int ID_STORE = 1;
    public static final int ID_OPTIONS = 2;
    public static final int ID_SOUND = 3;
    public static final int ID_COLLECT_BONUS = 6;
    public static final int ID_INVITE = 11;
    public static final int ID_LEADERBOARD = 12;
    public static final int ID_Rules = 15;
    public static final int ID_PROGRESSBAR = 16;
    public static final int ID_PROGRESSBAR_TEXT = 17;
    public static final int ID_GIFT = 60;
    public static final int ID_RANK = 61;
    public static final int ID_PAGER = 62;
    public static final int ID_REQGIFT = 63;
    public static final int ID_ACHIEVEMENT = 64;
    public static final int ID_UPGRADE = 65;
    public static final int ID_WATCH_VIDEO = 66;
    public static final int ID_WATCH_AMOUNT = 67;
    public static final int BACK = 103;
    public static final int ID_SETTING = 57;
    public static final int ID_MULTIPLAYERICON = 100;
    public static final int ID_USER_IMAGE = 101;
    public static final int ID_USERNAME_TEXT = 102;
    public Toast mToast;
    int bonusval;
    Random rnd = new Random();
    public GoogleApiClient apiClient;
    Calendar c;
    TimerTask mTimerTaskplayerone;
    long tablevalueMIN;
    long talevalueMax;
    TextBoxMarker txt;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;
    private ViewHomeScreen mainLayout;
    private TextView totaldollars;
    private ImageView store;
    private ImageView right_arrow, left_arrow;
    private TextBoxMarker progresstext;
    private CircularProgressBar progressbar;
    private ViewFlipper viewfl;
    private TintableImageView rank;
    private ImageView userpic;
    private TextBoxMarker username;
    private TextBoxMarker reqId;
    private RecyclerView pager;
    private ViewPager carousel;
    private TextBoxMarker watch_Amount;
    private boolean mSignedIn = false;
    private boolean leaderboard = false;
    private boolean achievement = false;
    private boolean thissession = true;
    /**
     * Built during construction on the main thread, so Runnables posted from the Timer thread run
     * on the UI thread and may touch txt.
     */
    Handler handlerplayerone = new Handler();
    /**
     * Ticks elapsed in the current bonus countdown; timertaskBonus resets it and each tick adds
     * one second.
     */
    int count = 0;
    /**
     * One Timer hosts every countdown task; tasks are cancelled on pause and stop, and the Timer
     * itself only in onDestroy, after which nothing more can be scheduled on it.
     */
    Timer tplayeronetime = new Timer();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainLayout = new ViewHomeScreen(this);
        setContentView(mainLayout);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        prefEditor = prefs.edit();
        // Widget lookup is deferred until the layout has run its own initViews on the UI queue, so
        // right after onCreate the widget fields are still null; onResume's null checks cover that
        // gap.
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                mainLayout.initViews();
                init();
            }
        });
        // Immersive sticky mode hides the status and navigation bars; it is set again in onResume
        // because the system can reset it while the activity is away.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Registers this activity for rewarded-video events, so onAdRewarded below is where chips
        // are credited.
        IronSource.setLevelPlayRewardedVideoListener(HomeScreen.this);
        int currentlevel = prefs.getInt("currntlevel", 1);
        // Offers the rating prompt only at levels 5, 11, 17 and so on (level % 6 == 5), and only
        // if the user has not rated and the SHOWEDRATING flag is clear.
        if (currentlevel % 6 == 5) {
            if (!prefs.getBoolean("RATINGDONE", false) && !prefs.getBoolean(Constants.SHOWEDRATING, false)) {
                prefEditor.putBoolean(Constants.SHOWEDRATING, true);
                prefEditor.commit();
                enjoyingPopUp();

            }
        }
        AppRater.app_launched(this);
    }

    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        // Any exception while refreshing is swallowed so a failed refresh never blocks the screen
        // from resuming.
        try {
            if (totaldollars != null)
                showBalance();
            if (progresstext != null && progressbar != null && watch_Amount != null)
                getprogress();
            // Rebuilds the table list so its scroll position reflects any level or balance change
            // made on other screens.
            if (pager != null)
                settableView();
            // Restarts the bonus countdown, which onPause and onStop cancel.
            if (reqId != null)
                dailyBonus();
            // The "6" preference must be non-empty and the device online before UpdateUser runs.
            if (prefs.getString("6", "").length() > 0 && Utilities.isOnline(this))
                new UpdateUser().execute();
            if (reqId != null)
                new ReceivedGifts().execute();
        } catch (Exception e) {
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void onStop() {
        super.onStop();
        // Stops the countdown task so it no longer posts UI updates while the screen is hidden.
        if (mTimerTaskplayerone != null)
            mTimerTaskplayerone.cancel();
    }

    private void getprogress() {
        try {
            // Level defaults to 0 here; the watch-video label is computed from the same level
            // through GameConstants.getWatchValues.
            int CURRENT_LEVEL = prefs.getInt("currntlevel", 0);
            progresstext.setText("Level " + CURRENT_LEVEL);
            int progress = prefs.getInt("levelprogress", 0);
            progressbar.setProgress(progress);
            String watchvideoamt = "Free $" + formatBalance(GameConstants.getWatchValues(CURRENT_LEVEL)) + " Chips";
            watch_Amount.setText(watchvideoamt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBalance() {
        if (totaldollars != null) {
            // Balance is stored as a long under "BALANCE", with 0 when unset.
            long mtotalbalance = prefs.getLong("BALANCE", 0);
            totaldollars.setText("$" + formatBalanceWithComma(mtotalbalance));
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Cancels the whole Timer, not only the current task, before releasing the layout's
        // drawables.
        tplayeronetime.cancel();
        Utilities.unbindDrawables(mainLayout);
        System.gc();
    }

    //init
    private void init() {
        // Looks up widgets by the ids above; this only works after mainLayout.initViews has
        // created them.
        totaldollars = findViewById(ID_BALANCE);
        store = findViewById(ID_STORE);
        progresstext = mainLayout.findViewById(ID_PROGRESSBAR_TEXT);
        progressbar = mainLayout.findViewById(ID_PROGRESSBAR);
        reqId = mainLayout.findViewById(ID_REQGIFT);
        pager = mainLayout.findViewById(ID_PAGER);
        watch_Amount = mainLayout.findViewById(ID_WATCH_AMOUNT);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Horizontal layout for the table list filled by settableView.
        pager.setLayoutManager(linearLayoutManager);
        userpic = mainLayout.findViewById(ID_USER_IMAGE);
        username = mainLayout.findViewById(ID_USERNAME_TEXT);
        // A stored image URL longer than five characters is loaded and cropped to a circle;
        // otherwise the bundled guest picture is used.
        if (apppref.getString("imgurl","").length()>5){
            Picasso.get().load(apppref.getString("imgurl","")).transform(new CircleTransform()).into(userpic);
        }else{
            Picasso.get().load(R.drawable.guest_img_white).transform(new CircleTransform()).into(userpic);
        }
        Log.e("username home", "" + apppref.getString("username","Guest"));
        String user_name = apppref.getString("username","Guest");
        // For a name with a space after its first character, only the first word is shown, with
        // its first letter capitalised: "john smith" gives "John". A name with no space, or one
        // starting with a space, is shown whole with the "6" preference appended.
        int firstSpaceIndex = user_name.indexOf(' ');
        if (firstSpaceIndex>0)
        {
            String first_name = user_name.substring(0,1).toUpperCase()+user_name.substring(1,firstSpaceIndex);
            username.setText(first_name);
        }else {
            username.setText(apppref.getString("username","Guest")+apppref.getString("6",""));
        }
        showBalance();
        getprogress();
        dailyBonus();
        settableView();
        // The gift badge is refreshed here only when online, while onResume refreshes it whenever
        // reqId exists.
        if (Utilities.isOnline(this) && reqId != null)
            new ReceivedGifts().execute();
    }

    private void settableView() {
      // A fresh adapter is built on every call. The target position is set before the adapter is
      // attached, and the layout manager applies a pending position at its next layout pass.
      HomeScreenAdapter homeScreenAdapter = new HomeScreenAdapter(this);
      pager.scrollToPosition(scrollIndex());
        pager.setAdapter(homeScreenAdapter);
    }

    private void dailyBonus() {
        // Cancels any running countdown first, so repeated calls from init and onResume never
        // leave two tasks updating the same text.
        if (mTimerTaskplayerone != null)
            mTimerTaskplayerone.cancel();
        txt = findViewById(ID_COLLECT_BONUS);
        // "timetillend" holds an absolute deadline in epoch milliseconds; 0 or a past time means
        // the bonus is ready.
        long starttime = prefs.getLong("timetillend", 0);
        long currtime = Calendar.getInstance().getTimeInMillis();
        // Example: a deadline 3,725,000 ms ahead starts a countdown of 3,725 seconds; a zero or
        // negative difference shows "BONUS" at once.
        long timediff = (starttime - currtime);
        if (timediff > 0) {
            timertaskBonus(timediff);
        } else {
            txt.setText("BONUS");
        }
    }

    /**
     * Counts ticks instead of rereading the clock, so the shown time is the starting difference
     * minus the seconds elapsed since this call.
     */
    private void timertaskBonus(final long timeDiff) {
        count = 0;
        mTimerTaskplayerone = new TimerTask() {
            public void run() {
                handlerplayerone.post(new Runnable() {
                    public void run() {
                        count++;
                        // Example: timeDiff 3,725,000 ms and count 1 give cnt 3,724, shown as 1
                        // hour, "02" minutes and "04" seconds.
                        int cnt = (int) (timeDiff / 1000) - count;
                        if (cnt > 0) {
                            int hrs = (int) getHours(cnt);
                            String min = getminutes(cnt);
                            String sec = getSeconds(cnt);
                            txt.setText(hrs + 0 + ":" + min + ":" + sec);
                        } else {
                            // When the countdown reaches zero, the stored deadline is cleared and
                            // the label returns to "BONUS", which onClick requires before opening
                            // BonusActivity.
                            mTimerTaskplayerone.cancel();
                            prefEditor.putLong("timetillend", 0);
                            prefEditor.commit();
                            txt.setText("BONUS");

                        }
                    }
                });
            }
        };
        // The first tick comes after one second and then every second after that.
        tplayeronetime.schedule(mTimerTaskplayerone, 1000, 1000);
    }

    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
        // Countdown is stopped while paused; dailyBonus restarts it on resume from the stored
        // deadline.
        if (mTimerTaskplayerone != null)
            mTimerTaskplayerone.cancel();
    }

    public void onClick(View view) {
        // Plays the click sound for every tap, including ids with no case below.
        SoundHelper.playButtonClick(this, prefs);

        switch (view.getId()) {
            /*Store*/
            case ID_STORE:
                Intent store = new Intent(this, BuyScreen.class);
                startActivity(store);

                break;
            case ID_SETTING:
                Intent setting = new Intent(this, SettingScreen.class);
                startActivity(setting);
                break;
            case ID_Rules:
                Intent gameRules = new Intent(this, RulesScreen.class);
                startActivity(gameRules);
                break;
            case ID_COLLECT_BONUS:
                // Compares the label text because it is the only state marking the bonus as ready:
                // during the countdown it shows a time, so taps are ignored.
                if (txt.getText().toString().equals("BONUS")) {
                    Intent bonusScreen = new Intent(this, BonusActivity.class);
                    startActivity(bonusScreen);
                }
                break;
            case ID_GIFT:
                Intent giftscreen = new Intent(this, GiftScreen.class);
                startActivity(giftscreen);
                break;
            case ID_INVITE:
                invite_Fb();
                break;
            case ID_LEADERBOARD:
                // When the "6" preference is longer than one character and the device is online,
                // UpdateUser starts before the leaderboard screen opens; offline, showNoInternet
                // runs instead.
                if (prefs.getString("6","").length()>1 && Utilities.isOnline(this))
                    new UpdateUser().execute();
                if (Utilities.isOnline(this)) {
                    Intent home = new Intent(this, LeaderBoardScreen.class);
                    startActivity(home);
                } else
                    showNoInternet();
                break;
              case ID_UPGRADE:
                  // The upgrade button opens the same "enjoying" prompt used for rating.
                  enjoyingPopUp();
            break;
            case ID_ACHIEVEMENT:
                Intent Achievement = new Intent(this, AchievementActivity.class);
                startActivity(Achievement);
                break;
            case ID_WATCH_VIDEO:
              showRewardedVideo();
         break;
        }
    }

    /**
     * Sends a plain-text share through the system chooser; any exception, such as no app able to
     * share, is swallowed.
     */
    private void invite_Fb() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Let It Ride Poker");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "I found this interesting poker game ...i would like you to try this android : https://play.google.com/store/apps/details?id=com.example.cardgame&hl=en \n ios:  https://apps.apple.com/us/app/card-game/id1234567890?ls=1");
            startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (Exception e) {
        }
    }

    private long getHours(int cnt) {
        // Whole hours by integer division: 3,725 seconds gives 1.
        return cnt / 3600;
    }

    private String getminutes(int cnt) {
        // Minutes within the hour, zero-padded: 3,725 / 60 = 62, 62 % 60 = 2, giving "02".
        int cnt_min = cnt / 60;
        int min = cnt_min % 60;
        if (min < 10)
            return "0" + min;
        else
            return "" + min;
    }

    private String getSeconds(int cnt) {
        // Seconds within the minute, zero-padded: 3,725 % 60 = 5, giving "05".
        int sec = cnt % 60;
        if (sec < 10)
            return "0" + sec;
        else
            return "" + sec;
    }

    private void enjoyingPopUp() {
        // Clears SHOWEDRATING, which onCreate sets just before calling here, so the level check
        // can offer the prompt again on a later launch.
        prefEditor.putBoolean(Constants.SHOWEDRATING, false);
        prefEditor.commit();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setTitle("Are you enjoying the game?")
                .setMessage("")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // "Yes" leads on to the rating question and "No" to the feedback
                                // question.
                                rateUsPopUp();
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                feedbackPopUp();
                                dialog.dismiss();
                            }
                        })
                .setIcon(R.drawable.icon96);
        AlertDialog alertDialog = alertDialogBuilder.create();
        // The dialog is shown while not focusable, given the activity's system UI flags, and then
        // made focusable again. A focusable dialog window would otherwise bring the hidden bars
        // back while the game runs in immersive mode.
        alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        alertDialog.show();
        alertDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void rateUsPopUp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you want to Rate us?").setMessage("")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialoginterface, int i) {
                        // Setting RATINGDONE stops onCreate from offering the rating prompt on
                        // later launches, before the store page for this package opens.
                        prefEditor.putBoolean("RATINGDONE", true);
                        prefEditor.commit();
                        dialoginterface.dismiss();
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(myAppLinkToMarket);
                    }

                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }

        }).setIcon(R.drawable.icon96);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        alertDialog.show();
        alertDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void feedbackPopUp() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setTitle("Feedback")
                .setMessage("Would you like to provide feedback and help us improve?")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // Only "Yes" opens the feedback screen; both buttons close the
                                // dialog first.
                                startActivity(new Intent(HomeScreen.this, FeedBackActivity.class));
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                .setIcon(R.drawable.icon96);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        alertDialog.show();
        alertDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Picks the table to scroll to by taking the lower of the level-based and balance-based
     * indexes. Example: level index 3 and balance index 5 give 2, one step back from the level
     * index. Level index 4 and balance index 2 give 2. A level index of 0 stays 0.
     */
    private int  scrollIndex(){
        int level_based = scrollLevelIndex();
        int balance_based = scrollBalanceIndex();
        Log.e("levelbased",""+level_based);
        Log.e("balancebased",""+balance_based);
        if (level_based<=balance_based)
        {
            return ((level_based>0)?level_based-1:level_based);
        }
        else
        {
            return balance_based;
        }
    }
    private int scrollLevelIndex() {
        int balance_based_index;
        // Returns the first index whose lock value is at least the current level, so a level equal
        // to a lock value maps to that index.
        for (balance_based_index =0;balance_based_index<ChipsValue.lockVal.length;balance_based_index++){
            if (apppref.getInt("currntlevel",0)<=ChipsValue.lockVal[balance_based_index])
            {
                return balance_based_index;
            }

        }
        // When no lock value reaches the level, the loop ends at the array length and this steps
        // back to the last index; an empty array yields 0.
        if (balance_based_index>0)
        {
            balance_based_index=balance_based_index-1;
        }
        if (balance_based_index > ChipsValue.lockVal.length) {
            return (ChipsValue.lockVal.length - 1);
        } else {
            return balance_based_index;
        }
    }
    private int scrollBalanceIndex() {
        int balance_based_index;
        // Same search as scrollLevelIndex, but against GameConstants.MaxValue using the stored
        // balance: the first limit at or above the balance wins, else the last index.
        for (balance_based_index =0;balance_based_index<GameConstants.MaxValue.length;balance_based_index++){
            if (apppref.getLong("BALANCE",0)<=GameConstants.MaxValue[balance_based_index])
            {
                return balance_based_index;
            }

        }
        if (balance_based_index>0)
        {
            balance_based_index=balance_based_index-1;
        }
        if (balance_based_index > GameConstants.MaxValue.length) {
            return (GameConstants.MaxValue.length - 1);
        } else {
            return balance_based_index;
        }
    }
    private boolean can_generate_mysteryGift() {
        try {
            // "timetillgifts" holds the epoch-millisecond time of the next mystery gift; an unset
            // value of 0 counts as already due.
            long mysteryTime = prefs.getLong("timetillgifts", 0);
            long cuu = Calendar.getInstance().getTimeInMillis();
            if ((mysteryTime - cuu) <= 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Read errors report no gift rather than letting the badge update fail.
            return false;
        }
    }
    /**
     * Refreshes the gift badge count on reqId; the list is cleared in onPreExecute and read on the
     * main thread in onPostExecute.
     */
    public class ReceivedGifts extends AsyncTask<Void, Void, Void> {
        private ArrayList<GiftPojo> received;

        public ReceivedGifts() {
            received = new ArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            received.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Animation alphaAnimation =
                    AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha);
            // Badge rule: show the number of received gifts with a blinking animation; if none,
            // show "1" with the blink when a mystery gift is due, otherwise "0" with no animation.
            if (received.size() > 0) {
                reqId.setText(received.size() + "");
                reqId.startAnimation(alphaAnimation);
            } else {
                if (can_generate_mysteryGift()) {
                    reqId.setText("1");
                    reqId.startAnimation(alphaAnimation);
                } else {
                    reqId.setText("0");
                    reqId.clearAnimation();
                }

            }

        }
    }
    private void showRewardedVideo() {
        // A loaded ad plays at once; otherwise a dialog gives the ad six seconds to load and then
        // tries playback automatically.
        if (IronSource.isRewardedVideoAvailable()) {
            playZeroVideos();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("Please Wait while we load an Ad...")
                    .setMessage("Loading Ad...")
                    .setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    })
                    .setNegativeButton("Wait", null)
                    .create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                private static final int AUTO_DISMISS_MILLIS = 6000;

                @Override
                public void onShow(final DialogInterface dialog) {
                    // The "Wait" button label counts down the remaining seconds.
                    final Button defaultButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                    final CharSequence negativeButtonText = defaultButton.getText();
                    new CountDownTimer(AUTO_DISMISS_MILLIS, 100) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Rounds remaining time up: 5,950 ms gives "Wait (6)" and 400 ms gives
                            // "Wait (1)".
                            defaultButton.setText(String.format(
                                    Locale.getDefault(), "%s (%d)",
                                    negativeButtonText,
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
                            ));
                        }

                        @Override
                        public void onFinish() {
                            // Either button closes the dialog, so tapping one before time runs out
                            // stops the automatic playback; only a dialog still open after six
                            // seconds plays the video.
                            if (((AlertDialog) dialog).isShowing()) {
                                playZeroVideos();
                                dialog.dismiss();
                            }
                        }
                    }.start();
                }
            });
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
    private void adcompletereward(long value){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Shows the raw credited amount with no thousands separators.
        builder.setTitle("Congrats!").setMessage("$"+value+" chips added.").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .setIcon(R.drawable.icon96);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        alertDialog.show();
        alertDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
    /**
     * The other rewarded-video callbacks have empty bodies; only onAdRewarded acts.
     */
    @Override
    public void onAdAvailable(AdInfo adInfo) {}
    @Override
    public void onAdUnavailable() {
    }
    @Override
    public void onAdOpened(AdInfo adInfo) {
    }
    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }
    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }
    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        // The reward is based on the level when the callback arrives, defaulting to 1; getprogress
        // shows the amount from the same table.
        int level = apppref.getInt("currntlevel",1);
        // Skips crediting when the activity is finishing, since the dialog below needs a live
        // window.
        if (!isFinishing()) {
            // Posting to the main looper runs the balance update, label refresh and dialog on the
            // UI thread, half a second after the callback.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    long value = GameConstants.getWatchValues(level);
                    addBalance(value);
                    showBalance();
                    adcompletereward(value);
                }
            }, 500);
        }
    }
    @Override
    public void onAdClosed(AdInfo adInfo) {
    }
}
