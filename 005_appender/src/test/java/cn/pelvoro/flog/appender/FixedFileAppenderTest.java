package cn.pelvoro.flog.appender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FixedFileAppenderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File file;

    private FixedFileAppender appender(String maxFileSize) {
        file = new File(folder.getRoot(), "ring.log");
        Properties p = new Properties();
        p.setProperty("Path", file.getPath());
        p.setProperty("MaxFileSize", maxFileSize);
        p.setProperty("Level", "I");
        FixedFileAppender appender = new FixedFileAppender();
        appender.init(p);
        return appender;
    }

    /** The lines from byte 512 to the end position in the 8-byte head, time stamps cut. */
    private String text() throws IOException {
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            byte[] text = new byte[(int) (f.readLong() - 512)];
            f.seek(512);
            f.readFully(text);
            // Drops the date and time tokens before each "L/" line start; stack trace lines start
            // with a tab and are left alone.
            return new String(text, StandardCharsets.UTF_8).replaceAll("(?m)^\\S+ \\S+ (./)", "$1");
        }
    }

    @Test
    public void enabledCallsAppendLinesAfterTheHeader() throws IOException {
        FixedFileAppender appender = appender("4096");
        appender.d("Net", "dropped");
        appender.i("Net", "one");
        appender.v("Net", "dropped", new RuntimeException());
        appender.w("Net", "two", new IllegalStateException("bad"));
        appender.e("Net", "three");
        String text = text();
        assertTrue(text, text.startsWith("I/Net: one\nW/Net: two\njava.lang.IllegalStateException: bad\n\tat "));
        assertTrue(text, text.endsWith("\nE/Net: three\n"));
        // The file is already MaxFileSize long, whatever the length of the text.
        assertEquals(4096, file.length());
    }

    @Test(expected = IllegalArgumentException.class)
    public void initWithoutPathThrows() {
        // Properties with no "Path" are expected to make init throw IllegalArgumentException.
        new FixedFileAppender().init(new Properties());
    }

    @Test
    public void lineThatWouldReachTheEndIsWrittenFrom512() throws IOException {
        FixedFileAppender appender = appender("600");
        appender.i("Net", "first");
        appender.i("Net", "second");
        assertEquals("I/Net: first\nI/Net: second\n", text());
        // With 600 bytes, each line is the 24-character stamp and space plus its text: "first"
        // ends at 512+37=549, "second" at 549+38=587. "third" needs 37 more, past 600, so it is
        // written at 512 and the end moves back to 549.
        appender.i("Net", "third");
        assertEquals("I/Net: third\n", text());
    }
}
