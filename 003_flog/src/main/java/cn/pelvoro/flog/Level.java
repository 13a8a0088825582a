package cn.pelvoro.flog;

import android.util.Log;

/**
 * 日志级别: the letters V, D, I, W, E as android.util.Log levels.
 */
public final class Level {
    private Level() {
    }

    /**
     * Anything but the five letters, null included, gives VERBOSE, so every level passes.
     */
    public static int parse(String level) {
        if (null == level)
            return Log.VERBOSE;

        switch (level) {
            case "D":
                return Log.DEBUG;
            case "I":
                return Log.INFO;
            case "W":
                return Log.WARN;
            case "E":
                return Log.ERROR;
            default:
                return Log.VERBOSE;
        }
    }
}
