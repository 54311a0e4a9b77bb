package com.fendato.ddnursing.bean;

/**
 * Reply of user/register; the app reads none of its fields.
 */
public class RegisterModel {
}
