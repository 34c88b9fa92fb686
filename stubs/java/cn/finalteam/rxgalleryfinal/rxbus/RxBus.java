// Stand-in for the RxGalleryFinal gallery picker (cn.finalteam.rxgalleryfinal): hands the picker's
// result to the sink the app subscribed for the open picker.
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private RxBusResultDisposable<? extends BaseResultEvent> subscriber;

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void subscribe(RxBusResultDisposable<? extends BaseResultEvent> subscriber) {
        this.subscriber = subscriber;
    }

    @SuppressWarnings("unchecked")
    public void post(BaseResultEvent event) {
        if (subscriber == null) {
            return;
        }
        try {
            ((RxBusResultDisposable<BaseResultEvent>) subscriber).onEvent(event);
        } catch (Exception e) {
            Log.e("RxBus", "result handler failed", e);
        }
    }
}
