/*
 * Holds a map from string keys to byte-array values and copies, compares and prints it by content.
 * clone rebuilds the map through putAll. equals checks the size and then the bytes under each key.
 * toProperties turns each value into text with the charset name set by the static block. If that
 * charset is unsupported it falls back to the platform default.
 */
package codec;

import app.util.ByteUtils;

import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class EntryTable
  implements Cloneable
{
  private Hashtable entries = new Hashtable();
	private static String charset;
  public void put(String key, byte[] value)
  {
    this.entries.put(key, value);
  }

  public Enumeration keys()
  {
    return this.entries.keys();
  }

  public byte[] get(String key)
  {
    return (byte[])this.entries.get(key);
  }

  public int size()
  {
    return this.entries.size();
  }

  public void putAll(Hashtable table)
  {
  	byte[] value;
    Enumeration enumeration = table.keys();
    while (enumeration.hasMoreElements()) {
      try {
        // A key that is not a String, or a value that is not a byte array, throws
        // ClassCastException here or on the next line, and the catch skips that entry; null values
        // are skipped too.
        String key = (String)enumeration.nextElement();
        value = (byte[])table.get(key);
        if (value != null)
          put(key, value);
      } catch (ClassCastException e) {
      }
    }
  }

  public Properties toProperties()
  {
    Properties properties = new Properties();
    Enumeration enumeration = keys();
    while (enumeration.hasMoreElements()) {
      String key = (String)enumeration.nextElement();
      byte[] value = get(key);
      try {
        properties.put(key, new String(value, charset));
      } catch (UnsupportedEncodingException e) {
        properties.put(key, new String(value));
      }
    }
    return properties;
  }

  public String toString()
  {
    return toProperties().toString();
  }

  protected Object clone()
    throws CloneNotSupportedException
  {
    EntryTable copy = (EntryTable)super.clone();
    // super.clone copies the map reference, so without a fresh map the copy would share entries
    // with this table; the byte arrays themselves are still shared.
    copy.entries = new Hashtable();
    copy.putAll(this.entries);
    return copy;
  }

  public boolean equals(Object object)
  {
    if (object == null) {
      return false;
    }
    EntryTable other = null;
    try {
      // An object of another type raises ClassCastException, which becomes false.
      other = (EntryTable)object;
    } catch (ClassCastException e) {
      return false;
    }
    // Equal sizes plus every key of this table found in the other with equal bytes mean both hold
    // exactly the same keys.
    if (other.size() != size()) {
      return false;
    }
    Enumeration enumeration = keys();
    while (enumeration.hasMoreElements()) {
      String key = (String)enumeration.nextElement();
      byte[] otherValue = other.get(key);
      if (otherValue == null)
        return false;
      if (!ByteUtils.bytesEqual(get(key), otherValue)) {
        return false;
      }
    }
    return true;
  }
  static {
    // decode the obfuscated charset name
  	char[] buf = "".toCharArray();
    // Builds the charset name by XOR-ing each char with one of five values chosen by index mod 5.
    for (int i = 0; buf.length > i; i++)
    {
      buf[i] = (char)(buf[i] ^
        ((i % 5) == 0 ? 24 : 
        ((i % 5) == 1 ? 13 : 
        ((i % 5) == 2 ? 80 : 
        ((i % 5) == 3 ? 48 : 45)))));
    }
    charset = new String(buf).intern();buf = null;
    
  }
}
