/*
 * Read-only profile form as Gson fills it: the getters return the stored strings unchanged, and
 * typeid, an int, defaults to 0 when missing. Region ids are strings, so a picker has to parse
 * them before any numeric use, and null would make that parse fail.
 */
package com.quavifen.gshangtong.bean;

/**
 * The profile being edited. province, city and district are region ids as numeric strings.
 */
public class UserInfoEdit {

    private int typeid;
    private String photo;
    private String realname;
    private String idcard;
    private String storename;
    private String address;
    private String person;
    private String province;
    private String city;
    private String district;

    public int getTypeid() {
        return typeid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getStorename() {
        return storename;
    }

    public String getAddress() {
        return address;
    }

    public String getPerson() {
        return person;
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
}
