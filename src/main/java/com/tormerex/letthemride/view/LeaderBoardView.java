/*
 * Builds the weekly leaderboard screen inside a LeaderBoardScreen. It adds a background, a title,
 * a back icon, a message line, column headers, a RecyclerView for ranked rows, and a bottom bar
 * holding one more row of rank, picture, name, level and balance. The empty texts, the picture and
 * the list carry LeaderBoardScreen ids so they can be filled by id, and the back icon's click goes
 * to the activity. The list and the bar stack with no gap: the list spans 180 to 668 and the bar
 * 668 to 768.
 */
package com.tormerex.letthemride.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tormerex.letthemride.LeaderBoardScreen;
import com.tormerex.letthemride.R;
import com.squareup.picasso.Picasso;

public class LeaderBoardView extends AbstractRelativeLayout {

    private LeaderBoardScreen mContext;

    public LeaderBoardView(Context context) {
        super(context);
        // The cast restricts this view to a LeaderBoardScreen; any other context throws
        // ClassCastException.
        mContext = (LeaderBoardScreen) context;
    }

    @Override
    public void initViews() {
        ImageView bgImageView = new ImageView(mContext);
        // -1, -1 is MATCH_PARENT on both sides, so unlike the other children this background fills
        // the layout at its real size rather than through getParamsRelative.
        bgImageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        addView(bgImageView);
        Picasso.get().load("file:///android_asset/images/home_bg.png").
                fit().noFade().into(bgImageView);

        TextBoxMarker tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(1024, 60, 0, 0));
        tmpText.setText("Weekly Leaderboard");
        tmpText.setTextSize(20);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER);
        addView(tmpText);


        ImageView  btnback= new ImageView (mContext);
        btnback.setBackgroundResource(R.drawable.icon_back);
        btnback.setLayoutParams(getParamsRelative(60,60,10,10));
        btnback.setOnClickListener(mContext);
        btnback.setId(LeaderBoardScreen.BACK);
        addView(btnback);

        tmpText = new TextBoxMarker(mContext);
        // A message line directly under the 60-tall title. It starts empty and is set through
        // ID_MESSAGE.
        tmpText.setLayoutParams(getParamsRelative(1024, 50, 0, 60));
        tmpText.setText("");
        tmpText.setTextSize(15);
        tmpText.setTextColor(Color.parseColor("#ffffff"));
        tmpText.setGravity(Gravity.CENTER);
        tmpText.setId(LeaderBoardScreen.ID_MESSAGE);
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        // Header row at y 120, 60 tall, so it ends at 180, exactly where the list begins.
        tmpText.setLayoutParams(getParamsRelative(150, 60, 25, 120));
        tmpText.setText("Rank");
        tmpText.setTextSize(16);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER);
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(250, 60, 195, 120));
        tmpText.setText("Profile");
        tmpText.setTextSize(16);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER);
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(250, 60, 520, 120));
        tmpText.setText("Level");
        tmpText.setTextSize(16);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER);
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        // Left-aligned in the same box, at x 765 and 275 wide, that the balance value in the
        // bottom bar uses, so header and value start at one edge.
        tmpText.setLayoutParams(getParamsRelative(250, 60, 765, 120));
        tmpText.setText("Balance");
        tmpText.setTextSize(16);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        addView(tmpText);

        // A RecyclerView shows nothing until a LayoutManager and an adapter are attached. Neither
        // is set here, so both must be supplied by code that finds the list through ID_LIST.
        RecyclerView tmpList = new RecyclerView(mContext);
        tmpList.setLayoutParams(getParamsRelative(1024, 488, 0, 180));
        tmpList.setId(LeaderBoardScreen.ID_LIST);
        tmpList.setVisibility(View.VISIBLE);
        // SCROLLBARS_INSIDE_INSET draws the scrollbar inside the padded content area and widens
        // the padding by the bar's width.
        tmpList.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        addView(tmpList);

        ImageView tmpImage = new ImageView(mContext);
        // The bar starts at 668, where the list ends, and reaches the bottom of the frame: 668 +
        // 100 = 768.
        tmpImage.setLayoutParams(getParamsRelative(1024, 100, 0, 668));
        tmpImage.setBackgroundResource(R.drawable.table_bottom_bar);
        addView(tmpImage);

        tmpText = new TextBoxMarker(mContext);
        // Rank cell of the bottom row, spanning the bar's full height so centred text lines up
        // with it.
        tmpText.setLayoutParams(getParamsRelative(150, 100, 20, 668));
        tmpText.setText("");
        tmpText.setTextSize(18);
        tmpText.setId(LeaderBoardScreen.ID_RANK);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER);
        addView(tmpText);

        tmpImage = new ImageView(mContext);
        // 60 tall at y 688 centres the picture in the 100-tall bar, since (100 - 60) / 2 = 20
        // below 668. No image is set here; it is reached through ID_PIC.
        tmpImage.setLayoutParams(getParamsRelative(60, 60, 195, 688));
        tmpImage.setId(LeaderBoardScreen.ID_PIC);
        addView(tmpImage);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(275, 100, 285, 668));
        tmpText.setText("");
        tmpText.setTextSize(18);
        tmpText.setId(LeaderBoardScreen.ID_NAME);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(275, 100, 400, 668));
        tmpText.setText("");
        tmpText.setId(LeaderBoardScreen.ID_LEVEL);
        tmpText.setTextSize(18);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(275, 100, 765, 668));
        tmpText.setText("");
        tmpText.setTextSize(18);
        tmpText.setId(LeaderBoardScreen.ID_BALANCE);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        addView(tmpText);

    }
}
