/*
 * Parses the logged-in nurse's profile: account fields at the top and the nurse's certification
 * data in NurseBean. The whole object is sent between screens as one serialized extra, which is
 * why the nested bean is Serializable too.
 */
package com.fendato.ddnursing.bean;

import java.io.Serializable;

/**
 * Reply of user/info. Serializable so it can be passed in an Intent or Bundle under "intents".
 */
public class UserInfoBean implements Serializable {

    private int uid;
    private String realname;
    private String mobile;
    private String avatar;
    /**
     * Null if the reply carries no nurse part. It must stay Serializable, since serializing this
     * object writes the nested bean along with it.
     */
    private NurseBean nurse;

    public int getUid() {
        return uid;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public NurseBean getNurse() {
        return nurse;
    }

    /**
     * status: 1 not certified, 10 under review, 50 refused, 100 certified.
     */
    public static class NurseBean implements Serializable {
        private int hospital_id;
        /**
         * A missing status reads as 0, which is none of the four listed codes.
         */
        private int status;
        private int star;
        private String level_name;
        private String card_no;
        private String hospital_name;
        private String hospital_address;
        private String desc;

        public int getHospital_id() {
            return hospital_id;
        }

        public int getStatus() {
            return status;
        }

        public int getStar() {
            return star;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public String getHospital_address() {
            return hospital_address;
        }

        public String getDesc() {
            return desc;
        }
    }
}
