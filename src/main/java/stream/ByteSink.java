package stream;

import java.io.IOException;

public interface ByteSink
{
  public abstract void write(byte[] data)
    throws IOException;
}
