/*
 * Builds an uppercase hex identifier from a 10-byte block holding the current time, a process-wide
 * counter and the process id, followed by part of the hex-encoded id from an IdProvider. The
 * constructor fills fixed byte ranges through the three write methods and then stores the result
 * in a static field, which toString returns.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class UniqueIdGenerator {
    public static final AtomicLong sCounter = new AtomicLong(0);
    /**
     * The field is static, so each new instance overwrites it, and toString on any instance
     * returns the most recently built id.
     */
    public static String sUniqueId;

    public UniqueIdGenerator(IdProvider idProvider) {
        // 10 bytes: seconds (4), milliseconds (2), counter (2), process id (2)
        byte[] bytes = new byte[10];
        writeTimestamp(bytes);
        writeCounter(bytes);
        writeProcessId(bytes);
        String idHex = HexEncoder.encodeId(idProvider.getId());
        String bytesHex = HexEncoder.toHex(bytes);
        // The three substrings rejoin characters 0 to 20 of the byte hex in their original order,
        // followed by the first 12 characters of the encoded id; substring throws if either string
        // is shorter.
        sUniqueId = String.format(Locale.US, "%s%s%s%s", bytesHex.substring(0, 12), bytesHex.substring(12, 16), bytesHex.subSequence(16, 20), idHex.substring(0, 12)).toUpperCase(Locale.US);
    }

    public static byte[] toBigEndianIntBytes(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // The cast keeps the low 32 bits, and a new ByteBuffer is already big-endian, so
        // 0x01020304 yields 01 02 03 04.
        buffer.putInt((int) value);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    public static byte[] toBigEndianShortBytes(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) value);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    public final void writeCounter(byte[] bytes) {
        // The first id gets 1; the short cast keeps the low 16 bits, so 65536 writes 00 00.
        byte[] bigEndianShortBytes = toBigEndianShortBytes(sCounter.incrementAndGet());
        bytes[6] = bigEndianShortBytes[0];
        bytes[7] = bigEndianShortBytes[1];
    }

    public final void writeProcessId(byte[] bytes) {
        byte[] bigEndianShortBytes = toBigEndianShortBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
        bytes[8] = bigEndianShortBytes[0];
        bytes[9] = bigEndianShortBytes[1];
    }

    public final void writeTimestamp(byte[] bytes) {
        long time = new Date().getTime();
        long seconds = time / 1000;
        // The remainder is 0 to 999, which fits the two bytes without loss.
        long millis = time % 1000;
        byte[] bigEndianIntBytes = toBigEndianIntBytes(seconds);
        bytes[0] = bigEndianIntBytes[0];
        bytes[1] = bigEndianIntBytes[1];
        bytes[2] = bigEndianIntBytes[2];
        bytes[3] = bigEndianIntBytes[3];
        byte[] bigEndianShortBytes = toBigEndianShortBytes(millis);
        bytes[4] = bigEndianShortBytes[0];
        bytes[5] = bigEndianShortBytes[1];
    }

    @Override
    public String toString() {
        return sUniqueId;
    }
}
