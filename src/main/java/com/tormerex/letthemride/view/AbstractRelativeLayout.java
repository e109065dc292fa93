/*
 * Base layout that places children by coordinates on a 1024 by 768 design canvas, scaled to the
 * view's real size. onSizeChanged stores that size. getAdjustedValue scales each axis on its own,
 * while getScaledValue uses the height for both axes so a box keeps its shape. Until the first
 * size change both sizes are 0, so every scaled value is 0, and layout params should be built only
 * after that.
 */
package com.tormerex.letthemride.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.widget.RelativeLayout;

import com.tormerex.letthemride.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class AbstractRelativeLayout extends RelativeLayout {
    private Context mContext;
    private int screenWidth;
    private int screenHeight;

    /**
     * Empty hook; subclasses such as AchievementView override it to add their children.
     */
    public void initViews() {

    }

    public AbstractRelativeLayout(Context context) {
        super(context);

        mContext = context;
    }

    /**
     * Multiplies before dividing, so integer division truncates only once. With width 1366, 100
     * design units become 100*1366/1024 = 133.
     */
    public int getAdjustedValue(int toChange, boolean isXAxis) {
        if (isXAxis) {
            return (toChange * screenWidth / 1024); // Design width is 1024
        } else {
            return (toChange * screenHeight / 768); // Design height is 768
        }
    }

    /**
     * The size follows getScaledValue and keeps its aspect ratio, while the left and top margins
     * still scale per axis.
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
     * With height 1536, a 100 by 50 box becomes 200 by 100 whatever the width, so it does not
     * stretch on a wider screen.
     */
    protected int getScaledValue(int toChange, boolean isXAxis) {
        // Both axes scale by height to keep proportions
        if (isXAxis) {
            return (toChange * screenHeight / 768);
        } else {
            return (toChange * screenHeight / 768);
        }
    }

    /**
     * Stored before super so that params built afterwards use the new size. Params built earlier
     * are not recomputed.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        screenHeight = h;
        screenWidth = w;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Width and left margin scale with the view width, and height and top margin with the view
     * height, so a box stretches with the screen's aspect.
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
     * Returns null when the selector resource is missing or can't be parsed.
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
