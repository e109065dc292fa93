/*
 * Tests the leaderboard screen against the local test server: players are registered over HTTP as
 * the app does, then the rows, the player's own rank row and the one-time highscore reward are
 * checked, along with the message shown when the server cannot be reached. Each test starts from
 * an emptied server, so only the players it registers are ranked.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormerex.letthemride.popup.Achievementpopup;
import com.tormerex.letthemride.util.AchievementsConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardScreenTest {

    @Before
    public void setUp() {
        picasso();
        stopServer();
        startServer(); // an empty server: only the players below
        prefs().edit().putLong("BALANCE", 50000).putInt("currntlevel", 4).putString("username", "Me").commit();
    }

    /** Registers a player with the server as the app does (POST /usercreate); returns the id. */
    private static String register(String name, long balance) throws IOException {
        // Posts the same JSON fields the app sends and pulls the numeric id from the reply with a
        // regular expression; the assert fails the test when the reply has none.
        HttpURLConnection c = (HttpURLConnection) URI.create(serverAddress() + "/usercreate").toURL().openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"username\":\"" + name + "\",\"balance\":\"" + balance + "\",\"level\":\"3\",\"userid\":\"0\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            Matcher m = Pattern.compile("\"id\":(\\d+)").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(m.find());
            return m.group(1);
        }
    }

    private static String text(LeaderBoardScreen board, int id) {
        return ((TextView) board.findViewById(id)).getText().toString();
    }

    private static RecyclerView loaded(LeaderBoardScreen board) {
        RecyclerView list = board.findViewById(LeaderBoardScreen.ID_LIST);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** HomeScreen opens the board; the server's rows fill the list, the player's rank the bottom row. */
    @Test
    public void showsServerRowsAndOwnRankAndGrantsHighscoreOnce() throws IOException {
        register("Ann", 900000);
        // Storing the id returned for Me under "6" ties the bottom row to that player.
        prefs().edit().putString("6", register("Me", 50000)).commit();
        register("Bob", 2000000);
        register("Cy", 10000);

        LeaderBoardScreen board = launch(LeaderBoardScreen.class);
        RecyclerView list = loaded(board);
        // Four players give four rows; by balance Bob 2,000,000, Ann 900,000, Me 50,000 and Cy
        // 10,000, so Me ranks 3.
        assertEquals(4, list.getAdapter().getItemCount());
        // Measured and laid out so the first row's view holder exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1024, 600);
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("$ 2 Million", ((TextView) top.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("", text(board, LeaderBoardScreen.ID_MESSAGE));
        assertEquals("3", text(board, LeaderBoardScreen.ID_RANK));
        assertEquals("Me", text(board, LeaderBoardScreen.ID_NAME));
        assertEquals("4", text(board, LeaderBoardScreen.ID_LEVEL));
        assertEquals("$ 50K", text(board, LeaderBoardScreen.ID_BALANCE));

        // Opening the board granted the highscore achievement: 50000 added to the balance and the
        // flag set, with the popup naming the same chips.
        assertEquals(100000, prefs().getLong("BALANCE", 0));
        assertTrue(prefs().getBoolean(AchievementsConstants.HIGHSCORE, false));
        Intent popup = org.robolectric.Shadows.shadowOf(board).getNextStartedActivity();
        assertEquals(Achievementpopup.class.getName(), popup.getComponent().getClassName());
        assertEquals("50000 chips", popup.getStringExtra("chips"));

        // A second opening shows the same rows but pays nothing and starts no popup, since the
        // flag is already set.
        LeaderBoardScreen again = launch(LeaderBoardScreen.class);
        assertEquals(4, loaded(again).getAdapter().getItemCount());
        assertEquals(100000, prefs().getLong("BALANCE", 0));
        assertNull(nextStarted(again));
    }

    @Test
    public void failedReplyShowsMessageAndNoRows() {
        prefs().edit().putString("6", "1").commit();
        // With the server stopped the request fails; the finally block restarts it for the tests
        // that follow.
        stopServer();
        try {
            LeaderBoardScreen board = launch(LeaderBoardScreen.class);
            // Waits for the loading text to be replaced, then checks that no adapter was set, no
            // rank shown and no reward paid.
            waitFor(() -> !text(board, LeaderBoardScreen.ID_MESSAGE).equals("Loading..."));
            assertEquals("The leaderboard is not available. Try again later.", text(board, LeaderBoardScreen.ID_MESSAGE));
            assertNull(((RecyclerView) board.findViewById(LeaderBoardScreen.ID_LIST)).getAdapter());
            assertEquals("", text(board, LeaderBoardScreen.ID_RANK));
            assertEquals(50000, prefs().getLong("BALANCE", 0));
            assertFalse(prefs().getBoolean(AchievementsConstants.HIGHSCORE, false));
        } finally {
            startServer();
        }
    }
}
