/*
 * Holds a short profile: school, degree and major as names, plus resume completeness, read only
 * through getters.
 */
package cn.bridevex.mentor.student.entitys;

/**
 * resume: how complete the resume is, in percent.
 */
public class InfoSimpleEntity {
    private String school_name;
    private String degree_name;
    private String professional_name;
    /**
     * An int percent; for example, 75 means three quarters complete. It is 0 if missing.
     */
    private int resume;

    public String getSchool_name() {
        return school_name;
    }

    public String getDegree_name() {
        return degree_name;
    }

    public String getProfessional_name() {
        return professional_name;
    }

    public int getResume() {
        return resume;
    }
}
