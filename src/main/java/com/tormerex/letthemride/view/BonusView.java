/*
 * Builds the bonus spin screen in code: a background, a side panel, a back button, a WheelView, a
 * spin button, an arrow over the wheel and a balance label. It extends RelativeLayout directly and
 * keeps its own 1024 by 768 scaling, size fields and colour selector loader. The hosting
 * BonusActivity is the click listener and defines the ids set on the back button, wheel, spin
 * button and balance label.
 */
package com.tormerex.letthemride.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.kankan.wheel.WheelView;
import com.tormerex.letthemride.BonusActivity;
import com.tormerex.letthemride.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class BonusView extends RelativeLayout {
    private BonusActivity mContext;
    private int screenWidth;
    private int screenHeight;

    public BonusView(Context context) {
        super(context);
        // Throws ClassCastException unless the hosting context is a BonusActivity.
        mContext = (BonusActivity) context;
    }

    /**
     * screenWidth and screenHeight stay 0 until onSizeChanged runs. Called earlier, this gives
     * every child zero size and margins.
     */
    public void initViews() {
        ImageView bgView = new ImageView(mContext);
        bgView.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
        bgView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bgView);
        Picasso.get().load("file:///android_asset/images/bonus_bg.png").into(bgView);

        TintableImageView bottomView = new TintableImageView(mContext);
        bottomView.setImageDrawable(getResources().getDrawable(R.drawable.bonus_undr_bg));
        // The panel covers design x 484 to 918 and y 50 to 768, and the wheel, spin button and
        // arrow sit inside it.
        bottomView.setLayoutParams(getParamsRelative(434, 718, 484, 50));
        bottomView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bottomView);

        ImageView btnback = new ImageView(mContext);
        btnback.setBackgroundResource(R.drawable.icon_back);
        btnback.setLayoutParams(getParamsRelative(65, 65, 10, 20));
        btnback.setOnClickListener(mContext);
        btnback.setId(BonusActivity.BACK);
        addView(btnback);

        WheelView wheel = new WheelView(mContext);
        wheel.setId(BonusActivity.ID_WHEEL);
        wheel.setHorizontalFadingEdgeEnabled(true);
        // The wheel spans design x 543 to 854 and y 238 to 661.
        wheel.setLayoutParams(getParamsRelative(311, 423, 543, 238));
        addView(wheel);

        TintableImageView spin = new TintableImageView(mContext);
        // The spin button covers design y 667 to 732, just below the wheel's bottom edge at 661.
        spin.setLayoutParams(getParamsRelative(200, 65, 600, 667));
        spin.setClickable(true);
        spin.setBackgroundResource(R.drawable.l_spin_but);
        // The tint comes from the colour selector, and it is null if the selector could not be
        // loaded.
        spin.setColorFilter(getColorStateList());
        spin.setOnClickListener(mContext);
        spin.setId(BonusActivity.ID_SPIN);
        addView(spin);

        TintableImageView arrow = new TintableImageView(mContext);
        // The arrow spans y 428 to 489, across the wheel's centre at y 449.5. It is added after
        // the wheel, so it is drawn on top.
        arrow.setLayoutParams(getParamsRelative(314, 61, 540, 428));
        arrow.setBackgroundResource(R.drawable.l_arrow);
        addView(arrow);

        TextBoxMarker textBoxMarker = new TextBoxMarker(mContext);
        textBoxMarker.setBackgroundResource(R.drawable.home_balance_bg);
        textBoxMarker.setLayoutParams(getParamsRelative(275, 65, 80, 20));
        textBoxMarker.setText("");
        // The text size is in scaled pixels and does not follow the design-canvas scaling.
        textBoxMarker.setTextSize(14f);
        textBoxMarker.setTextColor(Color.WHITE);
        textBoxMarker.setGravity(Gravity.CENTER);
        textBoxMarker.setId(BonusActivity.ID_BALANCE);
        addView(textBoxMarker);
    }


    /**
     * On a 1280 by 800 view, 100 units become 100*1280/1024 = 125 across and 100*800/768 = 104
     * down.
     */
    public int getAdjustedValue(int toChange, boolean isXAxis) {
        if (isXAxis) {
            return (toChange * screenWidth / 1024); // Design width is 1024
        } else {
            return (toChange * screenHeight / 768); // Design height is 768
        }
    }

    /**
     * Stored before super, so layout params built after this use the new size.
     */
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
     * Returns null when the selector resource is missing or can't be parsed.
     */
    protected ColorStateList getColorStateList() {
        ColorStateList csl = null;
        try {
            csl = ColorStateList.createFromXml(getResources(), getResources()
                    .getXml(R.drawable.color_selector));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return csl;
    }
}
