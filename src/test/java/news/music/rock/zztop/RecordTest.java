/*
 * Checks that Record equality depends on host, path and port, varying each in turn and comparing
 * against a non-Record. Also checks that its size bytes are read at an offset, returned by
 * toByteArray and written at an offset.
 */
package news.music.rock.zztop;

import static org.junit.jupiter.api.Assertions.*;

import lib.codec.error.FormatException;
import org.junit.jupiter.api.Test;

class RecordTest {

  @Test
  void equalByHostPathAndPort() {
    Record record = new Record("host", "/p", 80);
    assertEquals(record, new Record("host", "/p", 80));
    assertNotEquals(record, new Record("other", "/p", 80));
    assertNotEquals(record, new Record("host", "/q", 80));
    assertNotEquals(record, new Record("host", "/p", 81));
    assertNotEquals(record, "host");
  }

  @Test
  void carriesSizeBytes() throws FormatException {
    Record record = new Record("host", "/p", 80);
    record.setSize(2);
    // Size 2 at offset 1 takes {2, 3}.
    assertEquals(2, record.readFrom(new byte[] {1, 2, 3}, 1));
    assertArrayEquals(new byte[] {2, 3}, record.toByteArray());
    byte[] out = new byte[3];
    assertEquals(2, record.writeTo(out, 1));
    assertArrayEquals(new byte[] {0, 2, 3}, out);
    // One byte cannot supply the two that the size asks for.
    assertThrows(FormatException.class, () -> record.readFrom(new byte[] {1}));
  }
}
