package com.fendato.ddnursing.bean;

/**
 * Reply of nurse/bonus: total and this month's commission.
 */
public class BonusBean {

    /**
     * Amounts are kept as the strings sent, with no parsing.
     */
    private String total;
    private String month;

    public String getTotal() {
        return total;
    }

    public String getMonth() {
        return month;
    }
}
