package com.circle.common.response;

import java.io.Serializable;

/**
 * The server's reply envelope: code 0 means success and result holds the data; any other code
 * is a failure described by msg.
 */
public class BaseResponse<T> implements Serializable {

    public int code;
    public String msg;
    public T result;
}
