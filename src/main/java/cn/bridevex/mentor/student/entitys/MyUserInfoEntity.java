/*
 * Models the home page as one Serializable tree: a UserBean profile, a PowerBean of strengths, and
 * lists of EducationBean and ProjectsBean entries. Every nested type implements Serializable too,
 * which Java serialization needs for the whole graph, so any new nested field type must do the
 * same. Setters exist for the two lists, for both PowerBean fields and for the user's name and
 * sex. Those parts can be replaced or edited on a held object, while the other profile fields stay
 * read-only.
 */
package cn.bridevex.mentor.student.entitys;

import java.io.Serializable;
import java.util.List;

/**
 * The user's home page (user/home): profile, strengths, education and projects.
 */
public class MyUserInfoEntity implements Serializable {
    private UserBean user;
    private PowerBean power;
    /**
     * Both lists are held by reference: the getters return them and the setters store the given
     * list without copying.
     */
    private List<EducationBean> education;
    private List<ProjectsBean> projects;

    public UserBean getUser() {
        return user;
    }

    public PowerBean getPower() {
        return power;
    }

    public List<EducationBean> getEducation() {
        return education;
    }

    /**
     * Passing null leaves the section null; nothing here replaces it with an empty list.
     */
    public void setEducation(List<EducationBean> education) {
        this.education = education;
    }

    public List<ProjectsBean> getProjects() {
        return projects;
    }

    public void setProjects(List<ProjectsBean> projects) {
        this.projects = projects;
    }

    /**
     * sex 1 male, 2 female.
     */
    public static class UserBean implements Serializable {
        private String object_id;
        private String photo;
        /**
         * Stays 0 when unset, which matches neither code.
         */
        private int sex;
        private String name;
        private String professional;
        private String school_name;
        private String degree;
        private String grade;
        private String born;
        /**
         * Kept as its own field, not derived from born here, so the two are only as consistent as
         * the values supplied.
         */
        private int age;

        public String getObject_id() {
            return object_id;
        }

        public String getPhoto() {
            return photo;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProfessional() {
            return professional;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getDegree() {
            return degree;
        }

        public String getGrade() {
            return grade;
        }

        public String getBorn() {
            return born;
        }

        public int getAge() {
            return age;
        }
    }

    public static class PowerBean implements Serializable {
        private String content;
        /**
         * setTags stores the passed list itself, so later edits to that list show up here.
         */
        private List<String> tags;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * Professional and degree each come as an ID and a display name (professional_id with
     * professional, degree_id with degree_name). Every member has a setter, so an edit should set
     * both halves of a pair to keep them matching.
     */
    public static class EducationBean implements Serializable {
        private String object_id;
        private String school_name;
        private String professional;
        private String professional_id;
        private String degree_id;
        private String degree_name;
        /**
         * Plain strings with no format or order check here, so an end before the start is not
         * rejected.
         */
        private String time_start;
        private String time_end;
        private String content;

        public String getObject_id() {
            return object_id;
        }

        /**
         * Unlike UserBean's object_id, this one can be set, so the caller can assign or change an
         * entry's identity.
         */
        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getProfessional() {
            return professional;
        }

        public void setProfessional(String professional) {
            this.professional = professional;
        }

        public String getProfessional_id() {
            return professional_id;
        }

        public void setProfessional_id(String professional_id) {
            this.professional_id = professional_id;
        }

        public String getDegree_id() {
            return degree_id;
        }

        public void setDegree_id(String degree_id) {
            this.degree_id = degree_id;
        }

        public String getDegree_name() {
            return degree_name;
        }

        public void setDegree_name(String degree_name) {
            this.degree_name = degree_name;
        }

        public String getTime_start() {
            return time_start;
        }

        public void setTime_start(String time_start) {
            this.time_start = time_start;
        }

        public String getTime_end() {
            return time_end;
        }

        public void setTime_end(String time_end) {
            this.time_end = time_end;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * type_id and type_name form one ID and name pair, set separately, like the pairs in
     * EducationBean.
     */
    public static class ProjectsBean implements Serializable {
        private String object_id;
        private String name;
        private String type_id;
        private String type_name;
        /**
         * The same unchecked start and end strings as in EducationBean.
         */
        private String time_start;
        private String time_end;
        /**
         * Free text; no length limit is applied here.
         */
        private String content;

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getTime_start() {
            return time_start;
        }

        public void setTime_start(String time_start) {
            this.time_start = time_start;
        }

        public String getTime_end() {
            return time_end;
        }

        public void setTime_end(String time_end) {
            this.time_end = time_end;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
