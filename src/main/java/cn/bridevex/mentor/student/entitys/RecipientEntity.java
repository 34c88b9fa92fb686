package cn.bridevex.mentor.student.entitys;

/**
 * A student who can receive a notice; `choose` is a UI flag.
 */
public class RecipientEntity {
    private String object_sn;
    private String name;
    private String photo;
    private boolean choose;

    public String getObject_sn() {
        return object_sn;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
