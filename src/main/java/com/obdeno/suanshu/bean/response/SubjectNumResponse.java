/*
 * The count arrives as a string, so it needs parsing before arithmetic.
 */
package com.obdeno.suanshu.bean.response;

/**
 * 后台返回计算题的数量
 */
public class SubjectNumResponse {

    /**
     * subjectNum : 31
     */

    public String subjectNum;
    public boolean isCheck;

}
