package cn.pelvoro.flog;

import java.util.Properties;

/**
 * 日志输出: Log hands each call to every registered ILog, keyed by getType().
 */
public interface ILog {
    String getType();

    /**
     * Reads this output's settings; outputs without any keep this default, which does nothing.
     */
    default void load(Properties properties) {
    }

    /**
     * Whether a call at this android.util.Log level is written; by default every level is.
     */
    default boolean isEnable(int level) {
        return true;
    }

    void v(String tag, String msg);

    void v(String tag, String msg, Throwable throwable);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void w(String tag, Throwable throwable);

    void w(String tag, String msg, Throwable throwable);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);
}
