// Stand-in for the JMessage IM SDK (cn.jpush.im): video message content. The thumbnail bitmap is
// written to a JPEG file; the video file stays where it is (sender and receiver share one process),
// so "downloading" it hands over that file.
package cn.jpush.im.android.api.content;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.LocalIm;
import cn.jpush.im.android.api.model.Message;

public class VideoContent extends MessageContent {
    private final String thumbLocalPath;
    private final String videoLocalPath;
    private final int duration;

    public VideoContent(Bitmap thumb, String format, File video, String name, int duration) throws IOException {
        if (!video.isFile()) {
            throw new FileNotFoundException(video.getPath());
        }
        File thumbFile = File.createTempFile("im_video_thumb", ".jpg");
        FileOutputStream out = new FileOutputStream(thumbFile);
        try {
            thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
        this.thumbLocalPath = thumbFile.getAbsolutePath();
        this.videoLocalPath = video.getAbsolutePath();
        this.duration = duration;
    }

    public String getThumbLocalPath() {
        return thumbLocalPath;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    /** Length in milliseconds. */
    public int getDuration() {
        return duration;
    }

    public void downloadVideoFile(Message message, DownloadCompletionCallback callback) {
        LocalIm.deliverFile(new File(videoLocalPath), callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.video;
    }
}
