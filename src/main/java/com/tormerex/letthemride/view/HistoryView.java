/*
 * Builds the statistics screen inside a HistoryScreen. It adds a title, Close and RESET buttons, a
 * white rule, and label and value pairs for totals and for wins per bet. Each label is fixed cyan
 * text, and each value beside it starts empty and white with a HistoryScreen id, so it can be
 * filled in by id. Clicks on the two buttons go to HistoryScreen, which tells them apart by SKIP
 * and CLEAR. Totals sit on rows at 135 and 200, the rule at 300, and below it a #Wins heading over
 * rows for Ante, Bet 2 and Bet 1.
 */
package com.tormerex.letthemride.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import com.tormerex.letthemride.HistoryScreen;
import com.tormerex.letthemride.R;
import com.squareup.picasso.Picasso;

public class HistoryView extends AbstractRelativeLayout {

    private int screenWidth, screenHeight;
    private HistoryScreen mContext;

    public HistoryView(Context context) {
        super(context);
        // The cast restricts this view to a HistoryScreen; any other context throws
        // ClassCastException.
        mContext = (HistoryScreen) context;
    }

    @Override
    public void initViews() {
        TintableImageView bgImageView = new TintableImageView(mContext);
        bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        bgImageView.setLayoutParams(getParamsRelative(1024,768,0,0));
        addView(bgImageView);
        // fit() makes Picasso resize the image to the view's measured size, and FIT_XY stretches
        // it to fill the view exactly.
        Picasso.get().load("file:///android_asset/images/l_t_r_new_buy_bg.jpg").fit().
                into(bgImageView);

        TextBoxMarker tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(1024, 100, 0, 0));
        tmpText.setTextSize(24);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER);
        tmpText.setText("STATISTICS");
        addView(tmpText);


        // A text view acting as a button. The click listener makes it respond to taps, and SKIP is
        // the id the activity sees for it.
        TextBoxMarker tmpBtnOk = new TextBoxMarker(mContext);
        tmpBtnOk.setBackgroundResource(R.drawable.home_bonus_b);
        tmpBtnOk.setLayoutParams(getParamsRelative(164, 78, 430, 650));
        tmpBtnOk.setId(HistoryScreen.SKIP);
        tmpBtnOk.setTextColor(Color.parseColor("#ffffff"));
        tmpBtnOk.setText("Close");
        tmpBtnOk.setTextSize(19);
        tmpBtnOk.setGravity(Gravity.CENTER);
        tmpBtnOk.setOnClickListener(mContext);
        addView(tmpBtnOk);


        TextBoxMarker tmpBtn = new TextBoxMarker(mContext);
        tmpBtn.setBackgroundResource(R.drawable.home_bonus_b);
        // Placed at the top right, opposite the centred title, and reported to the activity as
        // CLEAR.
        tmpBtn.setLayoutParams(getParamsRelative(200, 78, 830, 10));
        tmpBtn.setId(HistoryScreen.CLEAR);
        tmpBtn.setTextColor(Color.parseColor("#ffffff"));
        tmpBtn.setText("RESET");
        tmpBtn.setTextSize(18);
        tmpBtn.setGravity(Gravity.CENTER);
        tmpBtn.setOnClickListener(mContext);
        addView(tmpBtn);

        // A white strip one unit tall at y 300 divides the totals rows above from the per-bet
        // breakdown below.
        ImageView tmpImage = new ImageView(mContext);
        tmpImage.setBackgroundColor(Color.WHITE);
        tmpImage.setLayoutParams(getParamsRelative(1024, 1, 0, 300));
        addView(tmpImage);

        // tmpText is reused for each new view. Each earlier instance is already added to the
        // layout, so overwriting the reference does not remove it.
        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(231, 55, 130, 135));
        tmpText.setTextSize(18);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tmpText.setText("Hands Played :");
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(260, 55, 345, 135));
        tmpText.setTextSize(18);
        tmpText.setTextColor(Color.parseColor("#ffffff"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tmpText.setText("");
        // Once tmpText is reassigned, the TOTALHANDSPLAYED id is the only handle for setting this
        // count.
        tmpText.setId(HistoryScreen.TOTALHANDSPLAYED);
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(200, 55, 600, 135));
        tmpText.setTextSize(18);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tmpText.setText("Hands Won :");
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(260, 55, 780, 135));
        tmpText.setTextSize(18);
        tmpText.setTextColor(Color.parseColor("#ffffff"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tmpText.setText("");
        // Value for the Hands Won label on the same row, filled through TextWin.
        tmpText.setId(HistoryScreen.TextWin);
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(231, 55, 130, 200));
        tmpText.setTextSize(18);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tmpText.setText("Bonus Played :");
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(260, 55, 345, 200));
        tmpText.setTextSize(18);
        tmpText.setTextColor(Color.parseColor("#ffffff"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tmpText.setText("");
        // Value for Bonus Played, on the second row at y 200, filled through TOTALBONUSPLAYED.
        tmpText.setId(HistoryScreen.TOTALBONUSPLAYED);
        addView(tmpText);


        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(210, 55, 600, 200));
        tmpText.setTextSize(18);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tmpText.setText("Bonus Wins :");
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(243, 55, 780, 200));
        tmpText.setTextSize(18);
        tmpText.setTextColor(Color.parseColor("#ffffff"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tmpText.setText("");
        tmpText.setId(HistoryScreen.TextBonusWin);
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        // Heading for the per-bet columns, just below the rule at 300.
        tmpText.setLayoutParams(getParamsRelative(125, 50, 460, 315));
        tmpText.setTextSize(18);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tmpText.setText("#Wins");
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        // Per-bet labels are right-aligned in boxes ending at 200 + 210 = 410. Their values start
        // left-aligned at 470, leaving a 60-unit gap between label and number.
        tmpText.setLayoutParams(getParamsRelative(210, 50, 200, 372));
        tmpText.setTextSize(18);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        tmpText.setText("Ante :");
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(243, 50, 470, 372));
        // Per-bet values use size 16, smaller than the 18 of their labels and of the totals rows.
        tmpText.setTextSize(16);
        tmpText.setTextColor(Color.parseColor("#ffffff"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tmpText.setText("");
        tmpText.setId(HistoryScreen.TextanteWin);
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(210, 50, 200, 427));
        tmpText.setTextSize(18);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        tmpText.setText("Bet 2 :");
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(243, 50, 470, 427));
        tmpText.setTextSize(16);
        tmpText.setTextColor(Color.parseColor("#ffffff"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tmpText.setText("");
        tmpText.setId(HistoryScreen.Textplay2Win);
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        // Rows run Ante, Bet 2, Bet 1 from top to bottom, at y 372, 427 and 484.
        tmpText.setLayoutParams(getParamsRelative(210, 50, 200, 484));
        tmpText.setTextSize(18);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        tmpText.setText("Bet 1 :");
        addView(tmpText);

        tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(243, 50, 470, 484));
        tmpText.setTextSize(16);
        tmpText.setTextColor(Color.parseColor("#ffffff"));
        tmpText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tmpText.setText("");
        tmpText.setId(HistoryScreen.Textplay1Win);
        addView(tmpText);

    }
}
