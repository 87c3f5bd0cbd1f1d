/*
 * Returns the requested number of bytes from a java.util.Random, either the one passed in or a new
 * one when null is given.
 */
package stream;

import java.util.Random;

public class RandomByteSource
  implements ByteSource
{
  private static Random defaultRandom = new Random();
  private Random random;
  private int version = 1;

  public RandomByteSource()
  {
    this(null);
  }

  public RandomByteSource(Random newRandom)
  {
    setRandom(newRandom);
  }

  public byte[] read(int length)
  {
    byte[] bytes = new byte[length];
    random.nextBytes(bytes);
    return bytes;
  }

  public void setRandom(Random newRandom)
  {
    if (newRandom == null)
      random = new Random();
    else
      random = newRandom;
  }
}
