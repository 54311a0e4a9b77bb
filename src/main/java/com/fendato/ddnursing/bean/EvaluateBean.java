/*
 * Mutable holder for two integer identifiers, a step id and a comment id, each set and read
 * through plain accessors with no validation.
 */
package com.fendato.ddnursing.bean;

public class EvaluateBean {
    /**
     * step_id : 13
     * comment_id : 1
     */

    private int step_id;
    private int comment_id;

    public int getStep_id() {
        return step_id;
    }

    public void setStep_id(int step_id) {
        this.step_id = step_id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }
}
