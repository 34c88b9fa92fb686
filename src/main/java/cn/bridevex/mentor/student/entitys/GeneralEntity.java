package cn.bridevex.mentor.student.entitys;

import java.io.Serializable;

/**
 * An id and a name (schools, majors, and the configuration's lists).
 */
public class GeneralEntity implements Serializable {
    private String object_id;
    private String name;

    public GeneralEntity() {
    }

    public GeneralEntity(String object_id, String name) {
        this.object_id = object_id;
        this.name = name;
    }

    public String getObject_id() {
        return object_id;
    }

    public String getName() {
        return name;
    }
}
