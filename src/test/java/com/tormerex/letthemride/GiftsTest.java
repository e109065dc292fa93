/*
 * Checks the gift screens under Robolectric: collecting the surprise gift from the received list,
 * the send tab with no friends, and sending chips from SendChipPopup, with its charge, the
 * first-gift achievement and the refusal on a short balance. Rows are built straight from the
 * adapters and clicked, and asynchronous results are awaited with waitFor.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tormerex.letthemride.popup.Achievementpopup;
import com.tormerex.letthemride.popup.SendChipPopup;
import com.tormerex.letthemride.util.AchievementsConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftsTest {

    @Before
    public void setUp() {
        picasso();
        startServer();
        // A level-3 player with 10000 chips; every balance check below starts from that figure.
        prefs().edit().putString("6", "42").putLong("BALANCE", 10000).putInt("currntlevel", 3).commit();
    }

    private static View row(ListView list, int position) {
        Adapter a = list.getAdapter();
        // getView with no recycled view builds a fresh row, so its clicks reach the adapter's
        // listeners without any layout pass.
        return a.getView(position, null, list);
    }

    @Test
    public void mysteryGiftIsCollectedOnceAndComesBackInTwelveHours() {
        GiftScreen g = launch(GiftScreen.class);
        ListView received = g.findViewById(GiftScreen.ID_RECIEVEDlIST);
        // The list fills asynchronously and should end with one row, the surprise gift.
        waitFor(() -> received.getAdapter() != null && received.getAdapter().getCount() == 1);
        View gift = row(received, 0);
        assertEquals("You have a surprise Gift. Tap to Collect", ((TextView) gift.findViewById(R.id.textView_amount)).getText().toString());
        assertEquals(View.GONE, gift.findViewById(R.id.imageView_iconignore).getVisibility());

        gift.findViewById(R.id.imageView_iconreceive).performClick();
        assertEquals("a tap in the first second is dropped", 10000, prefs().getLong("BALANCE", 0));
        // Advancing the clock past the first second lets the next tap count.
        idleFor(1100);
        gift.findViewById(R.id.imageView_iconreceive).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.matches("Surprise Gift - \\$3[0-9]00 Chips received\\."));
        // Stripping every non-digit from the toast leaves the amount, e.g. "$3400" gives 3400.
        long amount = Long.parseLong(toast.replaceAll("\\D", ""));
        assertEquals(10000 + amount, prefs().getLong("BALANCE", 0));
        long next = prefs().getLong("timetillgifts", 0) - System.currentTimeMillis();
        // Twelve hours is 43,200,000 ms; the expected gap is that plus 9 s, allowed 5 s either way
        // for the test's own run time.
        assertTrue(next + " ms", Math.abs(next - 43_209_000L) < 5000);
        waitFor(() -> g.findViewById(GiftScreen.ID_NOFRIENDS).getVisibility() == View.VISIBLE);
        assertEquals(0, received.getAdapter().getCount());
    }

    @Test
    public void sendTabWithoutFriendsSaysSo() {
        GiftScreen g = launch(GiftScreen.class);
        g.findViewById(GiftScreen.ID_SEND).performClick();
        assertEquals(View.VISIBLE, g.findViewById(GiftScreen.ID_NOFRIENDS).getVisibility());
        assertEquals(View.VISIBLE, g.findViewById(GiftScreen.ID_SendGift).getVisibility());
        assertEquals(View.GONE, g.findViewById(GiftScreen.ID_RECIEVEDlIST).getVisibility());
    }

    private static void tapGift(SendChipPopup p, int position) {
        GridView grid = p.findViewById(SendChipPopup.ID_LIST);
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.imageView_icon2).performClick();
    }

    @Test
    public void sendingAGiftPaysForItAndEarnsTheFirstGiftAchievement() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendChipPopup.class).putExtra("FRIENDID", "77");
        SendChipPopup p = launch(SendChipPopup.class, intent);
        tapGift(p, 0);
        waitFor(() -> prefs().getBoolean(AchievementsConstants.SENDGIFT, false));
        // The balance is net of the 200 sent and a 5000 credit that arrives with the SENDGIFT
        // flag.
        assertEquals(10000 - 200 + 5000, prefs().getLong("BALANCE", 0));
        assertEquals(Achievementpopup.class.getName(), nextStarted(p));
        assertTrue(HomeScreenTest.dialogText().contains("200 is sent"));

        prefs().edit().putLong("BALANCE", 4999).commit();
        // The gift at position 10 costs more than 4999, so it is refused and nothing is charged.
        tapGift(p, 10);
        assertEquals("Insufficient Balance", ShadowToast.getTextOfLatestToast());
        assertEquals(4999, prefs().getLong("BALANCE", 0));
    }
}
