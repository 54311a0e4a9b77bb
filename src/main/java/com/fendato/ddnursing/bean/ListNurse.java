/*
 * Holds the shape of the nurse task list reply. The outer class has no fields of its own, and
 * DataBean is the page that is parsed, carrying the page number, whether more follow, and the task
 * rows. Each row is Serializable, so a whole task can travel between screens as one extra.
 */
package com.fendato.ddnursing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Task list of order/listForNurseV2; the reply data is the DataBean page.
 */
public class ListNurse {

    public static class DataBean {
        /**
         * page : 1
         * next : true
         * list : []
         */

        private int page;
        private boolean next;
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public boolean isNext() {
            return next;
        }

        /**
         * Null if the reply has no list, so callers check before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * One task row. Serializable so it can be passed in an Intent or Bundle under "task".
         * garbage_status, comment_status and cooperate stay null when the reply leaves them out.
         */
        public static class ListBean implements Serializable {
            /**
             * Every field type here (int, double, String, Integer) is serializable; a field of a
             * type that is not would make passing the row under "task" throw
             * NotSerializableException. No serialVersionUID is declared, so it is computed from
             * the class shape and changes whenever fields change.
             */
            private int step_id;
            private int order_id;
            private String trade_no;
            /**
             * Primitive fields such as this one read as 0 when the reply leaves them out.
             */
            private int status;
            private String status_text;
            private String item_sn;
            private String item_name;
            private String plan_at;
            private String area_name;
            private String address;
            private String person_name;
            private int person_sex;
            private int person_age;
            private String person_mobile;
            private String caregiver_name;
            private String caregiver_mobile;
            private String care_level_text;
            /**
             * Kept as the reply's text, whereas expedite_fee below is parsed as a number, so a
             * non-numeric expedite_fee makes the Gson parse of the whole reply fail.
             */
            private String bonus;
            private double expedite_fee;
            /**
             * Boxed Integer rather than int, so that an absent value can be told apart from 0.
             */
            private Integer garbage_status;
            private String garbage_record;
            private Integer comment_status;
            private Integer cooperate;

            public int getStep_id() {
                return step_id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getItem_sn() {
                return item_sn;
            }

            public String getItem_name() {
                return item_name;
            }

            public String getPlan_at() {
                return plan_at;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getAddress() {
                return address;
            }

            public String getPerson_name() {
                return person_name;
            }

            public int getPerson_sex() {
                return person_sex;
            }

            public int getPerson_age() {
                return person_age;
            }

            public String getPerson_mobile() {
                return person_mobile;
            }

            public String getCaregiver_name() {
                return caregiver_name;
            }

            public String getCaregiver_mobile() {
                return caregiver_mobile;
            }

            public String getCare_level_text() {
                return care_level_text;
            }

            public String getBonus() {
                return bonus;
            }

            public double getExpedite_fee() {
                return expedite_fee;
            }

            public Integer getGarbage_status() {
                return garbage_status;
            }

            public String getGarbage_record() {
                return garbage_record;
            }

            public Integer getComment_status() {
                return comment_status;
            }

            public Integer getCooperate() {
                return cooperate;
            }
        }
    }
}
