/*
 * Checks ChainedByteSource, which takes bytes from a primary ByteSource and fills any shortfall
 * from a fallback; reads it cannot fill throw IOException. Also checks that RandomByteSource draws
 * from the Random it is given. The random helper rebuilds expected bytes from the same seed.
 */
package stream;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.Arrays;
import java.util.Random;
import org.junit.jupiter.api.Test;

class ChainedByteSourceTest {

  /**
   * A seeded Random gives the same sequence each time, so this equals a fresh RandomByteSource's
   * first read with that seed.
   */
  private static byte[] random(long seed, int n) {
    byte[] bytes = new byte[n];
    new Random(seed).nextBytes(bytes);
    return bytes;
  }

  @Test
  void primaryFirstThenFallback() throws IOException {
    ByteSource twoBytes = n -> new byte[] {1, 2};
    ChainedByteSource source = new ChainedByteSource(twoBytes, new RandomByteSource(new Random(3)));
    // Asking for 6 gets 2 bytes from the primary, then the first 4 bytes of seed 3 from the
    // fallback.
    byte[] read = source.read(6);
    assertArrayEquals(new byte[] {1, 2}, Arrays.copyOf(read, 2));
    assertArrayEquals(random(3, 4), Arrays.copyOfRange(read, 2, 6));
    assertEquals(2, source.getCount());
    // The one-argument constructor still returns all six bytes, although the primary gives only
    // two.
    assertEquals(6, new ChainedByteSource(twoBytes).read(6).length);
    // A null primary leaves every byte to the fallback.
    assertArrayEquals(random(4, 3), new ChainedByteSource(null, new RandomByteSource(new Random(4))).read(3));
  }

  @Test
  void missingBytesWithoutAWorkingFallbackFail() throws IOException {
    ByteSource oneByte = n -> new byte[] {1};
    assertArrayEquals(new byte[] {1}, new ChainedByteSource(oneByte, null).read(1));
    // With a null fallback, one byte short makes the read fail, while an exact fit passes.
    assertThrows(IOException.class, () -> new ChainedByteSource(oneByte, null).read(2));
    ByteSource failing = n -> {
      throw new IOException("broken");
    };
    // A failing fallback also surfaces as IOException.
    assertThrows(IOException.class, () -> new ChainedByteSource(oneByte, failing).read(2));
  }

  @Test
  void randomSourceReadsFromItsOwnRandom() {
    RandomByteSource first = new RandomByteSource(new Random(9));
    RandomByteSource second = new RandomByteSource(new Random(9));
    // Two sources with equal seeds give equal bytes, so each one reads only from its own Random.
    assertArrayEquals(random(9, 8), first.read(8));
    assertArrayEquals(random(9, 8), second.read(8));
  }
}
