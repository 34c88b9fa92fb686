/*
 * Holds the mentor relation for a chat's header in private fields. It is Serializable so the whole
 * object can go through Java serialization, and top is the only field with a setter.
 */
package cn.bridevex.mentor.student.entitys;

import java.io.Serializable;

/**
 * The mentor relation shown at the top of a chat. state: 0 applied, 1 accepted, other refused;
 * top: the chat is pinned.
 */
public class MentorStudentInfoEntity implements Serializable {
    private String object_id;
    /**
     * Any value other than 0 or 1, such as 2 or -1, counts as refused.
     */
    private int state;
    private String tutoring_title;
    private String industry_name;
    private String position_name;
    private String experience;
    private String phone;
    private boolean top;

    public String getObject_id() {
        return object_id;
    }

    public int getState() {
        return state;
    }

    public String getTutoring_title() {
        return tutoring_title;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getExperience() {
        return experience;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isTop() {
        return top;
    }

    /**
     * Changes only this object's flag.
     */
    public void setTop(boolean top) {
        this.top = top;
    }
}
