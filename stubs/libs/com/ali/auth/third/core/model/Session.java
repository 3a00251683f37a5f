/*
 * Stand-in for the Taobao account SDK's Session (com.ali.auth.third.core.model, sign-in service, not
 * served), handed out by AlibcLogin.getSession().
 */
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String avatarUrl;
    public String openId;
    public String openSid;
    public String topAccessToken;
    public String topAuthCode;
    public String topExpireTime;

    @Override
    public String toString() {
        return "Session{nick='" + nick + "', openId='" + openId + "', topAccessToken='" + topAccessToken
                + "', topExpireTime='" + topExpireTime + "'}";
    }
}
