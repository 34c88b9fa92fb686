// Stand-in for the RxGalleryFinal gallery picker (cn.finalteam.rxgalleryfinal): told of the cropped
// image of a single pick with crop (cropAfter gets the cropped File); isActivityFinish() says
// whether the picker closes afterwards.
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IRadioImageCheckedListener {
    void cropAfter(Object t);

    boolean isActivityFinish();
}
