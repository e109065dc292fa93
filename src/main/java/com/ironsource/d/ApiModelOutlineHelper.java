/*
 * Static pass-through helpers, each forwarding one call to the object it is given: root window
 * insets of an ad layout, a system service by class from an activity, finishing a measurement job,
 * and an audio focus request on a video player view. No state is kept, and each receiver must be
 * non-null because it is dereferenced directly.
 */
package com.ironsource.d;

import android.app.job.JobParameters;
import android.view.WindowInsets;

import com.google.android.gms.measurement.AppMeasurementJobService;
import com.tormerex.letthemride.BaseActivity;
import com.unity3d.services.ads.adunit.AdUnitRelativeLayout;
import com.unity3d.services.ads.video.VideoPlayerView;

public final class ApiModelOutlineHelper {
    public static WindowInsets getRootWindowInsets(AdUnitRelativeLayout adUnitRelativeLayout) {
        return adUnitRelativeLayout.getRootWindowInsets();
    }

    public static Object getSystemService(BaseActivity context, Class service) {
        return context.getSystemService(service);
    }

    public static void jobFinished(AppMeasurementJobService appMeasurementJobService, JobParameters jobParameters, boolean wantsReschedule) {
        appMeasurementJobService.jobFinished(jobParameters, wantsReschedule);
    }

    public static void setAudioFocusRequest(VideoPlayerView videoPlayerView, int focusGain) {
        videoPlayerView.setAudioFocusRequest(focusGain);
    }
}
