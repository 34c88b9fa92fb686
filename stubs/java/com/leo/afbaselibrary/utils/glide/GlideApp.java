// Stand-in for the base library com.leo.afbaselibrary: the entry of Glide's generated API
// (GlideApp.with(...) / GlideApp.get(...)), written out by hand over plain Glide.
package com.leo.afbaselibrary.utils.glide;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideApp {

    private GlideApp() {
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static GlideRequests with(Fragment fragment) {
        return new GlideRequests(Glide.with(fragment));
    }
}
