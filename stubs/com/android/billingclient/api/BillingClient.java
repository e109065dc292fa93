/*
 * Stand-in for Google Play Billing (not served by any registry here): there is no store on this
 * machine, so every purchase answers that it was not paid (USER_CANCELED) and nothing is charged.
 */
package com.android.billingclient.api;

import android.app.Activity;

public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, String productId);
    }

    public void launchBillingFlow(Activity activity, String productId, PurchasesUpdatedListener listener) {
        listener.onPurchasesUpdated(BillingResponseCode.USER_CANCELED, productId);
    }
}
