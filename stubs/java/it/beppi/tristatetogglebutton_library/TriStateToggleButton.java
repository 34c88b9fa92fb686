// Stand-in for the TriStateToggleButton library (it.beppi.tristatetogglebutton_library): a switch
// the user taps on and off. User changes reach the OnToggleChanged listener; setToggleStatus from
// code does not.
package it.beppi.tristatetogglebutton_library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class TriStateToggleButton extends View {

    public enum ToggleStatus {
        off, mid, on
    }

    public interface OnToggleChanged {
        void onToggle(ToggleStatus toggleStatus, boolean booleanToggleStatus, int toggleIntValue);
    }

    private static final int ON_COLOR = 0xFF4BD962;
    private static final int OFF_COLOR = 0xFFD7D7D7;
    private static final int KNOB_COLOR = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private ToggleStatus status = ToggleStatus.off;
    private OnToggleChanged listener;

    public TriStateToggleButton(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only View, so the library's own XML attributes, such as its colours and
     * default status, change nothing in this stub, unlike the library, which reads them.
     */
    public TriStateToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /** Sets the switch from code; the listener is not told. */
    public void setToggleStatus(boolean on) {
        status = on ? ToggleStatus.on : ToggleStatus.off;
        invalidate();
    }

    /** What the switch shows now. */
    public ToggleStatus getToggleStatus() {
        return status;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    /** A tap turns the switch over and tells the listener. */
    @Override
    public boolean performClick() {
        status = status == ToggleStatus.on ? ToggleStatus.off : ToggleStatus.on;
        invalidate();
        if (listener != null) {
            listener.onToggle(status, status == ToggleStatus.on, status.ordinal());
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (30 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float radius = track.height() / 2;
        paint.setColor(status == ToggleStatus.on ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);
        float knobRadius = radius * 0.85f;
        float cx = status == ToggleStatus.on ? track.right - radius : track.left + radius;
        paint.setColor(KNOB_COLOR);
        canvas.drawCircle(cx, track.centerY(), knobRadius, paint);
    }
}
