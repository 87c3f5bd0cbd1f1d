// Stand-in for the record store library, which can't be had: transforms run one after another.
package lib.store.transform;

public class TransformChain extends Transform
{
  private Transform[] transforms;

  public TransformChain(Transform[] transforms)
  {
    this.transforms = transforms;
  }

  public byte[] encode(byte[] data)
    throws TransformException
  {
    for (int i = 0; i < transforms.length; i++) {
      data = transforms[i].encode(data);
    }
    return data;
  }

  public byte[] decode(byte[] data)
    throws TransformException
  {
    for (int i = transforms.length - 1; i >= 0; i--) {
      data = transforms[i].decode(data);
    }
    return data;
  }
}
