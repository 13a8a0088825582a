package cn.pelvoro.flog.appender.filter;

/**
 * 获取过滤后的Msg
 */
public interface ILogFilter {

    /**
     * 获取过滤后的日志消息
     *
     * @param msg        原消息
     * @param packageName 屏蔽的包名信息
     * @return 新的log信息
     */
    String getFilterMsg(String msg, String packageName, String threadName);
}
