/*
 * Robolectric tests for three secondary screens: the achievement list, the session history screen
 * and the rules screen. Each test seeds shared preferences through TestSupport.prefs() before
 * launching the activity, so the screen reads that state when it starts. setUp runs picasso() and
 * stores "42" under key "6" before every test.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.HomeScreenTest.text;
import static com.tormerex.letthemride.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import com.tormerex.letthemride.util.AchievementsConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    @Before
    public void setUp() {
        picasso();
        prefs().edit().putString("6", "42").commit();
    }

    @Test
    public void achievementsTickTheEarnedOnes() {
        prefs().edit().putBoolean(AchievementsConstants.ACHIEVEMENTFLUSH, true).commit();
        AchievementActivity a = launch(AchievementActivity.class);
        ListView list = a.findViewById(AchievementActivity.LIST);
        // The list holds 40 rows whatever is earned. With only ACHIEVEMENTFLUSH set, row 0 shows
        // its tick and row 1 keeps it GONE, which ties that flag to the first row.
        assertEquals(40, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.achv_tick).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.achv_tick).getVisibility());
    }

    @Test
    public void historyShowsSessionPercentagesAndResets() {
        prefs().edit().putLong("SESSIONHANDSPLAYED", 20).putLong("SESSIONWINCOUNT", 7).putLong("SESSIONBET1WIN", 20).commit();
        HistoryScreen h = launch(HistoryScreen.class);
        assertEquals("20", text(h, HistoryScreen.TOTALHANDSPLAYED));
        // 7 wins over 20 hands gives 35.0 %, and 20 first-bet wins over 20 hands gives 100.0 %. A
        // count that was never stored shows " 0 %", with a leading space and no decimal.
        assertEquals("35.0 %", text(h, HistoryScreen.TextWin));
        assertEquals("100.0 %", text(h, HistoryScreen.Textplay1Win));
        assertEquals(" 0 %", text(h, HistoryScreen.TextBonusWin));

        // CLEAR writes zeros to the stored session counters and redraws the labels in the zero
        // format straight away, without a relaunch.
        h.findViewById(HistoryScreen.CLEAR).performClick();
        assertEquals(0, prefs().getLong("SESSIONHANDSPLAYED", -1));
        assertEquals(0, prefs().getLong("SESSIONWINCOUNT", -1));
        assertEquals("0", text(h, HistoryScreen.TOTALHANDSPLAYED));
        assertEquals(" 0 %", text(h, HistoryScreen.TextWin));
        assertEquals(" 0 %", text(h, HistoryScreen.Textplay1Win));

        // SKIP only has to finish the activity. The rules screen's tap area below is held to the
        // same check.
        h.findViewById(HistoryScreen.SKIP).performClick();
        assertTrue(h.isFinishing());
    }

    @Test
    public void rulesCloseOnATap() {
        RulesScreen r = launch(RulesScreen.class);
        r.findViewById(R.id.imgtouch).performClick();
        assertTrue(r.isFinishing());
    }
}
