/*
 * Holds client state fields: package name, version code, timestamp, network type, flags and an
 * error code, decoded from and encoded to a positional JSON array. The JsonParams constructor and
 * writeTo walk the six fields in one fixed order, which both sides of the payload must share.
 */
package com.vivo.push.restructure.request.payload;

import com.vivo.push.restructure.request.payload.json.Codec;
import com.vivo.push.restructure.request.payload.json.JsonParams;
import com.vivo.push.util.PushLogger;

import org.json.JSONException;

/**
 * 客户端状态数据模型
 *
 */
public final class ClientStateData implements Codec {
    private String packageName;
    private int versionCode;
    private long timestamp;
    private int netType;
    private int flags;
    
    /**
     * 错误码
     */
    private int errorCode;

    public ClientStateData(JsonParams params) {
        // JsonParams returns 0 or null past the end of the array, so a shorter payload leaves
        // trailing fields at defaults instead of failing; a missing errorCode reads as 0.
        try {
            packageName = params.readString();
            versionCode = params.readInt();
            timestamp = params.readLong();
            netType = params.readInt();
            flags = params.readInt();
            errorCode = params.readInt();
        } catch (JSONException e) {
            PushLogger.error("CFToClientDS", e);
        }
    }
    
    /**
     * 获取版本号
     * @return int
     */
    public final int getVersionCode() {
        return versionCode;
    }
    
    /**
     * 获取网络类型
     * @return int
     **/
    public final int getNetType() {
        return netType;
    }

    /**
     * 获取错误码
     * @return int 错误码
     */
    public final int getErrorCode() {
        return errorCode;
    }

    public static final Creator<ClientStateData> CREATOR = new ClientStateDataCreator();
    
    @Override
    public final void writeTo(JsonParams out) {
        out.putString(packageName);
        out.putInt(versionCode);
        out.putLong(timestamp);
        out.putInt(netType);
        out.putInt(flags);
        out.putInt(errorCode);
    }

}
