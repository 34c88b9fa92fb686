// Stand-in for the RangeSeekBar library (com.jaygoo.widget): a bar with two thumbs, a low and a
// high value within a range. The user drags the thumb nearer to the touch, the app sets the range
// and the values; every change reaches the OnRangeChangedListener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a bar with two thumbs that a drag moves, keeping both values in the range and the low one
 * not above the high one. Its colours and sizes are fixed in code, and the XML attributes passed
 * to the constructor go only to View and are never read here, unlike the library, whose look comes
 * from its own XML attributes.
 */
public class RangeSeekBar extends View {

    private static final int TRACK_COLOR = 0xFFD7D7D7;
    private static final int PROGRESS_COLOR = 0xFF4BD962;
    private static final int THUMB_COLOR = 0xFFFFFFFF;
    private static final int THUMB_BORDER_COLOR = 0xFFBBBBBB;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;

    private float min = 0;
    private float max = 100;
    private float leftValue = 0;
    private float rightValue = 100;
    private OnRangeChangedListener listener;
    private boolean draggingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackHeight = 2 * density;
    }

    /** The range of both values; the values are kept inside it. */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(leftValue, rightValue);
    }

    /** Sets the low and high value (kept in the range and in order). */
    public void setProgress(float leftValue, float rightValue) {
        this.leftValue = Math.max(min, Math.min(leftValue, max));
        this.rightValue = Math.max(this.leftValue, Math.min(rightValue, max));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, this.leftValue, this.rightValue, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float xOf(float value) {
        float span = max - min;
        return trackLeft() + (span == 0 ? 0 : (value - min) / span * trackWidth());
    }

    private float valueAt(float x) {
        float fraction = Math.max(0, Math.min(1, (x - trackLeft()) / trackWidth()));
        return min + fraction * (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(2 * thumbRadius + 2 * trackHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = xOf(leftValue);
        float right = xOf(rightValue);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TRACK_COLOR);
        canvas.drawRect(trackLeft(), centerY - trackHeight / 2, trackLeft() + trackWidth(), centerY + trackHeight / 2, paint);
        paint.setColor(PROGRESS_COLOR);
        canvas.drawRect(left, centerY - trackHeight / 2, right, centerY + trackHeight / 2, paint);
        for (float x : new float[]{left, right}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(THUMB_COLOR);
            canvas.drawCircle(x, centerY, thumbRadius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(THUMB_BORDER_COLOR);
            canvas.drawCircle(x, centerY, thumbRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - xOf(leftValue));
                float toRight = Math.abs(x - xOf(rightValue));
                // Both thumbs on one spot: the side of the touch decides which one moves.
                draggingLeft = toLeft < toRight || (toLeft == toRight && x < xOf(leftValue));
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                drag(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drag(x);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void drag(float x) {
        float value = valueAt(x);
        if (draggingLeft) {
            value = Math.min(value, rightValue);
            if (value == leftValue) {
                return;
            }
            leftValue = value;
        } else {
            value = Math.max(value, leftValue);
            if (value == rightValue) {
                return;
            }
            rightValue = value;
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
