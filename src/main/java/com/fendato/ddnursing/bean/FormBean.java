package com.fendato.ddnursing.bean;

import java.util.List;

/**
 * Reply of question/form: the questions DynamicFormUtil builds the form from.
 */
public class FormBean {

    /**
     * Null when the reply has no questions key; Gson matches fields by name.
     */
    private List<QuestionsBean> questions;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    /**
     * qTypeId is one of q_info, q_text, q_text_some, q_radio, q_check.
     */
    public static class QuestionsBean {
        /**
         * The getter is getQTypeId, but Gson reads the field, so the JSON key stays qTypeId.
         */
        private String qTypeId;
        private String title;
        private boolean required;
        /**
         * Null when the reply gives no options for the question.
         */
        private List<OptionsBean> options;

        public String getQTypeId() {
            return qTypeId;
        }

        public String getTitle() {
            return title;
        }

        public boolean isRequired() {
            return required;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        /**
         * title names a choice; data is the text a q_info question shows.
         */
        public static class OptionsBean {
            private String title;
            private String data;

            public String getTitle() {
                return title;
            }

            public String getData() {
                return data;
            }
        }
    }
}
