// Stand-in for the RxGalleryFinal gallery picker (cn.finalteam.rxgalleryfinal): one picked file.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    private final String originalPath;

    public MediaBean(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
