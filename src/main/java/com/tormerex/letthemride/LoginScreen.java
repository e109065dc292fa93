/*
 * Takes a player to HomeScreen, either at once as a guest or after Google sign-in. The Google path
 * goes through an online check, the sign-in intent, onActivityResult, and a Firebase sign-in with
 * the account's ID token. It then saves the name, picture, id and login type to the "pref" store
 * and starts GetSavedUser. GetSavedUser copies any server record for that id into the same store
 * and opens home. All writes share the editor made in onCreate.
 */
package com.tormerex.letthemride;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.tormerex.letthemride.model.User;
import com.tormerex.letthemride.util.ParseEditData;
import com.tormerex.letthemride.util.SoundHelper;
import com.tormerex.letthemride.util.Utilities;
import com.tormerex.letthemride.util.WebService;
import com.tormerex.letthemride.view.LoginView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First screen of a player who is not signed in: play as a guest, or sign in with Google.
 */
public class LoginScreen extends BaseActivity implements View.OnClickListener {

    /**
     * onClick matches these view ids against v.getId(). A button carrying any other id falls
     * through the switch, and the tap only plays the click sound.
     */
    public static final int ID_GUEST = 5;
    public static final int ID_GOOGLE = 7;
    private SharedPreferences prefs;
    private LoginView mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        // Kept in the inherited prefEditor field so the Firebase callback and GetSavedUser can
        // write through it later.
        prefEditor = prefs.edit();
        mainLayout = new LoginView(this);
        setContentView(mainLayout);
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                mainLayout.initViews();
            }
        });
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    @Override
    public void onClick(View v) {
        SoundHelper.playButtonClick(this, prefs);
        switch (v.getId()) {
            case ID_GUEST:
                openHome();
                break;
            case ID_GOOGLE:
                // When offline, the sign-in intent is never launched and only the no-internet
                // message shows.
                if (Utilities.isOnline(this)) {
                    startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
                } else {
                    showNoInternet();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult rethrows a cancelled or failed Google sign-in as ApiException, so that
                // case ends in a toast with nothing written.
                firebaseAuthWithGoogle(task.getResult(ApiException.class));
            } catch (ApiException e) {
                showToast("Google sign in failed. Try again.");
            }
        }
    }

    private void firebaseAuthWithGoogle(final GoogleSignInAccount account) {
        // The Google ID token becomes a Firebase credential, with no access token passed. Binding
        // the listener to this activity lets Firebase drop it if the activity stops first.
        mAuth.signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // The concatenation stores a missing display name as the text "null",
                            // not as null.
                            prefEditor.putString("username", "" + account.getDisplayName());
                            prefEditor.putString("imgurl", account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString());
                            // The same Google account id goes under both loginid and userid, and
                            // it is the id GetSavedUser looks up.
                            prefEditor.putString("loginid", account.getId());
                            prefEditor.putString("userid", account.getId());
                            // The guest path writes no LOGINTYPE, so only a Google login sets it,
                            // to "2".
                            prefEditor.putString("LOGINTYPE", "2");
                            prefEditor.commit();
                            new GetSavedUser(account.getId()).execute();
                        } else {
                            showToast("Authentication failed. Try again.");
                        }
                    }
                });
    }

    private void openHome() {
        startActivity(new Intent(this, HomeScreen.class));
        finish();
    }

    /**
     * Reads back the player the server has saved under this login, if any, then opens home.
     */
    public class GetSavedUser extends AsyncTask<Void, String, String> {
        String loginid;

        public GetSavedUser(String loginid) {
            this.loginid = loginid;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Runs on a worker thread; the id is appended to WebService.USERLOGINID as it is.
            return new WebService().getRequest(WebService.USERLOGINID + loginid);
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {
                // org.json's getString coerces values, so both a JSON true and the text "true"
                // pass. Any other value leaves the stored preferences unchanged.
                if (new JSONObject(response).getString("success").equals("true")) {
                    User user = ParseEditData.JsonParserUserDetails(response);
                    prefEditor.putString("6", user.getId());
                    // Text such as "50000" becomes 50000L. Text that is not a plain integer throws
                    // NumberFormatException, which stops the copy before commit.
                    prefEditor.putLong("BALANCE", Long.parseLong(user.getBalance()));
                    prefEditor.putInt("currntlevel", Integer.parseInt(user.getLevel()));
                    prefEditor.putInt("levelprogress", Integer.parseInt(user.getLevelProgress()));
                    prefEditor.putBoolean("removeadd", Boolean.parseBoolean(user.getRemovead()));
                    prefEditor.commit();
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
            // Home opens whether the record was found, absent or unreadable.
            openHome();
        }
    }
}
