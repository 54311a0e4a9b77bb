/*
 * Serializable holder for a single step id, read and written through its accessors.
 */
package com.fendato.ddnursing.bean;

import java.io.Serializable;

public class SignInBean implements Serializable {


    private int step_id;

    public int getStep_id() {
        return step_id;
    }

    public void setStep_id(int step_id) {
        this.step_id = step_id;
    }
}
