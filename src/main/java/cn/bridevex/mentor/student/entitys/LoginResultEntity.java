/*
 * Holds the logged-in user as the server sends it. DataSharedPreferences returns a fresh copy on
 * each read, so a change made through a setter here lasts only once the changed object goes back
 * through saveUserBean. The id, account, token, photo and assistant account have no setters and
 * keep their parsed values.
 */
package cn.bridevex.mentor.student.entitys;

/**
 * The logged-in user (wechat/login), kept by DataSharedPreferences. account is the IM user name;
 * basic/education/intention tell which onboarding steps are done; sex 1 male, 2 female.
 */
public class LoginResultEntity {
    private String object_id;
    private String account;
    /**
     * A separate copy from DataSharedPreferences' own token key; changing one leaves the other as
     * it was.
     */
    private String token;
    private String name;
    private String photo;
    /**
     * Set but never read in this class. It is 0 when missing, which is neither of the two known
     * values.
     */
    private int sex;
    private String phone;
    private String mail;
    private String open_id;
    private String assistant_account;
    /**
     * Kept apart from phone, so the flag and the number can disagree if only one of them is set.
     */
    private boolean has_phone;
    /**
     * All three flags default to false, so a record that lacks them reads as every onboarding step
     * still to do.
     */
    private boolean basic;
    private boolean education;
    private boolean intention;
    /**
     * These five fields have setters only; they still reach storage because JSON serialization
     * writes every field.
     */
    private String school_name;
    private String degree_id;
    private String degree_name;
    private String professional_id;
    private String professional_name;

    public String getObject_id() {
        return object_id;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMail() {
        return mail;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getAssistant_account() {
        return assistant_account;
    }

    public boolean isHas_phone() {
        return has_phone;
    }

    public void setHas_phone(boolean has_phone) {
        this.has_phone = has_phone;
    }

    public boolean isBasic() {
        return basic;
    }

    public void setBasic(boolean basic) {
        this.basic = basic;
    }

    public boolean isEducation() {
        return education;
    }

    public void setEducation(boolean education) {
        this.education = education;
    }

    public boolean isIntention() {
        return intention;
    }

    public void setIntention(boolean intention) {
        this.intention = intention;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setDegree_id(String degree_id) {
        this.degree_id = degree_id;
    }

    public void setDegree_name(String degree_name) {
        this.degree_name = degree_name;
    }

    public void setProfessional_id(String professional_id) {
        this.professional_id = professional_id;
    }

    public void setProfessional_name(String professional_name) {
        this.professional_name = professional_name;
    }
}
