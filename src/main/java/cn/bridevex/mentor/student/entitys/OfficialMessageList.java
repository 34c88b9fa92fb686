package cn.bridevex.mentor.student.entitys;

/**
 * A menu entry of the official assistant (custom message type 6).
 */
public class OfficialMessageList {
    private String title;
    private int message_id;

    public String getTitle() {
        return title;
    }

    public int getMessage_id() {
        return message_id;
    }
}
