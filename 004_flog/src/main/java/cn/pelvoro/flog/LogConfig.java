/*
 * Holds a Properties set for key lookups, starting empty and replaced wholesale by initConfig
 * unless given null.
 */
package cn.pelvoro.flog;

import java.util.Properties;

public class LogConfig {
    private Properties config = new Properties();

    public void initConfig(Properties properties) {
        if (null != properties)
            this.config = properties;
    }

    public String getProperty(String key, String defaultVal) {
        return this.config.getProperty(key, defaultVal);
    }
}
