/* Stand-in (Unity Ads, not served): the ad unit's layout that com.ironsource.d.ApiModelOutlineHelper names. */
package com.unity3d.services.ads.adunit;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdUnitRelativeLayout extends RelativeLayout {
    public AdUnitRelativeLayout(Context context) {
        super(context);
    }
}
