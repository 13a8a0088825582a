/*
 * Implements the ILog contract by forwarding each level call to Android's Log, adding an optional
 * configured prefix to the tag and appending the caller's file name and line number to the
 * message.
 */
package cn.pelvoro.flog.service;

import android.util.Log;

import cn.pelvoro.flog.ILog;

import java.util.Properties;

public class ConsoleLog implements ILog {

    public final static String TYPE = "console";
    private String mTagPrefix = null;

    /**
     * console.tag_prefix: 设置后会在原 Tag 前方添加 tag_prefix
     */
    public final static String KEY_TAG_PREFIX = TYPE + ".tag_prefix";

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public void load(Properties props) {
        // Keeps the current prefix when the key is absent, so repeated loads never clear it; call
        // before logging to take effect.
        mTagPrefix = props.getProperty(KEY_TAG_PREFIX, mTagPrefix);
    }

    private String getTag(String tag) {
        if (null != mTagPrefix) {
            // Example: prefix "app" and tag "Net" give "app: Net".
            tag = mTagPrefix + ": " + tag;
        }
        return tag;
    }

    private String getMsg(String msg){
        // Frame 0 is getMsg and frame 1 the level method here, so index 3 reports the frame two
        // calls above that method.
        StackTraceElement[] stackTraceElements = (new Throwable()).getStackTrace();
        String sourceInfo = stackTraceElements[3].getFileName() + ":"+stackTraceElements[3].getLineNumber();
        return msg + " ("+sourceInfo+")";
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
        // This overload has no message, so no source location is appended.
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
