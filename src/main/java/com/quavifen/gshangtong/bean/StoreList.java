/*
 * Gson target for a page of stores: the outer object only wraps the list. Each DataList entry is
 * Serializable, so a single store can be written through Java serialization on its own, without
 * the page. Every value is read-only once parsed.
 */
package com.quavifen.gshangtong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's stores.
 */
public class StoreList {

    /**
     * Null, not an empty list, when the answer has no list key, because Gson does not create
     * missing collections; check before iterating.
     */
    private List<DataList> list;

    public List<DataList> getList() {
        return list;
    }

    /**
     * One store. province, city and district are region ids as numeric strings; regstatus "0".."6"
     * is the state of its merchant registration.
     */
    public static class DataList implements Serializable {

        /**
         * The only int field of a store; it reads 0 when the key is missing.
         */
        private int level;
        private String storeid;
        private String img;
        private String name;
        private String street;
        private String businesstime;
        /**
         * Region ids arrive as numeric strings, so they must be parsed before any numeric use;
         * null or "" would make Integer.parseInt throw.
         */
        private String province;
        private String city;
        private String district;
        private String address;
        private String payqrcode;
        /**
         * Compare regstatus as text with "0" to "6", not as a number; a missing key gives null.
         */
        private String regstatus;
        private String store_typeid;
        private String signurl;
        private String regremark;
        /**
         * Money totals arrive as strings and are returned unformatted; any sum or comparison needs
         * parsing first.
         */
        private String today_money;
        private String month_money;
        private String total_money;

        public int getLevel() {
            return level;
        }

        public String getStoreid() {
            return storeid;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getStreet() {
            return street;
        }

        public String getBusinesstime() {
            return businesstime;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public String getPayqrcode() {
            return payqrcode;
        }

        public String getRegstatus() {
            return regstatus;
        }

        public String getStore_typeid() {
            return store_typeid;
        }

        public String getSignurl() {
            return signurl;
        }

        public String getRegremark() {
            return regremark;
        }

        public String getToday_money() {
            return today_money;
        }

        public String getMonth_money() {
            return month_money;
        }

        public String getTotal_money() {
            return total_money;
        }
    }
}
