// Stand-in for the GPreview image preview library (com.previewlibrary): one item to preview. The
// app's PreviewInfoEntity implements it; it travels to the preview screen in the Intent.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    /** Web address or local path of the image. */
    String getUrl();

    /** Where the thumbnail sits on the screen. */
    Rect getBounds();
}
