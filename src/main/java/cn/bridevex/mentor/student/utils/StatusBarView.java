/*
 * Plain View subclass with the two usual constructors, so it can be inflated from layout XML or
 * created in code.
 */
package cn.bridevex.mentor.student.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public StatusBarView(Context context){
        super(context);
    }
}
