package cn.pelvoro.flog;

/**
 * 统一日志配置: Log drops the calls whose threshold is below the level.
 */
public class LogConfig {
    /**
     * VERBOSE by default, so every call passes.
     */
    private int level = android.util.Log.VERBOSE;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
