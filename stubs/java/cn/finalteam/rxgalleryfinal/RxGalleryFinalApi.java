// Stand-in for the RxGalleryFinal gallery picker (cn.finalteam.rxgalleryfinal): the camera entry
// (the photo goes to fileImagePath, in the app's Pictures folder) and the crop result listener.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.utils.GalleryFileProvider;

public class RxGalleryFinalApi {
    private static final RxGalleryFinalApi INSTANCE = new RxGalleryFinalApi();

    /** The file the last openZKCamera asked the camera to write. */
    public static File fileImagePath;

    private static IRadioImageCheckedListener cropListener;

    public static RxGalleryFinalApi getInstance(Activity activity) {
        return INSTANCE;
    }

    /** The listener of the next crop. */
    public RxGalleryFinalApi onCropImageResult(IRadioImageCheckedListener listener) {
        cropListener = listener;
        return this;
    }

    public static IRadioImageCheckedListener getCropListener() {
        return cropListener;
    }

    /** Opens the camera app; the activity's onActivityResult(requestCode, RESULT_OK) follows. */
    public static void openZKCamera(Activity activity, int requestCode) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        fileImagePath = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        Uri uri = GalleryFileProvider.getUriForFile(activity, activity.getPackageName() + ".gallery.fileprovider", fileImagePath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }
}
