/*
 * Decodes a byte buffer through a Transform and splits the result into key/value records, which it
 * stores in an EntryTable. Every constructor ends in setCodec, which replaces a null transform
 * with a keyless CompositeCodec, so getCodec never returns null. read and readInto load the whole
 * stream into memory before parseRecords runs. Any decode failure or malformed record becomes an
 * IOException whose text comes from the messages table filled by the static block.
 */
package codec;

import lib.store.transform.Transform;
import lib.store.transform.TransformException;
import app.util.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RecordReader
{
  private Transform codec;
	private static String[] messages;

  public RecordReader()
  {
    this((Transform)null);
  }

  public RecordReader(Transform codec)
  {
    setCodec(codec);
  }

  public RecordReader(byte[] key)
  {
    setCodec(new CompositeCodec(key));
  }

  protected void setCodec(Transform codec)
  {
    if (codec != null)
      this.codec = codec;
    else {
      this.codec = new CompositeCodec(null);
    }
  }

  protected Transform getCodec()
  {
    return this.codec;
  }

  public EntryTable read(InputStream input)
    throws IOException
  {
    EntryTable table = new EntryTable();
    readInto(table, input);
    return table;
  }

  public void readInto(EntryTable table, InputStream input)
    throws IOException
  {
    byte[] data = ByteUtils.readFully(input);
    parseRecords(table, data);
  }

  // each record is a 4-byte key length, the key, a 4-byte value length and the value
  public void parseRecords(EntryTable table, byte[] data)
    throws IOException
  {
    // A record with a 3-byte key and a 2-byte value takes 4+3+4+2 = 13 bytes. The whole buffer is
    // decoded before parsing, so a decode failure leaves the table untouched.
    ByteArrayInputStream stream = null;
    try {
      byte[] records = getCodec().decode(data);
      stream = new ByteArrayInputStream(records);
    } catch (TransformException e) {
      throw new IOException(messages[1] + e.toString());
    }
    // Each pass consumes one whole record. Data that ends right after a value ends the loop, and
    // data that stops partway through a record throws.
    while (stream.available() > 0) {
      int headerSize = 4;
      if (stream.available() < headerSize) {
        throw new IOException(messages[6]);
      }
      int keyLength = 4;
      byte[] keyLengthBytes = new byte[keyLength];
      stream.read(keyLengthBytes, 0, keyLengthBytes.length);
      keyLength = ByteUtils.bytesToInt(keyLengthBytes);
      // Key lengths must lie in 0..1000 and value lengths in 0..500000; a header giving 1001 is
      // rejected before any key bytes are read.
      if ((keyLength < 0) || (keyLength > 1000)) {
        throw new IOException(messages[4] + keyLength);
      }
      // This check is needed because ByteArrayInputStream.read returns fewer bytes near the end
      // instead of throwing, which would leave the array partly unfilled.
      if (stream.available() < keyLength) {
        throw new IOException(messages[3]);
      }
      byte[] keyBytes = new byte[keyLength];
      stream.read(keyBytes, 0, keyBytes.length);
      // The key is decoded with the platform default charset, while values stay raw bytes.
      String key = new String(keyBytes);
      int valueHeaderSize = 4;
      if (stream.available() < valueHeaderSize) {
        throw new IOException(messages[2]);
      }
      int valueLength = 4;
      byte[] valueLengthBytes = new byte[valueLength];
      stream.read(valueLengthBytes, 0, valueLengthBytes.length);
      valueLength = ByteUtils.bytesToInt(valueLengthBytes);
      if ((valueLength < 0) || (valueLength > 500000)) {
        throw new IOException(messages[0] + valueLength);
      }
      if (stream.available() < valueLength) {
        throw new IOException(messages[5]);
      }
      byte[] value = new byte[valueLength];
      stream.read(value, 0, value.length);
      // A repeated key replaces the earlier value, since the table's map keeps one value per key.
      table.put(key, value);
    }
  }
  static {
    // decode the obfuscated message strings
    String[] strings = new String[7];
  	// Fills seven message slots, each built by XOR-ing every char with one of five values chosen
  	// by index mod 5; parseRecords uses slots 0 to 6 for its error texts.
  	char[] buf = "".toCharArray();
    for (int i = 0; buf.length > i; i++)
    {
      buf[i] = (char)(buf[i] ^
        ((i % 5) == 0 ? 11 : 
        ((i % 5) == 1 ? 115 :
        ((i % 5) == 2 ? 78 : 
        ((i % 5) == 3 ? 53 : 45)))));
    }
    strings[0] = new String(buf).intern();
    buf = "".toCharArray();
    for (int i = 0; buf.length > i; i++)
    {
      buf[i] = (char)(buf[i] ^
        ((i % 5) == 0 ? 11 : 
        ((i % 5) == 1 ? 115 :
        ((i % 5) == 2 ? 78 : 
        ((i % 5) == 3 ? 53 : 45)))));
    }
    strings[1] = new String(buf).intern();
    buf = "".toCharArray();
    for (int i = 0; buf.length > i; i++)
    {
      buf[i] = (char)(buf[i] ^
        ((i % 5) == 0 ? 11 : 
        ((i % 5) == 1 ? 115 :
        ((i % 5) == 2 ? 78 : 
        ((i % 5) == 3 ? 53 : 45)))));
    }
    strings[2] = new String(buf).intern();
    buf = "".toCharArray();
    for (int i = 0; buf.length > i; i++)
    {
      buf[i] = (char)(buf[i] ^
        ((i % 5) == 0 ? 11 : 
        ((i % 5) == 1 ? 115 :
        ((i % 5) == 2 ? 78 : 
        ((i % 5) == 3 ? 53 : 45)))));
    }
    strings[3] = new String(buf).intern();
    buf = "".toCharArray();
    for (int i = 0; buf.length > i; i++)
    {
      buf[i] = (char)(buf[i] ^
        ((i % 5) == 0 ? 11 : 
        ((i % 5) == 1 ? 115 :
        ((i % 5) == 2 ? 78 : 
        ((i % 5) == 3 ? 53 : 45)))));
    }
    strings[4] = new String(buf).intern();
    buf = "".toCharArray();
    for (int i = 0; buf.length > i; i++)
    {
      buf[i] = (char)(buf[i] ^
        ((i % 5) == 0 ? 11 : 
        ((i % 5) == 1 ? 115 :
        ((i % 5) == 2 ? 78 : 
        ((i % 5) == 3 ? 53 : 45)))));
    }
    strings[5] = new String(buf).intern();
    buf = "".toCharArray();
    for (int i = 0; buf.length > i; i++)
    {
      buf[i] = (char)(buf[i] ^
        ((i % 5) == 0 ? 11 : 
        ((i % 5) == 1 ? 115 :
        ((i % 5) == 2 ? 78 : 
        ((i % 5) == 3 ? 53 : 45)))));
    }
    strings[6] = new String(buf).intern();
    messages = strings;buf = null;
    
  }
}
