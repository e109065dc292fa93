/*
 * Builds the home screen's view tree in code: a full-size background, two decorative lines, a row
 * of icon buttons along the bottom, a player panel at the top left, a list area and a video button
 * at the top right. The constructor keeps the hosting HomeScreen, and initViews creates each
 * child, sizes it with getParamsRelative and adds it in a fixed order that decides which views
 * draw over which. Every clickable child uses that same HomeScreen as its click listener and
 * carries a HomeScreen id constant. The views that start empty, such as the balance, name and gift
 * count, carry ids as well, so code outside this class can reach them.
 */
package com.tormerex.letthemride.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormerex.letthemride.HomeScreen;
import com.tormerex.letthemride.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.picasso.Picasso;

public class ViewHomeScreen extends AbstractRelativeLayout {

	/**
	 * The constructor's context, kept with its HomeScreen type so it can be the click listener for
	 * each button and the context for each child view.
	 */
	private HomeScreen mContext;

	private int screenWidth;
	private int screenHeight;

	public ViewHomeScreen(Context context)
	{
		super(context);
		// The cast throws ClassCastException unless this view is created with a HomeScreen.
		mContext = (HomeScreen)context;
	}	
	
	/**
	 * Each call adds a fresh copy of every child, so calling it twice would duplicate the views
	 * and their ids. Children are added back to front, so each later view draws above those added
	 * before it.
	 */
	@Override
    public void initViews() {
		
        //background img home background
    	ImageView homebg = new ImageView(mContext);
    	homebg.setLayoutParams(getParamsRelative(1024,768, 0, 0));
        homebg.setScaleType(ImageView.ScaleType.FIT_XY);
		this.addView(homebg);
		
		// Picasso loads the asset asynchronously and sets it on homebg when done, so the view
		// already in the layout shows empty until then.
		Picasso.get().load("file:///android_asset/images/home_bg.png").into(homebg);
        
        //under line
        TintableImageView downline = new TintableImageView(mContext);
        downline.setImageDrawable(getResources().getDrawable(R.drawable.home_down_line));
    	// Placed at 758 with a height of 6, the line ends at 764, inside the background's 768
    	// height.
    	downline.setLayoutParams(getParamsRelative(1024,6, 0, 758));
        downline.setScaleType(ImageView.ScaleType.FIT_XY);
		this.addView(downline);
		
        //over line
        TintableImageView upline = new TintableImageView(mContext);
        upline.setImageDrawable(getResources().getDrawable(R.drawable.home_up_line));
    	upline.setLayoutParams(getParamsRelative(1024,47, 0, 79));
        upline.setScaleType(ImageView.ScaleType.FIT_XY);
		this.addView(upline);
		
		//buy button
		TintableImageView btbuy = new TintableImageView(mContext);
		btbuy.setBackgroundResource(R.drawable.home_buy_b);
		btbuy.setLayoutParams(getParamsRelative(160,70, 348, 36));
		btbuy.setClickable(true);
		btbuy.setColorFilter(getColorStateList());
		btbuy.setOnClickListener(mContext);
		btbuy.setId(HomeScreen.ID_STORE);
		this.addView(btbuy);
		
		//bonus button
		TextBoxMarker btbonus = new TextBoxMarker(mContext);
		btbonus.setBackgroundResource(R.drawable.home_bonus_b);
		btbonus.setLayoutParams(getParamsRelative(160,73, 538, 36));
		btbonus.setClickable(true);
		btbonus.setTextColor(Color.parseColor("#06c0d3"));
		btbonus.setGravity(Gravity.CENTER);
		btbonus.setOnClickListener(mContext);
		btbonus.setId(HomeScreen.ID_COLLECT_BONUS);
		this.addView(btbonus);

		//gift button
		TintableImageView btgift = new TintableImageView(mContext);
		btgift.setImageDrawable(getResources().getDrawable(R.drawable.home_gifts_b));
		btgift.setLayoutParams(getParamsRelative(112,115, 730, 647));
		btgift.setClickable(true);
		btgift.setColorFilter(getColorStateList());
		btgift.setOnClickListener(mContext);
		btgift.setId(HomeScreen.ID_GIFT);
		this.addView(btgift);
		
		//gift notification
		TextBoxMarker btgiftnumber = new TextBoxMarker(mContext);
		// Added after the gift button and placed at 750, 630, past the button's corner at 730,
		// 647, so the badge overlaps the button's top edge and draws over it.
		btgiftnumber.setLayoutParams(getParamsRelative(30,35, 750, 630));		
		btgiftnumber.setId(HomeScreen.ID_REQGIFT);
		// Starts at "0" and is not made clickable here; ID_REQGIFT is the handle for changing the
		// count.
		btgiftnumber.setText("0");
		btgiftnumber.setTextSize(12);		
		btgiftnumber.setBackgroundResource(R.drawable.gift_notification);
		btgiftnumber.setGravity(Gravity.CENTER);
		btgiftnumber.setTextColor(Color.WHITE);
		this.addView(btgiftnumber);		
		
		//label above the invite button
		TextBoxMarker btgiftdesc = new TextBoxMarker(mContext);
		// Shares the invite button's x of 162 and width of 112; running from 615 for 40 it ends at
		// 655, overlapping the button's top at 647 by 8.
		btgiftdesc.setLayoutParams(getParamsRelative(112,40, 162, 615));		
		btgiftdesc.setTextSize(15);
		btgiftdesc.setGravity(Gravity.CENTER);
		btgiftdesc.setTextColor(Color.WHITE);
		this.addView(btgiftdesc);		
		
		//invite button
		TintableImageView btinvite = new TintableImageView(mContext);
		btinvite.setImageDrawable(getResources().getDrawable(R.drawable.home_invite_b));
		// The bottom row's 112-wide buttons start at x 20, 162, 304, 446, 588, 730 and 872, a step
		// of 142 that leaves a 30 gap; the last ends at 872 plus 112, which is 984.
		btinvite.setLayoutParams(getParamsRelative(112,115, 162, 647));
		btinvite.setClickable(true);
		btinvite.setColorFilter(getColorStateList());
		btinvite.setOnClickListener(mContext);
		btinvite.setId(HomeScreen.ID_INVITE);
		this.addView(btinvite);
		
		//ranking button
		TintableImageView btranking = new TintableImageView(mContext);
		btranking.setImageDrawable(getResources().getDrawable(R.drawable.home_ranking_b));
		btranking.setLayoutParams(getParamsRelative(112,115, 304, 647));
		btranking.setClickable(true);
		btranking.setColorFilter(getColorStateList());
		btranking.setOnClickListener(mContext);
		btranking.setId(HomeScreen.ID_LEADERBOARD);
		this.addView(btranking);
		
		//award button
		TintableImageView btaward = new TintableImageView(mContext);
		btaward.setImageDrawable(getResources().getDrawable(R.drawable.home_awards_b));
		btaward.setLayoutParams(getParamsRelative(112,115, 446, 647));
		btaward.setClickable(true);
		btaward.setColorFilter(getColorStateList());
		btaward.setOnClickListener(mContext);
		btaward.setId(HomeScreen.ID_ACHIEVEMENT);
		this.addView(btaward);

		//feedback button
		TintableImageView btfeedback = new TintableImageView(mContext);
		btfeedback.setImageDrawable(getResources().getDrawable(R.drawable.home_feedback_icon));
		btfeedback.setLayoutParams(getParamsRelative(112,115, 588, 647));
		btfeedback.setClickable(true);
		btfeedback.setColorFilter(getColorStateList());
		btfeedback.setOnClickListener(mContext);
		btfeedback.setId(HomeScreen.ID_UPGRADE);
		this.addView(btfeedback);
		
		//help button
		TintableImageView bthelp = new TintableImageView(mContext);
		bthelp.setImageDrawable(getResources().getDrawable(R.drawable.home_help_b));
		bthelp.setLayoutParams(getParamsRelative(112,115, 20, 647));
		bthelp.setClickable(true);
		bthelp.setColorFilter(getColorStateList());
		bthelp.setOnClickListener(mContext);
		bthelp.setId(HomeScreen.ID_Rules);
		this.addView(bthelp);
		
		//settings button
		TintableImageView btsetting = new TintableImageView(mContext);
		btsetting.setImageDrawable(getResources().getDrawable(R.drawable.home_setting_b));
		btsetting.setLayoutParams(getParamsRelative(112,115, 872, 647));
		btsetting.setClickable(true);
		btsetting.setColorFilter(getColorStateList());
		btsetting.setOnClickListener(mContext);
		btsetting.setId(HomeScreen.ID_SETTING);
		this.addView(btsetting);

		//list
		RecyclerView friends = new RecyclerView(mContext);		
    	// From x 20 with width 1004 the list reaches 1024, the background's right edge, and spans
    	// y 200 to 500, between the top lines and the bottom row at 647.
    	friends.setLayoutParams(getParamsRelative(1004,300, 20, 200));
    	friends.setId(HomeScreen.ID_PAGER);
    	this.addView(friends);
        
		//player background info
    	TintableImageView homeplayerbg = new TintableImageView(mContext);
		// Base of the top-left player panel, 250 by 110 at 5, 3; the name, ring, icon, balance and
		// level views added after it fall over this area and draw above it.
		homeplayerbg.setBackgroundResource(R.drawable.home_player_bg);
		homeplayerbg.setLayoutParams(getParamsRelative(250,110, 5, 3));
		homeplayerbg.setScaleType(ImageView.ScaleType.FIT_XY);
		homeplayerbg.setColorFilter(getColorStateList());
		this.addView(homeplayerbg);
		
		//player name
		TextBoxMarker tbname = new TextBoxMarker(mContext);
		tbname.setLayoutParams(getParamsRelative(200,60, 70, 10));
		tbname.setTextSize(14);
		tbname.setTextColor(Color.parseColor("#ffffff"));
		tbname.setGravity(15);
		// setPadding takes pixels; the bottom padding of 20 lifts the name within its 60-high box,
		// which overlaps the balance box starting 20 lower at y 30.
		tbname.setPadding(0, 0, 0, 20);
		tbname.setId(HomeScreen.ID_USERNAME_TEXT);
		this.addView(tbname);
		
		//progress
		CircularProgressBar cpb = new CircularProgressBar(mContext, null);
		cpb.setLayoutParams(getParamsRelative(80,80, 5, 5));
		cpb.setProgressBarColor(Color.parseColor("#69AB21"));
		// The 99 alpha byte makes the ring's track a translucent white over the panel.
		cpb.setBackgroundColor(Color.parseColor("#99ffffff"));
		cpb.setProgressBarWidth(3f); // in DP
		cpb.setBackgroundProgressBarWidth(4f); // in DP
		cpb.setId(HomeScreen.ID_PROGRESSBAR);
		this.addView(cpb);
		
		//player icon
		ImageView homeplayericon = new ImageView(mContext);
		// Added after the progress ring and placed within its 80 by 80 area, so the picture draws
		// over the ring instead of under it.
		homeplayericon.setLayoutParams(getParamsEqualhtRelative(50,50, 15, 20));
		homeplayericon.setId(HomeScreen.ID_USER_IMAGE);
		homeplayericon.setScaleType(ImageView.ScaleType.FIT_XY);
		this.addView(homeplayericon);
		
		//player info
		TextBoxMarker tbinfo = new TextBoxMarker(mContext);
		tbinfo.setLayoutParams(getParamsRelative(250,60, 70, 30));
		tbinfo.setId(HomeScreen.ID_BALANCE);
		// Empty until set through ID_BALANCE; the right padding of 30 keeps text off the box's
		// right edge at 70 plus 250.
		tbinfo.setText("");
		tbinfo.setTextSize(13);
		tbinfo.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		tbinfo.setPadding(0, 0, 30, 0);
		tbinfo.setTextColor(Color.WHITE);
		this.addView(tbinfo);
		
		// Has no id or listener; the star spans x 60 to 95 and the level text starts at 100.
		TintableImageView iconlv = new TintableImageView(mContext);
		iconlv.setBackgroundResource(R.drawable.level_star);
		iconlv.setLayoutParams(getParamsRelative(35,40, 60, 80));
		this.addView(iconlv);
		
		//level notice
		TextBoxMarker tblevel = new TextBoxMarker(mContext);
		tblevel.setLayoutParams(getParamsRelative(130,35, 100, 80));
		tblevel.setTextSize(12);
		tblevel.setTextColor(Color.parseColor("#ffffff"));
		tblevel.setGravity(Gravity.LEFT);
		tblevel.setId(HomeScreen.ID_PROGRESSBAR_TEXT);
		this.addView(tblevel);
		
		//watch video button
    	TintableImageView watchvideobutton = new TintableImageView(mContext);
		watchvideobutton.setBackgroundResource(R.drawable.home_watch_video_1);
		// The video button spans y 0 to 105 and the coin label starts at 90, so the label overlaps
		// its bottom by 15 and, added later, draws over it.
		watchvideobutton.setLayoutParams(getParamsRelative(172,105, 750, 0));
		watchvideobutton.setClickable(true);
		watchvideobutton.setColorFilter(getColorStateList());
		watchvideobutton.setOnClickListener(mContext);
		watchvideobutton.setId(HomeScreen.ID_WATCH_VIDEO);
		this.addView(watchvideobutton);

		TextBoxMarker watchcoins= new TextBoxMarker(mContext);
		watchcoins.setLayoutParams(getParamsRelative(140,50, 760, 90));
		watchcoins.setId(HomeScreen.ID_WATCH_AMOUNT);
		// Empty until set through ID_WATCH_AMOUNT.
		watchcoins.setText("");
		watchcoins.setTextSize(16);
		watchcoins.setGravity(Gravity.CENTER);
		watchcoins.setTextColor(Color.WHITE);
		this.addView(watchcoins);
		
    }    
	
    
}
