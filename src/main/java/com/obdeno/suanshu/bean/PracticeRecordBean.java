/*
 * Plain data holder for one practice result, with a getter and setter per field; isCheck and
 * isShow are also public so list screens can flip them directly.
 */
package com.obdeno.suanshu.bean;

/**
 * One finished practice (table PRACTICE_RECORD_BEAN): its date, time used in seconds, chapter
 * title, score and the numbers of right and wrong answers.
 */
public class PracticeRecordBean {

    /**
     * AnswerActivity reads it right after the insert to tag the practice's wrong answers, so the
     * insert has to fill it.
     */
    private Long _id;
    /**
     * Day in yyyy-MM-dd form, as AnswerActivity formats it.
     */
    private String date;
    /**
     * Whole seconds from when the questions arrived to the last answer, truncated.
     */
    private Long useTime;
    private String title;
    /**
     * Percent right, rounded down by integer division: 2 right of 3 gives 66.
     */
    private int score;
    /**
     * For records saved by AnswerActivity, the right and wrong counts add up to the number of
     * questions asked.
     */
    private int successSubjectNum;
    private int failSubjectNum;
    /**
     * Selection flags for list screens, also reachable through getIsCheck and getIsShow.
     */
    public boolean isCheck;
    public boolean isShow;

    /**
     * Sets every field, _id included.
     */
    public PracticeRecordBean(Long _id, String date, Long useTime, String title, int score,
            int successSubjectNum, int failSubjectNum, boolean isCheck, boolean isShow) {
        this._id = _id;
        this.date = date;
        this.useTime = useTime;
        this.title = title;
        this.score = score;
        this.successSubjectNum = successSubjectNum;
        this.failSubjectNum = failSubjectNum;
        this.isCheck = isCheck;
        this.isShow = isShow;
    }

    public PracticeRecordBean() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getUseTime() {
        return this.useTime;
    }

    public void setUseTime(Long useTime) {
        this.useTime = useTime;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSuccessSubjectNum() {
        return this.successSubjectNum;
    }

    public void setSuccessSubjectNum(int successSubjectNum) {
        this.successSubjectNum = successSubjectNum;
    }

    public int getFailSubjectNum() {
        return this.failSubjectNum;
    }

    public void setFailSubjectNum(int failSubjectNum) {
        this.failSubjectNum = failSubjectNum;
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
