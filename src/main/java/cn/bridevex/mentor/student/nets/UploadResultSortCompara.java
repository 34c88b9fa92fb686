/*
 * Orders upload result paths by where their file name, the text after the last slash, appears in a
 * given name list.
 */
package cn.bridevex.mentor.student.nets;

import java.util.Comparator;
import java.util.List;

public class UploadResultSortCompara implements Comparator<String> {
    private List<String> sorts;

    UploadResultSortCompara(List<String> files) {
        this.sorts = files;
    }

    @Override
    public int compare(String a, String b) {
        // Unlisted or unparsable names get -1 and sort first; with list ["a.jpg","b.jpg"],
        // "x/b.jpg" ranks 1.
        return sorts.indexOf(getFileName(a)) - sorts.indexOf(getFileName(b));
    }

    private String getFileName(String file) {
        if (file == null) {
            return "";
        }
        int nameIdx = file.lastIndexOf("/");
        return nameIdx == -1 || file.length() - 1 <= nameIdx ? "" : file.substring(nameIdx + 1);
    }
}
