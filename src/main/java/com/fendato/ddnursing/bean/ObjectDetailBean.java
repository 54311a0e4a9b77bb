package com.fendato.ddnursing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of person/detail: the service steps done for the person.
 */
public class ObjectDetailBean {

    /**
     * Null when the reply has no steps.
     */
    private List<StepsBean> steps;

    public List<StepsBean> getSteps() {
        return steps;
    }

    /**
     * Serializable so the list can be passed in an Intent or Bundle under "intents".
     */
    public static class StepsBean implements Serializable {
        private String item_name;
        /**
         * in_at and out_at are kept as the strings sent, not parsed as times.
         */
        private String in_at;
        private String out_at;

        public String getItem_name() {
            return item_name;
        }

        public String getIn_at() {
            return in_at;
        }

        public String getOut_at() {
            return out_at;
        }
    }
}
