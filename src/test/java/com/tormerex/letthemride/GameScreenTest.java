/*
 * Drives the Let It Ride table under Robolectric the way a player would: it opens the table from
 * the home screen's first tile, taps chip, bet, deal, pull-back and let-it-ride views, then checks
 * balances, labels, launched screens and stored counters. Expected payouts are recomputed from the
 * dealt cards, read by reflection, with the same Rules and Scoring3Card methods, so each check
 * holds for whatever hand is dealt. The preferences seeded before each test are the shared
 * starting state; tests that loop or level up reset progress themselves.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormerex.letthemride.model.Cards;
import com.tormerex.letthemride.adapter.AchievementAdapter;
import com.tormerex.letthemride.popup.Achievementpopup;
import com.tormerex.letthemride.popup.LevelClearedActivity;
import com.tormerex.letthemride.popup.NoCoins;
import com.tormerex.letthemride.rules.Rules;
import com.tormerex.letthemride.rules.Scoring3Card;
import com.tormerex.letthemride.util.AchievementsConstants;
import com.tormerex.letthemride.util.GameConstants;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * Seeds a 50000 balance at level 1, the figure every balance assertion below starts from.
     */
    @Before
    public void setUp() {
        picasso();
        startServer();
        // the hand achievements are already earned, so a lucky hand pays no achievement chips
        prefs().edit().putLong("BALANCE", 50000).putInt("currntlevel", 1)
                .putBoolean(AchievementsConstants.ACHIEVEMENTFLUSH, true).putBoolean(AchievementsConstants.ACHIEVEMENTSTRAIGHT, true)
                .putBoolean(AchievementsConstants.ACHIEVEMENTTHREEOFAKIND, true)
                .putBoolean(AchievementsConstants.ACHIEVEMENTSTRAIGHTFLUSH, true).commit();
    }

    /** The table as the player opens it: tap the home screen's first tile. */
    private GameScreen openTable() {
        HomeScreen home = launch(HomeScreen.class);
        RecyclerView tiles = home.findViewById(HomeScreen.ID_PAGER);
        // The tile list needs a fixed-size measure and layout before it binds view holders;
        // without them findViewHolderForAdapterPosition returns null and the click fails.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1024, 300);
        tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.home_icon_bg).performClick();
        // The click only queues the intent in the shadow, so the table is launched from that same
        // intent with whatever extras the tile put in it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GameScreen.class.getName(), intent.getComponent().getClassName());
        return launch(GameScreen.class, intent);
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<Cards> dealt(GameScreen game) throws Exception {
        // Reads the screen's private dealt-card list by reflection; returning a new list means
        // later rules calls cannot change the one the screen holds.
        Field f = GameScreen.class.getDeclaredField("cards");
        f.setAccessible(true);
        return new ArrayList<Cards>((ArrayList<Cards>) f.get(game));
    }

    private static String text(GameScreen game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static void click(GameScreen game, int id) {
        game.findViewById(id).performClick();
    }

    /** Plays the dealt hand to its result, letting both bets ride. */
    private static void letItRide(GameScreen game) {
        click(game, GameScreen.ID_LET_IT_RIDE);
        click(game, GameScreen.ID_LET_IT_RIDE);
    }

    @Test
    public void fullHandPaysWhatTheRulesGive() throws Exception {
        GameScreen game = openTable();
        assertEquals("5", text(game, 1204));
        assertEquals("Max : $1K", text(game, GameScreen.ID_MAX));
        // Two taps on view 9 and one on the bonus area give the $10 main bet and $5 bonus asserted
        // next.
        click(game, 9);
        click(game, 9);
        click(game, GameScreen.ID_BONUS_AREA);
        assertEquals("$10", text(game, GameScreen.BET_AMOUNTS[0]));
        assertEquals("$5", text(game, GameScreen.ID_BONUS_AMOUNT));
        click(game, GameScreen.ID_DEAL);
        // The deal takes 35: three spots of 10, matching the 30 per score point returned below,
        // plus the 5 bonus.
        assertEquals(50000 - 35, prefs().getLong("BALANCE", 0));
        assertEquals(View.VISIBLE, game.findViewById(GameScreen.ID_PULL_BACK).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(GameScreen.ID_LET_IT_RIDE).getVisibility());
        assertEquals(View.GONE, game.findViewById(GameScreen.ID_DEAL).getVisibility());
        letItRide(game);

        ArrayList<Cards> cards = dealt(game);
        // Each rules call gets its own copy, so whatever one does to its list cannot change the
        // other's input.
        int score = Rules.CalculateScoreBankervsPlayer(new ArrayList<Cards>(cards));
        int bonus = Scoring3Card.CalculatePoints(new ArrayList<Cards>(cards.subList(0, 3)));
        // For example, score 1 with no bonus returns 30, leaving 50000 - 35 + 30 = 49965; the
        // bonus pays 5 per point only when the first three cards score.
        long returns = 30L * score + (bonus > 0 ? 5L * bonus : 0);
        assertEquals(50000 - 35 + returns, prefs().getLong("BALANCE", 0));
        assertEquals(Rules.LetitRideByName(score, new ArrayList<Cards>(cards)), text(game, GameScreen.ID_HAND_NAME));
        assertEquals(1, prefs().getLong("handsplayed", 0));
        assertEquals(1, prefs().getLong("SESSIONHANDSPLAYED", 0));
        assertEquals(1, prefs().getInt("gamesplayed", 0));
        assertEquals(1, prefs().getLong("SESSIONTHREECARDBET", 0));
        // A win is counted only when returns exceed the 35 staked; returning exactly 35 leaves the
        // count at 0.
        assertEquals(returns > 35 ? 1 : 0, prefs().getLong("SESSIONWINCOUNT", 0));
        assertEquals(10, prefs().getInt("yourbett", 0));
        // Both counters equal the 10 main bet after this one hand.
        assertEquals(10, prefs().getInt("levelprogress", 0));
        assertTrue("decidetype shows the interstitial", prefs().getLong("AD_LAST_APPEARANCE", 0) > 0);
        assertEquals(View.VISIBLE, game.findViewById(GameScreen.ID_CLEAR).getVisibility());

        // rebet places the same bets again and deals
        long before = prefs().getLong("BALANCE", 0);
        // Rebet needs no chip taps: one click restakes the last 35 and deals.
        click(game, GameScreen.ID_REBET);
        assertEquals(before - 35, prefs().getLong("BALANCE", 0));
        assertEquals(View.VISIBLE, game.findViewById(GameScreen.ID_LET_IT_RIDE).getVisibility());
    }

    @Test
    public void pullBacksReturnTheirBets() throws Exception {
        GameScreen game = openTable();
        // One tap on view 8 stakes 30 on the deal; the first pull-back returns 10 and empties the
        // third bet spot.
        click(game, 8);
        click(game, GameScreen.ID_DEAL);
        click(game, GameScreen.ID_PULL_BACK);
        assertEquals(50000 - 30 + 10, prefs().getLong("BALANCE", 0));
        assertEquals("", text(game, GameScreen.BET_AMOUNTS[2]));
        click(game, GameScreen.ID_PULL_BACK);
        // After the second pull-back 10 stays at risk and pays 10 per score point, e.g. score 2
        // leaves 50000 - 10 + 20.
        int score = Rules.CalculateScoreBankervsPlayer(dealt(game));
        assertEquals(50000 - 10 + 10L * score, prefs().getLong("BALANCE", 0));
        // Each of the two pull-backs counts as a fold.
        assertEquals(2, prefs().getLong("totalfold", 0));
    }

    @Test
    public void pushGivesTheStakeBackAndALossKeepsIt() throws Exception {
        GameScreen game = openTable();
        boolean push = false, loss = false;
        // Deals are random, so hands repeat until both a push and a loss appear, capped at 300 so
        // an unlucky run fails the final assert instead of looping forever.
        for (int hand = 0; hand < 300 && !(push && loss); hand++) {
            // Clearing first keeps each hand at a single tap's stake; the -15 on a loss shows that
            // stake is 15.
            click(game, GameScreen.ID_CLEAR);
            click(game, 9);
            long before = prefs().getLong("BALANCE", 0);
            click(game, GameScreen.ID_DEAL);
            letItRide(game);
            int score = Rules.CalculateScoreBankervsPlayer(dealt(game));
            long change = prefs().getLong("BALANCE", 0) - before;
            // Score 1 returns exactly the 15 staked and score 0 returns nothing; any other score
            // is skipped.
            if (score == 1) {
                push = true;
                assertEquals(0, change);
                assertEquals("Push", text(game, GameScreen.ID_RESULT));
            } else if (score == 0) {
                loss = true;
                assertEquals(-15, change);
                assertEquals("You lost $15", text(game, GameScreen.ID_RESULT));
            }
            // Resetting progress after every hand keeps the repeated hands from reaching a
            // level-up, which the level-up test covers on its own.
            prefs().edit().putInt("levelprogress", 0).commit();
        }
        assertTrue(push && loss);
    }

    @Test
    public void betsTheTableOrBalanceCannotTakeAreRefused() {
        GameScreen game = openTable();
        // Dealing with nothing on the table is refused with a toast.
        click(game, GameScreen.ID_DEAL);
        assertEquals("Place your bet first.", ShadowToast.getTextOfLatestToast());
        // Twenty taps on view 6 reach $1K, so each adds 50; the next tap on view 9 is refused at
        // the table maximum, and undo takes back one 50.
        for (int i = 0; i < 20; i++) {
            click(game, 6);
        }
        assertEquals("$1K", text(game, GameScreen.BET_AMOUNTS[0]));
        click(game, 9);
        assertEquals("The table maximum is $1,000", ShadowToast.getTextOfLatestToast());
        click(game, GameScreen.ID_UNDO);
        assertEquals("$950", text(game, GameScreen.BET_AMOUNTS[0]));

        // With this balance the tap on view 9 is refused: NoCoins opens and the first spot stays
        // empty.
        prefs().edit().putLong("BALANCE", 14).commit();
        GameScreen poor = openTable();
        click(poor, 9);
        assertEquals(NoCoins.class.getName(), nextStarted(poor));
        assertEquals("", text(poor, GameScreen.BET_AMOUNTS[0]));
        // NoCoins is launched by itself to check that its buy button leads to the store.
        NoCoins noCoins = launch(NoCoins.class);
        noCoins.findViewById(NoCoins.ID_BUY).performClick();
        assertEquals(BuyScreen.class.getName(), nextStarted(noCoins));

        // the table's own buttons
        click(poor, GameScreen.ID_BUY);
        assertEquals(BuyScreen.class.getName(), nextStarted(poor));
        click(poor, GameScreen.ID_STATS);
        assertEquals(HistoryScreen.class.getName(), nextStarted(poor));
        // Back finishes the table.
        click(poor, GameScreen.BACK);
        assertTrue(poor.isFinishing());
    }

    @Test
    public void levelUpPaysItsRewardAndTheFirstLevelUpAchievementOnce() {
        // Progress seeded at 90 lets this one hand finish level 1; the level-cleared screen gets
        // the new level and GameConstants' reward for it.
        prefs().edit().putInt("levelprogress", 90).commit();
        GameScreen game = openTable();
        click(game, 9);
        click(game, GameScreen.ID_DEAL);
        letItRide(game);
        List<Intent> started = started(game);
        Intent cleared = find(started, LevelClearedActivity.class.getName(), null);
        assertEquals(2, cleared.getIntExtra("level", 0));
        assertEquals(GameConstants.getLevel(2), cleared.getLongExtra("reward", 0));
        // The popup for achievements[4] is matched by its share text; it comes with the first
        // level-up, which also sets the ACHIEVEMENTLEVELUP flag.
        assertNotNull(find(started, Achievementpopup.class.getName(), AchievementAdapter.achievements[4]));
        assertTrue(prefs().getBoolean(AchievementsConstants.ACHIEVEMENTLEVELUP, false));
        assertEquals(2, prefs().getInt("currntlevel", 0));
        assertEquals(0, prefs().getInt("levelprogress", -1));
        assertEquals("Level 2", text(game, GameScreen.ID_LEVEL));

        // With that flag now set, the next level-up still opens the level-cleared screen but
        // brings no achievement popup.
        prefs().edit().putInt("levelprogress", 90).commit();
        click(game, GameScreen.ID_CLEAR);
        click(game, 9);
        click(game, GameScreen.ID_DEAL);
        letItRide(game);
        // The earlier call drained the queue, so this list holds only the second hand's launches.
        started = started(game);
        assertNotNull(find(started, LevelClearedActivity.class.getName(), null));
        assertNull(find(started, Achievementpopup.class.getName(), AchievementAdapter.achievements[4]));
        assertEquals(3, prefs().getInt("currntlevel", 0));
    }

    private static List<Intent> started(GameScreen game) {
        List<Intent> all = new ArrayList<Intent>();
        // Each getNextStartedActivity call removes the intent it returns, so the loop empties the
        // shadow's queue and stops on null.
        for (Intent i = shadowOf(game).getNextStartedActivity(); i != null; i = shadowOf(game).getNextStartedActivity()) {
            all.add(i);
        }
        return all;
    }

    /** The started intent of that activity (with that achievement title, when one is given). */
    private static Intent find(List<Intent> started, String activity, String title) {
        for (Intent i : started) {
            // Returns the first match; when a title is given, the intent's sharetext extra must
            // equal it too.
            if (i.getComponent().getClassName().equals(activity) && (title == null || title.equals(i.getStringExtra("sharetext")))) {
                return i;
            }
        }
        return null;
    }

}
