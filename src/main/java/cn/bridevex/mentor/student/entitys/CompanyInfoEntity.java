/*
 * Holds a company profile from the server with getters only, so its fields are filled by JSON
 * parsing or keep their defaults. Industry, scale and phase arrive as string ids, not names, and
 * the address is a nested object that follows the same rule.
 */
package cn.bridevex.mentor.student.entitys;

import java.util.List;

public class CompanyInfoEntity {
    private String logo;
    private String name;
    private String industry_id;
    private String scale_id;
    private String phase_id;
    /**
     * Null, not empty, when the key is missing, so code that walks the pictures has to check for
     * null before iterating.
     */
    private List<String> images;
    private AddressBean address;
    private String description;
    private String url;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public String getScale_id() {
        return scale_id;
    }

    public String getPhase_id() {
        return phase_id;
    }

    public List<String> getImages() {
        return images;
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public static class AddressBean {
        private String province_name;
        private String city_name;
        private String county_name;
        private String detail;
        /**
         * Doubles default to 0.0, so a missing location reads as the point 0,0 and cannot be told
         * apart from real coordinates at that point.
         */
        private double latitude;
        private double longitude;

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCounty_name() {
            return county_name;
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
