package cn.pelvoro.flog.appender.cache;

/**
 * 缓存的接口
 *
 * @param <T> 缓存的值
 */
public interface ICache<T> {
    /**
     * Values are looked up by the same String key given to put.
     */
    T get(String key);

    void put(String key, T value);

    void clean();
}
