/*
 * Builds the store screen in code on a 1024 by 768 design canvas: a background, a title, a back
 * button, a list of items and a balance label. Sizes scale from design units once onSizeChanged
 * has recorded the view size, so initViews must run after that. The hosting BuyScreen is the click
 * listener and defines the ids of the back button, list and balance label. It also builds its own
 * pressed/disabled colour list in code instead of loading a selector resource.
 */
package com.tormerex.letthemride.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tormerex.letthemride.BuyScreen;
import com.tormerex.letthemride.R;
import com.squareup.picasso.Picasso;

public class BuyView extends RelativeLayout {

    private BuyScreen mContext;
    private int screenWidth, screenHeight;
    /* Defining an array of states */
    int[][] states = new int[][]{
            new int[]{android.R.attr.state_pressed}, // pressed
            new int[]{-android.R.attr.state_enabled}, // disabled
    };
    /**
     * Paired by index with states: pressed gets black at alpha 0x44, about 27% opacity, and
     * disabled gets fully transparent. The specs are checked in order, so pressed wins when both
     * match.
     */
    int[] colors = new int[]{
            Color.parseColor("#44000000"),
            Color.parseColor("#00000000")
    };

    public BuyView(Context context) {
        super(context);
        // Throws ClassCastException unless the hosting context is a BuyScreen.
        mContext = (BuyScreen) context;
    }

    public void initViews() {
        TintableImageView bgView = new TintableImageView(mContext);
        bgView.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
        bgView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bgView);
        // The asset loads asynchronously, so the background may show after the other children.
        Picasso.get().load("file:///android_asset/images/l_t_r_new_buy_bg.jpg").into(bgView);

        TextBoxMarker tv = new TextBoxMarker(mContext);
        tv.setLayoutParams(getParamsRelative(1024, 100, 0, 0));
        tv.setTextSize(28);
        tv.setTextColor(Color.parseColor("#06c0d3"));
        tv.setGravity(Gravity.CENTER);
        tv.setText("STORE");
        addView(tv);

        // back button
        ImageView btnback = new ImageView(mContext);
        btnback.setBackgroundResource(R.drawable.icon_back);
        btnback.setLayoutParams(getParamsRelative(60, 60, 10, 10));
        btnback.setOnClickListener(mContext);
        btnback.setId(BuyScreen.BACK);
        addView(btnback);


        //ListView
        ListView listView = new ListView(mContext);
        listView.setId(BuyScreen.ID_LIST);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.dividerColor)));
        listView.setDividerHeight(3);
        listView.setHorizontalFadingEdgeEnabled(true);
        // Starts at design y 115, below the 65-unit back button and balance label placed at y 20
        // (which end at 85), and is 653 tall, so it ends at 768.
        listView.setLayoutParams(getParamsRelative(1024, 653, 0, 115));
        addView(listView);

        TextBoxMarker balance = new TextBoxMarker(mContext);
        balance.setBackgroundResource(R.drawable.home_balance_bg);
        balance.setLayoutParams(getParamsRelative(275, 65, 80, 20));
        balance.setText("");
        balance.setTextColor(Color.WHITE);
        balance.setGravity(Gravity.CENTER);
        // Scaled pixels, independent of the design-canvas scaling.
        balance.setTextSize(14);
        balance.setId(BuyScreen.ID_BALANCE);
        addView(balance);
    }


    /**
     * On a 2048 by 1536 view, both axes double, so 60 units become 120.
     */
    protected int getAdjustedValue(int toChange, boolean isXAxis) {
        if (isXAxis) {
            return (toChange * screenWidth / 1024); // Design width is 1024
        } else {
            return (toChange * screenHeight / 768); // Design height is 768
        }
    }


    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        screenHeight = h;
        screenWidth = w;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * i and j are the left and top margins in design units, and the right and bottom margins stay
     * 0.
     */
    protected LayoutParams getParamsRelative(int width, int height, int i, int j) {
        LayoutParams params = new LayoutParams(getAdjustedValue(width, true),
                getAdjustedValue(height, false));
        params.setMargins(getAdjustedValue(i, true), getAdjustedValue(j, false), 0, 0);
        return params;
    }

    /**
     * Built from the states and colors arrays. Any exception is swallowed and the method then
     * returns null.
     */
    protected ColorStateList getColorStateList() {
        ColorStateList csl = null;
        try {
            csl = new ColorStateList(states, colors);
        } catch (Exception e) {
        }

        return csl;
    }
}
