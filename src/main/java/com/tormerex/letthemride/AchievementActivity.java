/*
 * Shows the achievement list full-screen. onCreate builds an AchievementView and then posts a task
 * that sets up its views and binds an AchievementAdapter, backed by the shared preferences, to the
 * list inside it. A click on the back view finishes the activity.
 */
package com.tormerex.letthemride;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tormerex.letthemride.adapter.AchievementAdapter;
import com.tormerex.letthemride.view.AchievementView;

public class AchievementActivity extends BaseActivity implements View.OnClickListener {
    public static final int BACK = 2;
    public static final int LIST = 1;
    AchievementView mainLayout;
    ListView mlist;
    private SharedPreferences.Editor prefEditor;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        prefEditor = prefs.edit();
        mainLayout = new AchievementView(this);
        setContentView(mainLayout);

        // Runs after setContentView has returned, and initViews runs before init, so the list
        // lookup only happens after the layout's own setup.
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                AchievementActivity.this.mainLayout.initViews();
                AchievementActivity.this.init();
            }
        });
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void init() {
        // Looks up the child with id LIST (1) inside mainLayout; the adapter reads the preferences
        // inherited from BaseActivity.
        this.mlist = this.mainLayout.findViewById(LIST);
        this.mlist.setAdapter(new AchievementAdapter(this, this.apppref));
    }

    public void onClick(View v) {
        // A click on any view whose id is not BACK (2) is ignored.
        if (v.getId() == BACK) {
            finish();
        }
    }
}
