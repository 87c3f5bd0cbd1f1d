package stream;

import java.io.IOException;

public interface ByteSource
{
  public abstract byte[] read(int length)
    throws IOException;
}
