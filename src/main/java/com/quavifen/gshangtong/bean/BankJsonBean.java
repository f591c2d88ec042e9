package com.quavifen.gshangtong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The bank list read from assets/bank.json.
 */
public class BankJsonBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One bank: its name and head-bank code.
     */
    public static class Data implements Serializable {

        private String bankname;
        private String bankcode;

        public String getBankname() {
            return bankname;
        }

        public String getBankcode() {
            return bankcode;
        }
    }
}
