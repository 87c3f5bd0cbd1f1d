/*
 * Contract for a cloneable spec that builds an Engine, reports a total length, and reads or writes
 * itself in a byte array at an offset.
 */
package app.engine.component.spec;

import app.crypto.CryptoException;
import app.engine.component.ComponentException;
import app.engine.impl.Engine;

public interface ComponentSpec
  extends Cloneable
{
  public abstract Engine createEngine()
    throws ComponentException;

  public abstract int getTotalLength();

  public abstract int readFrom(byte[] data, int offset)
    throws CryptoException;

  public abstract int writeTo(byte[] data, int offset)
    throws CryptoException;

  public abstract Object clone();
}
