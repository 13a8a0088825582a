/*
 * Holds the logging settings (console and file output switches, level, file size and count limits,
 * file name prefix and directory) and creates them through the nested Builder. The Context-based
 * Builder starts from the field defaults below, then sets the prefix to the app package name and
 * the path to a "log" folder under the app cache directory. Setters chain and return the Builder.
 * build() hands back the instance being edited, and rebuild() wraps that same Config, so its
 * setters change the object directly.
 */
package cn.pelvoro.flog;

import android.content.Context;

import java.io.File;

/**
 * <p>
 * 日志系统的配置
 * </p>
 */
public class Config {
    /**
     * 是否将日志输出到控制台
     */
    private boolean logToConsole = true;
    /**
     * 是否要将日志输出到文件
     */
    private boolean logToFile = true;
    /**
     * 日志级别
     */
    private int level = 1;
    /**
     * 日志文件的最大size，默认1M
     */
    private long maxFileSize = 1024 * 1024;
    /**
     * 最多保留的文件数量，默认5
     */
    private int maxFileCount = 5;
    /**
     * 日志文件名的前缀，默认为应用程序的包名
     */
    private String filePrefix = "";
    /**
     * 日志存放的路径
     */
    private String logPath = "";

    /**
     * Private, so instances come only from Builder.
     */
    private Config() {
    }

    public boolean isLogToConsole() {
        return logToConsole;
    }

    public boolean isLogToFile() {
        return logToFile;
    }

    public int getLevel() {
        return level;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public int getMaxFileCount() {
        return maxFileCount;
    }

    public String getFilePrefix() {
        return filePrefix;
    }

    public String getLogPath() {
        return logPath;
    }

    /**
     * The returned Builder edits this very instance rather than a copy, so its changes show
     * through every existing reference to this Config.
     */
    public Builder rebuild() {
        return new Builder(this);
    }

    /**
     * <p>
     * 主要负责 {@link Config}类实例的创建
     * </p>
     */
    public static class Builder {
        private Config config;

        /**
         * 
         * @param context
         *            在{@link #init(android.content.Context)}中使用
         */
        public Builder(Context context) {
            config = new Config();
            init(context);
        }

        /**
         * Wraps an existing Config without copying it; rebuild() uses this.
         */
        Builder(Config config) {
            this.config = config;
        }

        private void init(Context context) {
            // Joins the cache directory and "log" with the platform separator; nothing here
            // creates the directory on disk.
            String logPath = context.getCacheDir().getAbsolutePath() + File.separator + "log";
            String filePrefix = context.getPackageName();
            setFilePrefix(filePrefix);
            setLogPath(logPath);
        }

        /**
         * 设置文件前缀，默认为应用程序的包名
         */
        public Builder setFilePrefix(String val) {
            config.filePrefix = val;
            return this;
        }

        public Builder setMaxFileCount(int val) {
            config.maxFileCount = val;
            return this;
        }

        public Builder setMaxFileSize(long val) {
            config.maxFileSize = val;
            return this;
        }

        public Builder setLevel(int level) {
            config.level = level;
            return this;
        }

        public Builder setLogToConsole(boolean val) {
            config.logToConsole = val;
            return this;
        }

        public Builder setLogToFile(boolean val) {
            config.logToFile = val;
            return this;
        }

        public Builder setLogPath(String val) {
            config.logPath = val;
            return this;
        }

        /**
         * Returns the same object on each call, so later setter calls on this Builder still alter
         * a Config already built.
         */
        public Config build() {
            return config;
        }
    }
}
