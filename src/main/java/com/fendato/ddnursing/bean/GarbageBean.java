/*
 * Mutable record of garbage handling for one step of an order: integer ids for step, order and
 * nurse, an integer status, and text for department, classification, record and photo. Accessors
 * store and return values as given, without checks.
 */
package com.fendato.ddnursing.bean;

public class GarbageBean {
    private int step_id;
    private int order_id;
    private int nurse_id;
    /**
     * The meaning of each status value is not defined here; an unset bean reads 0.
     */
    private int garbage_status;
    private String dept;
    private String garbage_classification;
    private String garbage_record;
    /**
     * The photo is held as a String; it is null until set.
     */
    private String garbage_photo;

    public int getStep_id() {
        return step_id;
    }

    public void setStep_id(int step_id) {
        this.step_id = step_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getNurse_id() {
        return nurse_id;
    }

    public void setNurse_id(int nurse_id) {
        this.nurse_id = nurse_id;
    }

    public int getGarbage_status() {
        return garbage_status;
    }

    public void setGarbage_status(int garbage_status) {
        this.garbage_status = garbage_status;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getGarbage_classification() {
        return garbage_classification;
    }

    public void setGarbage_classification(String garbage_classification) {
        this.garbage_classification = garbage_classification;
    }

    public String getGarbage_record() {
        return garbage_record;
    }

    public void setGarbage_record(String garbage_record) {
        this.garbage_record = garbage_record;
    }

    public String getGarbage_photo() {
        return garbage_photo;
    }

    public void setGarbage_photo(String garbage_photo) {
        this.garbage_photo = garbage_photo;
    }
}
