package com.fendato.ddnursing.bean;

/**
 * Reply of user/modifyPasswordBySms; the app reads none of its fields.
 */
public class StatusBean {
}
