// Stand-in for the base library com.leo.afbaselibrary: the FileProvider that shares a downloaded
// APK with the package installer (its own class, so it never clashes with another FileProvider).
package com.leo.afbaselibrary.utils.download;

import android.support.v4.content.FileProvider;

public class ApkFileProvider extends FileProvider {
}
