/*
 * Wraps a JSONArray as a positional stream: put methods append values, and the read methods walk
 * the same array from readIndex, each taking one slot. Reads past size return 0, false or null
 * instead of throwing, so a reader must consume values in exactly the order they were written.
 * size is set only by the String constructor, so an instance from the no-arg constructor has size
 * 0 and every read on it returns its default.
 */
package com.vivo.push.restructure.request.payload.json;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 用于序列化Json参数封装
 *
 */
public final class JsonParams {
    private JSONArray values;
    private int readIndex = 0;
    private int size;
    
    public final void putInt(int value) {
        values.put(value);
    }
    
    public final <T extends JsonSerializable> void readList(JsonSerializable.Factory<T> factory, List<T> outList)
            throws JSONException {
        // A list takes a count slot followed by that many element slots; a null or missing count
        // consumes one slot and adds nothing. Example: [2, a, b] yields two elements, while [3, a]
        // adds a and then two null entries because reads run past size.
        boolean isNull = readIndex >= size ? true : values.isNull(readIndex);
        if (isNull) {
            // 列表为null或已越界：跳过该位置
            readIndex += 1;
        } else {
            int size = values.getInt(readIndex++);
            for (int i = 0; i < size; i++) {
                T v = null;
                if (readIndex < this.size) {
                    v = factory.create(values.getString(readIndex++));
                }
                outList.add(v);
            }
        }
    }
    
    public final long readLong() throws JSONException {
        return readIndex < size ? values.getLong(readIndex++) : 0L;
    }
    
    public JsonParams() {
        values = new JSONArray();
    }
    
    /**
     * 读取String
     * @return String
     * @exception JSONException catch the error
     */
    public final String readString() throws JSONException {
        return readIndex < size ? values.getString(readIndex++) : null;
    }

    public final boolean readBoolean() throws JSONException {
        return readIndex < size ? values.getBoolean(readIndex++) : false;
    }
    
    /***
     * 获取Json的String格式字符串
     * @return String
     */
    public final String toJsonString() {
        return values != null ? values.toString() : "";
    }
    
    /**
     * 读取int值，超出结果返回0
     * @return int
     * @exception JSONException catch the json error
     */
    public final int readInt() throws JSONException {
        return readIndex < size ? values.getInt(readIndex++) : 0;
    }
    
    public final void putLong(long value) {
        values.put(value);
    }
    
    public final void putString(String value) {
        values.put(value);
    }
    
    public JsonParams(String jsonString) throws JSONException {
        values = new JSONArray(jsonString);
        readIndex = 0;
        size = values.length();
    }

    public final void putBoolean(boolean value) {
        values.put(value);
    }
    
    public final <T extends JsonSerializable> void putList(List<T> list) {
        if (list != null) {
            values.put(list.size());
            for (T entity : list) {
                values.put(entity.toJsonObject());
            }
        } else {
            // Writes a JSON null so readList sees a null slot and skips it rather than reading a
            // count.
            values.put((Object) null);
        }
    }
    
}
