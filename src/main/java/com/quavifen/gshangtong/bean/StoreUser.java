/*
 * Read-only employee record filled by Gson. It implements Serializable so it can be written whole
 * through Java serialization, and any field missing from the answer stays null.
 */
package com.quavifen.gshangtong.bean;

import java.io.Serializable;

/**
 * A store employee.
 */
public class StoreUser implements Serializable {

    private String identityid;
    private String photo;
    private String realname;
    private String mobile;
    private String storename;

    public String getIdentityid() {
        return identityid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStorename() {
        return storename;
    }
}
