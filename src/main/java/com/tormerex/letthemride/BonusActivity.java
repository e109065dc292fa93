/*
 * Shows a wheel of the current level's bonus values and lets the player spin it once per
 * countdown. The posted init fills the wheel and reads the stored "timetillend" end time to decide
 * whether the spin is still locked. A spin tap stores a new end time, draws a random index and
 * scrolls the wheel to it. When the scroll ends, onScrollingFinished credits the value under the
 * wheel, stores the end time again and redraws the balance.
 */
package com.tormerex.letthemride;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.kankan.wheel.WheelView;
import com.tormerex.letthemride.util.GameConstants;
import com.tormerex.letthemride.util.SoundHelper;
import com.tormerex.letthemride.view.BonusView;
import com.tormerex.letthemride.view.TextBoxMarker;

import java.util.Calendar;

/**
 * The daily bonus wheel: one spin a day credits one of the level's bonus values and starts the
 * 24-hour countdown that the home screen shows.
 */
public class BonusActivity extends BaseActivity implements View.OnClickListener, WheelView.OnWheelScrollListener {

    public static final int ID_WHEEL = 1;
    public static final int ID_SPIN = 2;
    public static final int ID_BALANCE = 3;
    public static final int BACK = 4;
    /**
     * Milliseconds in 24 hours: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private SharedPreferences prefs;
    private BonusView mainLayout;
    private WheelView wheel;
    private TextBoxMarker balance;
    private int[] values;
    /**
     * True while the spin is locked, either because the stored end time is still in the future or
     * because the player has spun in this screen; while it is true, spin taps are ignored.
     */
    private boolean spun = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        prefEditor = prefs.edit();
        mainLayout = new BonusView(this);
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
        wheel = (WheelView) mainLayout.findViewById(ID_WHEEL);
        balance = (TextBoxMarker) mainLayout.findViewById(ID_BALANCE);
        // The wheel labels are built from values with the same index, so the wheel item at
        // position i pays values[i].
        values = GameConstants.getBonusValues(prefs.getInt("currntlevel", 1));
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = "$" + formatBalanceWithComma(values[i]);
        }
        wheel.setItems(labels);
        spun = prefs.getLong("timetillend", 0) > Calendar.getInstance().getTimeInMillis();
        wheel.addScrollingListener(this);
        showBalance();
    }

    private void showBalance() {
        balance.setText("$" + formatBalanceWithComma(prefs.getLong("BALANCE", 0)));
    }

    @Override
    public void onClick(View v) {
        SoundHelper.playButtonClick(this, prefs);
        if (v.getId() == ID_SPIN && !spun) {
            spun = true;
            // the day's spin is taken once the wheel turns, even if the player leaves before it stops
            prefEditor.putLong("timetillend", Calendar.getInstance().getTimeInMillis() + DAY);
            prefEditor.commit();
            // Example: with 8 values, current item 5 and target 2, the wheel scrolls 24 + 2 - 5 =
            // 21 items and stops on item (5 + 21) mod 8 = 2.
            int target = rndm.nextInt(values.length);
            // three full turns, then on to the value drawn
            wheel.scroll(3 * values.length + target - wheel.getCurrentItem(), 4000);
        } else if (v.getId() == BACK) {
            finish();
        }
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // After the scroll, the wheel's current item is the index drawn in onClick, so it indexes
        // values directly.
        long won = values[wheel.getCurrentItem()];
        addBalance(won);
        // The end time is set again from the moment the wheel stops, so the countdown runs a full
        // day from the payout.
        prefEditor.putLong("timetillend", Calendar.getInstance().getTimeInMillis() + DAY);
        prefEditor.commit();
        showBalance();
        SoundHelper.playwin(this, prefs);
        showToast("You won $" + formatBalanceWithComma(won) + " chips!");
    }
}
