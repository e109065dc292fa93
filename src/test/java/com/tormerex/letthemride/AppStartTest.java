/*
 * A Robolectric test of the first launch, from the launcher intent through Splash and LoginScreen
 * to HomeScreen as a guest. It checks the defaults Splash stores and the values Home shows from
 * them, using the helpers from TestSupport.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        picasso();
        startServer();
    }

    /** Launcher -> Splash (3.5 s, first-run defaults, guest registration) -> Login -> guest -> Home. */
    @Test
    public void launcherReachesHomeAsGuest() {
        Intent launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tormerex.letthemride");
        assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        // Advances the clock past the 3.5 s splash delay so the timer that starts LoginScreen
        // fires.
        idleFor(3500);
        assertEquals(LoginScreen.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
        assertEquals(50000, prefs().getLong("BALANCE", 0));
        assertEquals(1, prefs().getInt("currntlevel", 0));
        assertEquals(1, prefs().getLong("launch_count", 0));
        // Guest registration completes asynchronously, so the test waits until key "6" is
        // non-empty.
        waitFor(() -> prefs().getString("6", "").length() > 0);

        LoginScreen login = launch(LoginScreen.class);
        login.findViewById(LoginScreen.ID_GUEST).performClick();
        assertEquals(HomeScreen.class.getName(), nextStarted(login));
        // Entering as a guest leaves LOGINTYPE unset or "0", unlike the "2" of Google sign-in.
        assertEquals("0", prefs().getString("LOGINTYPE", "0"));

        HomeScreen home = launch(HomeScreen.class);
        // The first-run balance of 50000 must appear with a comma grouping.
        assertEquals("$50,000", ((TextView) home.findViewById(HomeScreen.ID_BALANCE)).getText().toString());
        assertEquals("Level 1", ((TextView) home.findViewById(HomeScreen.ID_PROGRESSBAR_TEXT)).getText().toString());
        assertEquals(36, ((RecyclerView) home.findViewById(HomeScreen.ID_PAGER)).getAdapter().getItemCount());
    }
}
