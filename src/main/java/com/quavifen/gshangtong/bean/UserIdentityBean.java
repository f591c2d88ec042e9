package com.quavifen.gshangtong.bean;

/**
 * One identity of the user, which the user can switch to.
 */
public class UserIdentityBean {

    private String identity;
    private String identity_id;

    public String getIdentity() {
        return identity;
    }

    public String getIdentity_id() {
        return identity_id;
    }
}
