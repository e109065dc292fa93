/*
 * onCreate builds LevelClearView, plays the popup sound and makes a click anywhere on the view
 * finish the activity. A posted task runs initViews and then writes the level and reward texts
 * from the intent extras.
 */
package com.tormerex.letthemride.popup;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.tormerex.letthemride.BaseActivity;
import com.tormerex.letthemride.popup.view.LevelClearView;
import com.tormerex.letthemride.util.SoundHelper;
import com.tormerex.letthemride.view.TextBoxMarker;

/**
 * Shows the level just reached (extra "level") and the chips it gave (extra "reward"). A tap
 * anywhere closes it.
 */
public class LevelClearedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Ids of the two TextBoxMarker views that init writes to.
     */
    public static final int ID_LEVEL = 2;
    public static final int ID_REWARD = 3;
    private SharedPreferences prefs;
    private LevelClearView mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        mainLayout = new LevelClearView(this);
        setContentView(mainLayout);
        mainLayout.setOnClickListener(this);
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                mainLayout.initViews();
                init();
            }
        });
        SoundHelper.playpopup(this, prefs);
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    /**
     * A missing "level" extra shows "Level 0 reached". A missing "reward" becomes 0 before the
     * inherited formatBalanceWithComma formats it.
     */
    private void init() {
        ((TextBoxMarker) mainLayout.findViewById(ID_LEVEL)).setText("Level " + getIntent().getIntExtra("level", 0) + " reached");
        ((TextBoxMarker) mainLayout.findViewById(ID_REWARD)).setText("You won $" + formatBalanceWithComma(getIntent().getLongExtra("reward", 0)) + " chips");
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
