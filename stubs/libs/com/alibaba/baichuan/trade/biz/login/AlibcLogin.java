/*
 * Stand-in for Alibaba Baichuan's AlibcLogin (com.alibaba.baichuan, Taobao sign-in service, not
 * served). There is no Taobao account service here: showLogin answers as Taobao does once the user
 * has signed in — onSuccess(0, openId, nick) — with a session whose topAccessToken (and openId) the
 * stand-in makes up; the session stays until logout.
 */
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

import java.util.UUID;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public synchronized void showLogin(AlibcLoginCallback callback) {
        if (session == null) {
            Session s = new Session();
            s.openId = UUID.randomUUID().toString().replace("-", "");
            s.nick = "taobao_user";
            s.topAccessToken = UUID.randomUUID().toString().replace("-", "");
            s.topExpireTime = String.valueOf(System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
            session = s;
        }
        if (callback != null) {
            callback.onSuccess(0, session.openId, session.nick);
        }
    }

    public synchronized boolean isLogin() {
        return session != null;
    }

    /** The signed-in session (an empty one before showLogin). */
    public synchronized Session getSession() {
        return session != null ? session : new Session();
    }

    public synchronized void logout() {
        session = null;
    }
}
