/*
 * Turns each ILog call into one text line and hands it to a subclass's writeToFile, once init has
 * taken the subclass's settings. Each log method fixes an android.util.Log level and goes through
 * append, which checks isEnable, stamps the time, adds the level letter, tag and message, then any
 * stack trace.
 */
package cn.pelvoro.flog.appender;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

/**
 * 文件日志: formats each enabled call as one line and hands it to writeToFile.
 */
public abstract class BaseFileAppender extends BaseAppender {

    public abstract void init(Properties p);

    abstract void writeToFile(String msg);

    /**
     * A subclass's type is its own class name.
     */
    @Override
    public String getType() {
        // Two instances of one subclass report the same type.
        return getClass().getName();
    }

    /**
     * "time L/tag: msg", newline-ended, then the throwable's stack trace where one is given.
     */
    private void append(int level, String tag, String msg, Throwable throwable) {
        // Returning before formatting skips the date and string work for dropped calls.
        if (!isEnable(level))
            return;

        // A new formatter on each call, so no SimpleDateFormat instance is shared between threads;
        // the pattern yields 23 characters, 24 with the space that follows.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        StringWriter line = new StringWriter();
        // VERBOSE is 2, so levels 2 to 6 index V to E; ERROR, 6, gives index 4, 'E'.
        line.append(time).append(' ').append("VDIWE".charAt(level - Log.VERBOSE)).append('/')
                .append(tag).append(": ").append(msg).append('\n');
        if (null != throwable) {
            // The trace goes into the same buffer after the newline, so one writeToFile call
            // carries the line and its trace together.
            throwable.printStackTrace(new PrintWriter(line));
        }
        writeToFile(line.toString());
    }

    @Override
    public void v(String tag, String msg) {
        append(Log.VERBOSE, tag, msg, null);
    }

    @Override
    public void v(String tag, String msg, Throwable throwable) {
        append(Log.VERBOSE, tag, msg, throwable);
    }

    @Override
    public void d(String tag, String msg) {
        append(Log.DEBUG, tag, msg, null);
    }

    @Override
    public void i(String tag, String msg) {
        append(Log.INFO, tag, msg, null);
    }

    @Override
    public void w(String tag, String msg) {
        append(Log.WARN, tag, msg, null);
    }

    @Override
    public void w(String tag, Throwable throwable) {
        // With no message the line ends in ": " and the trace follows on the next lines.
        append(Log.WARN, tag, "", throwable);
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        append(Log.WARN, tag, msg, throwable);
    }

    @Override
    public void e(String tag, String msg) {
        append(Log.ERROR, tag, msg, null);
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        append(Log.ERROR, tag, msg, throwable);
    }
}
