package com.fendato.ddnursing.bean;

/**
 * One answer of the assessment form and whether its question is required.
 */
public class AnswerBean {

    private String answer;
    /**
     * Whether the question needs an answer. Defaults to false when unset.
     */
    private boolean must;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }
}
