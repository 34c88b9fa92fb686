// Stand-in for the RxGalleryFinal gallery picker (cn.finalteam.rxgalleryfinal): the library that
// loads the picker's thumbnails (Glide is the one the app uses, and the one the stand-in has).
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
