/*
 * Binds ImgFragment's ivImg to the iv_img view under the given root and clears it again on unbind;
 * a second unbind throws an IllegalStateException.
 */
package cn.bridevex.mentor.student.uis.activitys.user.professional;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class ImgFragment_ViewBinding implements Unbinder {
    private ImgFragment target;

    /**
     * The root view is passed in, and the lookup throws if iv_img is not found under it.
     */
    public ImgFragment_ViewBinding(ImgFragment target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
         this.target = null;

		target.ivImg = null;
    }
}
