/*
 * Same scaling base layout as the 1024 by 768 one, but on a 1136 by 640 design canvas.
 * onSizeChanged records the real size. getAdjustedValue scales each axis separately, while
 * getScaledValue scales both by height so shapes keep their ratio. Before the first size change
 * both sizes are 0 and every result is 0. Here getAdjustedValue is protected and getScaledValue is
 * public.
 */
package com.tormerex.letthemride.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.widget.RelativeLayout;

import com.tormerex.letthemride.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class AbstractRelativeLayout1136 extends RelativeLayout {
    private Context mContext;
    private int screenWidth;
    private int screenHeight;

    /**
     * Empty hook for subclasses to fill with their children.
     */
    public void initViews() {

    }

    public AbstractRelativeLayout1136(Context context) {
        super(context);

        mContext = context;
    }

    /**
     * For a 2272 by 1280 view, 100 units become 200 on either axis. On 1920 by 1080, x gives
     * 100*1920/1136 = 169 and y gives 100*1080/640 = 168.
     */
    protected int getAdjustedValue(int toChange, boolean isXAxis) {
        if (isXAxis) {
            return (toChange * screenWidth / 1136); // Design width is 1136
        } else {
            return (toChange * screenHeight / 640); // Design height is 640
        }
    }

    /**
     * The box is sized by height on both axes, and the margins scale per axis.
     */
    protected LayoutParams getParamsEqualhtRelative(int width, int height,
                                                    int marginLeft, int marginTop) {
        LayoutParams params = new LayoutParams(getScaledValue(width, true),
                getScaledValue(height, false));
        params.setMargins(getAdjustedValue(marginLeft, true),
                getAdjustedValue(marginTop, false), 0, 0);
        return params;
    }

    /**
     * With height 1080, a 100 by 100 box becomes 168 by 168 whatever the width.
     */
    public int getScaledValue(int toChange, boolean isXAxis) {
        // Both axes scale by height to keep proportions
        if (isXAxis) {
            return (toChange * screenHeight / 640);
        } else {
            return (toChange * screenHeight / 640);
        }
    }

    /**
     * Stored before super, so only params built after this use the new size.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        screenHeight = h;
        screenWidth = w;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Every value scales along its own axis, so boxes stretch with the screen's aspect ratio.
     */
    public LayoutParams getParamsRelative(int width, int height,
                                          int marginLeft, int marginTop) {
        LayoutParams params = new LayoutParams(getAdjustedValue(width, true),
                getAdjustedValue(height, false));
        params.setMargins(getAdjustedValue(marginLeft, true),
                getAdjustedValue(marginTop, false), 0, 0);
        return params;
    }

    /**
     * Returns null when the selector resource is missing or unreadable, and the error is only
     * printed.
     */
    protected ColorStateList getColorStateList() {
        ColorStateList csl = null;
        try {
            csl = ColorStateList.createFromXml(getResources(), getResources()
                    .getXml(R.drawable.color_selector));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return csl;
    }
}
