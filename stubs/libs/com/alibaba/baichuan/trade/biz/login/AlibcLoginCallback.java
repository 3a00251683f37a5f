/*
 * Stand-in for Alibaba Baichuan's AlibcLoginCallback (com.alibaba.baichuan, sign-in service, not
 * served): outcome of AlibcLogin.showLogin.
 */
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int loginResult, String openId, String userNick);

    void onFailure(int code, String msg);
}
