/*
 * Launches the achievement and level-up popups with the same intent extras their callers send. It
 * checks the text each popup shows and that a tap closes it. The text helper reads a TextView by
 * id, and tap clicks the layout's root view, which is the first child of the content frame.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormerex.letthemride.popup.Achievementpopup;
import com.tormerex.letthemride.popup.LevelClearedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    @Before
    public void setUp() {
        picasso();
    }

    private static String text(Activity popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    private static void tap(Activity popup) {
        ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    /** As BaseActivity.showAchievement starts it. */
    @Test
    public void achievementShowsTitleAndChipsAndClosesOnTap() {
        // Both extras are strings and are expected to appear verbatim in the two TextViews.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Achievementpopup.class)
                .putExtra("sharetext", "Send First Gift").putExtra("chips", "5000 chips");
        Achievementpopup popup = launch(Achievementpopup.class, intent);
        assertEquals("Send First Gift", text(popup, Achievementpopup.ID_TITLE));
        assertEquals("5000 chips", text(popup, Achievementpopup.ID_CHIPS));
        tap(popup);
        assertTrue(popup.isFinishing());
    }

    /** As GameScreen starts it on a level up: an int level and a long reward. */
    @Test
    public void levelClearedShowsLevelAndRewardAndClosesOnTap() {
        // The level goes in as an int and the reward as a long. The reward 25000 is expected to be
        // formatted with a grouping comma, as $25,000.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelClearedActivity.class)
                .putExtra("level", 5).putExtra("reward", 25000L);
        LevelClearedActivity popup = launch(LevelClearedActivity.class, intent);
        assertEquals("Level 5 reached", text(popup, LevelClearedActivity.ID_LEVEL));
        assertEquals("You won $25,000 chips", text(popup, LevelClearedActivity.ID_REWARD));
        tap(popup);
        assertTrue(popup.isFinishing());
    }
}
