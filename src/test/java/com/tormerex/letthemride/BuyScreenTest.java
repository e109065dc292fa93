/*
 * Robolectric tests of the chip store: the list of 12 packs, a tap whose purchase is not paid, and
 * a tap on the second pack with a stubbed billing client that reports success. They check balance,
 * buyer flag, label and toast.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyScreenTest {

    @Before
    public void setUp() {
        picasso();
        prefs().edit().putLong("BALANCE", 50000).commit();
    }

    private static String rowText(ListView list, int position) {
        // Builds a fresh row with no recycled view, so the text comes straight from the adapter
        // for that position.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.buy_value)).getText().toString();
    }

    private static void tap(ListView list, int position) {
        // Clicks with a freshly built row and passes the position as the item id; idle() then runs
        // whatever the click posted.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static String balanceLabel(BuyScreen buy) {
        return ((TextView) buy.findViewById(BuyScreen.ID_BALANCE)).getText().toString();
    }

    /** The store lists the 12 packs; without a paid purchase a tap credits nothing. */
    @Test
    public void listsPacksAndUnpaidTapCreditsNothing() {
        BuyScreen buy = launch(BuyScreen.class);
        ListView list = buy.findViewById(BuyScreen.ID_LIST);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("$5.5 M Chips", rowText(list, 0));
        assertEquals("$20 T Chips", rowText(list, 11));
        assertEquals("$50,000", balanceLabel(buy));

        tap(list, 0);
        // The default billing client yields no paid result, so the toast is the only change.
        assertEquals("The purchase was not completed.", ShadowToast.getTextOfLatestToast());
        assertEquals(50000, prefs().getLong("BALANCE", 0));
        assertFalse(prefs().getBoolean("IS_BUYER", false));
        assertEquals("$50,000", balanceLabel(buy));
    }

    @Test
    public void paidPurchaseCreditsThePackAndMarksBuyer() {
        BuyScreen buy = launch(BuyScreen.class);
        // Swaps in a stub that calls the listener at once with OK for the requested product, so
        // the purchase completes inside the tap.
        buy.billingClient = new BillingClient() {
            @Override
            public void launchBillingFlow(Activity activity, String productId, PurchasesUpdatedListener listener) {
                listener.onPurchasesUpdated(BillingResponseCode.OK, productId);
            }
        };
        tap((ListView) buy.findViewById(BuyScreen.ID_LIST), 1);
        // The pack at position 1 is 60,000,000 chips: 50,000 + 60,000,000 = 60,050,000.
        assertEquals(50000 + 60000000L, prefs().getLong("BALANCE", 0));
        assertTrue(prefs().getBoolean("IS_BUYER", false));
        assertEquals("$60,050,000", balanceLabel(buy));
        assertEquals("$60,000,000 chips added.", ShadowToast.getTextOfLatestToast());
    }
}
