/*
 * Maps a failed request to a user message by testing the exception type in a fixed order, ending
 * in a generic fallback.
 */
package com.lanvira.house1consumer.api;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns a failed request into text for the user.
 */
public class ErrorMessageUtils {

    public static String getErrorMessage(Throwable throwable) {
        // Both types are IOException subclasses, so they must be tested before the general
        // IOException case below.
        if (throwable instanceof SocketTimeoutException || throwable instanceof InterruptedIOException) {
            return "网络连接超时，请稍后重试";
        }
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            return "网络连接失败，请检查网络设置";
        }
        if (throwable instanceof ApiClient.HttpStatusException) {
            int code = ((ApiClient.HttpStatusException) throwable).getCode();
            if (code == 401 || code == 403) {
                return "登录已失效，请重新登录";
            }
            if (code == 404) {
                return "请求的服务不存在";
            }
            // Covers every code from 500 up; any other status, such as 400, falls through and is
            // shown with its number.
            if (code >= 500) {
                return "服务器繁忙，请稍后重试";
            }
            return "请求失败(" + code + ")";
        }
        if (throwable instanceof JsonParseException) {
            return "数据解析错误";
        }
        if (throwable instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        // Also reached when throwable is null, since every instanceof test fails.
        return "请求失败，请稍后重试";
    }
}
