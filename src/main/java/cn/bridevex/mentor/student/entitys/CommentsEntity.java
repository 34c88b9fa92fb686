package cn.bridevex.mentor.student.entitys;

/**
 * A comment on a mentor by a student: the items of mentor/comment/list (MentorCommentEntity) and
 * of mentor/detail's comments (MentorDetailEntity.CommentsBean).
 */
public class CommentsEntity {
    private String photo;
    private String name;
    private String school_name;
    private String degree;
    private String grade;
    private String content;
    private String time;

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getDegree() {
        return degree;
    }

    public String getGrade() {
        return grade;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
