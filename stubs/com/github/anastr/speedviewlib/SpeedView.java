// Stand-in for anastr's SpeedView (a view library, not served here): a plain gauge from 0 to 100.
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gauge from 0 to 100: a grey arc track, a colored arc and a needle up to the shown speed, and
 * the speed as a number in the middle.
 */
public class SpeedView extends View {

    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint speedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    private float speed;
    private float shownSpeed;
    private boolean withTremble;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(Color.LTGRAY);
        speedPaint.setStyle(Paint.Style.STROKE);
        speedPaint.setStrokeWidth(8 * density);
        speedPaint.setColor(0xFF2196F3);
        needlePaint.setStrokeWidth(3 * density);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        needlePaint.setColor(Color.RED);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
    }

    /**
     * Sets whether the needle should tremble around its value. The stand-in keeps the flag but
     * does not tremble.
     */
    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    /**
     * Moves the shown speed to speed over moveDuration milliseconds.
     */
    public void speedTo(float speed, long moveDuration) {
        this.speed = speed;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(shownSpeed, speed);
        animator.setDuration(moveDuration);
        animator.addUpdateListener(animation -> {
            shownSpeed = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Returns the speed last given to speedTo, which the gauge is moving to.
     */
    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2 - inset;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float sweep = SWEEP_ANGLE * shownSpeed / 100;
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(bounds, START_ANGLE, sweep, false, speedPaint);

        double angle = Math.toRadians(START_ANGLE + sweep);
        float needleLength = radius - trackPaint.getStrokeWidth();
        canvas.drawLine(cx, cy, cx + (float) (needleLength * Math.cos(angle)),
                cy + (float) (needleLength * Math.sin(angle)), needlePaint);

        textPaint.setTextSize(size / 6);
        canvas.drawText(String.valueOf(Math.round(shownSpeed)), cx, cy + size / 3, textPaint);
    }
}
