package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for the JPush Android SDK's message receiver (the SDK is not served). The push service
 * is not rebuilt: what it would deliver comes as a broadcast to the receiver the manifest declares
 * for {@link #ACTION} (built with {@link #message}), handed to the matching method.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String ARRIVED = "arrived";
    public static final String OPENED = "opened";
    public static final String COMMAND = "command";

    /** The broadcast of a notification ({@link #ARRIVED}, {@link #OPENED}) with its extras' JSON. */
    public static Intent message(Context context, String kind, String extras) {
        return new Intent(ACTION).setPackage(context.getPackageName()).putExtra("kind", kind).putExtra("extras", extras);
    }

    /** The broadcast of a command's result. */
    public static Intent command(Context context, int cmd, Bundle extra) {
        return new Intent(ACTION).setPackage(context.getPackageName()).putExtra("kind", COMMAND).putExtra("cmd", cmd).putExtra("extra", extra);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra("kind");
        // Only these three kinds are dispatched; JPush's receiver also has callbacks such as
        // onMessage, onRegister and onAliasOperatorResult, which this stub lacks and never calls.
        if (COMMAND.equals(kind)) {
            onCommandResult(context, new CmdMessage(intent.getIntExtra("cmd", 0), intent.getBundleExtra("extra")));
        } else if (ARRIVED.equals(kind)) {
            onNotifyMessageArrived(context, new NotificationMessage(intent.getStringExtra("extras")));
        } else if (OPENED.equals(kind)) {
            onNotifyMessageOpened(context, new NotificationMessage(intent.getStringExtra("extras")));
        }
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }
}
