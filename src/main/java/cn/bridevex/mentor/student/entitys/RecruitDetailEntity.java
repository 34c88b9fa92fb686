/*
 * Models the position detail answer in four parts: the PositionBean itself, the publishing
 * ReleaseBean, a CompanyBean with a nested AddressBean, and a list of RecommendBean similar
 * positions. RecommendBean reuses ReleaseBean for its own publisher, so a change to ReleaseBean's
 * fields affects both places. Nothing here has a setter; getters return the stored objects and
 * lists themselves, or null where unset.
 */
package cn.bridevex.mentor.student.entitys;

import java.util.List;

/**
 * A position with its publisher, company and similar positions (position/detail).
 */
public class RecruitDetailEntity {
    private PositionBean position;
    private ReleaseBean release;
    private CompanyBean company;
    private List<RecommendBean> recommend;

    public PositionBean getPosition() {
        return position;
    }

    public ReleaseBean getRelease() {
        return release;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public static class PositionBean {
        private String title;
        private String region;
        private boolean fresh;
        private String degree;
        private String brightspot;
        /**
         * Salary is text, so sorting or comparing by amount needs parsing first.
         */
        private String salary;
        /**
         * Null when unset, so iterate only after a null check.
         */
        private List<String> tags;
        private String description;
        /**
         * Both flags reflect the object as built. With no setters, showing a new collect or apply
         * state means updating the view or building a new object.
         */
        private boolean has_collection;
        private boolean has_apply;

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

        public String getBrightspot() {
            return brightspot;
        }

        public String getSalary() {
            return salary;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getDescription() {
            return description;
        }

        public boolean isHas_collection() {
            return has_collection;
        }

        public boolean isHas_apply() {
            return has_apply;
        }
    }

    /**
     * The mentor who published the position.
     */
    public static class ReleaseBean {
        private String object_id;
        private String photo;
        private String name;
        private String position_name;
        /**
         * A plain name string, separate from the full CompanyBean.
         */
        private String company;

        public String getObject_id() {
            return object_id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getCompany() {
            return company;
        }
    }

    public static class CompanyBean {
        /**
         * The company's own object_id, separate from the publisher's in ReleaseBean.
         */
        private String object_id;
        private String logo;
        private String name;
        private String industry;
        private String scale;
        private String phase;
        /**
         * May be null when unset; check it before reading its coordinates.
         */
        private AddressBean address;

        public String getObject_id() {
            return object_id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getIndustry() {
            return industry;
        }

        public String getScale() {
            return scale;
        }

        public String getPhase() {
            return phase;
        }

        public AddressBean getAddress() {
            return address;
        }

        public static class AddressBean {
            private String address;
            private String detail;
            /**
             * Primitive doubles read 0.0 when unset, and 0.0, 0.0 is itself a valid point, so a
             * zero pair cannot be told apart from a missing location here.
             */
            private double latitude;
            private double longitude;

            public String getAddress() {
                return address;
            }

            public String getDetail() {
                return detail;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }

    public static class RecommendBean {
        /**
         * Carries its own object_id, which PositionBean lacks, plus a time string, alongside a
         * subset of the position fields.
         */
        private String object_id;
        private String salary;
        private String title;
        private String region;
        private boolean fresh;
        private String degree;
        /**
         * A string with no format set here.
         */
        private String time;
        /**
         * Typed as the outer ReleaseBean, shared with the detail's own publisher.
         */
        private ReleaseBean release;

        public String getObject_id() {
            return object_id;
        }

        public String getSalary() {
            return salary;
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

        public ReleaseBean getRelease() {
            return release;
        }
    }
}
