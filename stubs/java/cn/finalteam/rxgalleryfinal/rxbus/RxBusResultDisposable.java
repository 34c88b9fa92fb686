// Stand-in for the RxGalleryFinal gallery picker (cn.finalteam.rxgalleryfinal): the app's sink for
// a pick result, called on the main thread.
package cn.finalteam.rxgalleryfinal.rxbus;

public abstract class RxBusResultDisposable<T> {
    protected abstract void onEvent(T event) throws Exception;
}
