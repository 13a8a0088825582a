/*
 * Checks that DefaultKeyGenerate, used as a KeyGenerate, gives the key "FLOG".
 */
package cn.pelvoro.flog.common.secret;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KeyGenerateTest {
    @Test
    public void defaultKeyIsFlog() {
        KeyGenerate generate = new DefaultKeyGenerate();
        assertEquals("FLOG", generate.getKey());
    }
}
