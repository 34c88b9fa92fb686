package cn.bridevex.mentor.student.entitys;

/**
 * Payload of an IM custom message. type: 2 link text, 3 courseware, 4 coffee icon, 5 recruitment text,
 * 6 official menu; content is JSON again (LinkMessageText, CoursewareEntity, List<OfficialMessageList>).
 */
public class CustomMessages {
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
