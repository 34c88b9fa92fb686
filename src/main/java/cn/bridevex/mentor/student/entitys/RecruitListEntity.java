/*
 * Holds one position row as flat read-only fields plus a CreatorBean for its publisher; getters
 * return the stored values, which are null or false when unset.
 */
package cn.bridevex.mentor.student.entitys;

/**
 * A position in a list (recommendations, search, collection).
 */
public class RecruitListEntity {
    private String object_id;
    private String salary;
    private String department;
    private String title;
    private String region;
    /**
     * A primitive boolean, so an unset value reads as false.
     */
    private boolean fresh;
    private String degree;
    private String time;
    /**
     * May be null when unset, so a chained getCreator().getFullname() needs a guard.
     */
    private CreatorBean creator;

    public String getObject_id() {
        return object_id;
    }

    public String getSalary() {
        return salary;
    }

    public String getDepartment() {
        return department;
    }

    public String getTitle() {
        return title;
    }

    public String getRegion() {
        return region;
    }

    public boolean isFresh() {
        return fresh;
    }

    public String getDegree() {
        return degree;
    }

    public String getTime() {
        return time;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    /**
     * The mentor who published the position.
     */
    public static class CreatorBean {
        /**
         * Names differ from RecruitDetailEntity's ReleaseBean (fullname and company_name versus
         * name and company), so data cannot move between them without mapping each field.
         */
        private String photo;
        private String fullname;
        private String company_name;
        private String position_name;

        public String getPhoto() {
            return photo;
        }

        public String getFullname() {
            return fullname;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPosition_name() {
            return position_name;
        }
    }
}
