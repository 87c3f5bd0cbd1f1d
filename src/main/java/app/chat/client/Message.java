/*
 * Value object holding a timestamp and a byte array, compared by both; setData keeps the array it
 * is given, not a copy.
 */
package app.chat.client;

import app.util.ByteUtils;

/**
 * A chat message: its timestamp and its bytes
 */
public class Message
{

  private long timestamp;

  private byte[] data;


  public void setTimestamp(final long timestamp)
  {
    this.timestamp = timestamp;
  }

  public void setData(final byte[] data)
  {
    this.data = data;
  }

  public byte[] getData()
  {
    return data;
  }

  /**
   * A null or non-Message argument gives false, the latter through the caught ClassCastException.
   */
  public boolean equals(final Object obj)
  {
    if (obj == null)
      return false;
    try {
      final Message other = (Message) obj;
      return timestamp == other.timestamp && ByteUtils.bytesEqual(data, other.data);
    } catch (final ClassCastException e) {
      return false;
    }
  }
}
