/*
 * A filter option built in code from a label and an int id, with a choose flag that starts false.
 * Being Serializable lets the option, flag included, be put into an Intent or a Bundle.
 */
package cn.bridevex.mentor.student.entitys;

import java.io.Serializable;

/**
 * A work-experience filter option of the screening page.
 */
public class EmployedTimeEntity implements Serializable {
    private String timecontent;
    private int id;
    private boolean choose;

    public EmployedTimeEntity(String timecontent, int id) {
        this.timecontent = timecontent;
        this.id = id;
    }

    public String getTimecontent() {
        return timecontent;
    }

    public int getId() {
        return id;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
