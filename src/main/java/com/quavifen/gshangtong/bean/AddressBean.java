/*
 * Holds one address as the server sends it. Every field is a string except the default flag, and
 * there are only getters, so the values stay as they were filled.
 */
package com.quavifen.gshangtong.bean;

import java.io.Serializable;

/**
 * A delivery address. province, city and district are region ids.
 */
public class AddressBean implements Serializable {

    private String address_id;
    private String consignee;
    private String mobile;
    private String address;
    private String province;
    private String city;
    private String district;
    /**
     * The getter is named isIs_default because the field name already starts with is_. The flag is
     * a primitive, so it reads as false when no value was filled.
     */
    private boolean is_default;

    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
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

    public boolean isIs_default() {
        return is_default;
    }
}
