// Stand-in for Android-PickerView's BasePickerView: inflates the app's custom layout, hands it to
// the CustomListener and shows it in a dialog at the bottom of the screen. The wheels are the
// layout's WheelViews, found by their id names (see the subclasses).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {

    protected final PickerOptions options;
    protected final View contentView;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        contentView = LayoutInflater.from(context).inflate(options.layoutRes, new FrameLayout(context), false);
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
        TextView title = (TextView) findByName("tvTitle");
        if (title != null) {
            title.setText(options.textContentTitle);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The view of the custom layout with this id name (ids of the app's layouts), or null. */
    protected View findByName(String idName) {
        Context context = options.context;
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : contentView.findViewById(id);
    }

    /** A wheel of the layout, set up as the builder says, or null when the layout has none. */
    protected WheelView wheel(String idName, boolean cyclic) {
        WheelView wheel = (WheelView) findByName(idName);
        if (wheel != null) {
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setAlphaGradient(options.isAlphaGradient);
            wheel.setDividerType(options.dividerType);
            wheel.setCyclic(cyclic);
        }
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
