// Stand-in for the JMessage IM SDK (cn.jpush.im): answers a media download with the local file.
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadCompletionCallback {
    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
