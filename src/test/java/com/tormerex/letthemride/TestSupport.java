package com.tormerex.letthemride;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for the tests: the Picasso provider, the paused main looper, the game server
 * stand-in at the address the build gives the app (letthemride.server).
 */
public final class TestSupport {
    private static final String SERVER = "letthemride.testserver";

    private TestSupport() {
    }

    /** Installs the manifest's provider; call before an activity starts. */
    public static void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.tormerex.letthemride.com.squareup.picasso");
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    /** The server stand-in, one for the whole test run (kept in the JVM-wide properties). */
    public static synchronized void startServer() {
        if (System.getProperties().get(SERVER) == null) {
            try {
                System.getProperties().put(SERVER, GameServer.start(URI.create(serverAddress()).getPort()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static synchronized void stopServer() {
        Object server = System.getProperties().remove(SERVER);
        if (server != null) {
            ((HttpServer) server).stop(0);
        }
    }

    public static String serverAddress() {
        return System.getProperty("letthemride.server");
    }

    /** A request to the server stand-in, as the tests check what the app stored there. */
    public static String serverGet(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) URI.create(serverAddress() + path).toURL().openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Starts an activity as Android does and runs what its layout posts. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background work (AsyncTask, the server) finish until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** The activity the given one started last, as a class name. */
    public static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
