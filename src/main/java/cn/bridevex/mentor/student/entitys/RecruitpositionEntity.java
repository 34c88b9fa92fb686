package cn.bridevex.mentor.student.entitys;

/**
 * A position of the user's intentions (the tabs of the recruitment page).
 */
public class RecruitpositionEntity {
    private String object_id;
    private String name;

    public String getObject_id() {
        return object_id;
    }

    public String getName() {
        return name;
    }
}
