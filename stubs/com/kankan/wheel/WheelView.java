/*
 * Stand-in for the kankan wheel widget (not served by any registry): a vertical wheel of text
 * values that shows the current value in the middle with its neighbours above and below, turns by
 * a number of items in a given time and tells its listener when it stops.
 */
package com.kankan.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class WheelView extends View {

    public interface OnWheelScrollListener {
        void onScrollingFinished(WheelView wheel);
    }

    private static final int VISIBLE_ITEMS = 5;
    private String[] items = new String[0];
    private int currentItem;
    private float offset;
    private OnWheelScrollListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(String[] items) {
        this.items = items;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        this.listener = listener;
    }

    /** Turns the wheel on by itemsToScroll values over time milliseconds. */
    public void scroll(final int itemsToScroll, int time) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, itemsToScroll);
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentItem = Math.floorMod(currentItem + itemsToScroll, items.length);
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onScrollingFinished(WheelView.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.length == 0) {
            return;
        }
        float itemHeight = getHeight() / (float) VISIBLE_ITEMS;
        float position = currentItem + offset;
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            float y = getHeight() / 2f + (i - position) * itemHeight;
            boolean middle = Math.abs(i - position) < 0.5f;
            paint.setColor(middle ? Color.parseColor("#F8CA78") : Color.WHITE);
            paint.setTextSize(itemHeight * (middle ? 0.6f : 0.45f));
            canvas.drawText(items[Math.floorMod(i, items.length)], getWidth() / 2f, y + paint.getTextSize() / 3, paint);
        }
    }
}
