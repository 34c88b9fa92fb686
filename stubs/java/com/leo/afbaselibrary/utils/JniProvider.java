// Stand-in for the base library com.leo.afbaselibrary: its native key provider. The real one returns
// the app's hidden keys from native code; this stand-in holds no key and decodes nothing, so every
// parameter is the empty string.
package com.leo.afbaselibrary.utils;

import android.content.Context;

public class JniProvider {

    public static String getParam(Context context, int index) {
        return "";
    }
}
