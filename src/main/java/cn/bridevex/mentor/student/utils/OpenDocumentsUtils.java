package cn.bridevex.mentor.student.utils;

import android.webkit.MimeTypeMap;

/**
 * MIME types of local files, by their extension.
 */
public class OpenDocumentsUtils {

    private static OpenDocumentsUtils instance;

    public static synchronized OpenDocumentsUtils getInstance() {
        if (instance == null) {
            instance = new OpenDocumentsUtils();
        }
        return instance;
    }

    /**
     * The MIME type the system knows for the file's extension (case ignored), or "*&#47;*" when it
     * knows none or the name has no extension; never null.
     */
    public String getMimeTypeByFileName(String fileName) {
        String type = null;
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0 && dot < fileName.length() - 1) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
            }
        }
        return type == null ? "*/*" : type;
    }
}
