/*
 * Holds one integer id, read and written through its getter and setter.
 */
package cn.bridevex.mentor.student.entitys;

public class RecruitLatestEntity {

    private int latest_object_id;

    public int getLatest_object_id() {
        return latest_object_id;
    }

    public void setLatest_object_id(int latest_object_id) {
        this.latest_object_id = latest_object_id;
    }
}
