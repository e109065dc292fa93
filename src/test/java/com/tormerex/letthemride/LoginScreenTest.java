/*
 * Checks the login screen's two ways in: a guest tap opens the home screen and finishes login, and
 * a Google tap starts the sign-in screen for a result, which on a cancel brings a toast and keeps
 * the player on login.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Before
    public void setUp() {
        picasso();
        startServer();
    }

    @Test
    public void guestOpensHomeAndLeavesLogin() {
        LoginScreen login = launch(LoginScreen.class);
        login.findViewById(LoginScreen.ID_GUEST).performClick();
        assertEquals(HomeScreen.class.getName(), nextStarted(login));
        assertTrue(login.isFinishing());
        // The lookup's default is also "0", so this passes whether the guest path stores "0" or
        // stores nothing.
        assertEquals("0", prefs().getString("LOGINTYPE", "0"));
    }

    /** Google asks the sign-in screen for a result; a cancelled sign-in keeps the player here. */
    @Test
    public void cancelledGoogleSignInToastsAndStays() {
        LoginScreen login = launch(LoginScreen.class);
        login.findViewById(LoginScreen.ID_GOOGLE).performClick();
        IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(BaseActivity.RC_SIGN_IN, signIn.requestCode);
        assertTrue(signIn.intent.getComponent().getClassName().endsWith("SignInHubActivity"));

        // A cancelled result with no data is delivered for the sign-in request; idle lets the
        // screen handle it before the checks.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("Google sign in failed. Try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("0", prefs().getString("LOGINTYPE", "0"));
    }
}
