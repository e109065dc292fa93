/*
 * Builds the settings screen for a SettingScreen activity, with positions and sizes on a 1024x768
 * design grid passed to the base class's getParamsRelative. A background image and a centered
 * heading fill the top. Below them, each row pairs a left-aligned label with a control at left
 * offset 680: sounds, notifications, logout and delete account. Every clickable child uses the
 * SettingScreen itself as its listener: the back icon, the sound and notification areas, the
 * logout text box and the delete Button. Each one is told apart by the id set here.
 */
package com.tormerex.letthemride.popup.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;

import com.tormerex.letthemride.R;
import com.tormerex.letthemride.popup.SettingScreen;
import com.tormerex.letthemride.view.AbstractRelativeLayout;
import com.tormerex.letthemride.view.TextBoxMarker;
import com.squareup.picasso.Picasso;

public class SettingView extends AbstractRelativeLayout {

	private SettingScreen mContext;

	public SettingView(Context context) {
		super(context);
		// The cast requires a SettingScreen, which must also implement OnClickListener for the
		// setOnClickListener(mContext) calls to compile.
		mContext = (SettingScreen) context;
	}

	@Override
	public void initViews() {

		// This image is added first, so it draws beneath every later child.
		ImageView imgBg = new ImageView(mContext);
		LayoutParams paramsImgBody = getParamsRelative(1024, 768, 0, 0);
		imgBg.setLayoutParams(paramsImgBody);
		imgBg.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imgBg);
		Picasso.get().load("file:///android_asset/images/l_t_r_new_buy_bg.jpg").into(imgBg);

		TextBoxMarker txtHeading = new TextBoxMarker(mContext);
		LayoutParams paramstxtHeading = getParamsRelative(1024, 80, 0, 0);
		txtHeading.setLayoutParams(paramstxtHeading);
		txtHeading.setTextSize(28);
		txtHeading.setTextColor(Color.parseColor("#ffffff"));
		txtHeading.setGravity(Gravity.CENTER);
		txtHeading.setText("SETTINGS");
		addView(txtHeading);
		
		ImageView imgBackBtn = new ImageView(mContext);
		// The back icon is an 80x80 design-unit square at offset 10,10 in the top-left corner.
		imgBackBtn.setBackgroundResource(R.drawable.icon_back);
		LayoutParams paramsBackBtn = getParamsRelative(80, 80, 10, 10);
		imgBackBtn.setLayoutParams(paramsBackBtn);
		imgBackBtn.setOnClickListener(mContext);
		imgBackBtn.setId(SettingScreen.BACK);

		addView(imgBackBtn);

		TextBoxMarker txtSounds = new TextBoxMarker(mContext);
		txtSounds.setText("Sounds");
		txtSounds.setTextColor(Color.parseColor("#ffffff"));
		LayoutParams paramstxtSounds = getParamsRelative(167, 60, 50, 148);
		txtSounds.setLayoutParams(paramstxtSounds);
		txtSounds.setTextSize(18);
		txtSounds.setGravity(Gravity.LEFT);
		addView(txtSounds);
		
		TextBoxMarker txtNotifications = new TextBoxMarker(mContext);
		txtNotifications.setText("Notifications");
		LayoutParams paramstxtNotifications = getParamsRelative(233, 60, 50, 288);
		txtNotifications.setLayoutParams(paramstxtNotifications);
		txtNotifications.setTextSize(18);
		txtNotifications.setTextColor(Color.parseColor("#ffffff"));
		txtNotifications.setGravity(Gravity.LEFT);
		addView(txtNotifications);
		
		// The sound and notification controls have no image and a cleared background, so they draw
		// nothing here and act as tap areas. Their tops, 148 and 288, match the Sounds and
		// Notifications labels.
		ImageView imgBtnSounds = new ImageView(mContext);
		LayoutParams paramsBtnSounds = getParamsRelative(104, 101, 680, 148);
		imgBtnSounds.setLayoutParams(paramsBtnSounds);
		imgBtnSounds.setOnClickListener(mContext);
		imgBtnSounds.setId(SettingScreen.ID_SOUND);
		imgBtnSounds.setBackgroundResource(0);
		addView(imgBtnSounds);
		
		ImageView imgBtnNotifications = new ImageView(mContext);
		LayoutParams paramsBtnNotifications = getParamsRelative(104, 101, 680, 288);
		imgBtnNotifications.setLayoutParams(paramsBtnNotifications);
		imgBtnNotifications.setId(SettingScreen.ID_NOTIFICATION);
		imgBtnNotifications.setOnClickListener(mContext);
		imgBtnNotifications.setBackgroundResource(0);
		addView(imgBtnNotifications);
		
		// This label gets no text here; it can be reached by the id SettingScreen.LOGOUTTXT.
		TextBoxMarker txtLogout = new TextBoxMarker(mContext);
		LayoutParams paramstxtLogout = getParamsRelative(567, 80, 50, 432);
		txtLogout.setLayoutParams(paramstxtLogout);
		txtLogout.setId(SettingScreen.LOGOUTTXT);
		txtLogout.setTextSize(18);
		txtLogout.setGravity(Gravity.LEFT);
		txtLogout.setTextColor(Color.parseColor("#ffffff"));
		addView(txtLogout);
		
		// The logout control is a TextBoxMarker with a click listener, while the delete control
		// below is a plain Button. Both use the same drawable and the same 135x70 size.
		TextBoxMarker btnLogout = new TextBoxMarker(mContext);
		LayoutParams paramstnLogout = getParamsRelative(135, 70, 680, 419);
		btnLogout.setLayoutParams(paramstnLogout);
		btnLogout.setBackgroundResource(R.drawable.home_bonus_b);
		btnLogout.setText("Logout");
		btnLogout.setTextSize(16);
		btnLogout.setTextColor(Color.parseColor("#ffffff"));
		btnLogout.setGravity(Gravity.CENTER);
		btnLogout.setId(SettingScreen.LOGOUT);
		btnLogout.setOnClickListener(mContext);
		addView(btnLogout);	
		
		TextBoxMarker txtDeleteAccount = new TextBoxMarker(mContext);
		// The delete label starts 10 units further right than the other labels, at 60. Its top,
		// 570, equals the Delete button's top.
		LayoutParams paramstxtDeleteAccount = getParamsRelative(567, 80, 60, 570);
		txtDeleteAccount.setLayoutParams(paramstxtDeleteAccount);
		txtDeleteAccount.setTextSize(18);
		txtDeleteAccount.setText("Delete Account ");
		txtDeleteAccount.setGravity(Gravity.LEFT);
		txtDeleteAccount.setTextColor(Color.parseColor("#ffffff"));
		addView(txtDeleteAccount);
		
		Button btnDeleteAccount = new Button(mContext);
		LayoutParams paramsbtnDeleteAccount = getParamsRelative(135, 70, 680, 570);
		btnDeleteAccount.setLayoutParams(paramsbtnDeleteAccount);
		btnDeleteAccount.setBackgroundResource(R.drawable.home_bonus_b);
		btnDeleteAccount.setText("Delete");
		btnDeleteAccount.setTextSize(16);
		btnDeleteAccount.setTextColor(Color.parseColor("#ffffff"));
		btnDeleteAccount.setGravity(Gravity.CENTER);
		btnDeleteAccount.setId(SettingScreen.ID_DELETE);
		btnDeleteAccount.setOnClickListener(mContext);
		addView(btnDeleteAccount);


	}

}
