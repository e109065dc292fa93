/*
 * Loads the leaderboard in the background and fills the screen when it arrives. init sets up the
 * list and a loading message, then starts GetLeaderBoard. Its request runs off the main thread,
 * and its response is parsed and passed to showLeaderBoard on the main thread. showLeaderBoard
 * splits off the player's own entry for the bottom row, lists the others and, if achievement 37
 * has not been given yet, grants it.
 */
package com.tormerex.letthemride;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tormerex.letthemride.adapter.AchievementAdapter;
import com.tormerex.letthemride.adapter.LeaderBoardAdapter;
import com.tormerex.letthemride.model.User;
import com.tormerex.letthemride.util.AchievementsConstants;
import com.tormerex.letthemride.util.ChipsValue;
import com.tormerex.letthemride.util.CircleTransform;
import com.tormerex.letthemride.util.ParseEditData;
import com.tormerex.letthemride.util.SimpleDividerItemDecoration;
import com.tormerex.letthemride.util.WebService;
import com.tormerex.letthemride.view.LeaderBoardView;
import com.tormerex.letthemride.view.TextBoxMarker;

import java.util.ArrayList;

/**
 * The weekly leaderboard from the server, with the player's own rank in the bottom row.
 */
public class LeaderBoardScreen extends BaseActivity implements View.OnClickListener {

    public static final int ID_MESSAGE = 2;
    public static final int ID_LIST = 3;
    public static final int ID_RANK = 5;
    public static final int ID_PIC = 6;
    public static final int ID_NAME = 7;
    public static final int ID_LEVEL = 8;
    public static final int ID_BALANCE = 9;
    public static final int BACK = 10;
    private SharedPreferences prefs;
    private LeaderBoardView mainLayout;
    private RecyclerView list;
    private TextBoxMarker message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        prefEditor = prefs.edit();
        mainLayout = new LeaderBoardView(this);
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
        list = (RecyclerView) mainLayout.findViewById(ID_LIST);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new SimpleDividerItemDecoration(this, Color.parseColor("#3306c0d3"), 1));
        message = (TextBoxMarker) mainLayout.findViewById(ID_MESSAGE);
        message.setText("Loading...");
        // The request starts only after the views exist, because showLeaderBoard writes into them.
        new GetLeaderBoard().execute();
    }

    private void showLeaderBoard(ArrayList<User> users) {
        // the last entry is the player's own: it fills the bottom row, the others the list
        if (users.size() < 2) {
            // With fewer than two entries, no adapter is set and only this message shows.
            message.setText("The leaderboard is not available. Try again later.");
            return;
        }
        // Removing the own entry changes the list passed in, leaving only the other players for
        // the adapter. Its balance must be a decimal number string, because Long.parseLong throws
        // on anything else.
        User own = users.remove(users.size() - 1);
        message.setText("");
        list.setAdapter(new LeaderBoardAdapter(this, users));
        ((TextBoxMarker) mainLayout.findViewById(ID_RANK)).setText(own.getRank());
        ((TextBoxMarker) mainLayout.findViewById(ID_NAME)).setText(own.getUsername());
        ((TextBoxMarker) mainLayout.findViewById(ID_LEVEL)).setText(own.getLevel());
        ((TextBoxMarker) mainLayout.findViewById(ID_BALANCE)).setText("$ " + formatBalance(Long.parseLong(own.getBalance())));
        ImageView pic = (ImageView) mainLayout.findViewById(ID_PIC);
        // The picture comes from the stored profile URL, or from the bundled guest image when the
        // URL has five characters or fewer; both go through CircleTransform.
        if (prefs.getString("imgurl", "").length() > 5) {
            Picasso.get().load(prefs.getString("imgurl", "")).transform(new CircleTransform()).into(pic);
        } else {
            Picasso.get().load(R.drawable.guest_img_white).transform(new CircleTransform()).into(pic);
        }
        // Achievement 37 is checked against apppref, and its chips are added before the banner.
        if (!AchievementsConstants.checkAchievement(37, apppref)) {
            addBalanceB(ChipsValue.achievements_value[37]);
            showAchievement(AchievementAdapter.achievements[37], ChipsValue.achievements_value[37] + " chips", AchievementsConstants.HIGHSCORE);
        }
    }

    public class GetLeaderBoard extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            // The request URL is LEADERBOARD followed by the value stored under preference key
            // "6", or by nothing if that key is unset.
            return new WebService().getRequest(WebService.LEADERBOARD + prefs.getString("6", ""));
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // onPostExecute runs on the main thread, so showLeaderBoard can update views directly.
            showLeaderBoard(ParseEditData.JsonParserUserList(response, prefs));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == BACK) {
            finish();
        }
    }
}
