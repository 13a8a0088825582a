package cn.pelvoro.flog.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 系统属性: android.os.SystemProperties, hidden from apps' SDK, read by reflection.
 */
public final class SystemPropertiesUtil {
    /**
     * Each key's value after its first read; "" for unset or unreadable.
     */
    private static final Map<String, String> sCache = new ConcurrentHashMap<>();

    private SystemPropertiesUtil() {
    }

    /**
     * Reads the key once and answers later calls from the cache; def when it is unset or can't be
     * read.
     */
    public static String getPropertyWithCache(String key, String def) {
        String value = sCache.computeIfAbsent(key, SystemPropertiesUtil::get);
        return value.isEmpty() ? def : value;
    }

    private static String get(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
