/*
 * Holds two integers, major and minor, plus a byte buffer that readFrom sets and writeTo copies
 * out. outputLength sets how far readFrom advances and how large toByteArray sizes its array, so
 * it should be set before either call. equals and toParameters depend only on major and minor.
 * clone is shallow, so a clone shares the buffer array until a later readFrom replaces it.
 */
package news.music.rock.clapton;

import app.util.ByteUtils;
import app.util.CodecException;
import app.crypto.CryptoException;
import app.settings.params.DataParameters;
import app.settings.params.SpecParameters;
import app.settings.spec.DataSpec;

public class BlockSpec
    implements DataSpec
{
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    private static final int MAX_LENGTH = 4;
    private static final int DEFAULT_INDEX = TYPE_0;

    private int major;
    private int minor;
    private int outputLength;
    private byte[] buffer;

    public BlockSpec()
    {
        // The no-argument form uses MAX_LENGTH as major and TYPE_0 as minor.
        this(MAX_LENGTH);
    }

    public BlockSpec(int major)
    {
        this(major, DEFAULT_INDEX);
    }

    public BlockSpec(int major, int minor)
    {
      outputLength = 0;
      buffer = new byte[0];

      setMajor(major);
      setMinor(minor);
    }

    public int getMajor()
    {
        return major;
    }

    public void setMajor(int major)
    {
        this.major = major;
    }

    public int getMinor()
    {
        return minor;
    }

    public void setMinor(int minor)
    {
        this.minor = minor;
    }

    public boolean equals(Object obj)
    {
        try
        {
            if (obj == null)
                return false;
            // Any non-BlockSpec argument makes this cast throw, and the catch turns that into
            // false; outputLength and the buffer are not compared.
            BlockSpec other = (BlockSpec) obj;
            return (getMajor() == other.getMajor() &&
                    getMinor() == other.getMinor());
        }
        catch (ClassCastException ex)
        {
            return false;
        }
    }

    public SpecParameters toParameters()
    {
        return new DataParameters(major, minor);
    }

    public void setOutputLength(int outputLength) {
        this.outputLength = outputLength;
    }

    public int getOutputLength() {
        return this.outputLength;
    }

    public int readFrom(byte[] data, int offset)
        throws CryptoException
    {
        int position = 0;

        try {
          // The buffer is replaced, not appended to, by what ByteUtils.subArray returns for
          // outputLength bytes at offset. The returned count lets a caller reading a sequence
          // advance its own offset.
          buffer = ByteUtils.subArray(data, offset + position, outputLength);
          position += outputLength;
        } catch (CodecException ex) {
          throw new CryptoException(errorMessages[1] + ex.toString());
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
          // Copies the whole buffer whatever outputLength says; a target too small at offset makes
          // the copy throw, and that is rethrown as a CryptoException.
          System.arraycopy(buffer, 0, data, offset + position, buffer.length);
          position += buffer.length;
        } catch (Exception ex) {
          throw new CryptoException(errorMessages[0] + ex.toString());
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
        int length = getOutputLength();

        // Sized by outputLength, not by the buffer: outputLength 0 writes nothing, and a 3-byte
        // buffer under outputLength 5 gives a 3-byte result after trimming.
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
            mask = 3;
            break;
          case 1:
            mask = 82;
            break;
          case 2:
            mask = 11;
            break;
          case 3:
            mask = 52;
            break;
          default:
            mask = 82;
            break;
        }
        chars[i] = (char) (chars[i] ^ mask);
      }
      return new String(chars).intern();
    }

    /**
     * Built once at class load by buildMessages; index 1 prefixes read failures and index 0 write
     * failures.
     */
    private static String[] errorMessages = buildMessages();
}
