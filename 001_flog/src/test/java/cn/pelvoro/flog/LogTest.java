/*
 * Drives the static Log facade under Robolectric and checks three places: logcat through
 * ShadowLog, the file under the cache directory, and proxy outputs that record method names. Tests
 * run in name order because Log's outputs persist between them, and only the level is reset before
 * each. They cover the console present before setup, init with extra outputs, level filtering,
 * outputs added, replaced and removed by type, and tag prefixes.
 */
package cn.pelvoro.flog;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.pelvoro.flog.service.ConsoleLog;
import cn.pelvoro.flog.service.FileLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Log's state is static: the first test by name sees it before any setup. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LogTest {
    /**
     * Names of the log methods reached on recorder outputs, in call order, kept per test instance.
     */
    private final List<String> calls = new ArrayList<>();

    /** An output of the given type that records the name of each log method called on it. */
    private ILog recorder(String type) {
        // getType answers the given type, which Log compares to tell outputs apart; any other
        // method appends its name, and the handler returns the result of add.
        return (ILog) Proxy.newProxyInstance(ILog.class.getClassLoader(), new Class<?>[] {ILog.class},
                (proxy, method, args) -> method.getName().equals("getType") ? type : calls.add(method.getName()));
    }

    /**
     * One call to each of the nine ILog log methods, so a recorder's list reads v, v, d, i, w, w,
     * w, e, e.
     */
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

    private static int logcat() {
        return ShadowLog.getLogsForTag("Net").size();
    }

    /** The text FileLog wrote: from byte 512 to the end position kept in the 8-byte head. */
    private static String fileText(Context context) throws IOException {
        File file = new File(context.getCacheDir(), "log/" + context.getPackageName() + ".log");
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            // The long in the head is the position just past the text, so the text is that value
            // minus 512 bytes long.
            byte[] text = new byte[(int) (f.readLong() - 512)];
            f.seek(512);
            f.readFully(text);
            return new String(text, StandardCharsets.UTF_8);
        }
    }

    /**
     * Puts the level back to VERBOSE, since a level set by one test would otherwise stay on the
     * static Log for the next.
     */
    @Before
    public void levelLetsAllThrough() {
        Log.setConfig(new LogConfig());
    }

    @Test
    public void facadeReachesConsoleBeforeSetupAndEveryOutput() {
        logAll();
        assertEquals(9, logcat());
        // Nine more lines reach logcat after this, so adding an output keeps the console already
        // there.
        Log.addLogService(recorder("rec"));
        logAll();
        assertEquals(18, logcat());
        assertEquals(List.of("v", "v", "d", "i", "w", "w", "w", "e", "e"), calls);
    }

    @Test
    public void fileLinesLandUnderCacheLog() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Clears every output first, so only what init registers receives the lines.
        Log.setLogService();
        Log.init(context);
        Log.i("Net", "one");
        Log.e("Net", "two", new IllegalStateException("bad"));
        String[] lines = fileText(context).split("\n");
        // Cutting 24 characters drops the time stamp and its following space, leaving "L/tag:
        // msg".
        assertEquals("I/Net: one", lines[0].substring(24));
        assertEquals("E/Net: two", lines[1].substring(24));
        // The third line is the first line of the throwable's stack trace: its class name and
        // message.
        assertEquals("java.lang.IllegalStateException: bad", lines[2]);
    }

    @Test
    public void initRegistersConsoleFileAndExtras() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        Log.setLogService();
        Log.init(context, recorder("rec"));
        Log.i("Net", "1");
        Log.setLogService();
        Log.init(context, (ILog[]) null);
        Log.i("Net", "2");
        Log.removeService(ConsoleLog.TYPE, FileLog.TYPE);
        Log.i("Net", "3");
        Log.init(context);
        Log.i("Net", "4");
        // Trace: "1" reaches console, file and recorder; "2" reaches console and file, a null
        // extras array being accepted; "3" reaches nothing once both types are removed; "4"
        // reaches console and file again. So one recorded call, and three lines each in logcat and
        // the file.
        assertEquals(List.of("i"), calls);
        assertEquals(3, logcat());
        assertEquals(3, fileText(context).split("\n").length);
    }

    @Test
    public void levelFilterDropsEachCallAboveItsThreshold() {
        Log.setLogService(recorder("rec"));
        // Letters the test expects through at levels 2 to 7, one string per level; at level 7
        // nothing passes.
        String[] passed = {"vvdiwwwee", "vvdiwwwee", "iwwwee", "wwwee", "ee", ""};
        for (int level = 2; level <= 7; level++) {
            LogConfig config = new LogConfig();
            config.setLevel(level);
            Log.setConfig(config);
            // A null config is expected to leave the one just set in place.
            Log.setConfig(null);
            calls.clear();
            logAll();
            assertEquals("level " + level, passed[level - 2], String.join("", calls));
        }
    }

    @Test
    public void outputsAreAddedReplacedAndRemovedByType() {
        Log.setLogService(recorder("a"), recorder("b"));
        // The second "a" replaces the first instead of joining it, so "1" reaches a, b and the
        // console: two recorded calls and one logcat line.
        Log.addLogService(recorder("a"), new ConsoleLog());
        Log.i("Net", "1");
        // Removing "b" leaves a and the console for "2", and the unknown type is ignored; after
        // setLogService() with no outputs, "3" reaches nothing, giving three recorded calls and
        // two logcat lines.
        Log.removeService("b", "unknown");
        Log.i("Net", "2");
        Log.setLogService();
        Log.i("Net", "3");
        assertEquals(3, calls.size());
        assertEquals(2, logcat());
    }

    @Test
    public void prefixedConsoleTagsEachCall() {
        // The prefix is joined to each tag as "App: Net", and the message stays as given.
        Log.setLogService(new ConsoleLog("App"));
        Log.i("Net", "hi");
        assertEquals("hi", ShadowLog.getLogsForTag("App: Net").get(0).msg);
    }
}
