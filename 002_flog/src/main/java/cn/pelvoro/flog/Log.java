/*
 * Routes log calls to every registered ILog output, keyed by each output's type string, starting
 * with one console output. A shared static LogConfig supplies a level; each logging method returns
 * early when that level is above the call's android.util.Log priority, and otherwise passes the
 * same arguments to all registered outputs. The config and service methods change this shared
 * state for every later call.
 */
package cn.pelvoro.flog;

import cn.pelvoro.flog.service.ConsoleLog;

import java.util.HashMap;

/**
 * 日志工具
 *
 */
public class Log {
    /**
     * Default config, used until setConfig receives a non-null instance.
     */
    private static LogConfig sConfig = new LogConfig();
    /**
     * Keyed by getType, so at most one output per type string.
     */
    private static HashMap<String, ILog> sLogs = new HashMap<String, ILog>() {
        {
            put(ConsoleLog.TYPE, new ConsoleLog());
        }
    };

    /**
     * 设置日志初始化配置
     *
     * @param config 配置实例
     */
    public static void setConfig(LogConfig config) {
        if (null == config) return;
        sConfig = config;
    }

    /**
     * 移除日志输出实例类型
     *
     * @param logType 日志输出实例类型
     */
    public static void removeService(String... logType) {
        // Types that are not registered are ignored.
        for (String s : logType) {
            sLogs.remove(s);
        }
    }

    /**
     * add 原有基础上的自定义日志输出方式
     *
     * @param service 日志输出
     */
    public static void addLogService(ILog... service) {
        for (ILog log : service) {
            // An output whose type is already registered replaces the earlier one.
            sLogs.put(log.getType(), log);
        }
    }

    /**
     * set 原有基础的上的自定义日志输出方式(会覆盖原有记输出方式)
     *
     * @param service 日志输出
     */
    public static void setLogService(ILog... service) {
        // Clearing first drops the console output unless it is passed in again.
        sLogs.clear();
        for (ILog log : service) {
            sLogs.put(log.getType(), log);
        }

    }


    public static void v(String tag, String msg) {
        if (sConfig.getLevel() > android.util.Log.DEBUG) return;
        for (ILog log : sLogs.values()) {
            log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable e) {
        if (sConfig.getLevel() > android.util.Log.DEBUG) return;
        for (ILog log : sLogs.values()) {
            log.v(tag, msg, e);
        }
    }

    public static void d(String tag, String msg) {
        if (sConfig.getLevel() > android.util.Log.DEBUG) return;
        for (ILog log : sLogs.values()) {
            log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        // Example: with level WARN (5), 5 > INFO (4), so nothing reaches any output.
        if (sConfig.getLevel() > android.util.Log.INFO) return;
        for (ILog log : sLogs.values()) {
            log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sConfig.getLevel() > android.util.Log.WARN) return;
        for (ILog log : sLogs.values()) {
            log.w(tag, msg);
        }
    }

    public static void w(String tag, Throwable throwable) {
        if (sConfig.getLevel() > android.util.Log.WARN) return;
        for (ILog log : sLogs.values()) {
            log.w(tag, throwable);
        }
    }

    public static void w(String tag, String msg, Throwable throwable) {
        if (sConfig.getLevel() > android.util.Log.WARN) return;
        for (ILog log : sLogs.values()) {
            log.w(tag, msg, throwable);
        }
    }

    public static void e(String tag, String msg) {
        // Only a level above ERROR, such as ASSERT (7), suppresses error calls.
        if (sConfig.getLevel() > android.util.Log.ERROR) return;
        for (ILog log : sLogs.values()) {
            log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (sConfig.getLevel() > android.util.Log.ERROR) return;
        for (ILog log : sLogs.values()) {
            log.e(tag, msg, throwable);
        }
    }



}
