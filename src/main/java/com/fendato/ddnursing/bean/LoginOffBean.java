package com.fendato.ddnursing.bean;

/**
 * Reply of user/logoff; the app reads none of its fields.
 */
public class LoginOffBean {
}
