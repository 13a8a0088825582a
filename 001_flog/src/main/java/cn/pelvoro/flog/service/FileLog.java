/*
 * Gives FixedFileAppender a file in the app's cache: the constructor creates <cache dir>/log, then
 * passes <package name>.log in it to init as the "Path" property. TYPE, the class name, is the key
 * LogTest hands to removeService.
 */
package cn.pelvoro.flog.service;

import android.content.Context;

import cn.pelvoro.flog.appender.FixedFileAppender;

import java.io.File;
import java.util.Properties;

/**
 * 日志文件输出: a FixedFileAppender writing to <cache dir>/log/<package name>.log.
 */
public class FileLog extends FixedFileAppender {
    public static final String TYPE = FileLog.class.getName();

    public FileLog(Context context) {
        File dir = new File(context.getCacheDir(), "log");
        dir.mkdirs();
        Properties p = new Properties();
        p.setProperty("Path", new File(dir, context.getPackageName() + ".log").getAbsolutePath());
        init(p);
    }
}
