/*
 * Gson target for the withdrawal page: the top level carries the amount and card, and list holds
 * the TypeList entries. Every value is a string, including amounts and fee rates, so any
 * arithmetic needs parsing first.
 */
package com.quavifen.gshangtong.bean;

import java.util.List;

/**
 * The withdrawal page: amount available, bank card and the withdrawal types.
 */
public class WithdrawList {

    private String t0_amount;
    private String cardno;
    private String realname;
    private String last_wirhdrawtype;
    private String regstatus;
    /**
     * Null when the key is missing, not an empty list.
     */
    private List<TypeList> list;

    public String getT0_amount() {
        return t0_amount;
    }

    public String getCardno() {
        return cardno;
    }

    public String getRealname() {
        return realname;
    }

    public String getLast_wirhdrawtype() {
        return last_wirhdrawtype;
    }

    public String getRegstatus() {
        return regstatus;
    }

    public List<TypeList> getList() {
        return list;
    }

    /**
     * A withdrawal type and its fee rate.
     */
    public static class TypeList {

        private String id;
        private String name;
        /**
         * Fee rate as text, returned as the server sent it.
         */
        private String scale;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getScale() {
            return scale;
        }
    }
}
