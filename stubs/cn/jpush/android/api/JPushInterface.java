package cn.jpush.android.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.provider.Settings;

/**
 * Stand-in for the JPush Android SDK's JPushInterface (the SDK is not served). A push service is
 * not rebuilt here: it keeps what the app hands it (channel, debug mode, init, alias, badge) so the app runs.
 */
public class JPushInterface {
    private static String channel;

    public static void setChannel(Context context, String channel) {
        JPushInterface.channel = channel;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Starts the SDK in the app's user service: binds the service declared for its action. */
    public static void init(Context context) {
        Intent service = new Intent("cn.jiguang.user.service.action").setPackage(context.getPackageName());
        context.bindService(service, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    private static int badgeNumber;

    /** The launcher badge the app set last. */
    public static void setBadgeNumber(Context context, int number) {
        // JPush's SDK also shows this number on the launcher icon where the device supports it;
        // here it is only kept.
        badgeNumber = number;
    }

    public static int getBadgeNumber() {
        return badgeNumber;
    }

    private static String alias;

    /** The alias the app set last (sequence is the app's request number). */
    public static void setAlias(Context context, int sequence, String alias) {
        // JPush's SDK registers the alias with its server and reports the outcome to the
        // receiver's onAliasOperatorResult; here no request is sent and no result comes.
        JPushInterface.alias = alias;
    }

    public static String getAlias() {
        return alias;
    }

    /** Opens the system's notification settings of the app. */
    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
