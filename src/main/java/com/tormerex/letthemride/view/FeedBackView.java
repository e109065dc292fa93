/*
 * Builds the feedback screen inside a FeedBackActivity. It adds a full-screen background, a title,
 * a back icon, a multi-line text box and a submit button. The activity is both the context and the
 * shared click listener. The back icon and the submit button carry FeedBackActivity ids, so its
 * click handler can tell them apart. The text box carries ID_ADDTEXT, so it can be found by id.
 */
package com.tormerex.letthemride.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.tormerex.letthemride.FeedBackActivity;
import com.tormerex.letthemride.R;
import com.squareup.picasso.Picasso;

public class FeedBackView extends AbstractRelativeLayout {

    private FeedBackActivity mContext;
    private SharedPreferences prefs;
    private int casinono;

    public FeedBackView(Context context) {
        super(context);
        // The cast ties this view to FeedBackActivity: built with any other context, it throws
        // ClassCastException here.
        mContext = (FeedBackActivity) context;
        prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);

    }

    @Override
    public void initViews() {
        // The base layout's setup runs first, so anything it adds sits beneath the children added
        // by initBottomBar.
        super.initViews();
        initBottomBar();
    }

    private void initBottomBar() {
         ImageView bgImageView = new ImageView(mContext);
        // Added first so every later child draws above it. The values 1024, 768, 0, 0 give it the
        // whole frame that the other getParamsRelative calls place their children in.
        bgImageView.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
        addView(bgImageView);

        // Picasso loads the asset asynchronously. fit() waits until the view has a measured size
        // and scales the image to it, and noFade() shows it without the fade-in.
        Picasso.get().load("file:///android_asset/images/l_t_r_new_buy_bg.jpg").
                fit().noFade().into(bgImageView);

        TextBoxMarker tmpText = new TextBoxMarker(mContext);
        tmpText.setLayoutParams(getParamsRelative(1024, 100, 0, 0));
        tmpText.setTextSize(28);
        tmpText.setTextColor(Color.parseColor("#06c0d3"));
        tmpText.setGravity(Gravity.CENTER);
        tmpText.setText("Feedback");
        addView(tmpText);

        //back button
        ImageView closeButton = new ImageView(mContext);
        closeButton.setBackgroundResource(R.drawable.icon_back);
        closeButton.setLayoutParams(getParamsRelative(65, 65, 10, 10));
        // The back icon and the submit button share this listener, so the id set next is the only
        // way the activity's click handler tells them apart.
        closeButton.setOnClickListener(mContext);
        closeButton.setId(FeedBackActivity.BACK);
        addView(closeButton);

        //editBox
        final EditText editText = new EditText(mContext);
        editText.setLayoutParams(getParamsRelative(824, 400, 100, 184));
        // The hint shows only while the box is empty. The \n splits it into two lines, each
        // centred by the gravity set below.
        editText.setHint("      We need your support to make our Game better.\n" +
                "    Please share your Feedback with us...");
        editText.setTextSize(14);
        editText.setBackgroundResource(R.drawable.editboxbg);
        editText.setTextColor(Color.parseColor("#000000"));
        editText.setGravity(Gravity.CENTER);
        editText.setId(FeedBackActivity.ID_ADDTEXT);
        addView(editText);

        //button
        Button button= new Button(mContext);
        // 430 plus half of 164 is 512, the middle of the 1024-wide frame, so the button is centred
        // horizontally near the bottom (650 + 88 = 738 of 768).
        button.setLayoutParams(getParamsRelative(164, 88, 430, 650));
        button.setClickable(true);
        button.setText("SUBMIT");
        button.setOnClickListener(mContext);
        button.setBackgroundResource(com.tormerex.letthemride.R.drawable.home_bonus_b);
        button.setId(FeedBackActivity.ID_SUBMIT);
        button.setTextColor(Color.parseColor("#ffffff"));
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        addView(button);

    }
}
