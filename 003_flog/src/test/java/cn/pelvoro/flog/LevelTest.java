/*
 * Checks Level.parse: V, D, I, W and E give their android.util.Log levels, while lowercase "w" and
 * null both fall back to VERBOSE, so matching is case-sensitive.
 */
package cn.pelvoro.flog;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;

public class LevelTest {
    @Test
    public void lettersGiveTheirLevelsAndAnythingElseVerbose() {
        assertEquals(Log.VERBOSE, Level.parse("V"));
        assertEquals(Log.DEBUG, Level.parse("D"));
        assertEquals(Log.INFO, Level.parse("I"));
        assertEquals(Log.WARN, Level.parse("W"));
        assertEquals(Log.ERROR, Level.parse("E"));
        assertEquals(Log.VERBOSE, Level.parse("w"));
        assertEquals(Log.VERBOSE, Level.parse(null));
    }
}
