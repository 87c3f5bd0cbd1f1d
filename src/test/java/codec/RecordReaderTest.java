/*
 * Tests RecordReader, which reads key-value records from a stream into an EntryTable, either
 * plainly or after undoing a CompositeCodec with the same key. Each record is a four-byte
 * little-endian key length, the key bytes, a four-byte value length and the value bytes, as record
 * builds it.
 */
package codec;

import static org.junit.jupiter.api.Assertions.*;

import app.util.ByteUtils;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;
import org.junit.jupiter.api.Test;

class RecordReaderTest {

  private static byte[] record(String key, byte[] value) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(ByteUtils.intToBytes(key.length()));
    out.write(key.getBytes());
    out.write(ByteUtils.intToBytes(value.length));
    out.write(value);
    return out.toByteArray();
  }

  private static EntryTable read(RecordReader reader, byte[] data) throws IOException {
    return reader.read(new ByteArrayInputStream(data));
  }

  @Test
  void readsRecordsPlainlyAndThroughAKey() throws Exception {
    byte[] data = ByteUtils.concatBytes(record("a", "one".getBytes()), record("bb", new byte[] {1, 2}));
    EntryTable expected = new EntryTable();
    expected.put("a", "one".getBytes());
    expected.put("bb", new byte[] {1, 2});
    // EntryTable equality compares array contents, since expected holds different arrays than the
    // reader makes.
    assertEquals(expected, read(new RecordReader(), data));
    byte[] key = "secret".getBytes();
    assertEquals(expected, read(new RecordReader(key), new CompositeCodec(key).encode(data)));
    assertThrows(IOException.class, () -> read(new RecordReader(key), new byte[] {(byte) ('!' ^ 's')}));
  }

  @Test
  void shortOrOversizedRecordsFail() throws Exception {
    byte[] data = record("key", "value".getBytes());
    // The 16-byte record is cut inside the key length (2), the key (5), the value length (9) and
    // the value (12).
    for (int cut : new int[] {2, 5, 9, 12}) {
      assertThrows(IOException.class, () -> read(new RecordReader(), Arrays.copyOf(data, cut)));
    }
    byte[] longKey = ByteUtils.concatBytes(ByteUtils.intToBytes(1001), new byte[1001]);
    // A key length of 1001 is refused even though 1001 bytes follow.
    assertThrows(IOException.class, () -> read(new RecordReader(), longKey));
    byte[] longValue = record("k", new byte[0]);
    // record("k", empty) is 9 bytes with its value length at offset 5; writing 500001 there and
    // appending that many bytes must still fail.
    System.arraycopy(ByteUtils.intToBytes(500001), 0, longValue, 5, 4);
    assertThrows(IOException.class, () -> read(new RecordReader(), ByteUtils.concatBytes(longValue, new byte[500001])));
  }

  @Test
  void entryTable() {
    Hashtable source = new Hashtable();
    source.put("a", "x".getBytes());
    source.put("b", "not bytes");
    EntryTable table = new EntryTable();
    table.putAll(source);
    // putAll keeps only byte-array values, so the String entry is dropped.
    assertEquals(1, table.size());
    assertEquals("a", table.keys().nextElement());
    assertArrayEquals("x".getBytes(), table.get("a"));
    // toProperties turns each byte array into a String.
    assertEquals("x", table.toProperties().getProperty("a"));

    EntryTable same = new EntryTable();
    same.put("a", "x".getBytes());
    assertEquals(table, same);
    same.put("a", "y".getBytes());
    assertNotEquals(table, same);
    EntryTable otherKey = new EntryTable();
    otherKey.put("c", "x".getBytes());
    assertNotEquals(table, otherKey);
    assertNotEquals(table, "a");
  }

  @Test
  void compositeCodec() throws Exception {
    byte[] x = "some bytes".getBytes();
    CompositeCodec plain = new CompositeCodec(null);
    // A null key leaves bytes unchanged in both directions.
    assertArrayEquals(x, plain.encode(x));
    assertArrayEquals(x, plain.decode(x));
    CompositeCodec keyed = new CompositeCodec("k".getBytes());
    assertFalse(Arrays.equals(x, keyed.encode(x)));
    assertArrayEquals(x, keyed.decode(keyed.encode(x)));
  }
}
