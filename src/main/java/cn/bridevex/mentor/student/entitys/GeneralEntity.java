package cn.bridevex.mentor.student.entitys;

/**
 * An id and a name (schools, majors).
 */
public class GeneralEntity {
    private String object_id;
    private String name;

    public String getObject_id() {
        return object_id;
    }

    public String getName() {
        return name;
    }
}
