/*
 * Holds a courseware item. Only choose has a setter, so a screen can mark items while title,
 * content, type, media and hassend keep their parsed values.
 */
package cn.bridevex.mentor.student.entitys;

import java.util.List;

/**
 * A mentor's courseware; also the content of a courseware chat message. `choose` is a UI flag.
 */
public class CoursewareEntity {
    private String object_id;
    private String title;
    private String content;
    private int type;
    /**
     * Null when absent. Each entry's own type decides picture or video, separately from the
     * courseware's type field.
     */
    private List<ImagesBean> images;
    private boolean choose;
    /**
     * Has no setter, so it comes only from the JSON and is false when missing.
     */
    private boolean hassend;

    public String getObject_id() {
        return object_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isHassend() {
        return hassend;
    }

    /**
     * type 0 = picture, other = video.
     */
    public static class ImagesBean {
        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
