/*
 * Carries a grade as text and an isCheck flag, both public fields.
 */
package com.obdeno.suanshu.bean.response;

public class ChangeGradeResponse {

    /**
     * grade : 1
     */

    public String grade;
    public boolean isCheck;

}
