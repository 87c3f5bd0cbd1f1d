/*
 * Serves each read from a primary source first and fills any shortfall from a fallback source,
 * which defaults to random bytes. On success the result has the requested length, with the primary
 * bytes first and the fallback bytes after them. getCount then reports how many bytes came from
 * the primary. A null primary counts as zero bytes.
 */
package stream;

import java.io.IOException;

public class ChainedByteSource
  implements CountingByteSource
{
  private ByteSource primary = null;
  private ByteSource fallback = null;
  private int primaryCount = -1;
	private static String[] messages;

  public ChainedByteSource(ByteSource primary)
  {
    this(primary, new RandomByteSource());
  }

  public ChainedByteSource(ByteSource primary, ByteSource fallback)
  {
    setPrimary(primary);
    setFallback(fallback);
  }

  private void setPrimary(ByteSource primary)
  {
    this.primary = primary;
  }

  protected ByteSource getPrimary()
  {
    return this.primary;
  }

  private void setFallback(ByteSource fallback)
  {
    this.fallback = fallback;
  }

  private ByteSource getFallback()
  {
    return this.fallback;
  }

  // takes what the primary source gives and fills the rest from the fallback source
  public byte[] read(int length)
    throws IOException
  {
    // A negative request is treated as zero, so the primary is asked for 0 bytes.
    if (length < 0) {
      length = 0;
    }
    byte[] primaryBytes;
    if (getPrimary() != null)
      primaryBytes = getPrimary().read(length);
    else {
      primaryBytes = new byte[0];
    }
    // Example: a request for 10 bytes with 6 from the primary gives missing = 4, so the fallback
    // supplies 4 bytes that land at offsets 6 to 9.
    int missing = length - primaryBytes.length;
    byte[] fallbackBytes;
    if (missing > 0)
    {
      if (getFallback() == null)
      {
        throw new IOException(messages[1]);
      }
      try
      {
        fallbackBytes = getFallback().read(missing);
      }
      catch (IOException e)
      {
        // The fallback's message is appended to a fixed prefix, and the original exception is not
        // kept as the cause.
        throw new IOException(messages[0] + e.getMessage());
      }
    }
    else {
      fallbackBytes = new byte[0];
    }

    byte[] result = new byte[length];
    System.arraycopy(primaryBytes, 0, result, 0, primaryBytes.length);
    System.arraycopy(fallbackBytes, 0, result, primaryBytes.length, fallbackBytes.length);

    // This runs only after a successful read, so the count stays -1 until the first one and keeps
    // its old value if a read throws.
    this.primaryCount = primaryBytes.length;
    return result;
  }

  public int getCount()
  {
    return this.primaryCount;
  }
  static
  {
    // decode the obfuscated message strings
    String[] strings = new String[2];
    char[] buf = "".toCharArray();
    for (int i = 0; buf.length > i; i++)
    {
      buf[i] = (char)(buf[i] ^
        ((i % 5) == 0 ? 90 :
        ((i % 5) == 1 ? 45 :
        ((i % 5) == 2 ? 63 :
        ((i % 5) == 3 ? 107 : 103)))));
    }
    strings[0] = new String(buf).intern();
    buf = "".toCharArray();
    for (int i = 0; buf.length > i; i++)
    {
      buf[i] = (char)(buf[i] ^
        ((i % 5) == 0 ? 90 :
        ((i % 5) == 1 ? 45 :
        ((i % 5) == 2 ? 63 :
        ((i % 5) == 3 ? 107 : 103)))));
    }
    strings[1] = new String(buf).intern();
    messages = strings;buf = null;
    
  }
}
