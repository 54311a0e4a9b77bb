/*
 * Parses the detail of one visit step into three parts: the order's flow with allergy and history
 * text, the step's timing and places, and an optional comment carrying a star count. Any part
 * absent from the reply stays null, so callers check before reading into it.
 */
package com.fendato.ddnursing.bean;

/**
 * Reply of order/stepDetail: the order's flow, the visit step and its comment (null while unrated).
 */
public class StepDetailBean {

    private FlowBean flow;
    private StepBean step;
    /**
     * Callers must check for null before calling getStar().
     */
    private CommentBean comment;

    public FlowBean getFlow() {
        return flow;
    }

    public StepBean getStep() {
        return step;
    }

    public CommentBean getComment() {
        return comment;
    }

    public static class FlowBean {
        private String allergy;
        private String history;

        public String getAllergy() {
            return allergy;
        }

        public String getHistory() {
            return history;
        }
    }

    /**
     * attach and in_photo hold comma-joined picture urls.
     */
    public static class StepBean {
        /**
         * All times are kept as the reply's strings; nothing here parses them.
         */
        private String plan_at;
        private String in_at;
        private String in_address;
        private String in_photo;
        private String out_at;
        private String out_address;
        /**
         * An int, so a missing value reads as 0 rather than as an absent duration.
         */
        private int minutes;
        private String attach;

        public String getPlan_at() {
            return plan_at;
        }

        public String getIn_at() {
            return in_at;
        }

        public String getIn_address() {
            return in_address;
        }

        public String getIn_photo() {
            return in_photo;
        }

        public String getOut_at() {
            return out_at;
        }

        public String getOut_address() {
            return out_address;
        }

        public int getMinutes() {
            return minutes;
        }

        public String getAttach() {
            return attach;
        }
    }

    public static class CommentBean {
        private int star;

        public int getStar() {
            return star;
        }
    }
}
