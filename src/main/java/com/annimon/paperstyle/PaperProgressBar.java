/*
 * Draws a flat horizontal progress bar: a grey track across the full width, then either the
 * secondary and primary progress as lines from the left edge or, when indeterminate, a moving line
 * driven by indeterminateOffset. A Handler advances that offset every 20 ms and invalidates the
 * view. setIndeterminate and the attach and detach callbacks start and stop this message loop.
 */
package com.annimon.paperstyle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ProgressBar;


public class PaperProgressBar extends ProgressBar {

	private final Paint paint = new Paint();
	/**
	 * Each message advances the offset by one and wraps it from 100 to 0, so a full sweep takes
	 * 100 messages, at least 2 seconds. It reschedules itself only while the bar stays
	 * indeterminate.
	 */
	private final Handler animationHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			indeterminateOffset += 1;
			if (indeterminateOffset >= 100) indeterminateOffset = 0;
			
			invalidate();
			if (isIndeterminate()) {
				animationHandler.sendEmptyMessageDelayed(0, 20);
			}
		}
	};
	
	private int progressColor;
	private int secondaryProgressColor;
	/**
	 * Runs from 0 to 99 and is read as a percentage of the width for the moving line's centre.
	 */
	private float indeterminateOffset;
	
	public PaperProgressBar(final Context context, final AttributeSet attrs) {
		this(context, attrs, android.R.attr.progressBarStyleHorizontal);
	}
	
	public PaperProgressBar(final Context context, final AttributeSet attrs, 
			final int defStyle) {
		super(context, attrs, defStyle);
		
		final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.PaperProgressBar, defStyle, 0);
		try {
			progressColor = a.getColor(R.styleable.PaperProgressBar_progressColor, 0xFF0F9D58);
			// The default keeps progressColor's RGB and sets alpha to 0x7F, so 0xFF0F9D58 becomes
			// 0x7F0F9D58.
			secondaryProgressColor = a.getColor(R.styleable.PaperProgressBar_secondaryProgressColor, 
					0x7F000000 | (progressColor & 0xFFFFFF));
		} finally {
			a.recycle();
		}
		
		paint.setColor(progressColor);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		
		indeterminateOffset = 0;
		if (isIndeterminate()) {
			animationHandler.sendEmptyMessage(0);
		}
	}
	
	public int getProgressColor() {
		return progressColor;
	}

	public void setProgressColor(final int progressColor) {
		this.progressColor = progressColor;
		invalidate();
	}

	public int getSecondaryProgressColor() {
		return secondaryProgressColor;
	}

	public void setSecondaryProgressColor(final int secondaryProgressColor) {
		this.secondaryProgressColor = secondaryProgressColor;
		invalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		final float w = getWidth();
		// The height is divided as an int before the float conversion, so a height of 7 gives cy =
		// 3.
		final float cy = getHeight() / 2;
		
		paint.setColor(0xFFC8C8C8);
		canvas.drawLine(0, cy, w, cy, paint);
		
		if (isIndeterminate()) {
			// At offset 25, relativeWidth is 0.3 × (50 − 25) / 50 = 0.15. It peaks at 0.3 at
			// offset 50 and is 0 at offsets 0 and 100.
			final float animationDuration = 50;
			// Ширина бегущей нити от 0 до 0.3 всей ширины
			float relativeWidth = 0.3f * (animationDuration - Math.abs(indeterminateOffset - animationDuration)) / animationDuration;
			float lineWidth = w * relativeWidth;
			float startX = (w * indeterminateOffset) / 100 ;
			paint.setColor(progressColor);
			canvas.drawLine(startX - lineWidth / 2, cy, startX + lineWidth / 2, cy, paint);
		} else {
			if (getSecondaryProgress() > 0) {
				// The secondary line is drawn first, so the primary line covers it where they
				// overlap.
				final float subprogressWidth = (w * getSecondaryProgress()) / getMax();
				paint.setColor(secondaryProgressColor);
				canvas.drawLine(0, cy, subprogressWidth, cy, paint);
			}
			if (getProgress() > 0) {
				final float progressWidth = (w * getProgress()) / getMax();
				paint.setColor(progressColor);
				canvas.drawLine(0, cy, progressWidth, cy, paint);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// drawLine strokes centred on cy, so the bar fills the middle third of the height.
		paint.setStrokeWidth(h / 3f);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Goes on with the animation that onDetachedFromWindow stopped.
		if (isIndeterminate()) {
			animationHandler.removeMessages(0);
			animationHandler.sendEmptyMessage(0);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the animation, so the handler no longer keeps the detached view.
		animationHandler.removeMessages(0);
		super.onDetachedFromWindow();
	}
	
	@Override
	public synchronized void setIndeterminate(boolean indeterminate) {
		super.setIndeterminate(indeterminate);
		// Called from the superclass constructor before the handler field is initialized
		if (animationHandler == null) return;
		
		if (indeterminate) {
			// A running animation is replaced, not doubled.
			animationHandler.removeMessages(0);
			animationHandler.sendEmptyMessage(0);
		} else {
			animationHandler.removeMessages(0);
		}
	}
	
}
