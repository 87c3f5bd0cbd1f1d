package stream;

import java.io.IOException;

public interface CountingByteSource
  extends ByteSource
{
  public abstract int getCount();

  public abstract byte[] read(int length)
    throws IOException;
}
