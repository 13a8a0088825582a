/*
 * Checks the static Log facade under Robolectric: the console present before any setup, level
 * filtering, outputs added, replaced and removed by type, and a prefixed console that appends the
 * caller's file and line. Proxy outputs record the names of the methods reached, and ShadowLog
 * shows what reached logcat.
 */
package cn.pelvoro.flog;

import static org.junit.Assert.assertEquals;

import cn.pelvoro.flog.service.ConsoleLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Log's state is static: the first test by name sees it before any setup. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LogTest {
    private final List<String> calls = new ArrayList<>();

    /** An output of the given type that records the name of each log method called on it. */
    private ILog recorder(String type) {
        // getType answers the given type, by which Log tells outputs apart; any other method
        // appends its name to calls.
        return (ILog) Proxy.newProxyInstance(ILog.class.getClassLoader(), new Class<?>[] {ILog.class},
                (proxy, method, args) -> method.getName().equals("getType") ? type : calls.add(method.getName()));
    }

    private static void logAll() {
        Throwable t = new RuntimeException("x");
        Log.v("Net", "v");
        Log.v("Net", "v", t);
        Log.d("Net", "d");
        Log.i("Net", "i");
        Log.w("Net", "w");
        Log.w("Net", t);
        Log.w("Net", "w", t);
        Log.e("Net", "e");
        Log.e("Net", "e", t);
    }

    @Before
    public void levelLetsAllThrough() {
        // Resets the level to VERBOSE so a level set in one test doesn't reach the next through
        // Log's static state.
        Log.setConfig(new LogConfig());
    }

    @Test
    public void facadeReachesConsoleBeforeSetupAndEveryOutput() {
        logAll();
        assertEquals(9, ShadowLog.getLogsForTag("Net").size());
        // Adding keeps the console, so the next nine calls add nine logcat lines while the
        // recorder gets the nine names in order.
        Log.addLogService(recorder("rec"));
        logAll();
        assertEquals(18, ShadowLog.getLogsForTag("Net").size());
        assertEquals(List.of("v", "v", "d", "i", "w", "w", "w", "e", "e"), calls);
    }

    @Test
    public void levelFilterDropsEachCallAboveItsThreshold() {
        Log.setLogService(recorder("rec"));
        // Letters the test expects through at levels 2 to 7, one string per level.
        String[] passed = {"vvdiwwwee", "vvdiwwwee", "iwwwee", "wwwee", "ee", ""};
        for (int level = 2; level <= 7; level++) {
            LogConfig config = new LogConfig();
            config.setLevel(level);
            Log.setConfig(config);
            // A null config is expected to keep the one just set.
            Log.setConfig(null);
            calls.clear();
            logAll();
            assertEquals("level " + level, passed[level - 2], String.join("", calls));
        }
    }

    @Test
    public void outputsAreAddedReplacedAndRemovedByType() {
        Log.setLogService(recorder("a"), recorder("b"));
        // The new "a" replaces the old one by type, so "1" reaches a, b and the console.
        Log.addLogService(recorder("a"), new ConsoleLog());
        Log.i("Net", "1");
        Log.removeService("b", "unknown");
        Log.i("Net", "2");
        Log.setLogService();
        Log.i("Net", "3");
        assertEquals(3, calls.size());
        // Totals: two recorded calls for "1", one for "2" after "b" is removed, none for "3" after
        // all outputs are cleared; "1" and "2" reach logcat.
        assertEquals(2, ShadowLog.getLogsForTag("Net").size());
    }

    @Test
    public void prefixedConsoleNamesTheLineThatCalledLog() {
        Log.addLogService(new ConsoleLog("App"));
        // The line number is read on the same line as the Log.i call, so the expected suffix names
        // the test's call site, not a frame inside Log.
        Log.i("Net", "hi"); int line = new Throwable().getStackTrace()[0].getLineNumber();
        assertEquals("hi @ LogTest.java:" + line, ShadowLog.getLogsForTag("App: Net").get(0).msg);
    }
}
