package cn.pelvoro.flog.example;

import android.content.Context;

import cn.pelvoro.flog.Log;
import cn.pelvoro.flog.LogConfig;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's part: Robolectric, the host here, gives the Context; the app logs through flog, then
 * prints what reached logcat and the lines of the log file.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Log.init(context);
        Log.v("Main", "starting");
        Log.d("Main", "cache at " + context.getCacheDir());
        Log.w("Net", "slow answer");
        Log.e("Net", "request failed", new IOException("timeout"));

        LogConfig config = new LogConfig();
        config.setLevel(android.util.Log.INFO);
        Log.setConfig(config);
        Log.d("Main", "dropped: below the level");
        Log.i("Main", "passed: at the level");

        System.out.println("== logcat");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("VDIWE".charAt(item.type - android.util.Log.VERBOSE) + "/" + item.tag + ": " + item.msg);
        }
        File file = new File(context.getCacheDir(), "log/" + context.getPackageName() + ".log");
        System.out.println("== " + file);
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            // FileLog keeps the end of its text in the first 8 bytes; the text starts at 512.
            byte[] text = new byte[(int) (f.readLong() - 512)];
            f.seek(512);
            f.readFully(text);
            System.out.print(new String(text, StandardCharsets.UTF_8));
        }
    }
}
