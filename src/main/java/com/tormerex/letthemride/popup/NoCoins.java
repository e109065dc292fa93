/*
 * Shows a popup telling the player there are not enough chips and offering to buy more. onCreate
 * builds a NoCoinView, plays a sound with the "pref" preferences and sets the window's system UI
 * flags. The child lookups and texts wait until the layout has run. A click either closes the
 * popup or, when online, opens BuyScreen.
 */
package com.tormerex.letthemride.popup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tormerex.letthemride.BaseActivity;
import com.tormerex.letthemride.BuyScreen;
import com.tormerex.letthemride.R;
import com.tormerex.letthemride.popup.view.NoCoinView;
import com.tormerex.letthemride.util.SoundHelper;
import com.tormerex.letthemride.util.Utilities;
import com.tormerex.letthemride.view.TextBoxMarker;

public class NoCoins extends BaseActivity implements View.OnClickListener {

    /**
     * These ids are looked up with findViewById in init and matched against the clicked view's id
     * in onClick, so they must match the ids NoCoinView gives its children.
     */
    public static final int ID_SKIP = 1;
    public static final int ID_BUY = 2;
    public static final int LINE1 = 3;
    public static final int LINE2 = 4;
    private ImageView skip;
    private ImageView share;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;
    NoCoinView mainLayout;
    private TextBoxMarker linetxt1;
    private TextBoxMarker linetxt2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        prefEditor = prefs.edit();
        mainLayout = new NoCoinView(this);
        setContentView(mainLayout);
        // Deferred with post so initViews and init run after the view is attached; init finds
        // children by id, so it must come after initViews.
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                mainLayout.initViews();
                init();
            }
        });

        SoundHelper.playnocoin(this, prefs);
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    private void init() {
        skip = (ImageView) mainLayout.findViewById(ID_SKIP);
        share = (ImageView) mainLayout.findViewById(ID_BUY);
        linetxt1 = (TextBoxMarker) mainLayout.findViewById(LINE1);
        linetxt2 = (TextBoxMarker) mainLayout.findViewById(LINE2);
        skip.setImageResource(R.drawable.cancel_b);
        share.setImageResource(R.drawable.get_b);
        linetxt1.setText("Not Enough chips.");
        linetxt2.setText("Do you want to buy more Chips?");

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case ID_SKIP:
                finish();
                break;
            case ID_BUY:
                // Offline, the popup stays open and only shows a toast; online, it opens the buy
                // screen and finishes itself so Back does not return here.
                if (Utilities.isOnline(this)) {
                    Intent intent = new Intent(this, BuyScreen.class);
                    startActivity(intent);
                    finish();
                } else {
                    showToast("Not Connected To Internet");
                }
                break;
        }

    }


}
