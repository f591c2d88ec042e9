/*
 * Three nested levels, province to city to district, each with an int id and a title. A parsed
 * tree is walked through getRegiontwo and then getRegionthree, and either list stays null when its
 * key is absent.
 */
package com.quavifen.gshangtong.bean;

import java.util.List;

/**
 * A province of the region tree read from assets/region.json, with its cities and their
 * districts.
 */
public class AddressJsonBean {

    /**
     * The ids here are ints, while AddressBean keeps region ids as strings, so matching the two
     * needs a conversion.
     */
    private int id;
    private String title;
    private List<RegiontwoBean> regiontwo;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<RegiontwoBean> getRegiontwo() {
        return regiontwo;
    }

    /**
     * A city.
     */
    public static class RegiontwoBean {

        private int id;
        private String title;
        private List<RegionthreeBean> regionthree;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<RegionthreeBean> getRegionthree() {
            return regionthree;
        }

        /**
         * A district.
         */
        public static class RegionthreeBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
