package cn.bridevex.mentor.student.entitys;

import com.leo.afbaselibrary.utils.download.VersionInfo;

/**
 * The newest app version (verify/latest), handed to the base library's update check.
 */
public class VersionEntity implements VersionInfo {
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String description;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }
}
