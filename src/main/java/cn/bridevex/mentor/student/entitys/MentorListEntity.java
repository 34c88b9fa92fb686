package cn.bridevex.mentor.student.entitys;

/**
 * A chat contact of a message list; account is the IM user name.
 */
public class MentorListEntity {
    private String account;
    private String name;
    private String photo;
    private String professional;
    private boolean online;

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getProfessional() {
        return professional;
    }

    public boolean isOnline() {
        return online;
    }
}
