/*
 * Plain data holder for one wrong answer, with accessors per field; WrongBookAdapter toggles the
 * public isCheck directly.
 */
package com.obdeno.suanshu.bean;

/**
 * One wrongly answered question (table WRONG_BOOK_BEAN): the practice it belongs to, that
 * practice's date, the question and its right answer.
 */
public class WrongBookBean {

    /**
     * WrongBookAdapter.deleteChecked hands this id to its delete listener.
     */
    private Long _id;
    /**
     * The _id of the PracticeRecordBean this answer came from.
     */
    private Long practiceId;
    /**
     * The practice's day, in yyyy-MM-dd form.
     */
    private String time;
    private String question;
    /**
     * The expected answer, not what was typed.
     */
    private String answer;
    /**
     * isCheck marks a row for deletion; isShow decides whether its check mark shows and whether a
     * tap toggles isCheck.
     */
    public boolean isCheck;
    public boolean isShow;

    public WrongBookBean(Long _id, Long practiceId, String time, String question, String answer,
            boolean isCheck, boolean isShow) {
        this._id = _id;
        this.practiceId = practiceId;
        this.time = time;
        this.question = question;
        this.answer = answer;
        this.isCheck = isCheck;
        this.isShow = isShow;
    }

    public WrongBookBean() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getPracticeId() {
        return this.practiceId;
    }

    public void setPracticeId(Long practiceId) {
        this.practiceId = practiceId;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getQuestion() {
        return this.question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean getIsCheck() {
        return this.isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean getIsShow() {
        return this.isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
