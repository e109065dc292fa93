/*
 * Builds the achievement popup's layout for an Achievementpopup activity: a full-size background
 * image loaded from app assets through Picasso, with two centered text views stacked over its
 * lower part. The children exist only after initViews has run. Neither text view gets any text
 * here; each one carries an id taken from Achievementpopup.
 */
package com.tormerex.letthemride.popup.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import com.tormerex.letthemride.popup.Achievementpopup;
import com.tormerex.letthemride.view.AbstractRelativeLayout;
import com.tormerex.letthemride.view.TextBoxMarker;
import com.squareup.picasso.Picasso;

public class AchievementPopupView extends AbstractRelativeLayout {

	private Achievementpopup mContext;
	
	public AchievementPopupView(Context context) {
		super(context);		
		// The cast ties this view to an Achievementpopup, so any other Context throws
		// ClassCastException here.
		mContext = (Achievementpopup) context;		
	}

	@Override
	public void initViews() {
		
		ImageView imgBodypopup = new ImageView(mContext);
		LayoutParams params = getParamsRelative(1024, 768, 0, -80);
		imgBodypopup.setLayoutParams(params);
		addView(imgBodypopup);
		// Picasso's fit() waits until the image view has been measured and then resizes the bitmap
		// to that size.
		Picasso.get().load("file:///android_asset/images/popup_achievement.png").fit().into(imgBodypopup);
		
		TextBoxMarker txtDesc = new TextBoxMarker(mContext);
		LayoutParams paramstxtDesc = getParamsRelative(1024, 100, 0, 315);
		txtDesc.setLayoutParams(paramstxtDesc);
		txtDesc.setId(Achievementpopup.ID_CHIPS);
		txtDesc.setTextSize(14);
		txtDesc.setGravity(Gravity.CENTER);
		txtDesc.setBackgroundResource(0);
		txtDesc.setTextColor(Color.parseColor("#5C3719"));
		addView(txtDesc);
		
		TextBoxMarker txtAchName = new TextBoxMarker(mContext);
		LayoutParams paramstxtAchName = getParamsRelative(1024, 60, 0, 400);
		txtAchName.setLayoutParams(paramstxtAchName);
		txtAchName.setId(Achievementpopup.ID_TITLE);
		txtAchName.setTextSize(18);
		txtAchName.setGravity(Gravity.CENTER);
		txtAchName.setBackgroundResource(0);
		txtAchName.setTextColor(Color.parseColor("#ffffff"));
		addView(txtAchName);
		
		
	}

}
