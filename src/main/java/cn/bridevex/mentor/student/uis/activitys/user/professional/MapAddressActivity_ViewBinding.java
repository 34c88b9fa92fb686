/*
 * Binds MapAddressActivity's map view, address label and distance label to the layout and clears
 * them on unbind. The one-argument constructor searches the activity's decor view, so the content
 * view must be set first. A missing id raises an exception naming the field, and a second unbind
 * throws an IllegalStateException.
 */
package cn.bridevex.mentor.student.uis.activitys.user.professional;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

import com.baidu.mapapi.map.MapView;

public class MapAddressActivity_ViewBinding implements Unbinder {
    private MapAddressActivity target;

    public MapAddressActivity_ViewBinding(MapAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapAddressActivity_ViewBinding(MapAddressActivity target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
		target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    }

    @Override
    public void unbind() {
        MapAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
         this.target = null;

		target.mMapView = null;
		target.tvAddress = null;
		target.tvSalary = null;
    }
}
