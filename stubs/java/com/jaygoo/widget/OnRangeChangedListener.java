// Stand-in for the RangeSeekBar library's OnRangeChangedListener (com.jaygoo.widget): told of
// changes of the low and high value, and of the start and end of a drag.
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
