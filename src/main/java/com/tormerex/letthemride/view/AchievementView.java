/*
 * Builds the awards screen in code on the 1024 by 768 design canvas: a background image, a title,
 * a back button and a list below them. The hosting AchievementActivity receives the back click,
 * and the list carries its LIST id.
 */
package com.tormerex.letthemride.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ListView;

import com.tormerex.letthemride.AchievementActivity;
import com.tormerex.letthemride.R;
import com.squareup.picasso.Picasso;

public class AchievementView extends AbstractRelativeLayout {
    private int screenWidth;
    private int screenHeight;
    private AchievementActivity mContext;

    public AchievementView(Context context) {
        super(context);
        // Throws ClassCastException unless the hosting context is an AchievementActivity, which
        // also serves as the click listener.
        mContext = (AchievementActivity) context;
    }

    @Override
    public void initViews() {
        ImageView bgView = new ImageView(mContext);
        bgView.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
        bgView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bgView);
        // Picasso loads the asset asynchronously, so the background may appear after the other
        // children.
        Picasso.get().load("file:///android_asset/images/home_bg.png").into(bgView);

        TextBoxMarker tv = new TextBoxMarker(mContext);
        tv.setLayoutParams(getParamsRelative(1024, 100, 0, 0));
        tv.setTextSize(28);
        tv.setTextColor(Color.parseColor("#06c0d3"));
        tv.setGravity(Gravity.CENTER);
        tv.setText("Awards");
        addView(tv);

        // back button
        ImageView btnback = new ImageView(mContext);
        btnback.setBackgroundResource(R.drawable.icon_back);
        btnback.setLayoutParams(getParamsRelative(65, 65, 10, 10));
        btnback.setOnClickListener(mContext);
        btnback.setId(AchievementActivity.BACK);
        addView(btnback);

        //ListView
        ListView listView = new ListView(mContext);
        // Starts at design y 100, just under the title, and is 668 tall, so it ends at the 768
        // bottom edge.
        listView.setLayoutParams(getParamsRelative(1024, 668, 0, 100));
        listView.setId(AchievementActivity.LIST);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.dividerColor)));
        listView.setDividerHeight(3);
        addView(listView);
    }
}
