/*
 * Result of the outline call; ChapterListActivity lists outline_name and saves id as the practice
 * range id.
 */
package com.obdeno.suanshu.bean.response;

import java.util.List;

/**
 * The chapters (outline) of one grade.
 */
public class TextbookOutlineResponse {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * id : 301
         * outline_name : 100以内的加法
         */

        public String id;
        public String outline_name;
    }
}
