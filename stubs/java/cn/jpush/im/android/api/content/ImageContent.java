// Stand-in for the JMessage IM SDK (cn.jpush.im): image message content. Sender and receiver share
// one process, so the image file is already local on both sides; the list shows the image itself
// as its thumbnail and "downloading" the original hands over that file.
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.LocalIm;
import cn.jpush.im.android.api.model.Message;

public class ImageContent extends MessageContent {
    private final String localPath;

    public ImageContent(File image) throws FileNotFoundException {
        if (!image.isFile()) {
            throw new FileNotFoundException(image.getPath());
        }
        this.localPath = image.getAbsolutePath();
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLocalThumbnailPath() {
        return localPath;
    }

    public void downloadOriginImage(Message message, DownloadCompletionCallback callback) {
        LocalIm.deliverFile(new File(localPath), callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
