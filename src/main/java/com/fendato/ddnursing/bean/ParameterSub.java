package com.fendato.ddnursing.bean;

/**
 * One nurse level of parameter/sub/nurse_level: name is shown, value is submitted.
 */
public class ParameterSub {

    /**
     * Both are kept as strings; value is never parsed here.
     */
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
