/*
 * Forwards each log call to android.util.Log at the matching priority, first prefixing the tag
 * when a prefix was given at construction and appending a caller's file and line to the message.
 */
package cn.pelvoro.flog.service;

import android.util.Log;

import cn.pelvoro.flog.ILog;

/**
 * 日志记录器实现，该实现通过android.util.Log输出日志，
 * 可以结合adb logcat [tag]的方式进行查看，可以结合IDE的logcat日志
 * 视图进行查看，支持信息过滤。
 */
public class ConsoleLog implements ILog {
    public ConsoleLog() {
    }

    /**
     * A null prefix acts like the no-argument constructor, so tags pass through unchanged.
     */
    public ConsoleLog(String tagPrefix) {
        this.mTagPrefix = tagPrefix;
    }

    public static final String TYPE = ConsoleLog.class.getName();

    private String mTagPrefix = null;

    @Override
    public String getType() {
        return TYPE;
    }

    /**
     * 获取Tag的封装，有前缀时加上前缀
     */
    private String getTag(String tag) {
        // With prefix "app" and tag "net" the tag becomes "app: net".
        if (null != mTagPrefix) {
            tag = mTagPrefix + ": " + tag;
        }

        return tag;
    }

    /**
     * 消息的封装，附加调用者的文件名和行号
     */
    private String getMsg(String msg) {
        // In this stack, index 0 is getMsg, 1 the level method such as v, and 2 its caller, so
        // index 3 is one frame above that caller.
        StackTraceElement[] stack = new Throwable().getStackTrace();

        String sourceInfo = stack[3].getFileName() + ":" + stack[3].getLineNumber();

        return msg + " @ " + sourceInfo;
    }

    @Override
    public void v(String tag, String msg) {
        Log.v(getTag(tag), getMsg(msg));
    }

    @Override
    public void v(String tag, String msg, Throwable throwable) {
        Log.v(getTag(tag), getMsg(msg), throwable);
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(getTag(tag), getMsg(msg));
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(getTag(tag), getMsg(msg));
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(getTag(tag), getMsg(msg));
    }

    @Override
    public void w(String tag, Throwable throwable) {
        // Only this overload skips getMsg, so its output carries no source location.
        Log.w(getTag(tag), throwable);
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        Log.w(getTag(tag), getMsg(msg), throwable);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(getTag(tag), getMsg(msg));
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        Log.e(getTag(tag), getMsg(msg), throwable);
    }
}
