/*
 * Holds one bank branch's name and code as plain strings, with getters only.
 */
package com.quavifen.gshangtong.bean;

/**
 * A branch of a bank.
 */
public class BankBranchBean {

    private String branchname;
    private String branchcode;

    public String getBranchname() {
        return branchname;
    }

    public String getBranchcode() {
        return branchcode;
    }
}
