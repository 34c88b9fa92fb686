/*
 * Wires NoticeSetActivity to its layout by filling its four view fields by id; unbind sets them
 * back to null. There are no click bindings, because the toggles get their listeners in initViews.
 * The one-argument constructor searches from the window's decor view.
 */
package cn.bridevex.mentor.student.uis.activitys.system;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

import it.beppi.tristatetogglebutton_library.TriStateToggleButton;

public class NoticeSetActivity_ViewBinding implements Unbinder {
    private NoticeSetActivity target;

    public NoticeSetActivity_ViewBinding(NoticeSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType fails at bind time if a view is missing or not a
     * TriStateToggleButton.
     */
    public NoticeSetActivity_ViewBinding(NoticeSetActivity target, View source) {
        this.target = target;

        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
        target.ttbMessageVoice = Utils.findRequiredViewAsType(source, R.id.ttb_message_voice, "field 'ttbMessageVoice'", TriStateToggleButton.class);
        target.ttbMessageVibration = Utils.findRequiredViewAsType(source, R.id.ttb_message_vibration, "field 'ttbMessageVibration'", TriStateToggleButton.class);
        target.ttbMessageDisturb = Utils.findRequiredViewAsType(source, R.id.ttb_message_disturb, "field 'ttbMessageDisturb'", TriStateToggleButton.class);
    }

    @Override
    public void unbind() {
        NoticeSetActivity target = this.target;
        // A second unbind throws. Clearing target first marks this binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAll = null;
        target.ttbMessageVoice = null;
        target.ttbMessageVibration = null;
        target.ttbMessageDisturb = null;
    }
}
