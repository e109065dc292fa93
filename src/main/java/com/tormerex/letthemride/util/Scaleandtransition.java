/*
 * Animation that slides a view toward a destination. Each frame translates it by the offset from
 * (mCenterX, mCenterY) to the destination, scaled by interpolated time; no scaling is applied.
 */
package com.tormerex.letthemride.util;

import android.graphics.Camera;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Scaleandtransition extends Animation {
	private final int zoomLevel;
	private final float mCenterX;
	private final float mCenterY;
	private final int Destination_location_x;
	private final int Destination_location_y;
	private Camera mCamera;

	/**
	 * Translates the view from the given center towards the destination
	 * location; the zoom value is used as the duration in milliseconds.
	 */
	public Scaleandtransition(int zoom, float mCenterX, float mCenterY,
			int Destination_location_x, int Destination_location_y) {
		this.zoomLevel = zoom;
		this.mCenterX = mCenterX;
		this.mCenterY = mCenterY;
		this.Destination_location_x = Destination_location_x;
		this.Destination_location_y = Destination_location_y;

		setDuration(zoom);
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mCamera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation t) {

		float deltaX = (Destination_location_x - mCenterX) * interpolatedTime;
		float deltaY = (Destination_location_y - mCenterY) * interpolatedTime;
		// setTranslate replaces the matrix, so each frame sets the full offset rather than adding
		// to the last one. A center of (100, 50) and a destination of (300, 50) at time 0.5 give a
		// shift of (100, 0).
		t.getMatrix().setTranslate(deltaX, deltaY);
	}
}
