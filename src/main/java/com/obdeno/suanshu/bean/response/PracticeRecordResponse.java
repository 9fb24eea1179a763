/*
 * Holds one parsed response: a time string and a list of PracticeRecordBean rows, each set from
 * the key matching its field name.
 */
package com.obdeno.suanshu.bean.response;

import com.obdeno.suanshu.bean.PracticeRecordBean;

import java.util.List;

public class PracticeRecordResponse {

    /**
     * time : 20180920
     * list : [{"id":1,"title":"一、计算","type":"1","rightNum":"3","errorNum":"1","total":"4"},{"id":2,"title":"二、比一比","type":"2","rightNum":"6","errorNum":"3","total":"10"},{"id":3,"title":"三、填空","type":"3","rightNum":"6","errorNum":"4","total":"10"},{"id":4,"title":"四、应用题","type":"4","rightNum":"3","errorNum":"5","total":"8"},{"id":5,"title":"五、趣味题","type":"5","rightNum":"0","errorNum":"1","total":"1"}]
     */

    public String time;
    /**
     * Null when the response has no list key; an empty JSON array gives an empty list instead.
     */
    public List<PracticeRecordBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<PracticeRecordBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show here too.
     */
    public void setList(List<PracticeRecordBean> list) {
        this.list = list;
    }

}
