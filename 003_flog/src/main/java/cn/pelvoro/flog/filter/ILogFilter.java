/*
 * Declares a log filter that derives a message string from the message, level and tag.
 */
package cn.pelvoro.flog.filter;

/**
 * 日志过滤器
 *
 */
public interface ILogFilter {
     String getFilterMsg(String msg, String level, String tag);
}
