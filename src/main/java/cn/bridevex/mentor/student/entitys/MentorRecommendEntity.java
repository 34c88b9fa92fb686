/*
 * Holds one recommended mentor's profile in private fields with getters. praise_number is the only
 * field with a setter, so it is the one value other code can change on an existing object.
 * MentorEntity inherits these fields unchanged.
 */
package cn.bridevex.mentor.student.entitys;

import java.util.List;

/**
 * A recommended mentor (mentor/recommend).
 */
public class MentorRecommendEntity {
    private String object_id;
    private String photo;
    private String title;
    private String fullname;
    private String position_name;
    private String experience;
    private String advantage;
    /**
     * The three counts are primitive ints, so an unset value reads as 0, never null.
     */
    private int guidance_number;
    private int comment_number;
    private int praise_number;
    private List<String> photos;

    public String getObject_id() {
        return object_id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getExperience() {
        return experience;
    }

    public String getAdvantage() {
        return advantage;
    }

    public int getGuidance_number() {
        return guidance_number;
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

    /**
     * Returns the stored list itself, or null if it was never assigned.
     */
    public List<String> getPhotos() {
        return photos;
    }
}
