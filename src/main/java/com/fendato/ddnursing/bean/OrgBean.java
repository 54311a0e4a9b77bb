/*
 * Parses the hospital list of one area; each entry pairs a numeric id with the name shown.
 */
package com.fendato.ddnursing.bean;

import java.util.List;

/**
 * Reply of service/city/hospital: the hospitals of one area.
 */
public class OrgBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Reads as 0 if the reply omits it.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
