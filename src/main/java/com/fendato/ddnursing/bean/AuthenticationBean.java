package com.fendato.ddnursing.bean;

/**
 * Reply of nurse/submitInfo; the app reads none of its fields.
 */
public class AuthenticationBean {
}
