/*
 * Carries the app's package name, version code, a protocol version and flags as a positional JSON
 * payload. writeTo appends the four values in order, and the JsonParams constructor reads them
 * back in that same order, so the two must change together.
 */
package com.vivo.push.restructure.request.payload;

import com.vivo.push.restructure.PushContext;
import com.vivo.push.restructure.request.payload.json.Codec;
import com.vivo.push.restructure.request.payload.json.JsonParams;

import org.json.JSONException;

/**
 * 上传应用信息请求
 *
 */
public final class AppInfoRequest implements Codec {
    private String packageName;
    private int versionCode;
    private long protocolVersion;
    private int flags;
    
    /**
     * 初始化
     * @param versionCode int
     * @param flags int
     */
    public AppInfoRequest(int versionCode, int flags) {
        this.packageName = PushContext.getInstance().getContext().getPackageName();
        this.versionCode = versionCode;
        // Fixed value set for every request built here, not taken from the caller.
        this.protocolVersion = 356L;
        this.flags = flags;
    }
    
    @Override
    public final void writeTo(JsonParams out) {
        out.putString(packageName);
        out.putInt(versionCode);
        out.putLong(protocolVersion);
        out.putInt(flags);
    }
    
    public static final Creator<AppInfoRequest> CREATOR = new AppInfoRequestCreator();

    public AppInfoRequest(JsonParams params) {
        try {
            packageName = params.readString();
            versionCode = params.readInt();
            protocolVersion = params.readLong();
            flags = params.readInt();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
