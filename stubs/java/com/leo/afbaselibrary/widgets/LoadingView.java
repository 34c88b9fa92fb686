// Stand-in for the base library com.leo.afbaselibrary: the animated loading indicator used in
// layouts; an indeterminate ProgressBar.
package com.leo.afbaselibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
