/*
 * Holds a numeric threshold for appenders, 999 by default; isEnable passes a message level only
 * when it is at least that threshold.
 */
package cn.pelvoro.flog.appender;

import cn.pelvoro.flog.ILog;

public abstract class BaseAppender implements ILog {

    /**
     * 日志级别key
     */
	public static final String KEY_LOG_LEVEL = "Level";

    private int level = 999;

	/**
	 * 设置日志等级
	 *
	 * @param level 日志等级
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	@Override
	public boolean isEnable(int level) {
		return level >= getLevel();
	}
}
