/*
 * Builds the login screen inside a LoginScreen. It adds a full-screen background, a Google sign-in
 * image, a promotional line and a guest image. The two images are the only clickable children.
 * LoginScreen handles both and tells them apart by ID_GOOGLE and ID_GUEST. The base layout's setup
 * runs before any of these are added.
 */
package com.tormerex.letthemride.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import com.tormerex.letthemride.LoginScreen;
import com.tormerex.letthemride.R;
import com.squareup.picasso.Picasso;

public class LoginView extends AbstractRelativeLayout {

    private LoginScreen mContext;
    private SharedPreferences prefs;
    private int casinono;

    public LoginView(Context context) {
        super(context);
        // The cast restricts this view to a LoginScreen; any other context throws
        // ClassCastException.
        mContext = (LoginScreen) context;
        prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);

    }

    @Override
    public void initViews() {
        super.initViews();
        initBottomBar();
    }


    private void initBottomBar() {

        ImageView logoImage= new ImageView(mContext);
        logoImage.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
        logoImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(logoImage);

        // No fit() here, so the decoded image keeps its own size and FIT_XY stretches it over the
        // view.
        Picasso.get().load("file:///android_asset/images/login_bg.jpg").into(logoImage);

        ImageView btnConnectGoogle = new ImageView(mContext);
        btnConnectGoogle.setLayoutParams(getParamsRelative(353, 96, 560, 220));
        btnConnectGoogle.setImageResource(R.drawable.gmail_button);
        btnConnectGoogle.setClickable(true);
        btnConnectGoogle.setOnClickListener(mContext);
        btnConnectGoogle.setId(LoginScreen.ID_GOOGLE);
        addView(btnConnectGoogle);

        TextBoxMarker textBoxMarker = new TextBoxMarker(mContext);
        // 444 + 580 = 1024, so the text box runs to the right edge of the frame and starts left of
        // the buttons' x of 560.
        textBoxMarker.setLayoutParams(getParamsRelative(580,50,444,350));
        textBoxMarker.setText("$50K Free Chips with  Login!");
        textBoxMarker.setTextSize(20);
        textBoxMarker.setTextColor(Color.parseColor("#06c0d3"));
        textBoxMarker.setGravity(Gravity.CENTER);
        // A literal 6 is used here instead of a LoginScreen constant.
        textBoxMarker.setId(6);
        addView(textBoxMarker);



        // Despite its variable name, this is the guest-login button: it has ID_GUEST and the same
        // click listener as the Google button.
        ImageView bgImageView = new ImageView(mContext);
        bgImageView.setLayoutParams(getParamsRelative(350, 84, 560, 550));
        bgImageView.setImageResource(R.drawable.login_guest_b);
        bgImageView.setOnClickListener(mContext);
        bgImageView.setId(LoginScreen.ID_GUEST);
        addView(bgImageView);
}
}
