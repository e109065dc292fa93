/*
 * Covers utility classes that have no screen of their own: the level and balance lookup tables,
 * the achievement flag reader, the HTTP client against the local test server, the profile image
 * loader, the chip flight animation and the list divider decoration. Each test calls the public
 * method directly and checks returned values, stored preferences or measured geometry.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tormerex.letthemride.util.AchievementsConstants;
import com.tormerex.letthemride.util.ChipsValue;
import com.tormerex.letthemride.util.GameConstants;
import com.tormerex.letthemride.util.ProfileImage;
import com.tormerex.letthemride.util.Scaleandtransition;
import com.tormerex.letthemride.util.SimpleDividerItemDecoration;
import com.tormerex.letthemride.util.WebService;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Test
    public void gameConstantsBandByLevelAndBalance() {
        // The checks sit on band edges: levels 4 and 5 fall in different bonus bands (3000 and
        // 5000), and 449 and 450 fall in different watch-value bands. getLevel is not monotonic,
        // so each level's value is pinned on its own, and level 0 yields 800.
        assertEquals(3000, GameConstants.getBonusValues(4)[0]);
        assertEquals(5000, GameConstants.getBonusValues(5)[0]);
        assertEquals(3000000, GameConstants.getBonusValues(450)[0]);
        assertEquals(1500, GameConstants.getLevel(1));
        assertEquals(2550, GameConstants.getLevel(2));
        assertEquals(875, GameConstants.getLevel(3));
        assertEquals(3250, GameConstants.getLevel(35));
        assertEquals(4140, GameConstants.getLevel(70));
        assertEquals(800, GameConstants.getLevel(0));
        assertEquals(5000, GameConstants.getWatchValues(4));
        assertEquals(500000, GameConstants.getWatchValues(449));
        assertEquals(1000000, GameConstants.getWatchValues(450));
        // 10000 still counts as "below 10k" and 10001 starts the next band. A negative balance
        // matches no band, and level 10 is the top of "5-10".
        assertEquals("below 10k", GameConstants.getBalanceRange(10000));
        assertEquals("10k-50k", GameConstants.getBalanceRange(10001));
        assertEquals("not in range", GameConstants.getBalanceRange(-1));
        assertEquals("5-10", GameConstants.getLevelRange(10));
        assertEquals("11-25", GameConstants.getLevelRange(11));
        // A negative level gets the same chip list as level 35. Level 22's fourth value,
        // 3,000,000,000, is beyond the int range, so the values are longs.
        assertArrayEquals(ChipsValue.getchipsValues(35), ChipsValue.getchipsValues(-3));
        assertEquals(3000000000L, ChipsValue.getchipsValues(22)[3]);
    }

    @Test
    public void achievementFlagsAreReadByNumberAndReset() {
        prefs().edit().putBoolean(AchievementsConstants.ACHIEVEMENTFLUSH, true)
                .putBoolean(AchievementsConstants.RECIEVEGIFT, true).commit();
        // Index 0 reads ACHIEVEMENTFLUSH and index 39 reads RECIEVEGIFT. Index 40 is past the last
        // index and reads false, and ResetAchievement clears both flags.
        assertTrue(AchievementsConstants.checkAchievement(0, prefs()));
        assertTrue(AchievementsConstants.checkAchievement(39, prefs()));
        assertFalse(AchievementsConstants.checkAchievement(40, prefs()));
        AchievementsConstants.ResetAchievement(prefs());
        assertFalse(AchievementsConstants.checkAchievement(0, prefs()));
        assertFalse(AchievementsConstants.checkAchievement(39, prefs()));
    }

    @Test
    public void webServiceTalksToTheServer() throws Exception {
        // Each call returns the raw reply body, which is parsed here with org.json. The id from
        // the create reply builds the path and the login id for every later call.
        startServer();
        WebService web = new WebService();
        JsonObject guest = new JsonObject();
        guest.add("username", new JsonPrimitive("Tester"));
        String id = "" + new JSONObject(web.postRequest(WebService.USER_CREATE, guest)).getJSONObject("payload").getInt("id");
        JsonObject update = new JsonObject();
        update.add("loginid", new JsonPrimitive("webservice-" + id));
        update.add("balance", new JsonPrimitive("777"));
        assertEquals("true", new JSONObject(web.patchRequest(WebService.USER_SESSION + id, update)).getString("success"));
        JSONObject saved = new JSONObject(web.getRequest(WebService.USERLOGINID + "webservice-" + id)).getJSONObject("payload");
        assertEquals("777", saved.getString("balance"));
        assertEquals("true", new JSONObject(web.deleteRequest(WebService.USER_SESSION + id)).getString("success"));
        // Deleting the same session twice reports success only the first time.
        assertEquals("false", new JSONObject(web.deleteRequest(WebService.USER_SESSION + id)).getString("success"));
    }

    @Test
    public void profileImageHandsTheDecodedPictureToItsCallback() {
        // The AtomicReference holds whatever the callback delivers, so the waitFor condition can
        // read it after execute() returns.
        AtomicReference<Bitmap> loaded = new AtomicReference<Bitmap>();
        // A file URI to a PNG under src/main/res gives the loader a real image to decode.
        String file = new File("src/main/res/drawable/guest_img_white.png").toURI().toString();
        new ProfileImage(file, loaded::set).execute();
        waitFor(() -> loaded.get() != null);
        assertTrue(loaded.get().getWidth() > 0);
    }

    @Test
    public void chipFlightAndListDividers() {
        Scaleandtransition flight = new Scaleandtransition(400, 100, 50, 300, 250);
        assertEquals(400, flight.getDuration());
        flight.initialize(10, 10, 100, 100);
        Transformation t = new Transformation();
        // getStartTime is negative until the animation has started, so the first call passes 0 to
        // start it. setStartTime(0) then fixes the clock, which makes time 200 the halfway point
        // of the 400 ms duration.
        flight.getTransformation(flight.getStartTime() < 0 ? 0 : flight.getStartTime(), t);
        flight.setStartTime(0);
        flight.getTransformation(200, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // Matrix values 2 and 5 are the X and Y translation. Both are expected to be 100 at the
        // halfway point.
        assertEquals(100f, m[2], 0.01f);
        assertEquals(100f, m[5], 0.01f);

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The assertion below treats the last argument as the divider height in dp. Each 40-pixel
        // row's decorated bounds come to 40 plus 3 times the screen density, truncated to an int.
        list.addItemDecoration(new SimpleDividerItemDecoration(RuntimeEnvironment.getApplication(), Color.RED, 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(-1, 40));
                return new RecyclerView.ViewHolder(row) { };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 3;
            }
        });
        // Measuring and laying out by hand at 200 by 400 makes the RecyclerView create and place
        // its rows, so the first child has bounds to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 400);
        Rect gap = new Rect();
        list.getDecoratedBoundsWithMargins(list.getChildAt(0), gap);
        int divider = (int) (3 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
        assertEquals(40 + divider, gap.height());
    }
}
