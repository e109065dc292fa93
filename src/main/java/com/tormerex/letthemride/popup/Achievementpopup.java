/*
 * onCreate builds AchievementPopupView, plays the popup sound and makes the whole view one click
 * target. A posted task runs initViews and then fills the title and chip texts from the launching
 * intent. The first click on the view finishes the activity.
 */
package com.tormerex.letthemride.popup;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.tormerex.letthemride.BaseActivity;
import com.tormerex.letthemride.popup.view.AchievementPopupView;
import com.tormerex.letthemride.util.SoundHelper;
import com.tormerex.letthemride.view.TextBoxMarker;

/**
 * Shows an achievement just earned: its title (extra "sharetext") and its chips (extra "chips").
 * A tap anywhere closes it.
 */
public class Achievementpopup extends BaseActivity implements View.OnClickListener {

    /**
     * init looks up these view ids and casts the views to TextBoxMarker. A view with another type
     * at either id makes the cast throw.
     */
    public static final int ID_CHIPS = 1;
    public static final int ID_TITLE = 5;
    private SharedPreferences prefs;
    private AchievementPopupView mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        mainLayout = new AchievementPopupView(this);
        setContentView(mainLayout);
        mainLayout.setOnClickListener(this);
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                mainLayout.initViews();
                // Runs after initViews in the same posted task. It finds both views by id, so a
                // lookup that returns null would throw.
                init();
            }
        });
        SoundHelper.playpopup(this, prefs);
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    private void init() {
        ((TextBoxMarker) mainLayout.findViewById(ID_TITLE)).setText(getIntent().getStringExtra("sharetext"));
        ((TextBoxMarker) mainLayout.findViewById(ID_CHIPS)).setText(getIntent().getStringExtra("chips"));
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
