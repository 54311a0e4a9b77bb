package com.fendato.ddnursing.bean;

/**
 * Reply of user/setAvatar: the avatar now saved.
 */
public class AvatarBean {

    /**
     * Has no setter. It is only filled from the reply.
     */
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
