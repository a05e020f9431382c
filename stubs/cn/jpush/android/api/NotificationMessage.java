package cn.jpush.android.api;

/**
 * Stand-in for the JPush Android SDK's notification message (the SDK is not served): what a
 * notification hands the app's receiver, its extras as the JSON text the sender gave.
 */
public class NotificationMessage {
    /**
     * JPush's class also carries the notification's title, content and msgId, which this stub
     * lacks.
     */
    public String notificationExtras;

    public NotificationMessage(String notificationExtras) {
        this.notificationExtras = notificationExtras;
    }
}
