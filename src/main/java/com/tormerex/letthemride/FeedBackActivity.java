/*
 * Lets the player type a feedback message and post it to a web service. onCreate installs a
 * FeedBackView and posts a runnable that builds its children with initViews and then looks them up
 * in init. onClick checks connectivity and text length before starting SendFeedback. SendFeedback
 * builds the JSON body on the UI thread, posts it on a worker thread and closes the screen when
 * the reply arrives.
 */
package com.tormerex.letthemride;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tormerex.letthemride.util.SoundHelper;
import com.tormerex.letthemride.util.Utilities;
import com.tormerex.letthemride.util.WebService;
import com.tormerex.letthemride.view.FeedBackView;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
	private SharedPreferences prefs;
	private FeedBackView mainLayout;
	private EditText feedbacktext;
	private Button feedback;

	public static final int ID_ADDTEXT = 1;
	public static final int ID_SUBMIT = 2;
	public static final int BACK = 3;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "pref" preferences are handed to SoundHelper for the click sound; their editor goes
		// into the inherited prefEditor field.
		prefs = getSharedPreferences("pref", MODE_PRIVATE);
		prefEditor = prefs.edit();

		mainLayout = new FeedBackView(this);
		setContentView(mainLayout);
		// init looks up children by ID_SUBMIT and ID_ADDTEXT, so it has to run after initViews
		// inside this posted runnable, which executes once the view is attached.
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				mainLayout.initViews();
				init();
			    
			}
		});
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

	}

	private void init() {
		feedback=(Button)findViewById(ID_SUBMIT);
		feedbacktext=(EditText)findViewById(ID_ADDTEXT);
	       

	}
	/**
	 * Posts one feedback message. The constructor captures the text, onPreExecute builds the body,
	 * doInBackground does the network post, and onPostExecute parses the reply.
	 */
	public class SendFeedback extends AsyncTask<Void, String, String> {

		JsonObject json;
		String feedbackText;

		public SendFeedback(String feedbackText) {
			this.feedbackText=feedbackText;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
json=new JsonObject();
		json.add("appid",new JsonPrimitive("6"));
		// When no username is stored, the name is sent as "".
		json.add("name",new JsonPrimitive(apppref.getString("username", "")));
		json.add("message",new JsonPrimitive(feedbackText));
		json.add("location",new JsonPrimitive(""));
		json.add("language",new JsonPrimitive("android"));
		json.add("unused",new JsonPrimitive(""));
		}
      
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {

				// A reply that is not JSON, or has no "success" key, throws JSONException and is
				// only logged; the thank-you toast shows only when "success" is the string "true".
				JSONObject obj = new JSONObject(result);
				if (obj.getString("success").equals("true")) {
					showToast("Thanks for the Feedback!");
					finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The screen closes whether or not the post succeeded.
			finish();

		}

		@Override
		protected String doInBackground(Void... params) {
			return new WebService().postRequest(WebService.FEEDBACK, json);
		}

	}
	@Override
	public void onClick(View v) {
		SoundHelper.playButtonClick(this, prefs);
		// A message is sent only when the device is online and the text is longer than 10
		// characters: 11 characters is sent, while exactly 10 shows the toast.
		if(v.getId()==ID_SUBMIT){
			if (Utilities.isOnline(FeedBackActivity.this)) {
				if (feedbacktext.getText().toString().length()>10) {
					new SendFeedback(feedbacktext.getText().toString()).execute();
					
				}else{
					showToast("Minimum 10 charachters");
				}	
		} else {
			showNoInternet();
		}}
		// BACK is tested separately, so it closes the screen regardless of the submit branch.
		if(v.getId()==BACK){
			finish();
		}
	}

}
