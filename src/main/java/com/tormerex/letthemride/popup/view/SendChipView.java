/*
 * Shows a gift-to-friends popup for a SendChipPopup: a background image with a three-column
 * GridView, id ID_LIST, placed over it. It extends RelativeLayout directly and does its own
 * scaling. onSizeChanged stores the view's pixel size, and getParamsRelative turns 1024x768 design
 * coordinates into pixels through getAdjustedValue.
 */
package com.tormerex.letthemride.popup.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tormerex.letthemride.popup.SendChipPopup;
import com.squareup.picasso.Picasso;

public class SendChipView extends RelativeLayout {

	private SendChipPopup mContext;
	private int screenWidth;
	private int screenHeight;
	/**
	 * The state sets pair with colors by index: the pressed state gets the first color, and the
	 * negated enabled attribute matches when the view is not enabled.
	 */
	int[][] states = new int[][] {new int[] { android.R.attr.state_pressed}, new int[] {-android.R.attr.state_enabled}};
	int[] colors = new int[] { Color.parseColor("#44000000"), Color.parseColor("#00000000")};
	
	public SendChipView(Context context) {
		super(context);		
		mContext = (SendChipPopup) context;
		setBackgroundResource(0);
	}

	/**
	 * Every size here is scaled by the stored width and height. Both stay 0 until onSizeChanged
	 * has run, so calling this earlier gives zero-size children.
	 */
	public void initViews() {
		
		ImageView imgBodypopup = new ImageView(mContext);
		LayoutParams params = getParamsRelative(867, 458, 78, 153);
		imgBodypopup.setLayoutParams(params);
		imgBodypopup.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imgBodypopup);
		Picasso.get().load("file:///android_asset/images/l_t_r_gift_frnd_list_bg.png").into(imgBodypopup);
								
		GridView gdFriends = new GridView(mContext);
		gdFriends.setId(SendChipPopup.ID_LIST);
		gdFriends.setNumColumns(3);
		gdFriends.setGravity(15);
		gdFriends.setVerticalScrollBarEnabled(false);
		LayoutParams paramsFriends = getParamsRelative(760, 370, 140, 200);
		gdFriends.setLayoutParams(paramsFriends);
		addView(gdFriends);
	
	}
	
	// Scales a value from the 1024x768 design grid to the current view size
	protected int getAdjustedValue(int value, boolean flag) {
		// Example: in a view 2048 pixels wide, a value of 512 gives 512*2048/1024 = 1024 pixels.
		if (flag) {
			return ((int) ((value * screenWidth) / 1024));
		} else {
			return ((int) ((value * screenHeight) / 768));
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    	screenHeight = h;
    	screenWidth = w;
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	protected RelativeLayout.LayoutParams getParamsRelative(int width, int height, int left, int top) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getAdjustedValue(width, true),  getAdjustedValue(height, false));
		params.setMargins(getAdjustedValue(left, true), getAdjustedValue(top, false), 0, 0);
		return params;
	}
	
	protected ColorStateList getColorStateList() {
		ColorStateList csl = null;
		try {
			csl = new ColorStateList(states, colors);
		} catch(Exception e) {
		}
		return csl;
	}
	
}
