/*
 * Declares no fields, so parsing into it keeps no response data.
 */
package com.obdeno.suanshu.bean.response;

public class DownLoadFileResponse {

}
