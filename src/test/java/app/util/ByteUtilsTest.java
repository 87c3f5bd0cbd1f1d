/*
 * Covers the ByteUtils number and array helpers, gzip, ChainedException traces and ObjectQueue,
 * with CodecException as the failure for bad ranges, bad gzip input and an empty queue.
 */
package app.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.jupiter.api.Test;

class ByteUtilsTest {

  @Test
  void numbersToLittleEndianBytesAndBack() {
    // Little-endian: the lowest byte comes first, so 0x81020304 becomes 4, 3, 2, 0x81.
    assertArrayEquals(new byte[] {4, 3, 2, (byte) 0x81}, ByteUtils.intToBytes(0x81020304));
    assertEquals(0x81020304, ByteUtils.bytesToInt(new byte[] {4, 3, 2, (byte) 0x81}));
    // A short array gives only its bytes, low first, and null gives 0.
    assertEquals(0x0304, ByteUtils.bytesToInt(new byte[] {4, 3}));
    assertEquals(0, ByteUtils.bytesToInt(null));
    long l = 0x8102030405060708L;
    assertArrayEquals(new byte[] {8, 7, 6, 5, 4, 3, 2, (byte) 0x81}, ByteUtils.longToBytes(l));
    assertEquals(l, ByteUtils.bytesToLong(ByteUtils.longToBytes(l)));
    // Bytes count as unsigned, so a lone 0xFF becomes 255 rather than -1.
    assertEquals(0xFFL, ByteUtils.bytesToLong(new byte[] {(byte) 0xFF}));
    assertEquals(0L, ByteUtils.bytesToLong(null));
    assertEquals(255, ByteUtils.unsignedByte((byte) -1));
    assertEquals(127, ByteUtils.unsignedByte((byte) 127));
  }

  @Test
  void compareConcatAndSubArray() throws CodecException {
    byte[] a = {1, 2};
    assertTrue(ByteUtils.bytesEqual(null, null));
    assertFalse(ByteUtils.bytesEqual(a, null));
    assertFalse(ByteUtils.bytesEqual(a, new byte[] {1}));
    assertFalse(ByteUtils.bytesEqual(a, new byte[] {1, 3}));
    assertTrue(ByteUtils.bytesEqual(a, new byte[] {1, 2}));
    assertNull(ByteUtils.concatBytes(null, null));
    // When one side is null or empty, the other array itself is returned, not a copy.
    assertSame(a, ByteUtils.concatBytes(null, a));
    assertSame(a, ByteUtils.concatBytes(a, new byte[0]));
    assertArrayEquals(new byte[] {1, 2, 1, 2}, ByteUtils.concatBytes(a, a));
    // Arguments are offset and length: offset 1, length 1 of {1, 2} is {2}; offset 1, length 2
    // runs past the end.
    assertArrayEquals(new byte[] {2}, ByteUtils.subArray(a, 1, 1));
    assertThrows(CodecException.class, () -> ByteUtils.subArray(a, 1, 2));
    assertThrows(CodecException.class, () -> ByteUtils.subArray(a, 0, -1));
  }

  @Test
  void readFullyAndGzip() throws Exception {
    byte[] data = new byte[1000];
    for (int i = 0; i < data.length; i++) {
      data[i] = (byte) (i % 7);
    }
    assertArrayEquals(data, ByteUtils.readFully(new ByteArrayInputStream(data)));
    assertArrayEquals(data, ByteUtils.gzipDecompress(ByteUtils.gzipCompress(data)));
    // Bytes not in gzip format fail with CodecException.
    assertThrows(CodecException.class, () -> ByteUtils.gzipDecompress(data));
  }

  @Test
  void chainedExceptionPrintsItsCauseAfterItself() {
    IllegalStateException cause = new IllegalStateException("the cause");
    ChainedException e = new ChainedException("outer", cause);
    assertSame(cause, e.getCause());
    StringWriter out = new StringWriter();
    e.printStackTrace(new PrintWriter(out));
    String trace = out.toString();
    // The outer message is printed before its cause's message.
    assertTrue(trace.indexOf("outer") < trace.indexOf("the cause"));
    assertTrue(trace.indexOf("outer") >= 0);
    assertNull(new ChainedException("alone").getCause());
  }

  @Test
  void queueIsFirstInFirstOut() throws CodecException {
    ObjectQueue queue = new ObjectQueue();
    // An empty queue throws for both dequeue and peek rather than returning null.
    assertThrows(CodecException.class, queue::dequeue);
    assertThrows(CodecException.class, queue::peek);
    queue.enqueue("a");
    queue.enqueue("b");
    // peek returns the head without removing it, as the next dequeue shows.
    assertEquals("a", queue.peek());
    assertEquals("a", queue.dequeue());
    assertEquals("b", queue.dequeue());
    assertEquals(0, queue.size());
  }
}
