/*
 * Draws a filled disc, whose radius is half the view's smaller half-side, with the stock
 * microphone icon on it. While started, three rings also grow from the disc's edge to the view's
 * edge and fade as they go. onDraw works out each ring from the uptime since start() and asks for
 * the next frame only while started, so stop() ends the loop with one last redraw.
 */
package cn.bridevex.mentor.student.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * The chat's hold-to-talk button: a round button with a microphone in the middle; between start()
 * and stop() rings spread from it and fade out. Touches go to the OnTouchListener the screen sets.
 */
public class DiffuseView extends View {

    private static final int COLOR = 0xFFFF6300;
    private static final long RING_PERIOD = 1500;
    private static final int RING_COUNT = 3;

    private final Paint mCorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable mIcon;
    private boolean mStarted;
    private long mStartTime;

    public DiffuseView(Context context) {
        this(context, null);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCorePaint.setColor(COLOR);
        mRingPaint.setColor(COLOR);
        mIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_btn_speak_now);
    }

    /**
     * Starts the spreading rings.
     */
    public void start() {
        mStarted = true;
        mStartTime = SystemClock.uptimeMillis();
        invalidate();
    }

    /**
     * Stops the rings; the button stays.
     */
    public void stop() {
        mStarted = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float coreRadius = maxRadius * 0.5f;
        if (mStarted) {
            long elapsed = SystemClock.uptimeMillis() - mStartTime;
            for (int i = 0; i < RING_COUNT; i++) {
                // Each ring lags the one before by a third of the period: 1500 * i / 3 gives 0,
                // 500 and 1000 ms. A negative t means that ring has not appeared yet.
                long t = elapsed - i * RING_PERIOD / RING_COUNT;
                if (t < 0) {
                    continue;
                }
                // The phase runs from 0 to 1 and repeats each period. At t = 750 ms the phase is
                // 0.5, so the ring sits midway between the disc and the edge with alpha 255 * 0.5
                // * 0.6 = 76; at phase 0 the alpha is 153.
                float phase = (t % RING_PERIOD) / (float) RING_PERIOD;
                mRingPaint.setAlpha((int) (255 * (1 - phase) * 0.6f));
                canvas.drawCircle(cx, cy, coreRadius + (maxRadius - coreRadius) * phase, mRingPaint);
            }
            // This keeps the animation running frame by frame until stop() clears mStarted.
            postInvalidateOnAnimation();
        }
        // The disc is drawn after the rings so that it covers their inner parts.
        canvas.drawCircle(cx, cy, coreRadius, mCorePaint);
        if (mIcon != null) {
            // The icon is a square centred on the disc, with a side of 1.2 times the disc radius.
            int half = (int) (coreRadius * 0.6f);
            mIcon.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            mIcon.draw(canvas);
        }
    }
}
