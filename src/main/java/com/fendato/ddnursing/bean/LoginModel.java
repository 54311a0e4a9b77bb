package com.fendato.ddnursing.bean;

/**
 * Reply of user/login and user/loginBySms: what the login screen stores.
 */
public class LoginModel {
    /**
     * token : sent back in the "token" header of later requests
     * realname : the nurse's real name
     */

    private String token;
    /**
     * The token above is what Api sends back, read from the stored "token" value.
     */
    private String realname;

    public String getToken() {
        return token;
    }

    public String getRealname() {
        return realname;
    }
}
