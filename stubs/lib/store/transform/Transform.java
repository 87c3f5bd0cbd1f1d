// Stand-in for the record store library, which can't be had: a reversible byte transform.
package lib.store.transform;

public abstract class Transform
{
  public abstract byte[] encode(byte[] data)
    throws TransformException;

  public abstract byte[] decode(byte[] data)
    throws TransformException;
}
