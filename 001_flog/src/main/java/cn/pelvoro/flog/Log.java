/*
 * Sends each log call to every ILog service in one shared static map, keyed by each service's
 * getType(), after checking the call's level against a shared LogConfig. Adding a service with a
 * type already present replaces the old one. The init and service methods all edit this map, and
 * logging methods read it at call time.
 */
package cn.pelvoro.flog;

import android.content.Context;

import cn.pelvoro.flog.service.ConsoleLog;
import cn.pelvoro.flog.service.FileLog;

import java.util.HashMap;

/**
 * 统一日志管理入口
 */
public class Log {
    /**
     * 统一日志配置
     */
    private static LogConfig sConfig = new LogConfig();

    /**
     * 多个日志实现
     */
    private static HashMap<String, ILog> sLogs = new HashMap<String, ILog>() {{
        // Before init runs, only console output is registered, so logging works without a Context.
        put(ConsoleLog.TYPE, new ConsoleLog());
    }};

    public static void init(Context context, ILog... logs) {
        // Putting under the same key replaces the console service created at class load with a new
        // one that has no prefix.
        sLogs.put(ConsoleLog.TYPE, new ConsoleLog());
        sLogs.put(FileLog.TYPE, new FileLog(context));

        // Caller services are added after the built-ins, so one reporting ConsoleLog.TYPE or
        // FileLog.TYPE replaces that built-in.
        if (null != logs) {
            for (ILog log : logs) {
                sLogs.put(log.getType(), log);
            }
        }
    }

    /**
     * 设置统一日志配置
     */
    public static void setConfig(LogConfig config) {
        // A null config is ignored and the previous configuration stays in effect.
        if (null == config)
            return;

        sConfig = config;
    }

    /**
     * 删除日志服务
     * 
     * @param logType 日志类型
     */
    public static void removeService(String... logType) {
        for (String s : logType) {
            sLogs.remove(s);
        }
    }

    /**
     * 添加一个日志服务
     */
    public static void addLogService(ILog... service) {
        for (ILog log : service) {
            sLogs.put(log.getType(), log);
        }
    }

    /**
     * 动态指定日志接口（会覆盖之前的）
     */
    public static void setLogService(ILog... service) {
        // Clearing first leaves only the given services; with no arguments the map is empty and
        // every logging call does nothing.
        sLogs.clear();
        for (ILog log : service) {
            sLogs.put(log.getType(), log);
        }
    }

    public static void v(String tag, String msg) {
        // Verbose uses the same DEBUG threshold as d: with VERBOSE 2 and DEBUG 3, a level of 2 or
        // 3 lets both through, while INFO (4) blocks both because 4 > 3.
        if (sConfig.getLevel() > android.util.Log.DEBUG)
            return;

        // HashMap iteration order is unspecified, so the order in which services receive a message
        // is not defined.
        for (ILog log : sLogs.values()) {
            log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable e) {
        if (sConfig.getLevel() > android.util.Log.DEBUG)
            return;

        for (ILog log : sLogs.values()) {
            log.v(tag, msg, e);
        }
    }

    public static void d(String tag, String msg) {
        if (sConfig.getLevel() > android.util.Log.DEBUG)
            return;

        for (ILog log : sLogs.values()) {
            log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sConfig.getLevel() > android.util.Log.INFO)
            return;

        for (ILog log : sLogs.values()) {
            log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sConfig.getLevel() > android.util.Log.WARN)
            return;

        for (ILog log : sLogs.values()) {
            log.w(tag, msg);
        }
    }

    public static void w(String tag, Throwable throwable) {
        if (sConfig.getLevel() > android.util.Log.WARN)
            return;

        for (ILog log : sLogs.values()) {
            log.w(tag, throwable);
        }
    }

    public static void w(String tag, String msg, Throwable throwable) {
        if (sConfig.getLevel() > android.util.Log.WARN)
            return;

        for (ILog log : sLogs.values()) {
            log.w(tag, msg, throwable);
        }
    }

    public static void e(String tag, String msg) {
        // Only a configured level above ERROR (6), such as ASSERT (7), blocks errors.
        if (sConfig.getLevel() > android.util.Log.ERROR)
            return;

        for (ILog log : sLogs.values()) {
            log.e(tag, msg);
        }
    }

    /* 错误处理的Throwable */
    public static void e(String tag, String msg, Throwable e) {
        if (sConfig.getLevel() > android.util.Log.ERROR)
            return;

        for (ILog log : sLogs.values()) {
            log.e(tag, msg, e);
        }
    }
}
