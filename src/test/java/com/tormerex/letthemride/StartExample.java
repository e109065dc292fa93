package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start example (README): the app launched as Android launches it, with Robolectric as the
 * host. It does the host's part only and follows the screens the app opens itself.
 * Run: mvn -B test -Dtest=StartExample -Dletthemride.server=http://127.0.0.1:8000
 */
@SuppressWarnings({"rawtypes", "unchecked"})
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        picasso();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tormerex.letthemride");
        Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        idleFor(3500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened " + next.getComponent().getShortClassName());
        waitFor(() -> prefs().getString("6", "").length() > 0);
        System.out.println("Guest registered on the server as player " + prefs().getString("6", ""));

        LoginScreen login = Robolectric.buildActivity(LoginScreen.class, next).setup().get();
        idle();
        login.findViewById(LoginScreen.ID_GUEST).performClick();
        next = shadowOf(login).getNextStartedActivity();
        System.out.println("Guest login opened " + next.getComponent().getShortClassName());

        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, next).setup().get();
        idle();
        // each table tile as the home screen binds it: locked tiles show their unlock level
        RecyclerView pager = home.findViewById(HomeScreen.ID_PAGER);
        RecyclerView.Adapter adapter = pager.getAdapter();
        int tiles = adapter.getItemCount();
        int open = 0;
        for (int i = 0; i < tiles; i++) {
            RecyclerView.ViewHolder tile = adapter.createViewHolder(pager, 0);
            adapter.bindViewHolder(tile, i);
            open += tile.itemView.findViewById(R.id.imageView_icon3).getVisibility() == View.VISIBLE ? 0 : 1;
        }
        System.out.println("Home: balance " + ((TextView) home.findViewById(HomeScreen.ID_BALANCE)).getText()
                + ", " + ((TextView) home.findViewById(HomeScreen.ID_PROGRESSBAR_TEXT)).getText()
                + ", " + open + " of " + tiles + " tables open");
    }
}
