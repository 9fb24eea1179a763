/*
 * Holds a single protocol value as a string, read through the field or the getter.
 */
package com.obdeno.suanshu.bean.response;

public class InstructionsResponse {

    /**
     * protocol : 2
     */

    public String protocol;

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}
