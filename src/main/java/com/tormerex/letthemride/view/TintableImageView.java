/*
 * Stores a ColorStateList and, on each drawable state change, applies the colour for the current
 * state as a plain colour filter.
 */
package com.tormerex.letthemride.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

/**
 * An ImageView whose tint follows its state, so a button darkens while pressed.
 */
public class TintableImageView extends ImageView {
    private ColorStateList tint;

    public TintableImageView(Context context) {
        super(context);
    }

    public void setColorFilter(ColorStateList tint) {
        this.tint = tint;
        // Applies the tint at once instead of waiting for the next state change.
        drawableStateChanged();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (tint != null) {
            // Uses the list's default colour when no entry matches the current state.
            setColorFilter(tint.getColorForState(getDrawableState(), tint.getDefaultColor()));
        }
    }
}
