// Stand-in for the base library com.leo.afbaselibrary: what DownloadApkUtil needs to know of a
// released version (the app's version entity implements it).
package com.leo.afbaselibrary.utils.download;

public interface VersionInfo {
    int getVersionCode();

    String getVersionName();

    /** Where the APK of this version is downloaded from. */
    String getDownloadUrl();

    /** What is new, shown in the update dialog. */
    String getDescription();
}
