/*
 * Checks four things under Robolectric: ConsoleLog reads its level once from a system property,
 * and it takes a tag prefix from properties. Config.Builder fills defaults from the Context, and
 * rebuild edits the same Config. LogConfig keeps its properties when given null.
 */
package cn.pelvoro.flog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import cn.pelvoro.flog.service.ConsoleLog;
import cn.pelvoro.flog.util.SystemPropertiesUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class FlogTest {
    /** Stands for the one wrapper that ConsoleLog expects between it and the caller. */
    private static void log(ConsoleLog console) {
        console.d("Net", "hi");
    }

    @Test
    public void consoleLevelIsReadOnceFromSystemProperty() throws Exception {
        ConsoleLog console = new ConsoleLog();
        // "W" gives WARN, so INFO is dropped while WARN and ERROR pass.
        ShadowSystemProperties.override("flog.console.log.level", "W");
        assertFalse(console.isEnable(Log.INFO));
        assertTrue(console.isEnable(Log.WARN));
        assertTrue(console.isEnable(Log.ERROR));
        // The emptied property is not seen, because the first read stays cached; INFO is still
        // dropped.
        ShadowSystemProperties.override("flog.console.log.level", "");
        assertFalse(console.isEnable(Log.INFO));

        // Clearing the private cache by reflection forces a fresh read, and the empty value then
        // falls back to a level that lets VERBOSE through.
        Field cache = SystemPropertiesUtil.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        assertTrue(console.isEnable(Log.VERBOSE));
    }

    @Test
    public void consoleLoadTakesTagPrefixAndEndsMessagesInFileLine() {
        ConsoleLog console = new ConsoleLog("App");
        // Properties without the prefix key keep the constructor's "App".
        console.load(new Properties());
        // The line is read on the same line as the call to log(), since ConsoleLog names the
        // caller of its one wrapper, not the wrapper.
        log(console); int line = new Throwable().getStackTrace()[0].getLineNumber();
        assertEquals("hi (FlogTest.java:" + line + ")", ShadowLog.getLogsForTag("App: Net").get(0).msg);

        Properties props = new Properties();
        props.setProperty("console.tag_prefix", "Web");
        // console.tag_prefix replaces the prefix given to the constructor.
        console.load(props);
        log(console);
        assertEquals(1, ShadowLog.getLogsForTag("Web: Net").size());
    }

    @Test
    public void configStartsFromContextAndRebuildEditsTheSameInstance() {
        Context context = RuntimeEnvironment.getApplication();
        Config config = new Config.Builder(context).setLevel(Log.WARN).build();
        assertEquals(context.getCacheDir().getAbsolutePath() + File.separator + "log", config.getLogPath());
        assertEquals(context.getPackageName(), config.getFilePrefix());
        assertEquals(Log.WARN, config.getLevel());
        // rebuild gives a builder over the same Config, so build returns that instance, now with
        // prefix "app".
        assertSame(config, config.rebuild().setFilePrefix("app").build());
        assertEquals("app", config.getFilePrefix());
    }

    @Test
    public void logConfigKeepsItsPropertiesOnNull() {
        LogConfig config = new LogConfig();
        Properties props = new Properties();
        props.setProperty("k", "v");
        config.initConfig(props);
        // A null table leaves the earlier properties, and getProperty gives the default only for
        // an absent key.
        config.initConfig(null);
        assertEquals("v", config.getProperty("k", "d"));
        assertEquals("d", config.getProperty("x", "d"));
    }
}
