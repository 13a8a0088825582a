/*
 * Checks that ConsoleLog.load takes a tag prefix from KEY_TAG_PREFIX, and that a later load of
 * properties without that key keeps the prefix.
 */
package cn.pelvoro.flog.service;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConsoleLogTest {
    /** Stands for the one wrapper that ConsoleLog expects between it and the caller. */
    private static void log(ConsoleLog console) {
        console.e("Net", "hi");
    }

    @Test
    public void loadTakesTagPrefixAndAbsentKeyKeepsIt() {
        ConsoleLog console = new ConsoleLog();
        Properties props = new Properties();
        props.setProperty(ConsoleLog.KEY_TAG_PREFIX, "App");
        console.load(props);
        console.load(new Properties());
        // The line is read on the same line as log(), because the message ends with the caller of
        // the wrapper, as "hi (ConsoleLogTest.java:<line>)".
        log(console); int line = new Throwable().getStackTrace()[0].getLineNumber();
        assertEquals("hi (ConsoleLogTest.java:" + line + ")", ShadowLog.getLogsForTag("App: Net").get(0).msg);
    }
}
