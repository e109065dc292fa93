package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormerex.letthemride.model.Cards;
import com.tormerex.letthemride.rules.Rules;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Before
    public void setUp() {
        picasso();
        prefs().edit().putLong("BALANCE", 50000).putInt("currntlevel", 1).commit();
    }

    /** The table as the player opens it: tap the home screen's first tile. */
    private GameScreen openTable() {
        HomeScreen home = launch(HomeScreen.class);
        RecyclerView tiles = home.findViewById(HomeScreen.ID_PAGER);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1024, 300);
        tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.home_icon_bg).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GameScreen.class.getName(), intent.getComponent().getClassName());
        return launch(GameScreen.class, intent);
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<Cards> dealt(GameScreen game) throws Exception {
        Field f = GameScreen.class.getDeclaredField("cards");
        f.setAccessible(true);
        return new ArrayList<Cards>((ArrayList<Cards>) f.get(game));
    }

    private static String text(GameScreen game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void fullHandPaysWhatTheRulesGive() throws Exception {
        GameScreen game = openTable();
        assertEquals("5", text(game, 1204));
        game.findViewById(9).performClick();
        game.findViewById(9).performClick();
        assertEquals("$10", text(game, GameScreen.BET_AMOUNTS[0]));
        game.findViewById(GameScreen.ID_DEAL).performClick();
        assertEquals(50000 - 30, prefs().getLong("BALANCE", 0));
        assertEquals(View.VISIBLE, game.findViewById(GameScreen.ID_PULL_BACK).getVisibility());
        assertEquals(View.GONE, game.findViewById(GameScreen.ID_DEAL).getVisibility());
        game.findViewById(GameScreen.ID_LET_IT_RIDE).performClick();
        game.findViewById(GameScreen.ID_LET_IT_RIDE).performClick();
        int score = Rules.CalculateScoreBankervsPlayer(dealt(game));
        assertEquals(50000 - 30 + 30L * score, prefs().getLong("BALANCE", 0));
        assertEquals(Rules.LetitRideByName(score, dealt(game)), text(game, GameScreen.ID_HAND_NAME));
        assertEquals(1, prefs().getLong("handsplayed", 0));
        assertEquals(10, prefs().getInt("levelprogress", 0));
        assertEquals(View.VISIBLE, game.findViewById(GameScreen.ID_CLEAR).getVisibility());
    }
}
