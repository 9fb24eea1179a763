/*
 * Each constant's own name is the id sent, so renaming one changes the event that is reported.
 */
package com.obdeno.suanshu.bean;

/**
 * Click events sent to Umeng analytics; value() is the event's id.
 */
public enum UMPoint {
    click_index_download,
    click_index_practice,
    click_sendto_wechat,
    click_sendto_local;

    public String value() {
        return name();
    }
}
