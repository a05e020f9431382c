package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for the JPush core SDK's data-collection consent (the SDK is not served): no data is
 * collected here, so the consent changes nothing.
 */
public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
    }
}
