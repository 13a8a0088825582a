/*
 * Writes each message into one file of fixed length used as a ring. The first eight bytes hold the
 * next write offset, and messages start at offset 512. A message that would reach the end restarts
 * at 512. init must set Path before writeToFile runs.
 */
package cn.pelvoro.flog.appender;

import cn.pelvoro.flog.Level;

import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 固定大小的日志文件实现
 */
public class FixedFileAppender extends BaseFileAppender {

	private long mFileSize = 50 * 1024 * 1024;
	private String mLogPath = null;

	/**
	 * 日志文件的开始
	 */
	private static final long LOG_BEGIN_POS = 512;

	@Override
	public void init(Properties p) {
		mFileSize = Long.parseLong(p.getProperty("MaxFileSize", mFileSize + ""));
		mLogPath = p.getProperty("Path");
		if (null == mLogPath) {
			throw new IllegalArgumentException("config error! not find Path !");
		}

		int level = Level.parse(p.getProperty(KEY_LOG_LEVEL, "V"));
		setLevel(level);
	}

	@Override
	void writeToFile(String msg) {
		try (RandomAccessFile file = new RandomAccessFile(mLogPath, "rw")){
			file.setLength(mFileSize);
			FileChannel channel = file.getChannel();
			ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
			channel.position(0).read(buffer);
			long startPos;
			try {
				((Buffer) buffer).flip();
				startPos = buffer.getLong();
			} catch (BufferUnderflowException e) {
				startPos = LOG_BEGIN_POS;
			}
			// A stored offset below 512 would overlap the header area, so it is raised to 512.
			if (startPos < LOG_BEGIN_POS) {
				startPos = LOG_BEGIN_POS;
			}

			long msgLength = msg.getBytes(StandardCharsets.UTF_8).length;
			ByteBuffer writeBuffer = ByteBuffer.wrap(msg.getBytes(StandardCharsets.UTF_8));
			long lastPos = msgLength + startPos;
			// Example: with the file size minus 10 as startPos, a 20-byte message wraps to 512.
			if (lastPos >= mFileSize) {
				startPos = LOG_BEGIN_POS;
			}

			channel.position(startPos);
			channel.write(writeBuffer);

			// The position after writing becomes the next start offset, saved at offset 0 as a
			// big-endian long.
			lastPos = channel.position();
			channel.position(0);
			ByteBuffer b = ByteBuffer.allocate(Long.BYTES);
			b.putLong(lastPos);
			((Buffer) b).flip();
			channel.write(b);
			file.getFD().sync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
