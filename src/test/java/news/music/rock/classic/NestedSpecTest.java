/*
 * Checks NestedSpec, which wraps one child ComponentSpec. Its bytes are laid out with the child's
 * first and its own after. Cloning copies the child, equality compares children, and createEngine
 * yields a ComposedEngine, wrapping any child failure in EngineException. ChildSpec is a two-byte
 * child whose engine and call count the tests control. The last test checks that ComponentRegistry
 * returns defaults for null slots and copies of the specs it was given.
 */
package news.music.rock.classic;

import static org.junit.jupiter.api.Assertions.*;

import app.crypto.CryptoException;
import app.engine.EngineException;
import app.engine.component.ComponentException;
import app.engine.component.impl.Component;
import app.engine.component.spec.ComponentSpec;
import app.engine.impl.ComposedEngine;
import app.engine.impl.Engine;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class NestedSpecTest {

  /** A two-byte child spec, as NestedSpec's caller writes one. */
  static class ChildSpec implements ComponentSpec {
    /**
     * Starts as two zeros, so any two fresh children compare equal.
     */
    byte[] bytes = new byte[2];
    Engine engine;
    /**
     * Counts createEngine calls, so the test can check that NestedSpec asks the child exactly
     * once.
     */
    int created;

    public Engine createEngine() throws ComponentException {
      created++;
      if (engine == null) {
        // A null engine makes this call fail, which drives the wrapped-cause test.
        throw new ComponentException("no engine");
      }
      return engine;
    }

    public int getTotalLength() {
      return 2;
    }

    public int readFrom(byte[] data, int offset) {
      bytes = Arrays.copyOfRange(data, offset, offset + 2);
      return 2;
    }

    public int writeTo(byte[] data, int offset) {
      System.arraycopy(bytes, 0, data, offset, 2);
      return 2;
    }

    public boolean equals(Object o) {
      // Only the bytes decide equality; engine and created are ignored.
      return o instanceof ChildSpec && Arrays.equals(bytes, ((ChildSpec) o).bytes);
    }

    public Object clone() {
      try {
        ChildSpec copy = (ChildSpec) super.clone();
        // Gives the copy its own array, so the two never share one.
        copy.bytes = bytes.clone();
        return copy;
      } catch (CloneNotSupportedException e) {
        // Turns the checked exception into an error, so clone keeps Object's signature.
        throw new AssertionError(e);
      }
    }
  }

  @Test
  void bytesGoChildFirstThenOwn() throws CryptoException {
    ChildSpec child = new ChildSpec();
    NestedSpec spec = new NestedSpec(child);
    // Own length 3 plus the child's 2 gives a total of 5.
    spec.setOwnLength(3);
    assertEquals(5, spec.getTotalLength());
    // The child takes {1, 2} and the spec keeps {3, 4, 5}.
    assertEquals(5, spec.readFrom(new byte[] {1, 2, 3, 4, 5}));
    assertArrayEquals(new byte[] {1, 2}, child.bytes);
    assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, spec.toByteArray());
    // After the child takes 2 of the 4 bytes, only 2 remain for the 3 the spec needs.
    assertThrows(CryptoException.class, () -> spec.readFrom(new byte[] {1, 2, 3, 4}));
  }

  @Test
  void cloneCopiesTheChildAndEqualsComparesChildren() throws CryptoException {
    NestedSpec spec = new NestedSpec(new ChildSpec());
    // With no own length set, both bytes go to the child.
    spec.readFrom(new byte[] {7, 8});
    NestedSpec copy = (NestedSpec) spec.clone();
    assertEquals(spec, copy);
    assertNotSame(spec.getChild(), copy.getChild());
    // Changing the copy's child leaves the original's bytes at {7, 8}, as checked two lines below.
    copy.readFrom(new byte[] {7, 9});
    assertNotEquals(spec, copy);
    assertArrayEquals(new byte[] {7, 8}, spec.toByteArray());
    // Two specs without children are equal, but one without a child differs from one with a child.
    assertEquals(new NestedSpec(), new NestedSpec());
    assertNotEquals(new NestedSpec(), spec);
  }

  @Test
  void createEngine() throws EngineException {
    // Even without a child, a ComposedEngine is built.
    assertTrue(new NestedSpec().createEngine() instanceof ComposedEngine);
    ChildSpec child = new ChildSpec();
    child.engine = new Component() { };
    assertTrue(new NestedSpec(child).createEngine() instanceof ComposedEngine);
    assertEquals(1, child.created);
    // A plain Engine is not a Component, so the cast fails and comes back as the cause of an
    // EngineException.
    child.engine = new Engine() { };
    EngineException notComponent = assertThrows(EngineException.class, () -> new NestedSpec(child).createEngine());
    assertTrue(notComponent.getCause() instanceof ClassCastException);
    // A null engine makes the child throw ComponentException, which NestedSpec wraps.
    child.engine = null;
    EngineException failed = assertThrows(EngineException.class, () -> new NestedSpec(child).createEngine());
    assertTrue(failed.getCause() instanceof ComponentException);
  }

  @Test
  void registryGivesCopiesOrDefaults() {
    ComponentRegistry registry = ComponentRegistry.getInstance();
    // Each null puts its slot back to the default checked below.
    registry.setBasicSpec(null);
    registry.setKeyedSpec(null);
    registry.setPaddedSpec(null);
    registry.setNestedSpec(null);
    registry.setStreamSpec(null);
    registry.setBufferedSpec(null);
    assertTrue(registry.getBasicSpec() instanceof BasicSpec);
    assertTrue(registry.getKeyedSpec() instanceof KeyedSpec);
    assertTrue(registry.getPaddedSpec() instanceof PaddedSpec);
    // The default nested spec is a NestedSpec with no child.
    assertEquals(new NestedSpec(), registry.getNestedSpec());
    assertTrue(registry.getStreamSpec() instanceof StreamSpec);
    assertTrue(registry.getBufferedSpec() instanceof BufferedSpec);

    BasicSpec basic = new BasicSpec();
    KeyedSpec keyed = new KeyedSpec();
    PaddedSpec padded = new PaddedSpec();
    NestedSpec nested = new NestedSpec(new ChildSpec());
    StreamSpec stream = new StreamSpec();
    BufferedSpec buffered = new BufferedSpec();
    registry.setBasicSpec(basic);
    registry.setKeyedSpec(keyed);
    registry.setPaddedSpec(padded);
    registry.setNestedSpec(nested);
    registry.setStreamSpec(stream);
    registry.setBufferedSpec(buffered);
    assertCopy(basic, registry.getBasicSpec());
    assertCopy(keyed, registry.getKeyedSpec());
    assertCopy(padded, registry.getPaddedSpec());
    assertCopy(nested, registry.getNestedSpec());
    // The copy also equals the original, so the child comes along in the copy.
    assertEquals(nested, registry.getNestedSpec());
    assertCopy(stream, registry.getStreamSpec());
    assertCopy(buffered, registry.getBufferedSpec());
  }

  /**
   * Checks for a distinct object of exactly the same class; equality is not tested here.
   */
  private static void assertCopy(Object set, Object got) {
    assertNotSame(set, got);
    assertSame(set.getClass(), got.getClass());
  }
}
