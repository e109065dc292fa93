package com.tormerex.letthemride.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The full-screen picture of the rules layout.
 */
public class TouchImageView extends ImageView {

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
