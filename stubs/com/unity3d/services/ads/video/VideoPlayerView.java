/* Stand-in (Unity Ads, not served): the ad video view that com.ironsource.d.ApiModelOutlineHelper names. */
package com.unity3d.services.ads.video;

import android.content.Context;
import android.widget.VideoView;

public class VideoPlayerView extends VideoView {
    public VideoPlayerView(Context context) {
        super(context);
    }
}
