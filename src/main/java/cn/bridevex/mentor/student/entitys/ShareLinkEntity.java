package cn.bridevex.mentor.student.entitys;

/**
 * What a share shows: title, text, image and link.
 */
public class ShareLinkEntity {
    private String title;
    private String description;
    private String image;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
