/*
 * Holds a non-negative timeout plus a byte buffer that readFrom sets and writeTo copies out.
 * length sets how far readFrom advances and how big toByteArray sizes its result. equals and
 * toParameters use the timeout alone. clone is shallow, so a clone shares the buffer array until
 * its next readFrom.
 */
package news.music.rock.clapton;

import app.util.ByteUtils;
import app.util.CodecException;
import app.crypto.CryptoException;
import app.settings.params.SpecParameters;
import app.settings.params.TimeoutParameters;
import app.settings.spec.TimeoutSpec;

public class TimedSpec
    implements TimeoutSpec
{
    /**
     * Used both when no timeout is given and in place of any negative one.
     */
    private static final long DEFAULT_TIMEOUT = 4000L;

    private long timeout;
    private int length;
    private byte[] buffer;

    public TimedSpec()
    {
        this(DEFAULT_TIMEOUT);
    }

    public TimedSpec(long timeout)
    {
      length = 0;
      buffer = new byte[0];

      setTimeout(timeout);
    }

    public long getTimeout()
    {
        return timeout;
    }

    public void setTimeout(long timeout)
    {
        // Zero is kept as is; a negative value such as -1 becomes 4000.
        if (timeout >= 0L)
            this.timeout = timeout;
        else
            this.timeout = DEFAULT_TIMEOUT;
    }

    public boolean equals(Object obj)
    {
        try
        {
            if (obj == null)
                return false;
            // A non-TimedSpec argument throws here and yields false; length and buffer are
            // ignored.
            TimedSpec other = (TimedSpec) obj;
            return (getTimeout() == other.getTimeout());
        }
        catch (ClassCastException ex)
        {
            return false;
        }
    }

    public SpecParameters toParameters()
    {
      return new TimeoutParameters(timeout);
    }

    public void setLength(int length) {
      this.length = length;
    }

    public int getLength() {
      return this.length;
    }

    public int readFrom(byte[] data, int offset)
        throws CryptoException
    {
        int position = 0;

        try {
          // The buffer becomes the ByteUtils.subArray result for length bytes at offset, and the
          // method reports length consumed, so a caller reading a sequence can add it to its
          // offset.
          buffer = ByteUtils.subArray(data, offset + position, length);
          position += length;
        } catch (CodecException ex) {
          throw new CryptoException(errorMessages[0] + ex.toString());
        }

        return position;
    }

    public int readFrom(byte[] data)
        throws CryptoException
    {
        return readFrom(data, 0);
    }

    public int writeTo(byte[] data, int offset)
        throws CryptoException
    {
        int position = 0;

        try {
          // Writes the entire buffer; if it does not fit at offset in data, the copy fails and is
          // rethrown as a CryptoException.
          System.arraycopy(buffer, 0, data, offset + position, buffer.length);
          position += buffer.length;
        } catch (Exception ex) {
          throw new CryptoException(errorMessages[1] + ex.toString());
        }

        return position;
    }

    public int writeTo(byte[] data)
        throws CryptoException
    {
        return writeTo(data, 0);
    }

    public byte[] toByteArray()
        throws CryptoException
    {
        int length = getLength();

        // Sized by length; when fewer bytes are written, for instance 2 under length 6, the result
        // is trimmed to 2.
        if (length == 0)
            return new byte[0];
        byte[] buffer = new byte[length];
        int total = writeTo(buffer, 0);
        if (total < buffer.length) {
            byte[] smaller = new byte[total];
            System.arraycopy(buffer, 0, smaller, 0, total);
            buffer = smaller;
        }

        return buffer;
    }

    public Object clone() {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            return null;
        }
    }

    private static String[] buildMessages() {
        String[] messages = new String[2];
        messages[0] = unmask("");
        messages[1] = unmask("");

        return messages;
    }

    // XOR-decodes a masked message with a repeating five-value pattern
    private static String unmask(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 72;
                    break;
                case 1:
                    mask = 68;
                    break;
                case 2:
                    mask = 103;
                    break;
                case 3:
                    mask = 12;
                    break;
                default:
                    mask = 120;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * Filled once at class load. Index 0 prefixes read failures and index 1 write failures, the
     * reverse of BlockSpec.
     */
    private static String[] errorMessages = buildMessages();
}
