/*
 * Plays short sound effects from raw resources through one static MediaPlayer shared by every
 * caller. Each public method picks a clip and hands it to medialPlayerPlaynRelease, which frees
 * whatever player is current before creating the next. So only the newest effect is held, and a
 * new sound cuts off the previous one.
 */
package com.tormerex.letthemride.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.tormerex.letthemride.R;

public class SoundHelper {

    /**
     * Current player, or null once released; both the play path and the completion listener write
     * it.
     */
    public static MediaPlayer mSound;


    public static void playChipClick(Context context, SharedPreferences sp) {
        medialPlayerPlaynRelease(context, sp, R.raw.chipsback);
    }

    public static void playCardClick(Context context, SharedPreferences sp) {
        medialPlayerPlaynRelease(context, sp, R.raw.carddeal);
    }

    public static void playButtonClick(Context context, SharedPreferences sp) {
        medialPlayerPlaynRelease(context, sp, R.raw.button_click);
    }

    public static void playnocoin(Context context, SharedPreferences sp) {
        medialPlayerPlaynRelease(context, sp, R.raw.nochips);
    }

    public static void playwin(Context context, SharedPreferences sp) {
        medialPlayerPlaynRelease(context, sp, R.raw.winsound);
    }

    public static void playpopup(Context context, SharedPreferences sp) {
        medialPlayerPlaynRelease(context, sp, R.raw.popup);
    }

    public static void playTick(Context context, SharedPreferences sp) {
        medialPlayerPlaynRelease(context, sp, R.raw.timer);
    }


    /**
     * The preference "SOUNDSONOFF", true when absent, decides whether the clip starts. The player
     * is created either way, and when sound is off it stays in mSound until the next call releases
     * it.
     */
    private static void medialPlayerPlaynRelease(Context context, SharedPreferences sp, int song) {
        try {
            // Resetting before release stops a clip that is still playing, so a quick second click
            // replaces the first sound instead of layering over it.
            if (mSound != null) {
                mSound.reset();
                mSound.release();
                mSound = null;
            }
            // create returns null when the resource can't be prepared, and the null check below
            // then skips playback.
            mSound = MediaPlayer.create(context, song);
            if (mSound != null && sp.getBoolean("SOUNDSONOFF", true)) {
                mSound.start();
                mSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Frees the finished player and clears the shared reference, so the next
                        // call has nothing to release.
                        if (mp != null) {
                            mp.release();
                            mSound = null;
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any failure here, including a null preferences object, is printed and the sound is
            // skipped.
            e.printStackTrace();
        }
    }
}
