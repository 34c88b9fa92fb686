/*
 * Holds one job intention, pairing ids with names for industry and position and giving salary both
 * as one string and as a start and an end. Every field except object_id has a setter, so code can
 * change a copy while keeping its id. Being Serializable lets the whole intention be put into an
 * Intent or a Bundle.
 */
package cn.bridevex.mentor.student.entitys;

import java.io.Serializable;

/**
 * A job intention of the user.
 */
public class IntentionListEntity implements Serializable {
    /**
     * Has no setter, so an intention built in code rather than parsed has a null id.
     */
    private String object_id;
    private String industry_id;
    private String industry_name;
    private String position_id;
    private String position_name;
    /**
     * The three salary strings are stored independently. Setting start or end does not update
     * salary, and setting salary does not update them.
     */
    private String salary;
    private String salary_start;
    private String salary_end;
    private String internship;
    private String region;
    /**
     * An int, unlike the string ids above, and of the same type as the object_id of
     * CityDataEntity's cities and districts. It is 0 when missing.
     */
    private int region_id;

    public String getObject_id() {
        return object_id;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSalary_start() {
        return salary_start;
    }

    public void setSalary_start(String salary_start) {
        this.salary_start = salary_start;
    }

    public String getSalary_end() {
        return salary_end;
    }

    public void setSalary_end(String salary_end) {
        this.salary_end = salary_end;
    }

    public String getInternship() {
        return internship;
    }

    public void setInternship(String internship) {
        this.internship = internship;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }
}
