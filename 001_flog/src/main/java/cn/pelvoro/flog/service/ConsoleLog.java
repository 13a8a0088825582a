/*
 * Writes each message to the Android system log through android.util.Log at the same level, with
 * the tag optionally prefixed.
 */
package cn.pelvoro.flog.service;

import android.util.Log;

import cn.pelvoro.flog.ILog;

/**
 * 日志控制台输出
 */
public class ConsoleLog implements ILog {
    public ConsoleLog() {
    }

    /**
     * 设置tag前缀标记(自动加上 prefix: )
     */
    public ConsoleLog(String tagPrefix) {
        mTagPrefix = tagPrefix;
    }

    /**
     * The key is the class name, so every ConsoleLog instance shares it, and registering a
     * prefixed instance with Log replaces the default one instead of adding a second.
     */
    public static final String TYPE = ConsoleLog.class.getName();

    private String mTagPrefix = null;

    @Override
    public String getType() {
        return TYPE;
    }

    private String getTag(String tag) {
        // With prefix "App" and tag "Net" the result is "App: Net"; with no prefix, as after the
        // default constructor, the tag passes through unchanged.
        if (null != mTagPrefix) {
            tag = mTagPrefix + ": " + tag;
        }
        return tag;
    }

    @Override
    public void v(String tag, String msg) {
        Log.v(getTag(tag), msg);
    }

    @Override
    public void v(String tag, String msg, Throwable e) {
        Log.v(getTag(tag), msg, e);
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(getTag(tag), msg);
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(getTag(tag), msg);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(getTag(tag), msg);
    }

    @Override
    public void w(String tag, Throwable throwable) {
        Log.w(getTag(tag), throwable);
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        Log.w(getTag(tag), msg, throwable);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(getTag(tag), msg);
    }

    /* 错误处理的Throwable */
    @Override
    public void e(String tag, String msg, Throwable throwable) {
        Log.e(getTag(tag), msg, throwable);
    }
}
