/*
 * Its ListBean entries fill GradeListAdapter, where isCheck drives the check mark.
 */
package com.obdeno.suanshu.bean.response;

/**
 * The apps of the other grades that can be downloaded.
 */
public class GradeResponse {

    /**
     * Fields are public and also exposed through accessors; id has no setter.
     */
    public static class ListBean {

        public String id;
        public String name;
        public String apkUrl;
        public boolean isCheck;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }
    }
}
