/*
 * Stand-in for the JPush SDK's CmdMessage (cn.jpush.android, push service, not served): the result
 * of an SDK command (cmd 10000 carries a ROM push token in extra: "token", "platform").
 */
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;
    public Bundle extra;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "', extra=" + extra + '}';
    }
}
