/*
 * Declares one call that returns bytes for a requested length.
 */
package stream;

import java.io.IOException;

public interface ByteSource
{
  byte[] read(int length)
    throws IOException;
}
