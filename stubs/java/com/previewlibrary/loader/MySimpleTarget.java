// Stand-in for the GPreview image preview library (com.previewlibrary): how the app's image loader
// tells a preview page that its image is shown or failed (the page then hides its progress view).
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public abstract class MySimpleTarget {
    public abstract void onResourceReady();

    public abstract void onLoadFailed(Drawable errorDrawable);
}
