package cn.jpush.android.api;

import android.os.Bundle;

/**
 * Stand-in for the JPush Android SDK's command result (the SDK is not served): the command's
 * number and the values it returned.
 */
public class CmdMessage {
    /**
     * JPush's CmdMessage also has errorCode and msg fields, which this stub lacks.
     */
    public int cmd;
    public Bundle extra;

    public CmdMessage(int cmd, Bundle extra) {
        this.cmd = cmd;
        this.extra = extra;
    }
}
