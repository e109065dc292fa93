/*
 * Shows the player's chip balance and a list of gifts, switching between a received view and a
 * send view. onCreate installs GiftView and posts init, which finds the children, opens the
 * received view and shows the stored balance. ReceivedGifts refills the received list, offering
 * one locally made mystery gift once the stored "timetillgifts" time has passed. Collecting a gift
 * adds to "BALANCE" in preferences and animates the balance text. The adapters call back through
 * recevchips, ignore, askchips and sendchips with list positions, so those positions must match
 * the current contents of received and friendonapp.
 */
package com.tormerex.letthemride;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tormerex.letthemride.adapter.GiftAdapter;
import com.tormerex.letthemride.adapter.GiftListAdapter;
import com.tormerex.letthemride.model.FriendItemData;
import com.tormerex.letthemride.model.GiftPojo;
import com.tormerex.letthemride.popup.SendChipPopup;
import com.tormerex.letthemride.util.AchievementsConstants;
import com.tormerex.letthemride.util.Utilities;
import com.tormerex.letthemride.util.WebService;
import com.tormerex.letthemride.view.GiftView;
import com.tormerex.letthemride.view.TextBoxMarker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gift screen where send and receive gifts buttons are shown
 *
 */
public class GiftScreen extends BaseActivity implements View.OnClickListener, GiftListAdapter.SendRequest, GiftAdapter.RecevRequest {

	private SharedPreferences prefs;
	private GiftView mainLayout;
	public static final int ID_FRAME = 11;
	public static final int ID_SendGift = 12;
	public static final int ID_SEND = 13;
	public static final int ID_RECIEVED = 10;
	public static final int ID_RECIEVEDlIST = 17;
	public static final int ID_NOFRIENDS = 18;
	public static final int ID_BALANCE = 19;
	public static final int BACK = 20;

	private ImageView frame;
	private ImageView send;

	private ImageView recieve;
	private ListView recvdList;
	private ListView send_List;

	private TextBoxMarker nofriends;
	/**
	 * Friends offered in the send view; askchips and sendchips index into it by list position.
	 */
	ArrayList<FriendItemData> friendonapp = new ArrayList<FriendItemData>();
	/**
	 * Gifts in the received view; ReceivedGifts clears and refills it, and adapter positions refer
	 * to it.
	 */
	private ArrayList<GiftPojo> received = new ArrayList<GiftPojo>();
	ArrayList<String> names = new ArrayList<String>();

	Random rndm = new Random();
	private TextBoxMarker balanc;
	/**
	 * Start of the one-second debounce window shared by recevchips and askchips. It is set in
	 * onCreate, so taps in the first second after opening are ignored.
	 */
	private long mLastClickTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("pref", MODE_PRIVATE);
		prefEditor = prefs.edit();
		mainLayout = new GiftView(this);
		setContentView(mainLayout);
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				mainLayout.initViews();
				init();
			}
		});
		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		mLastClickTime = SystemClock.elapsedRealtime();

	}

	@Override
	public void onStop() {
		super.onStop();
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Utilities.unbindDrawables(mainLayout);
		System.gc();
	}

	private void init() {
		frame = (ImageView) mainLayout.findViewById(ID_FRAME);
		send = (ImageView) mainLayout.findViewById(ID_SEND);
		recieve = (ImageView) mainLayout.findViewById(ID_RECIEVED);
		send_List = (ListView) mainLayout.findViewById(ID_SendGift);
		recvdList = (ListView) mainLayout.findViewById(ID_RECIEVEDlIST);
		recvdList.setVisibility(View.INVISIBLE);
		balanc = (TextBoxMarker) mainLayout.findViewById(ID_BALANCE);
		nofriends = (TextBoxMarker) mainLayout.findViewById(ID_NOFRIENDS);
		nofriends.setVisibility(View.GONE);

		// Opening the received view also starts a ReceivedGifts task.
		change_to_received_View();
		showBalance();
	}
	private void showBalance() {
		// Falls back to 0 when no balance is stored.
		long balancenow = prefs.getLong("BALANCE",0);
		balanc.setText("$ " + formatBalanceWithComma(balancenow));
	}

	@Override
	public void onResume() {
		super.onResume();
		// balanc stays null until the posted init has run, so the first onResume after onCreate
		// skips this; init shows the balance itself.
		if (balanc != null)
			showBalance();
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	@Override
	public void recevchips(int id,int type) {
		// Taps less than 1000 ms after the last accepted one are dropped, e.g. a tap at 10.5 s
		// after one at 10.0 s.
		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
			return;
		mLastClickTime = SystemClock.elapsedRealtime();
		// Type -1 marks the mystery gift from generateGift. Its name holds the chip amount, and it
		// is collected locally without a network call.
		if (type==-1) {
			// mystry gift
			collectgift(Long.parseLong(received.get(id).getGiftname()));
			showToast("Surprise Gift - $" + received.get(id).getGiftname()
					+ " Chips received.");
			received.remove(0);
			// next mystery gift after 12 hours (plus 9 seconds)
			prefEditor.putLong("timetillgifts", Calendar.getInstance()
					.getTimeInMillis() + 43200000L
					+ 9000L);
					prefEditor.commit();
			recvdList.setAdapter(new GiftAdapter(GiftScreen.this, received,GiftScreen.this));
			// Rebuilding the view runs ReceivedGifts again, which clears received and re-adds a
			// mystery gift only when one is due, so the collected gift is not offered again.
			change_to_received_View();
		
		} else if (Utilities.isOnline(GiftScreen.this)) {
			// Type 3 is the gifttype AskChips uses for a chip request, so answering one opens
			// SendChipPopup for the requester before UpdateGift starts.
			if (type==3) {
				Intent intent = new Intent(GiftScreen.this,SendChipPopup.class);
				intent.putExtra("FRIENDID",received.get(id).getGiftfrom());
				startActivity(intent);
			}
			new UpdateGift(id, type).execute();
		}
		else {
			showToast("Internet not connected!");

		}
	}

	@Override
	public void ignore(int id,int type) {
			// Unlike recevchips, this has no debounce and no connectivity check.
			new IgnoreGift(id, type).execute();
	}

	/**
	 * Drops the gift at position id from received when the reply's "success" is "true". The
	 * adapter is rebuilt only while gifts remain.
	 */
	public class IgnoreGift extends AsyncTask<Void, String, String> {
		int id, type;

		public IgnoreGift(int id, int type) {
			this.id = id;
			this.type = type;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {

				JSONObject obj = new JSONObject(result);
				if (obj.getString("success").equals("true")) {
					if (received.contains(received.get(id))) {															// just to
																				// make
																				// sure.
						received.remove(id);
					}
					if (received.size()>0) {
						recvdList.setAdapter(new GiftAdapter(GiftScreen.this,GiftScreen.this.received, GiftScreen.this));
					}
				} else {
					showToast("Something went wrong. Try again.");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(Void... params) {
			return "";
		}

	}

	/**
	 * Handles an accepted gift. On a "true" reply it removes the gift from received, and for type
	 * 1 it first credits the chips and may grant the gift achievement.
	 */
	public class UpdateGift extends AsyncTask<Void, String, String> {
		int id, type;

		public UpdateGift(int id, int type) {
			this.id = id;
			this.type = type;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {

				JSONObject obj = new JSONObject(result);
				if (obj.getString("success").equals("true")) {
					
					if (type == 1) {
						// Any failure while crediting, e.g. a gift name that is not a number, is
						// swallowed, so the gift is still removed below.
						try {
							collectgift(Long.parseLong(received.get(id).getGiftname()));
							showToast("Gift - "	+ received.get(id).getGiftname()+ " Chips received.");

							// While checkAchievement reports achievement 39 as not reached, 6000
							// bonus chips go through addBalanceB and an achievement popup is
							// shown.
							if (!AchievementsConstants
									.checkAchievement(39,
											apppref)) {
								addBalanceB(6000);
								showAchievement(" Received Gift",
										" 6000 chips ",
										AchievementsConstants.RECIEVEGIFT);
							}
						} catch (Exception e) {
						}
					}
					if (received.contains(received.get(id))) {															// just to
																				// make
																				// sure.
						received.remove(id);
					}
					if (received.size()>0) {
						recvdList.setAdapter(new GiftAdapter(GiftScreen.this,GiftScreen.this.received, GiftScreen.this));
					}
				} else {
					showToast("Something went wrong. Try again.");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(Void... params) {
			return "";
		}

	}

	/**
	 * Example: a stored balance of 5000 and a gift of 3200 store 8200, while the text counts from
	 * 5000 to 8200 over one second.
	 */
	private void collectgift(long gift) {
		long newbalance3 = apppref.getLong("BALANCE", 0) + gift;
		handleTextView(apppref.getLong("BALANCE", 0), (apppref.getLong("BALANCE", 0) + gift), balanc);
		prefEditor.putLong("BALANCE",newbalance3);
		prefEditor.commit();

	}


	/**
	 * setObjectValues with Long values needs an explicit evaluator, supplied below. The delayed
	 * setText at 1100 ms makes the final amount show even if the last animation frame stopped
	 * short.
	 */
	private void handleTextView(final long finalbalance,final long newbalance, final TextView textview) {
		ValueAnimator valueAnimator = new ValueAnimator();
		valueAnimator.setObjectValues(finalbalance, newbalance);
		valueAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						textview.setText("$"
								+formatBalanceWithComma(Long.parseLong(String
										.valueOf(animation.getAnimatedValue()))));
					}
				});

		valueAnimator.setEvaluator(new TypeEvaluator<Long>() {
			public Long evaluate(float fraction, Long startValue, Long endValue) {
				// Linear step: start 5000, end 8200 and fraction 0.5 give 6600.
				return startValue + (long) ((endValue - startValue) * fraction);
			}
		});
		valueAnimator.setDuration(1000);

		valueAnimator.start();
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				textview.setText("$" + formatBalanceWithComma(newbalance));
			}
		}, 1000 + 100);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case ID_SEND:
			change_to_send_View();
		break;
		case ID_RECIEVED:
			change_to_received_View();
		break;
		
		case BACK:
			finish();
			
		break;
}
	}
	private void change_to_send_View() {
		frame.setImageResource(R.drawable.gift_send_heading);
			send_List.setVisibility(View.VISIBLE);
			recvdList.setVisibility(View.GONE);
			// The send adapter is installed only when friendonapp has entries; otherwise the
			// nofriends marker shows.
			if (friendonapp.size() > 0) {
				send_List.setAdapter(new GiftListAdapter(GiftScreen.this,
						friendonapp, this));
				nofriends.setVisibility(View.GONE);
			} else {
                nofriends.setVisibility(View.VISIBLE);
			}
		}
	private void change_to_received_View() {
		frame.setImageResource(R.drawable.gift_receive_heading);
		nofriends.setVisibility(View.GONE);
			send_List.setVisibility(View.GONE);
			recvdList.setVisibility(View.VISIBLE);
			// Each switch to this view starts a new ReceivedGifts task.
			new ReceivedGifts().execute();
		}

	public class ReceivedGifts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Runs on the UI thread before the list is refilled in onPostExecute.
			received.clear();
			names.clear();

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// The list ends up holding either exactly one due mystery gift or nothing; when empty,
			// the nofriends marker shows.
			if (can_generate_mysteryGift()) {
				received.add(generateGift());
				nofriends.setVisibility(View.GONE);
				recvdList.setAdapter(new GiftAdapter(GiftScreen.this, received, GiftScreen.this));
			} else {
				nofriends.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

	}

	/**
	 * Amount = level × 1000 + i1 × 100, with i1 in 0..9. For example, level 3 and i1 4 give
	 * "3400"; with no stored level the amount is 0 to 900. Id "-1" and type -1 route it to the
	 * mystery branch of recevchips.
	 */
	private GiftPojo generateGift() {
		GiftPojo g = new GiftPojo();
		Random r = new Random();
		int i1 = r.nextInt(10 - 0) + 0;
		int currentlevel = prefs.getInt("currntlevel",0);
		g.setGiftid("-1");
		g.setGiftname("" + ((currentlevel * 1000) + (i1 * 100) + ""));
		g.setGifttype(-1);
		return g;
	}

	/**
	 * function to check if we can generate mystery gift to display or no we are
	 * setting mystery gifts to appear after every 12 hours.
	 *
	 * @return True/False
	 */
	private boolean can_generate_mysteryGift() {

		try {
			long timetillgifts = prefs.getLong("timetillgifts", 0);
			long timenow = Calendar.getInstance().getTimeInMillis();
			// The gift is due once the stored time is at or before now. The default of 0 makes the
			// first gift available at once.
			return timetillgifts - timenow <= 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Sends a chip request (giftname "ask", gifttype 3) to one friend through
	 * WebService.CREATEGIFT and shows a toast on a "true" reply.
	 */
	public class AskChips extends AsyncTask<Void, String, String> {

		JsonObject json;
		String friendid;

		public AskChips(String friendid) {
			this.friendid = friendid;
			Log.e("friendid", "" + friendid);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			json=new JsonObject();
			json.add("giftname",new JsonPrimitive("ask"));
			json.add("giftto",new JsonPrimitive(friendid));
			// A missing userid or username is sent as "".
			json.add("giftfrom",new JsonPrimitive(apppref.getString("userid","")));
			json.add("appid",new JsonPrimitive("6"));
			json.add("gifttype",new JsonPrimitive(3));
			json.add("from_username",new JsonPrimitive(apppref.getString("username","")));

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {

				JSONObject obj = new JSONObject(result);
				if (obj.getString("success").equals("true")) {
					showToast("Gift requested");

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		@Override
		protected String doInBackground(Void... params) {
			return new WebService().postRequest(WebService.CREATEGIFT, json);
		}

	}

	@Override
	public void askchips(int num) {
		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
			return;
		mLastClickTime = SystemClock.elapsedRealtime();
		// The friend id is turned into a String for AskChips.
		new AskChips(friendonapp.get(num).getId()+"").execute();
	}

	@Override
	public void sendchips(int num) {
		// Unlike askchips, this opens the popup without a debounce.
		Intent intent = new Intent(GiftScreen.this,SendChipPopup.class);
		intent.putExtra("FRIENDID",friendonapp.get(num).getId());
		startActivity(intent);
	}

}
