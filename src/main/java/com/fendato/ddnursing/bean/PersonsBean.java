package com.fendato.ddnursing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of nurse/persons: the persons this nurse serves.
 */
public class PersonsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable so it can be passed in an Intent or Bundle under "intents"; id is the
     * person_id of person/detail.
     */
    public static class ListBean implements Serializable {
        /**
         * Sent as person_id to person/detail. All fields stay Serializable so the row can travel
         * in a Bundle.
         */
        private int id;
        private String realname;
        /**
         * sex and age are ints, so a missing key reads as 0.
         */
        private int sex;
        private int age;
        private String card_no;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getRealname() {
            return realname;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
