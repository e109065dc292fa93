/*
 * Lists the chip packs and sells them through the billing client. PRODUCTS, AMOUNTS and ICONS are
 * parallel arrays indexed by row position, and the adapter draws row i from them. A row tap
 * launches the billing flow for PRODUCTS[i] with this activity as the listener. onPurchasesUpdated
 * maps the returned product id back to its index and credits AMOUNTS at that index. The balance
 * text is read from the "BALANCE" preference and redrawn after each credit.
 */
package com.tormerex.letthemride;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.billingclient.api.BillingClient;
import com.tormerex.letthemride.util.Constants;
import com.tormerex.letthemride.util.SoundHelper;
import com.tormerex.letthemride.view.BuyView;
import com.tormerex.letthemride.view.TextBoxMarker;

/**
 * The chip store: one row per chip pack. A tap buys the pack's product through Play Billing; only
 * a paid purchase credits its chips.
 */
public class BuyScreen extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, BillingClient.PurchasesUpdatedListener {

    public static final int ID_BALANCE = 1;
    public static final int BACK = 2;
    public static final int ID_LIST = 12;

    /**
     * The products in their order chips_1 ... chips_18, and the chips each one's name promises.
     */
    static final String[] PRODUCTS = {Constants.CHIPS_5_5M, Constants.CHIPS_60M, Constants.CHIPS_250M,
            Constants.CHIPS_650M, Constants.CHIPS_1_3B, Constants.CHIPS_21B, Constants.CHIPS_70B,
            Constants.CHIPS_225B, Constants.CHIPS_480B, Constants.CHIPS_850B, Constants.CHIPS_2T, Constants.CHIPS_20T};
    /**
     * AMOUNTS[i] is the chip count credited for PRODUCTS[i]; both arrays hold 12 entries and must
     * keep the same length and order.
     */
    static final long[] AMOUNTS = {5500000L, 60000000L, 250000000L, 650000000L, 1300000000L,
            21000000000L, 70000000000L, 225000000000L, 480000000000L, 850000000000L,
            2000000000000L, 20000000000000L};
    /**
     * There are 10 icons for 12 packs, and getView clamps the index, so rows 10 and 11 both show
     * the last icon.
     */
    static final int[] ICONS = {R.drawable.buy_icon1, R.drawable.buy_icon2, R.drawable.buy_icon3,
            R.drawable.buy_icon4, R.drawable.buy_icon5, R.drawable.buy_icon6, R.drawable.buy_icon7,
            R.drawable.buy_icon8, R.drawable.buy_icon9, R.drawable.buy_icon10};

    BillingClient billingClient = new BillingClient();
    private SharedPreferences prefs;
    private BuyView mainLayout;
    private TextBoxMarker balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        prefEditor = prefs.edit();
        mainLayout = new BuyView(this);
        setContentView(mainLayout);
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                mainLayout.initViews();
                init();
            }
        });
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    private void init() {
        balance = (TextBoxMarker) mainLayout.findViewById(ID_BALANCE);
        ListView list = (ListView) mainLayout.findViewById(ID_LIST);
        // The row count is PRODUCTS.length, and each row's id is simply its position.
        list.setAdapter(new BaseAdapter() {
            public int getCount() {
                return PRODUCTS.length;
            }

            public Object getItem(int position) {
                return PRODUCTS[position];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                // A recycled row is reused as it is, with only its icon and text replaced; a new
                // row is inflated without being attached to the list.
                if (v == null) {
                    v = LayoutInflater.from(BuyScreen.this).inflate(R.layout.h_buy, parent, false);
                }
                ((ImageView) v.findViewById(R.id.imageViewbuyitem)).setImageResource(ICONS[Math.min(position, ICONS.length - 1)]);
                ((TextBoxMarker) v.findViewById(R.id.buy_value)).setText("$" + formatBalance(AMOUNTS[position]) + " Chips");
                return v;
            }
        });
        list.setOnItemClickListener(this);
        showBalance();
    }

    private void showBalance() {
        balance.setText("$" + formatBalanceWithComma(prefs.getLong("BALANCE", 0)));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SoundHelper.playButtonClick(this, prefs);
        // The outcome arrives later in onPurchasesUpdated, because this activity is passed as the
        // listener.
        billingClient.launchBillingFlow(this, PRODUCTS[position], this);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, String productId) {
        // indexOf returns -1 for an id not in PRODUCTS, which leads to the failure message even
        // when the response code is OK.
        int pack = java.util.Arrays.asList(PRODUCTS).indexOf(productId);
        if (responseCode == BillingClient.BillingResponseCode.OK && pack >= 0) {
            addBalance(AMOUNTS[pack]);
            // Marks the player as having bought chips, and is stored in the same commit as the
            // credit.
            prefEditor.putBoolean("IS_BUYER", true);
            prefEditor.commit();
            showBalance();
            showToast("$" + formatBalanceWithComma(AMOUNTS[pack]) + " chips added.");
        } else {
            showToast("The purchase was not completed.");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == BACK) {
            finish();
        }
    }
}
