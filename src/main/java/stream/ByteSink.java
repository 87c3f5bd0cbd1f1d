/*
 * Declares one call that writes a byte array and may throw IOException.
 */
package stream;

import java.io.IOException;

public interface ByteSink
{
  void write(byte[] data)
    throws IOException;
}
