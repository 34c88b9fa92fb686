/*
 * Holds one mentor's detail page in a single response: the mentor, their company, tags, tutoring
 * offer, counts, the user's praise and apply state, comments, and work and education history. Only
 * praise_number can be changed in place. The tutoring, job and education beans are Serializable,
 * while the outer class and the user and company beans are not. Those three can therefore be put
 * into an Intent on their own, but the whole detail cannot.
 */
package cn.bridevex.mentor.student.entitys;

import java.io.Serializable;
import java.util.List;

public class MentorDetailEntity {
    private UserBean user;
    private CompanyBean company;
    private List<TagsBean> tags;
    private TutoringBean tutoring;
    /**
     * Kept apart from comments, so the shown total does not follow the list's size.
     */
    private int comment_number;
    /**
     * The only settable field of the outer class. After a like is toggled, the count can be
     * changed locally, while praise has no setter and keeps its parsed value until the detail is
     * parsed again.
     */
    private int praise_number;
    private boolean praise;
    /**
     * False when the key is missing.
     */
    private boolean has_apply;
    /**
     * Each entry reuses CommentsEntity's fields through CommentsBean; the list is null when
     * absent.
     */
    private List<CommentsBean> comments;
    private List<JobsBean> jobs;
    private List<EducationBean> education;

    public UserBean getUser() {
        return user;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public TutoringBean getTutoring() {
        return tutoring;
    }

    public int getComment_number() {
        return comment_number;
    }

    public int getPraise_number() {
        return praise_number;
    }

    public void setPraise_number(int praise_number) {
        this.praise_number = praise_number;
    }

    public boolean isPraise() {
        return praise;
    }

    public boolean isHas_apply() {
        return has_apply;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public List<JobsBean> getJobs() {
        return jobs;
    }

    public List<EducationBean> getEducation() {
        return education;
    }

    /**
     * mentor_account is the mentor's IM user name; sex 1 male.
     */
    public static class UserBean {
        private String object_id;
        private String photo;
        /**
         * An int that is 0 when missing, which is not the male value 1.
         */
        private int sex;
        private String name;
        private String advantage;
        private String mentor_account;

        public String getObject_id() {
            return object_id;
        }

        public String getPhoto() {
            return photo;
        }

        public int getSex() {
            return sex;
        }

        public String getName() {
            return name;
        }

        public String getAdvantage() {
            return advantage;
        }

        public String getMentor_account() {
            return mentor_account;
        }
    }

    /**
     * Every field is display text. Industry and position come as names, and experience and region
     * come as ready-made strings, with no ids.
     */
    public static class CompanyBean {
        private String name;
        private String position_name;
        private String industry_name;
        private String experience;
        private String region;

        public String getName() {
            return name;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public String getExperience() {
            return experience;
        }

        public String getRegion() {
            return region;
        }
    }

    public static class TagsBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * photos and images are two separate string lists, and either is null when absent;
     * guide_number is 0 when missing.
     */
    public static class TutoringBean implements Serializable {
        private String title;
        private String industry_name;
        private String position_name;
        private int guide_number;
        private List<String> photos;
        private List<String> images;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public String getPosition_name() {
            return position_name;
        }

        public int getGuide_number() {
            return guide_number;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public List<String> getImages() {
            return images;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A comment, as CommentsEntity.
     */
    public static class CommentsBean extends CommentsEntity {
    }

    /**
     * Dates stay as the strings sent, since nothing here parses or orders them; tags is null when
     * absent.
     */
    public static class JobsBean implements Serializable {
        private String company_name;
        private String industry_name;
        private String position_name;
        private String time_start;
        private String time_end;
        private List<String> tags;
        private String description;

        public String getCompany_name() {
            return company_name;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getTime_start() {
            return time_start;
        }

        public String getTime_end() {
            return time_end;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * School, major and degree are plain names here, unlike the id and name pairs that
     * LoginResultEntity keeps for degree and major.
     */
    public static class EducationBean implements Serializable {
        private String school_name;
        private String professional;
        private String degree;
        private String time_start;
        private String time_end;
        private String description;

        public String getSchool_name() {
            return school_name;
        }

        public String getProfessional() {
            return professional;
        }

        public String getDegree() {
            return degree;
        }

        public String getTime_start() {
            return time_start;
        }

        public String getTime_end() {
            return time_end;
        }

        public String getDescription() {
            return description;
        }
    }
}
