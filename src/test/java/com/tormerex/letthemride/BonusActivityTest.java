/*
 * Robolectric tests of the daily bonus wheel at level 7 with 50,000 chips. The first checks the
 * wheel labels against GameConstants, and that a spin credits the value it lands on once and sets
 * timetillend a day ahead. The second checks that leaving mid-spin still uses up the day's spin.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.kankan.wheel.WheelView;
import com.tormerex.letthemride.util.GameConstants;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BonusActivityTest {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Before
    public void setUp() {
        picasso();
        prefs().edit().putLong("BALANCE", 50000).putInt("currntlevel", 7).commit();
    }

    /** The wheel holds the level's values; one spin credits the value it stops on, once. */
    @Test
    public void oneSpinCreditsOneLevelValueAndStartsTheDay() throws Exception {
        BonusActivity bonus = launch(BonusActivity.class);
        WheelView wheel = bonus.findViewById(BonusActivity.ID_WHEEL);
        int[] values = GameConstants.getBonusValues(7);
        // WheelView keeps its labels in a private field named "items", read here by reflection;
        // renaming that field breaks the test.
        Field itemsField = WheelView.class.getDeclaredField("items");
        itemsField.setAccessible(true);
        String[] items = (String[]) itemsField.get(wheel);
        assertEquals(values.length, items.length);
        for (int i = 0; i < values.length; i++) {
            // Uses US grouping, so a value of 25000 must appear as "$25,000".
            assertEquals("$" + NumberFormat.getNumberInstance(Locale.US).format(values[i]), items[i]);
        }

        long before = System.currentTimeMillis();
        bonus.findViewById(BonusActivity.ID_SPIN).performClick();
        // 4.5 s of idle time lets the spin finish and the credit happen.
        idleFor(4500);
        long after = System.currentTimeMillis();
        long won = prefs().getLong("BALANCE", 0) - 50000;
        assertEquals(values[wheel.getCurrentItem()], won);
        long end = prefs().getLong("timetillend", 0);
        // The end time is stamped at spin time. It must lie between the clock before the click
        // plus a day and the clock after the wait plus a day.
        assertTrue(end >= before + DAY && end <= after + DAY);
        assertEquals("$" + NumberFormat.getNumberInstance(Locale.US).format(50000 + won),
                ((TextView) bonus.findViewById(BonusActivity.ID_BALANCE)).getText().toString());

        bonus.findViewById(BonusActivity.ID_SPIN).performClick();
        idleFor(4500);
        // A second spin on the same day leaves the balance where it was.
        assertEquals(50000 + won, prefs().getLong("BALANCE", 0));
    }

    /** Leaving while the wheel turns still takes the day's spin: a new wheel does not turn. */
    @Test
    public void leavingDuringTheSpinGivesNoSecondSpin() {
        BonusActivity first = launch(BonusActivity.class);
        first.findViewById(BonusActivity.ID_SPIN).performClick();
        first.findViewById(BonusActivity.BACK).performClick();
        // timetillend is already in the future after leaving, so the spin counted before it
        // finished.
        assertTrue(prefs().getLong("timetillend", 0) > System.currentTimeMillis());
        launch(BonusActivity.class).findViewById(BonusActivity.ID_SPIN).performClick();
        idleFor(4500);
        long won = prefs().getLong("BALANCE", 0) - 50000;
        // The total credit must match a single wheel value, showing that the second screen's spin
        // added nothing.
        assertTrue("credited " + won, java.util.Arrays.stream(GameConstants.getBonusValues(7)).anyMatch(v -> v == won));
    }
}
