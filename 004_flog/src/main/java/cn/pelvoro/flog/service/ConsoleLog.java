/*
 * Sends log lines to Android's Log with an optional prefix on the tag and a source file and line
 * number appended to the message. The prefix comes from a constructor or from load. isEnable
 * checks a level against a cached system property.
 */
package cn.pelvoro.flog.service;

import android.util.Log;

import cn.pelvoro.flog.ILog;
import cn.pelvoro.flog.Level;
import cn.pelvoro.flog.util.SystemPropertiesUtil;

import java.util.Properties;

public class ConsoleLog implements ILog {
    public ConsoleLog() {

    }

    public ConsoleLog(String tagPrefix) {
        this.mTagPrefix = tagPrefix;
    }

    private String mTagPrefix = null;

    public static final String TYPE = "console";

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public void load(Properties properties) {
        // Reads the "console.tag_prefix" key and keeps the current prefix, possibly null, when the
        // key is absent; properties must not be null.
        this.mTagPrefix = properties.getProperty(getType() + ".tag_prefix", this.mTagPrefix);
    }

    private String getTag(String tag) {
        if (null != mTagPrefix) {
            // With prefix "App" and tag "Net", the tag becomes "App: Net".
            tag = mTagPrefix + ": " + tag;
        }
        return tag;
    }

    private String getMsg(String msg) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // Frame 0 is getMsg, 1 the logging method, 2 its caller, so index 3 reports the frame one
        // level above that caller.
        String sourceInfo = stack[3].getFileName() + ":" + stack[3].getLineNumber();

        return msg + " (" + sourceInfo + ")";
    }

    @Override
    public void v(String tag, String msg) {
        Log.v(getTag(tag), getMsg(msg));
    }

    @Override
    public void v(String tag, String msg, Throwable e) {
        Log.v(getTag(tag), getMsg(msg), e);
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
        // No message is passed here, so no source location is added.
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

    @Override
    public boolean isEnable(int level) {
        // A level is enabled when it is at or above the threshold parsed from
        // "flog.console.log.level".
        return level >= Level.parse(SystemPropertiesUtil.getPropertyWithCache("flog.console.log.level", null));
    }
}
