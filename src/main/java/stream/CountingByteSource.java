/*
 * Adds getCount to ByteSource; ChainedByteSource reports primary-supplied byte counts through it.
 */
package stream;

import java.io.IOException;

public interface CountingByteSource
  extends ByteSource
{
  int getCount();

  byte[] read(int length)
    throws IOException;
}
