/*
 * Gson fills the capitalized fields by exact name match.
 */
package com.obdeno.suanshu.network;

/**
 * Every API answer: {"Status":200,"Result":{...}}. Status is 200 when the call succeeded.
 */
public class Response<T> {

    public int Status;
    public T Result;
}
