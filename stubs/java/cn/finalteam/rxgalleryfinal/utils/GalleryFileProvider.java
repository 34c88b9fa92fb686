// Stand-in for the RxGalleryFinal gallery picker (cn.finalteam.rxgalleryfinal): the FileProvider
// that lets the camera app write the photo into the app's Pictures folder (manifest authority
// <package>.gallery.fileprovider, paths @xml/gallery_file_paths).
package cn.finalteam.rxgalleryfinal.utils;

import android.support.v4.content.FileProvider;

public class GalleryFileProvider extends FileProvider {
}
