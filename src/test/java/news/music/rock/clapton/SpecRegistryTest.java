/*
 * Checks the SpecRegistry singleton and two of its specs. Setting a slot to null makes the
 * registry hand back a default, and a spec that was set comes back equal but as a distinct object.
 * BlockSpec and TimedSpec each turn into their parameter object and copy a set number of bytes
 * into and out of arrays, with range checks.
 */
package news.music.rock.clapton;

import static org.junit.jupiter.api.Assertions.*;

import app.crypto.CryptoException;
import app.settings.params.DataParameters;
import app.settings.params.TimeoutParameters;
import org.junit.jupiter.api.Test;

class SpecRegistryTest {

  /**
   * Reads at offsets 1 and 2 take inner bytes, while reads at offsets 3 and 4 run past the five
   * bytes.
   */
  private static final byte[] DATA = {9, 1, 2, 3, 9};

  @Test
  void registryGivesCopiesOrDefaults() {
    SpecRegistry registry = SpecRegistry.getInstance();
    // Null resets both slots, giving a BlockSpec of 4 and 0 and a timeout of 4000.
    registry.setDataSpec(null);
    registry.setTimedSpec(null);
    BlockSpec block = (BlockSpec) registry.getDataSpec();
    assertEquals(4, block.getMajor());
    assertEquals(0, block.getMinor());
    assertEquals(4000L, ((TimedSpec) registry.getTimedSpec()).getTimeout());
    // A negative timeout also falls back to 4000.
    assertEquals(4000L, new TimedSpec(-5).getTimeout());

    BlockSpec setBlock = new BlockSpec(7, 2);
    TimedSpec setTimed = new TimedSpec(10);
    registry.setDataSpec(setBlock);
    registry.setTimedSpec(setTimed);
    assertEquals(setBlock, registry.getDataSpec());
    assertNotSame(setBlock, registry.getDataSpec());
    assertEquals(setTimed, registry.getTimedSpec());
    assertNotSame(setTimed, registry.getTimedSpec());
  }

  @Test
  void blockSpecParametersAndBytes() throws CryptoException {
    BlockSpec spec = new BlockSpec(7, 2);
    DataParameters params = (DataParameters) spec.toParameters();
    assertEquals(7, params.getMajor());
    assertEquals(2, params.getMinor());
    spec.setOutputLength(3);
    // Offset 1 with output length 3 takes {1, 2, 3} and returns the count 3.
    assertEquals(3, spec.readFrom(DATA, 1));
    assertArrayEquals(new byte[] {1, 2, 3}, spec.toByteArray());
    byte[] out = new byte[5];
    // Writing at offset 2 fills slots 2 to 4 and leaves slots 0 and 1 zero.
    assertEquals(3, spec.writeTo(out, 2));
    assertArrayEquals(new byte[] {0, 0, 1, 2, 3}, out);
    // Offset 3 plus 3 bytes needs 6, but DATA holds only 5.
    assertThrows(CryptoException.class, () -> spec.readFrom(DATA, 3));
  }

  @Test
  void timedSpecParametersAndBytes() throws CryptoException {
    TimedSpec spec = new TimedSpec(10);
    assertEquals(10L, ((TimeoutParameters) spec.toParameters()).getTimeout());
    spec.setLength(2);
    // Offset 2 with length 2 takes {2, 3}.
    assertEquals(2, spec.readFrom(DATA, 2));
    assertArrayEquals(new byte[] {2, 3}, spec.toByteArray());
    byte[] out = new byte[3];
    assertEquals(2, spec.writeTo(out, 1));
    assertArrayEquals(new byte[] {0, 2, 3}, out);
    // Offset 4 plus 2 bytes needs 6 of the 5 bytes.
    assertThrows(CryptoException.class, () -> spec.readFrom(DATA, 4));
  }
}
