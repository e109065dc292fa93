/*
 * Drives the settings popup and the feedback screen against the local test server. The toggle test
 * checks that each switch writes its preference and swaps its image, and that the notification
 * switch arms and cancels the daily alarm. The account tests check that logout and delete reset
 * the stored player and restart at Splash on a cleared task, and the feedback test checks the
 * minimum length.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.tormerex.letthemride.popup.SettingScreen;
import com.tormerex.letthemride.util.AchievementsConstants;
import com.tormerex.letthemride.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        picasso();
        startServer();
    }

    /**
     * Reads the resource id the ImageView's current drawable was created from, so the yes and no
     * images can be compared by resource.
     */
    private static int imageRes(SettingScreen s, int id) {
        return shadowOf(((ImageView) s.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The activity the screen started, checked to be Splash on a fresh task. */
    private static void assertSplashOnNewTask(SettingScreen s) {
        // getNextStartedActivity takes the recorded intent off the queue, so this check works once
        // for each started screen.
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(s.isFinishing());
    }

    @Test
    public void togglesFlipTheSettingsAndTheirImages() {
        prefs().edit().putString("6", "42").commit();
        SettingScreen s = launch(SettingScreen.class);
        assertEquals(R.drawable.l_i_r_setting_yes, imageRes(s, SettingScreen.ID_SOUND));
        s.findViewById(SettingScreen.ID_SOUND).performClick();
        // SOUNDSONOFF flips on each click. Each getBoolean default is the opposite of the expected
        // value, so a missing key would fail the check.
        assertFalse(prefs().getBoolean("SOUNDSONOFF", true));
        assertEquals(R.drawable.l_i_r_setting_no, imageRes(s, SettingScreen.ID_SOUND));
        s.findViewById(SettingScreen.ID_SOUND).performClick();
        assertTrue(prefs().getBoolean("SOUNDSONOFF", false));
        assertEquals(R.drawable.l_i_r_setting_yes, imageRes(s, SettingScreen.ID_SOUND));

        // notifications: off, then on again, which arms the daily reminder
        s.findViewById(SettingScreen.ID_NOTIFICATION).performClick();
        assertFalse(prefs().getBoolean("isnotificationeneabled", true));
        assertEquals(R.drawable.l_i_r_setting_no, imageRes(s, SettingScreen.ID_NOTIFICATION));
        // The POST_NOTIFICATIONS permission is granted before switching back on. After that click
        // the daily alarm is expected to be scheduled.
        shadowOf(s.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        s.findViewById(SettingScreen.ID_NOTIFICATION).performClick();
        assertTrue(prefs().getBoolean("isnotificationeneabled", false));
        assertEquals(R.drawable.l_i_r_setting_yes, imageRes(s, SettingScreen.ID_NOTIFICATION));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) s.getSystemService(Context.ALARM_SERVICE));
        assertNotNull(alarms.peekNextScheduledAlarm());

        // off again: the daily reminder is cancelled
        s.findViewById(SettingScreen.ID_NOTIFICATION).performClick();
        assertFalse(prefs().getBoolean("isnotificationeneabled", true));
        // Switching off must remove every scheduled alarm, not just change the preference.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void googleLogoutTurnsThePlayerIntoAGuest() {
        prefs().edit().putString("LOGINTYPE", "2").putString("username", "Ann Lee")
                .putString("loginid", "g-123").putString("6", "9999").commit();
        SettingScreen s = launch(SettingScreen.class);
        // The logged-in message shows the stored username.
        assertEquals("You are logged in as Ann Lee.", HomeScreenTest.text(s, SettingScreen.LOGOUTTXT));
        s.findViewById(SettingScreen.LOGOUT).performClick();
        assertEquals("Guest", prefs().getString("username", ""));
        assertEquals("", prefs().getString("loginid", "x"));
        assertEquals("0", prefs().getString("LOGINTYPE", ""));
        // After logout the only requirement on key "6" is that it no longer holds the old "9999".
        assertNotEquals("9999", prefs().getString("6", ""));
        assertSplashOnNewTask(s);
    }

    @Test
    public void deleteAccountRemovesThePlayerHereAndOnTheServer() throws Exception {
        SettingScreen s = launch(SettingScreen.class);
        // This test stores nothing under key "6", so it waits until the screen writes a value
        // there and then reads that id.
        waitFor(() -> prefs().getString("6", "").length() > 0);
        String id = prefs().getString("6", "");
        // A non-empty message in the leaderboard reply shows that the server knows this id before
        // the delete.
        assertFalse(serverGet("/userleaderboard/" + id).contains("\"message\":\"\""));
        prefs().edit().putLong("BALANCE", 123).putInt("currntlevel", 9).putBoolean(Constants.FIRST_LOGIN, false)
                .putBoolean(AchievementsConstants.ACHIEVEMENTFLUSH, true).putBoolean(AchievementsConstants.SENDGIFT, true)
                .putBoolean(AchievementsConstants.RECIEVEGIFT, true).commit();

        s.findViewById(SettingScreen.ID_DELETE).performClick();
        // The delete first asks for confirmation. The test clicks the positive button and waits
        // for the screen to finish.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(HomeScreenTest.dialogText().contains("Are you sure you want to delete the account ?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(s::isFinishing);

        // The regex extracts the value of the message field, and an empty value means the server
        // no longer has the player.
        assertEquals("server forgot the player", "", serverGet("/userleaderboard/" + id).replaceAll(".*\"message\":\"([^\"]*)\".*", "$1"));
        // Local state returns to that of a first-run player: a 50000 balance, level 1, FIRST_LOGIN
        // true, an empty key "6", and all 40 achievement flags cleared.
        assertEquals(50000, prefs().getLong("BALANCE", 0));
        assertEquals(1, prefs().getInt("currntlevel", 0));
        assertTrue(prefs().getBoolean(Constants.FIRST_LOGIN, false));
        assertEquals("", prefs().getString("6", "x"));
        assertSplashOnNewTask(s);
        for (int a = 0; a < 40; a++) {
            assertFalse("achievement " + a + " still earned", AchievementsConstants.checkAchievement(a, prefs()));
        }
    }

    @Test
    public void feedbackNeedsMoreThanTenCharacters() {
        prefs().edit().putString("6", "42").commit();
        FeedBackActivity f = launch(FeedBackActivity.class);
        EditText box = f.findViewById(FeedBackActivity.ID_ADDTEXT);
        // Exactly ten characters is rejected with a toast and the screen stays open. Eleven
        // characters is accepted, and the screen closes with a thank-you toast.
        box.setText("1234567890");
        f.findViewById(FeedBackActivity.ID_SUBMIT).performClick();
        assertEquals("Minimum 10 charachters", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());

        box.setText("12345678901");
        f.findViewById(FeedBackActivity.ID_SUBMIT).performClick();
        waitFor(f::isFinishing);
        assertEquals("Thanks for the Feedback!", ShadowToast.getTextOfLatestToast());
    }
}
