/*
 * Picks one transform when built and forwards every encode and decode call to it. A null or empty
 * key gives a plain transform. Any other key gives a chain of an encoding transform and a keyed
 * transform.
 */
package codec;

import lib.store.transform.Transform;
import lib.store.transform.TransformChain;
import lib.store.transform.TransformException;
import lib.store.transform.crypto.KeyedTransform;
import lib.store.transform.encoding.EncodingTransform;
import lib.store.transform.plain.PlainTransform;

public class CompositeCodec extends Transform
{
  private Transform delegate;

  public CompositeCodec(byte[] key)
  {
    if ((key == null) || (key.length == 0)) {
      this.delegate = new PlainTransform();
    } else {
      KeyedTransform keyed = new KeyedTransform(key);
      EncodingTransform encoding = new EncodingTransform();
      this.delegate = new TransformChain(new Transform[] { encoding, keyed });
    }
  }

  public byte[] decode(byte[] data)
    throws TransformException
  {
    return this.delegate.decode(data);
  }

  public byte[] encode(byte[] data)
    throws TransformException
  {
    return this.delegate.encode(data);
  }
}
