/*
 * Builds the gift screen inside a GiftScreen. It adds a background, a balance label, a heading
 * strip covered by two tappable halves, a back icon, two lists over one area, and a hidden message
 * for players without friends. GiftScreen is the click listener for the heading, both halves and
 * the back icon. Each view it must find or update carries one of its id constants.
 */
package com.tormerex.letthemride.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.tormerex.letthemride.GiftScreen;
import com.tormerex.letthemride.R;
import com.squareup.picasso.Picasso;

public class GiftView extends AbstractRelativeLayout {
    private int screenWidth, screenHeight;
    private GiftScreen mContext;

    public GiftView(Context context) {
        super(context);
        // The cast means this view works only inside a GiftScreen; any other context throws
        // ClassCastException.
        mContext = (GiftScreen) context;

    }


    @Override
    public void initViews() {
        ImageView bgImageView = new ImageView(mContext);
        bgImageView.setLayoutParams(getParamsRelative(1024,768,0,0));
        // Without Picasso's fit(), the image is decoded at its own size, and FIT_XY then stretches
        // it to the view's bounds regardless of aspect ratio.
        bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bgImageView);
        Picasso.get().load("file:///android_asset/images/l_t_r_new_buy_bg.jpg").
                into(bgImageView);


        TextBoxMarker textBoxMarker4 = new TextBoxMarker(mContext);
        textBoxMarker4.setLayoutParams(getParamsRelative(250,52,40,25));
        textBoxMarker4.setId(GiftScreen.ID_BALANCE);
        // Starts blank; the balance is shown by finding this view through ID_BALANCE and setting
        // its text.
        textBoxMarker4.setText("");
        textBoxMarker4.setTextSize(12);
        textBoxMarker4.setBackgroundResource(R.drawable.home_balance_bg);
        textBoxMarker4.setGravity(Gravity.CENTER);
        // A right padding of 20 narrows the content area, so centred text sits half that padding,
        // 10, left of the background's middle.
        textBoxMarker4.setPadding(0,0,20,0);
        textBoxMarker4.setTextColor(Color.parseColor("#eeaf85"));
        addView(textBoxMarker4);


        //sendButton
        TintableImageView sendButton = new TintableImageView(mContext);
        sendButton.setImageResource(R.drawable.gift_send_heading);
        sendButton.setLayoutParams(getParamsRelative(1024, 100, 0, 0));
        sendButton.setScaleType(ImageView.ScaleType.FIT_XY);
        sendButton.setOnClickListener(mContext);
        sendButton.setId(GiftScreen.ID_FRAME);
        addView(sendButton);

        //requestButton
        TintableImageView requestButton = new TintableImageView(mContext);
        // The two 512-wide views at x 0 and x 512 together cover the heading strip. Added after
        // it, they draw above it and receive touches first where they overlap it.
        requestButton.setLayoutParams(getParamsRelative(512, 102, 0, 0));
        requestButton.setScaleType(ImageView.ScaleType.FIT_XY);
        requestButton.setOnClickListener(mContext);
        requestButton.setId(GiftScreen.ID_SEND);
        addView(requestButton);
        // back Button
        ImageView btnBack = new ImageView(mContext);
        btnBack.setBackgroundResource(R.drawable.icon_back);
        btnBack.setLayoutParams(getParamsRelative(60, 60, 10, 10));
        btnBack.setOnClickListener(mContext);
        btnBack.setId(GiftScreen.BACK);
        addView(btnBack);

        //Give a gift button
        TintableImageView giveagiftButton = new TintableImageView(mContext);
        giveagiftButton.setLayoutParams(getParamsRelative(512, 102, 512, 0));
        giveagiftButton.setScaleType(ImageView.ScaleType.FIT_XY);
        giveagiftButton.setId(GiftScreen.ID_RECIEVED);
        giveagiftButton.setOnClickListener(mContext);
        addView(giveagiftButton);

        //list Send
        ListView list1 = new ListView(mContext);
        list1.setId(GiftScreen.ID_SendGift);
        // 102 + 666 = 768, so the list fills the rest of the frame below the strip.
        list1.setLayoutParams(getParamsRelative(1024, 666, 0,102));
        // One ColorDrawable is built here and reused as the divider for both lists.
        ColorDrawable divider_mgs = new ColorDrawable(getResources().getColor(R.color.dividerColor));
        list1.setDivider(divider_mgs);
        list1.setDividerHeight(3);
        addView(list1);

        //list Request
        ListView list2 = new ListView(mContext);
        list2.setId(GiftScreen.ID_RECIEVEDlIST);
        // Same bounds as list1. As added, both are visible and this one draws over it, so showing
        // only one at a time needs a visibility change on the other.
        list2.setLayoutParams(getParamsRelative(1024, 666, 0,102));
        list2.setDivider(divider_mgs);
        list2.setDividerHeight(3);
        addView(list2);

        //show the message to invite your friends
        TextBoxMarker tmpText = new TextBoxMarker(mContext);
         tmpText.setId(GiftScreen.ID_NOFRIENDS);
        // GONE takes no space until the view is switched to visible.
        tmpText.setVisibility(View.GONE);
        tmpText.setTextSize(18);
        tmpText.setGravity(Gravity.CENTER);
        tmpText.setTextColor(Color.WHITE);
        tmpText.setText("Invite your friends and share gifts with them!");
        tmpText.setLayoutParams(getParamsRelative(1024,100,0,100));
        addView(tmpText);
    }
}
