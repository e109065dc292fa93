/*
 * Builds the no-coins popup for a NoCoins activity: a full-screen background image, two invisible
 * tap areas and two empty white text lines. The tap areas have no drawable and no background, so
 * they only catch clicks over the art beneath them. Both tap areas report to the NoCoins activity,
 * which tells them apart by id. The two text views start with empty text and carry the ids LINE1
 * and LINE2.
 */
package com.tormerex.letthemride.popup.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import com.tormerex.letthemride.popup.NoCoins;
import com.tormerex.letthemride.view.AbstractRelativeLayout;
import com.tormerex.letthemride.view.TextBoxMarker;
import com.squareup.picasso.Picasso;

public class NoCoinView extends AbstractRelativeLayout {

	private NoCoins mContext;

	public NoCoinView(Context context) {
		super(context);		
		// Unless the Context is a NoCoins, the cast throws ClassCastException; NoCoins must also
		// be an OnClickListener for the setOnClickListener calls below to compile.
		mContext = (NoCoins) context;		
	}

	@Override
	public void initViews() {
		
		ImageView imgBodypopup = new ImageView(mContext);
		LayoutParams params = getParamsRelative(1024, 768, 0, 0);
		imgBodypopup.setLayoutParams(params);
		imgBodypopup.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imgBodypopup);
		Picasso.get().load("file:///android_asset/images/popup_screens_1_b.png").into(imgBodypopup);

		ImageView imgBuyCoin = new ImageView(mContext);
		// The two tap areas share the same size and top offset and differ only in left offset, 226
		// versus 542, which places them side by side.
		LayoutParams paramsBuyCoin = getParamsRelative(245, 92, 226, 459);		
		imgBuyCoin.setLayoutParams(paramsBuyCoin);
		imgBuyCoin.setId(NoCoins.ID_SKIP);
		imgBuyCoin.setOnClickListener(mContext);
		imgBuyCoin.setBackgroundResource(0);
		addView(imgBuyCoin);
		
		ImageView imgGetFree = new ImageView(mContext);
		LayoutParams paramsGetFree = getParamsRelative(245, 92, 542, 459);		
		imgGetFree.setLayoutParams(paramsGetFree);
		imgGetFree.setId(NoCoins.ID_BUY);
		imgGetFree.setOnClickListener(mContext);
		imgGetFree.setBackgroundResource(0);
		addView(imgGetFree);
		
		TextBoxMarker txtCoinsCount = new TextBoxMarker(mContext);
		txtCoinsCount.setText("");
		txtCoinsCount.setId(NoCoins.LINE1);
		LayoutParams paramstxtCoinsCount = getParamsRelative(611, 65, 208, 234);
		txtCoinsCount.setLayoutParams(paramstxtCoinsCount);
		txtCoinsCount.setTextSize(22);
		txtCoinsCount.setGravity(Gravity.CENTER);
		txtCoinsCount.setTextColor(Color.parseColor("#ffffff"));
		addView(txtCoinsCount);
		
		TextBoxMarker txtCoinADCount = new TextBoxMarker(mContext);
		txtCoinADCount.setText("");
		txtCoinADCount.setId(NoCoins.LINE2);
		LayoutParams paramstxtCoinADCount = getParamsRelative(611, 65, 208, 337);
		txtCoinADCount.setLayoutParams(paramstxtCoinADCount);
		txtCoinADCount.setTextSize(22);
		txtCoinADCount.setGravity(Gravity.CENTER);
		txtCoinADCount.setTextColor(Color.parseColor("#ffffff"));
		addView(txtCoinADCount);
	
	}
	
}
