/*
 * Pairs a time string with a list of WrongBookBean entries taken from a response.
 */
package com.obdeno.suanshu.bean.response;

import com.obdeno.suanshu.bean.WrongBookBean;

import java.util.List;

public class WrongBookResponse {

    public String time;
    /**
     * Null if the list key is absent; check it before iterating.
     */
    public List<WrongBookBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<WrongBookBean> getList() {
        return list;
    }

    public void setList(List<WrongBookBean> list) {
        this.list = list;
    }

}
