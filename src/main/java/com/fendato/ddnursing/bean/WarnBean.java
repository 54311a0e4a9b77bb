package com.fendato.ddnursing.bean;

/**
 * Reply of service/warn; the app reads none of its fields.
 */
public class WarnBean {
}
