/*
 * A complaint category sent by the server as an int id and a display name, read only through
 * getters.
 */
package cn.bridevex.mentor.student.entitys;

public class ComplaintsTypeEntity {
    private int object_id;
    private String name;

    public int getObject_id() {
        return object_id;
    }

    public String getName() {
        return name;
    }
}
