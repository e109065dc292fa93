/*
 * Exercises the home screen under Robolectric: its labels, table tiles locked by level, the bonus
 * countdown and gift badge, the buttons that open other screens, the watch-video credit, the
 * invite share, the rating and app-rater prompts, and the player update sent to the test server on
 * resume. Tests that pause and resume keep an ActivityController, while the rest launch through
 * TestSupport. Dialog contents are read by walking the latest dialog's view tree, a helper
 * GiftsTest also uses.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormerex.letthemride.popup.SettingScreen;
import com.tormerex.letthemride.util.GameConstants;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void setUp() {
        picasso();
        // Seeds a 50000 balance, level 1 and a value under "6" that the username label appends, as
        // Guest42 shows below.
        prefs().edit().putLong("BALANCE", 50000).putInt("currntlevel", 1).putString("6", "42").commit();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text of the latest dialog while it shows, "" when none shows. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        // A dismissed or never-shown dialog gives "", which the prompt tests use to assert that
        // nothing appeared.
        if (d != null && d.isShowing()) {
            collect(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    /**
     * Depth-first over the view tree, appending each TextView's text and a '|', so callers check
     * with contains rather than equality.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    @Test
    public void labelsShowBalanceLevelNameAndFreeChips() {
        prefs().edit().putLong("BALANCE", 1234567).putString("username", "Guest").commit();
        HomeScreen home = launch(HomeScreen.class);
        // The balance is shown in full with thousands commas, while the free-chips label shortens
        // 5000 to $5K.
        assertEquals("$1,234,567", text(home, HomeScreen.ID_BALANCE));
        assertEquals("Level 1", text(home, HomeScreen.ID_PROGRESSBAR_TEXT));
        assertEquals("Guest42", text(home, HomeScreen.ID_USERNAME_TEXT));
        assertEquals("Free $5K Chips", text(home, HomeScreen.ID_WATCH_AMOUNT));

        // A two-word name shows only its first word, capitalized, and without the "6" suffix.
        prefs().edit().putString("username", "john smith").commit();
        assertEquals("John", text(launch(HomeScreen.class), HomeScreen.ID_USERNAME_TEXT));
    }

    @Test
    public void tablesUnlockByLevel() {
        HomeScreen home = launch(HomeScreen.class);
        RecyclerView tiles = home.findViewById(HomeScreen.ID_PAGER);
        // Without a fixed-size measure and layout the RecyclerView binds no view holders to look
        // up.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1024, 300);
        View open = tiles.findViewHolderForAdapterPosition(0).itemView;
        // At level 1 only the first tile is open; the second shows its unlock level and answers a
        // tap with a toast, starting nothing.
        View locked = tiles.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, open.findViewById(R.id.imageView_icon3).getVisibility());
        TextView lockLabel = locked.findViewById(R.id.imageView_icon3);
        assertEquals(View.VISIBLE, lockLabel.getVisibility());
        assertEquals("Unlocks @ Level 2", lockLabel.getText().toString());
        locked.findViewById(R.id.home_icon_bg).performClick();
        assertEquals("TABLE LOCKED!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(home));
    }

    @Test
    public void bonusCountsDownUntilItsEndTime() throws Exception {
        // The controller is kept so the screen can be paused and resumed after the end time
        // changes.
        ActivityController<HomeScreen> c = Robolectric.buildActivity(HomeScreen.class).setup();
        idle();
        HomeScreen home = c.get();
        assertEquals("BONUS", text(home, HomeScreen.ID_COLLECT_BONUS));

        // A bonus end one hour ahead; pausing and resuming makes the screen pick it up.
        prefs().edit().putLong("timetillend", System.currentTimeMillis() + 3600_000).commit();
        c.pause().resume();
        // A real sleep, because the end time is set from the wall clock; 3600 s less about 1.3 s
        // shows as 0:59:58, and the pattern accepts any second in the fifties.
        Thread.sleep(1300);
        idle();
        assertTrue(text(home, HomeScreen.ID_COLLECT_BONUS), text(home, HomeScreen.ID_COLLECT_BONUS).matches("0:59:5\\d"));
        // Tapping the button during the countdown starts nothing.
        home.findViewById(HomeScreen.ID_COLLECT_BONUS).performClick();
        assertNull("no bonus screen during the countdown", nextStarted(home));
        c.pause();
    }

    @Test
    public void giftBadgeShowsADueMysteryGift() {
        ActivityController<HomeScreen> c = Robolectric.buildActivity(HomeScreen.class).setup();
        idle();
        HomeScreen home = c.get();
        // With no stored next-gift time the badge shows one gift due; a time an hour ahead drops
        // it to 0 after resume.
        waitFor(() -> text(home, HomeScreen.ID_REQGIFT).equals("1"));

        prefs().edit().putLong("timetillgifts", System.currentTimeMillis() + 3600_000).commit();
        c.pause().resume();
        waitFor(() -> text(home, HomeScreen.ID_REQGIFT).equals("0"));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        HomeScreen home = launch(HomeScreen.class);
        // Insertion order pairs each click with its expected screen, and the failure message names
        // the button's id.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(HomeScreen.ID_STORE, BuyScreen.class);
        screens.put(HomeScreen.ID_SETTING, SettingScreen.class);
        screens.put(HomeScreen.ID_Rules, RulesScreen.class);
        screens.put(HomeScreen.ID_COLLECT_BONUS, BonusActivity.class);
        screens.put(HomeScreen.ID_GIFT, GiftScreen.class);
        screens.put(HomeScreen.ID_LEADERBOARD, LeaderBoardScreen.class);
        screens.put(HomeScreen.ID_ACHIEVEMENT, AchievementActivity.class);
        for (Map.Entry<Integer, Class<?>> e : screens.entrySet()) {
            home.findViewById(e.getKey()).performClick();
            assertEquals("button " + e.getKey(), e.getValue().getName(), nextStarted(home));
        }
        // Upgrade opens the rating dialog rather than a screen.
        home.findViewById(HomeScreen.ID_UPGRADE).performClick();
        assertTrue(dialogText().contains("Are you enjoying the game?"));

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the leaderboard button starts nothing and shows a no-connection
        // dialog instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.findViewById(HomeScreen.ID_LEADERBOARD).performClick();
        assertNull(nextStarted(home));
        assertTrue(dialogText().contains("No Internet Connection"));
    }

    @Test
    public void watchedVideoCreditsTheLevelsAmountAfterHalfASecond() {
        prefs().edit().putInt("currntlevel", 30).commit();
        HomeScreen home = launch(HomeScreen.class);
        // The advertised amount depends on the level, taken here from GameConstants for level 30.
        long amount = GameConstants.getWatchValues(30);
        assertEquals("Free $" + home.formatBalance(amount) + " Chips", text(home, HomeScreen.ID_WATCH_AMOUNT));
        home.findViewById(HomeScreen.ID_WATCH_VIDEO).performClick();
        // The credit lands at 500 ms: at 499 ms the balance is untouched, and one more millisecond
        // adds the amount, updates the label and shows a confirmation dialog.
        idleFor(499);
        assertEquals(50000, prefs().getLong("BALANCE", 0));
        idleFor(1);
        assertEquals(50000 + amount, prefs().getLong("BALANCE", 0));
        assertEquals("$" + home.formatBalanceWithComma(50000 + amount), text(home, HomeScreen.ID_BALANCE));
        assertTrue(dialogText().contains("$" + amount + " chips added."));
    }

    @Test
    public void inviteSharesTheInviteText() {
        HomeScreen home = launch(HomeScreen.class);
        home.findViewById(HomeScreen.ID_INVITE).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser, with the plain-text send intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("I found this interesting poker game"));
    }

    @Test
    public void ratingPromptAtLevelFiveNotFour() {
        prefs().edit().putInt("currntlevel", 4).commit();
        // Level 4 opens no dialog on launch, while level 5 opens the rating prompt.
        launch(HomeScreen.class);
        assertEquals("", dialogText());
        prefs().edit().putInt("currntlevel", 5).commit();
        launch(HomeScreen.class);
        assertTrue(dialogText().contains("Are you enjoying the game?"));
    }

    @Test
    public void appRaterAsksAfterSevenLaunchesAndTwoDays() {
        long day = 86400_000L;
        // Seven launches and a first launch 2 days and a minute ago are enough for the app rater
        // to ask.
        prefs().edit().putLong("launch_count", 7).putLong("date_firstlaunch", System.currentTimeMillis() - 2 * day - 60_000).commit();
        launch(HomeScreen.class);
        assertTrue(dialogText().contains("Remind me later"));
        // Dismissing it stops dialogText from reading this old dialog after the launches that
        // follow.
        ShadowDialog.getLatestDialog().dismiss();

        prefs().edit().putLong("launch_count", 6).commit();
        launch(HomeScreen.class);
        assertEquals("six launches", "", dialogText());

        prefs().edit().putLong("launch_count", 7).putLong("date_firstlaunch", System.currentTimeMillis() - day).commit();
        launch(HomeScreen.class);
        assertEquals("first launch a day ago", "", dialogText());

        // dontshowagain wins even with seven launches and a first launch far in the past.
        prefs().edit().putLong("date_firstlaunch", 1).putBoolean("dontshowagain", true).commit();
        launch(HomeScreen.class);
        assertEquals("dontshowagain", "", dialogText());
    }

    @Test
    public void resumeSendsThePlayerToTheServer() throws Exception {
        startServer();
        // Emptying "6" lets the wait below see the app fill it in after talking to the server.
        prefs().edit().putString("6", "").commit();
        ActivityController<HomeScreen> c = Robolectric.buildActivity(HomeScreen.class).setup();
        idle();
        waitFor(() -> prefs().getString("6", "").length() > 0);
        // A fresh loginid for each run keeps the lookup from matching a record left by an earlier
        // run.
        String loginid = "home-" + System.nanoTime();
        prefs().edit().putString("loginid", loginid).putLong("BALANCE", 777123).commit();
        c.pause().resume();
        // Polls the server until it holds the balance set before resume; a failed request counts
        // as not yet.
        waitFor(() -> {
            try {
                return serverGet("/userlogin/" + loginid).contains("\"balance\":\"777123\"");
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }
}
