package cn.bridevex.mentor.student.entitys;

/**
 * EventBus event. type: 10 intention added, 12 chat removed, 16 name/avatar changed, 22 intention deleted,
 * 24 chat pinned, 26 intention edited.
 */
public class EventBusEntity {
    private int type;
    private String text = "";

    public EventBusEntity(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
