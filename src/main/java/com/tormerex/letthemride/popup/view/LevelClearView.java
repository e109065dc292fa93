/*
 * Lays out the level-cleared popup for a LevelClearedActivity: a stretched background image loaded
 * from assets, then a reward line and a level line as centered text views. Children draw in the
 * order they are added, so the text sits above the image. Both text views start empty and carry
 * ids from LevelClearedActivity.
 */
package com.tormerex.letthemride.popup.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import com.tormerex.letthemride.popup.LevelClearedActivity;
import com.tormerex.letthemride.view.AbstractRelativeLayout;
import com.tormerex.letthemride.view.TextBoxMarker;
import com.tormerex.letthemride.view.TintableImageView;
import com.squareup.picasso.Picasso;

public class LevelClearView extends AbstractRelativeLayout {

	private LevelClearedActivity mContext;
	
	public LevelClearView(Context context) {
		super(context);		
		// Any Context other than a LevelClearedActivity throws ClassCastException here.
		mContext = (LevelClearedActivity) context;		
	}

	@Override
	public void initViews() {
		
		TintableImageView imgBodypopup = new TintableImageView(mContext);
		LayoutParams params = getParamsRelative(1024, 768, 0, -80);
		imgBodypopup.setLayoutParams(params);
		imgBodypopup.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imgBodypopup);
		// noFade() shows the image at once instead of with Picasso's fade-in, and fit() defers
		// loading until the view has its measured size.
		Picasso.get().load("file:///android_asset/images/popup_levelup.png").fit().noFade().into(imgBodypopup);
		
		TextBoxMarker txtDesc = new TextBoxMarker(mContext);
		LayoutParams paramstxtDesc = getParamsRelative(1024, 100, 0, 315);
		txtDesc.setLayoutParams(paramstxtDesc);
		txtDesc.setId(LevelClearedActivity.ID_REWARD);
		txtDesc.setTextSize(14);
		txtDesc.setGravity(Gravity.CENTER);
		txtDesc.setBackgroundResource(0);
		txtDesc.setTextColor(Color.parseColor("#5C3719"));
		addView(txtDesc);
		
		TextBoxMarker txtAchName = new TextBoxMarker(mContext);
		LayoutParams paramstxtAchName = getParamsRelative(1024, 60, 0, 400);
		txtAchName.setLayoutParams(paramstxtAchName);
		txtAchName.setId(LevelClearedActivity.ID_LEVEL);
		txtAchName.setTextSize(18);
		txtAchName.setGravity(Gravity.CENTER);
		txtAchName.setBackgroundResource(0);
		txtAchName.setTextColor(Color.parseColor("#ffffff"));
		addView(txtAchName);
	
	}
	
}
