package com.brivora.student.model;

import java.util.List;

/**
 * Holds one page of order records. size, current and pages are ints, total is a float, searchCount
 * is a flag, and records is the list of RecordsBean entries.
 */
public class VipOrderListBean {

    public  int size;
    public  int current;
    public List<RecordsBean> records;
    public  int pages;
    public boolean searchCount;
    public  float total;
    /**
     * Each record keeps prices and dates as Strings and only orderCount as an int, so arithmetic
     * on a price needs parsing first.
     */
    public static class RecordsBean {
        public String id;
        public String orderName;
        public String orderSource;
        public String stuName;
        public int orderCount;
        public String orderPrice;
        public String orderState;
        public String purchaserId;
        public String contactWay;
        public String orderNumber;
        public String stuTel;
        public String cardSection;
        public String createDate;
        public String cardYears;
        public String cardName;
        public String updateDate;
        public String updateBy;
        public String cardPrice;

    }
}
