/*
 * Result of the questions call; AnswerActivity checks the trimmed typed text against answer by
 * exact string match.
 */
package com.obdeno.suanshu.bean.response;

import java.util.List;

/**
 * The questions of one practice.
 */
public class QuestionResponse {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * question : 23+45=
         * answer : 68
         */

        public String question;
        public String answer;
    }
}
