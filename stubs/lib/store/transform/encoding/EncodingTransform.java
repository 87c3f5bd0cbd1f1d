// Stand-in for the record store library, which can't be had: Base64 text of the bytes.
package lib.store.transform.encoding;

import lib.store.transform.Transform;
import lib.store.transform.TransformException;

import java.util.Base64;

public class EncodingTransform extends Transform
{
  public byte[] encode(byte[] data)
  {
    return Base64.getEncoder().encode(data);
  }

  public byte[] decode(byte[] data)
    throws TransformException
  {
    try {
      return Base64.getDecoder().decode(data);
    } catch (IllegalArgumentException e) {
      throw new TransformException(e.getMessage());
    }
  }
}
