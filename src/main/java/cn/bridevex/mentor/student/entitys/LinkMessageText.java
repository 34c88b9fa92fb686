/*
 * Holds the decoded content of a link-bearing custom message: its full text, the link entries, and
 * a recruitment id and title, all read-only.
 */
package cn.bridevex.mentor.student.entitys;

import java.util.List;

/**
 * Text with links (custom message types 2 and 5); every link text occurs in content.
 */
public class LinkMessageText {
    private String content;
    /**
     * Entries locate their span by text, not by offset. The list is null when absent.
     */
    private List<LinksBean> links;
    private String recruitment_id;
    private String recruitment_title;

    public String getContent() {
        return content;
    }

    public List<LinksBean> getLinks() {
        return links;
    }

    public String getRecruitment_id() {
        return recruitment_id;
    }

    public String getRecruitment_title() {
        return recruitment_title;
    }

    public static class LinksBean {
        private String text;
        private String link;

        public String getText() {
            return text;
        }

        public String getLink() {
            return link;
        }
    }
}
