package com.fendato.ddnursing.bean;

/**
 * Reply of nurse/status: the remark given with a refused certification.
 */
public class ExamineBean {

    /**
     * Null when the reply has no remark; Gson fills it by field name.
     */
    private String remark;

    public String getRemark() {
        return remark;
    }
}
