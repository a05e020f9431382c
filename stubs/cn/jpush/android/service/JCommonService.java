package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for the JPush Android SDK's user service (the SDK is not served): the service the app
 * declares for the action {@code cn.jiguang.user.service.action}, which JPushInterface.init binds.
 * No push connection runs in it.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
