package com.tormerex.letthemride.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;

    /**
     * Initialize an instance of {@link SimpleDividerItemDecoration}
     *
     * @param context Context to pull display metrics
     * @param color   Int value of desired divider color i.e. Color.RED
     * @param width   Width in DP that the divider should be created
     */
    public SimpleDividerItemDecoration(Context context, int color, float width) {
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics()));
    }

   @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
       if (params.getViewAdapterPosition() < state.getItemCount()) {
           outRect.set(0, 0, 0, (int) mPaint.getStrokeWidth());
       } else {
           outRect.setEmpty();
       }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        //We set the stroke width before, so divide by two to get the offset. We'll also need to cast to an int.
        final int offset = (int) (mPaint.getStrokeWidth() / 2f);

        //Iterate over all visible items
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            //Grab the view at the current index
            final View view = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            //Only draw for views whose adapter position is below the item count
            if (params.getViewAdapterPosition() < state.getItemCount()) {
                //Draw a line below the view
                canvas.drawLine(view.getLeft(), view.getBottom() + offset, view.getRight(), view.getBottom() + offset, mPaint);
            }
        }
    }
}
