/*
 * Holds the records of one period and two totals, order_count and order_count_outlay, with each
 * record kept as an OrderList.
 */
package com.quavifen.gshangtong.bean;

import java.util.List;

/**
 * Income/expense records of a period with their totals.
 */
public class OrderBean {

    private String order_count;
    private String order_count_outlay;
    /**
     * Null when the key is absent from the answer, so check it before iterating.
     */
    private List<OrderList> order_list;

    public String getOrder_count() {
        return order_count;
    }

    public String getOrder_count_outlay() {
        return order_count_outlay;
    }

    public List<OrderList> getOrder_list() {
        return order_list;
    }

    /**
     * One record; types "1" income, "2" expense.
     */
    public static class OrderList {

        private String content;
        private String types;
        /**
         * The amount is a string; read types to tell whether it is income or expense.
         */
        private String changemoney;
        private String statestr;
        private String changetime;

        public String getContent() {
            return content;
        }

        public String getTypes() {
            return types;
        }

        public String getChangemoney() {
            return changemoney;
        }

        public String getStatestr() {
            return statestr;
        }

        public String getChangetime() {
            return changetime;
        }
    }
}
