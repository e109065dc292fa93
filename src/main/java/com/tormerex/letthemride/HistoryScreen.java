/*
 * Shows session statistics from preferences: hands played, several win counts as percentages of
 * hands played, and three-card bets with their win percentage. onCreate installs HistoryView and
 * posts init after initViews; init finds the TextBoxMarker children by the static ids and fills
 * them through displaytext. Counters are read through the inherited apppref, while CLEAR zeroes
 * them through this class's own prefEditor on "pref" and redraws. SKIP closes the screen.
 */
package com.tormerex.letthemride;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.tormerex.letthemride.util.SoundHelper;
import com.tormerex.letthemride.view.HistoryView;
import com.tormerex.letthemride.view.TextBoxMarker;

/**
 * Shows the session stats of the game: the hands played and the wins as a
 * percentage of the hands played.
 *
 */
public class HistoryScreen extends BaseActivity implements View.OnClickListener {

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;
	HistoryView mainLayout;

	 /**
	  * Ids passed to findViewById in init to find each percentage marker.
	  */
	 public static int TextWin = 3;
	 public static int TextBonusWin = 8;
	 public static int Textplay1Win = 12;
	 public static int TextanteWin = 6;
	 public static int Textplay2Win = 13;

	TextBoxMarker totHandsplayed;
	private TextBoxMarker totBonusplayed;

	TextBoxMarker skip;

	TextBoxMarker textWin;
	TextBoxMarker textBonusWin;
	TextBoxMarker textTotalBets;
	TextBoxMarker textTotalWin;
	TextBoxMarker textplay1Win;
	TextBoxMarker textplay1WinTotal;
	TextBoxMarker textplay2Win;
	TextBoxMarker textplay2WinTotal;
	TextBoxMarker textanteWin;
	TextBoxMarker textanteWinTotal;

	TextBoxMarker textBonusWinTotal;

	public static final int CLEAR = 100;
	public static final int SKIP = 1;

	public static final int TOTALHANDSPLAYED = 2;

	public static final int TOTALBONUSPLAYED = 25;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("pref", MODE_PRIVATE);
		prefEditor = prefs.edit();
		mainLayout = new HistoryView(this);
		setContentView(mainLayout);
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				mainLayout.initViews();
				init();
			}
		});
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}


	private void init() {
		skip = (TextBoxMarker) mainLayout.findViewById(SKIP);

		totHandsplayed = (TextBoxMarker) mainLayout.findViewById(TOTALHANDSPLAYED);
		totBonusplayed = (TextBoxMarker) mainLayout.findViewById(TOTALBONUSPLAYED);
		textWin = (TextBoxMarker) mainLayout.findViewById(TextWin);
		textanteWin = (TextBoxMarker) mainLayout.findViewById(TextanteWin);
		textplay1Win = (TextBoxMarker) mainLayout.findViewById(Textplay1Win);
		textplay2Win = (TextBoxMarker) mainLayout.findViewById(Textplay2Win);
		textBonusWin = (TextBoxMarker) mainLayout.findViewById(TextBonusWin);
		displaytext();

	}
	private void displaytext() {

		// Hands played is the divisor for every percentage except the bonus one.
		long handsplayed = apppref.getLong("SESSIONHANDSPLAYED",0);
		totHandsplayed.setText("" + handsplayed);
		textWin.setText(calculatepercentage(apppref.getLong("SESSIONWINCOUNT",0), handsplayed));
		// The ante percentage is computed from the SESSIONDOLLARWIN counter.
		textanteWin.setText(calculatepercentage(apppref.getLong("SESSIONDOLLARWIN",0), handsplayed));

		textplay1Win.setText(calculatepercentage(apppref.getLong("SESSIONBET1WIN",0), handsplayed));

		textplay2Win.setText(calculatepercentage(apppref.getLong("SESSIONBET2WIN",0), handsplayed));
		long threecards = apppref.getLong("SESSIONTHREECARDBET",0);
		totBonusplayed.setText("" +threecards);

		// The bonus win percentage is divided by three-card bets, not by hands played.
		textBonusWin.setText(calculatepercentage(apppref.getLong("SESSIONTHREECARDBETWIN",0), threecards));
		
	}

	/**
	 * Example: 7 wins in 20 hands give "35.0 %", and 1 in 3 gives "33.3 %" (one decimal). With
	 * zero hands it returns " 0 %" instead of dividing 0 by 0, which as a float would print NaN.
	 */
	private String calculatepercentage(long sessioncount, long handsplayed) {
		float total = handsplayed;
		float i1 = sessioncount;
		if (handsplayed==0) {
			return " 0 %";
		}
		float c = i1 * 100 / total;
		return String.format("%.01f",c)+ " %";

	}

	/***
	 * Function to check which button called.
	 * 
	 * @param v
	 *            the view which have got clicked
	 */
	@Override
	public void onClick(View v) {
		SoundHelper.playButtonClick(this, prefs);
		if (v.getId() == CLEAR) { 
			// Resets all seven session counters that displaytext reads.
			prefEditor.putLong("SESSIONHANDSPLAYED", 0);
			prefEditor.putLong("SESSIONWINCOUNT", 0);
			prefEditor.putLong("SESSIONDOLLARWIN", 0);
			prefEditor.putLong("SESSIONBET1WIN", 0);
			prefEditor.putLong("SESSIONBET2WIN", 0);
			prefEditor.putLong("SESSIONTHREECARDBET", 0);
			prefEditor.putLong("SESSIONTHREECARDBETWIN", 0);
			prefEditor.commit();
			// Redraws at once so the screen shows the zeroed values.
			displaytext();
		}

		if (v.getId() == SKIP) { 
			finish();
		}

	}
}
