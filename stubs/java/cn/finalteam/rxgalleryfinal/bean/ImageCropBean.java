// Stand-in for the RxGalleryFinal gallery picker (cn.finalteam.rxgalleryfinal): a single picked
// image, with the path of its cropped copy when the pick asked for a crop (else null).
package cn.finalteam.rxgalleryfinal.bean;

public class ImageCropBean extends MediaBean {
    private final String cropPath;

    public ImageCropBean(String originalPath, String cropPath) {
        super(originalPath);
        this.cropPath = cropPath;
    }

    public String getCropPath() {
        return cropPath;
    }
}
