/*
 * Generic response wrapper that can hold two shapes: code/msg/data/recordCount or
 * message/total/rows/allCount, plus the capitalized Success and Result fields. getMessage and
 * isSuccssed merge these, so callers get one message and one success flag whichever shape was
 * filled.
 */
package com.lanvira.house1consumer.model;

import android.text.TextUtils;

/**
 * 返回结果的对象
 */
public class Result<T> {

    /**
     * Success : true
     * Result : {"success":false,"code":-1,"message":"账号不存在"}
     * code : 500
     * msg : error
     * data : []
     * recordCount : 0
     */

    public static final int RESULT_ERROR = 1;
    /**
     * Only RESULT_SUCCESS is compared with code in this class; the other constants are not read
     * here.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_TOKEN_FAILURE = -99;
    public static final int RESULT_TOKEN_LOGINOUT = -98;


    private boolean Success;
    private String Result;
    /**
     * Boxed so that an absent code stays null and can be told apart from 0.
     */
    private Integer code;
    private String msg;
    private T data;
    private Integer recordCount;

    private String message;
    private Integer total;
    private T rows;
    private Integer allCount;


    public Integer getAllCount() {
        return allCount;
    }

    /**
     * May return null; unboxing the result straight into an int throws NullPointerException.
     */
    public Integer getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * Prefers message and falls back to msg when message is null or has zero length, so a response
     * of either shape yields its text.
     */
    public String getMessage() {
        return TextUtils.isEmpty(message) ? msg : message;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public String getResult() {
        return Result;
    }

    public T getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public boolean isSuccess() {
        return Success;
    }

    /**
     * code is an Integer; when code was never set, this falls back to
     * Success.
     */
    public boolean isSuccssed(){
        // Example: code 0 gives true even when Success is false; code 1 or -99 gives false even
        // when Success is true; a null code returns Success.
        return code != null ? code == RESULT_SUCCESS : Success;
    }

    public void setAllCount(Integer allCount) {
        this.allCount = allCount;
    }

    public void setCode(Integer code) {
        this.code = code;
    }


    public void setData(T data) {
        this.data = data;
    }

    /**
     * Writes both fields so that getMsg and getMessage return the same text afterwards.
     */
    public void setMessage(String message) {
        this.message = message;
        this.msg = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
