/*
 * Wraps one thread-safe map, reachable directly or through the static getCache accessor.
 */
package support;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {

    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap getCache(ConcurrentCache owner) {
        return owner.cache;
    }
}
