/*
 * TextView that tries to apply the bundled Dosis bold font from every constructor, keeping the
 * default typeface if loading fails.
 */
package com.tormerex.letthemride.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextBoxMarker extends TextView {
    public TextBoxMarker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TextBoxMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextBoxMarker(Context context) {
        super(context);
        init();
    }

    /**
     * Any exception from loading the asset is swallowed, so a missing font file just leaves the
     * text in the system font.
     */
    public void init() {
        try {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Dosis-Bold.otf");
            setTypeface(tf);
        } catch (Exception e) {
        }
    }
}
