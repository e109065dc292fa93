/*
 * Lists a fixed catalogue of achievements as rows, each with a title and its chip reward, marked
 * with a tick and a line background once unlocked. The two parallel arrays are indexed by list
 * position. The same position goes to AchievementsConstants.checkAchievement together with the
 * shared preferences to decide whether the row is unlocked, so the array order must match the
 * numbering that check uses. The list view recycles rows, so both branches of that check reset
 * every view they touch.
 */
package com.tormerex.letthemride.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tormerex.letthemride.R;
import com.tormerex.letthemride.util.AchievementsConstants;
import com.tormerex.letthemride.view.TextBoxMarker;

public class AchievementAdapter extends BaseAdapter {

    /**
     * Titles in display order. The row count comes from this array's length, and a title's index
     * is the achievement number handed to the unlock check.
     */
    public static final String[] achievements = {"First Flush ", "First Straight ", "First Three Of a Kind ",
            "First Straight Flush ", "First Level Up Bonus ", "Level 6 Reached ",
            "Level 10 Reached ", "Level 15 Reached ", "Level 19 Reached ", "Level 22 Reached ",
            "Level 26 Reached ", "Level 31 Reached ", "Level 34 Reached ", "Level 40 Reached ",
            "Level 45 Reached ", "Level 51 Reached ", "Level 55 Reached ", "Level 65 Reached ",
            "Level 71 Reached ", "Level 80 Reached ", "Level 87 Reached ", "Level 95 Reached ",
            "Level 100 Reached ", "Win 1 Million or more chips", "Call 1 Million chips bet",
            "Unlocked Table- 50K Limit", "Unlocked Table - 100K Limit ", "Unlocked Table - 200K Limit",
            "Unlocked Table - 300K Limit", "Unlocked Table - 400K Limit", "Unlocked Table - 500K Limit",
            "Unlocked Table - 600K Limit", "Unlocked Table - 1000K Limit", "Unlocked Table - 1500K Limit",
            "Unlocked Table - 2000K Limit", "Unlocked Table - 5000K Limit", "Unlocked Table - 10000K Limit",
            "Post your First Score on LeaderBoard ", "Send First Gift", "Receive First Gift"};

    /**
     * Reward labels, paired by index with achievements; both arrays hold 40 entries. For example,
     * index 25 pairs "Unlocked Table- 50K Limit" with "x 1500 Chips".
     */
    public static final String[] achievements_value = {"x 2000 Chips", "x 5000 Chips ", "x 3000 Chips",
            "x 10000 Chips", "x 1500 Chips", "x 3000 Chips",
            "x 4000 Chips", "x 5000 Chips", "x 6000 Chips", "x 7000 Chips",
            "x 8000 Chips", "x 9000 Chips", "x 10000 Chips", "x 12000 Chips",
            "x 15000 Chips", "x 20000 Chips", "x 25000 Chips", "x 30000 Chips",
            "x 35000 Chips", "x 40000 Chips", "x 50000 Chips", "x 60000 Chips",
            "x 70000 Chips", "x 100000 Chips", "x 100000 Chips", "x 1500 Chips",
            "x 2000 Chips", "x 2500 Chips", "x 5000 Chips", "x 10000 Chips",
            "x 50000 Chips", "x 100000 Chips", "x 200000 Chips", "x 300000 Chips",
            "x 400000 Chips", "x 500000 Chips", "x 800000 Chips", "x 50000 Chips",
            "x 5000 Chips", "x 6000 Chips"};
    private Context mcontext;
    /**
     * Read by checkAchievement each time a row is bound and not cached here, so a newly unlocked
     * achievement shows on the next redraw of its row.
     */
    private SharedPreferences apppref;

    public AchievementAdapter(Context c, SharedPreferences pref) {
        mcontext = c;
        apppref = pref;
    }

    public int getCount() {
        return achievements.length;
    }

    public Object getItem(int position) {
        // The item is the title string itself.
        return achievements[position];
    }

    public long getItemId(int position) {
        // The position doubles as the id, which stays stable because the arrays never change.
        return position;
    }

    // builds the row for one achievement, ticked when it has been unlocked
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // if it's not recycled, initialize some attributes

        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(mcontext);
            // Inflated without a parent, so layout params from the list are not applied to the row
            // root.
            v = inflater.inflate(R.layout.h_achievement, null);

        }
        ImageView line = (ImageView) v.findViewById(R.id.achv_line);
        TextBoxMarker name = (TextBoxMarker) v.findViewById(R.id.achv_name);
        TextBoxMarker value = (TextBoxMarker) v.findViewById(R.id.achv_value);
        ImageView tick = (ImageView) v.findViewById(R.id.achv_tick);
        name.setText(achievements[position]);
        value.setText(achievements_value[position]);
        // Unlocked rows get the line background and a visible tick. The else branch clears both,
        // because a recycled view may come from an unlocked row.
        if (AchievementsConstants.checkAchievement(position, apppref)) {
            line.setBackgroundResource(R.drawable.achievement_off_line);
            tick.setVisibility(View.VISIBLE);
        } else {
            line.setBackgroundResource(0);
            tick.setVisibility(View.GONE);
        }

        return v;
    }


}
