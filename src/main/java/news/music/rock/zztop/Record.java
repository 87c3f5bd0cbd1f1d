/*
 * Holds a host, path and port plus a raw byte payload whose length comes from a separate size
 * field. readFrom copies size bytes into the payload, writeTo copies the payload out, and both
 * return the byte count moved. setSize must therefore precede readFrom.
 */
package news.music.rock.zztop;

import lib.codec.error.FormatException;
import lib.codec.io.Encodable;
import app.util.ByteUtils;
import app.util.CodecException;

public class Record implements Encodable {

    private String host;
    private String path;
    private int port;
    /**
     * Payload length for readFrom and toByteArray; zero until setSize is called.
     */
    private int size = 0;
    private byte[] data = new byte[0];

    public Record(String host, String path, int port) {
        setHost(host);
        setPath(path);
        setPort(port);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    /**
     * Only host, path and port are compared; a non-Record argument is rejected through the caught
     * cast exception.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        try {
            Record record = (Record) object;
            return getHost().equals(record.getHost()) && getPath().equals(record.getPath()) && getPort() == record.getPort();
        } catch (ClassCastException e) {
            return false;
        }
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int readFrom(byte[] bytes, int offset)
            throws FormatException {
        try {
            int pos = 0;
            // Takes exactly size bytes from offset, so size 4 at offset 10 reads bytes 10 to 13
            // and returns 4.
            data = ByteUtils.subArray(bytes, offset + pos, size);
            pos += size;
            return pos;
        } catch (CodecException e) {
            throw new FormatException(message(1) + e.toString());
        }
    }

    public int readFrom(byte[] bytes)
            throws FormatException {
        return readFrom(bytes, 0);
    }

    public int writeTo(byte[] bytes, int offset)
            throws FormatException {
        try {
            int pos = 0;
            // Writes the whole payload regardless of size; a destination too short makes arraycopy
            // throw, rethrown as FormatException.
            System.arraycopy(data, 0, bytes, offset + pos, data.length);
            pos += data.length;
            return pos;
        } catch (Exception e) {
            throw new FormatException(message(0) + e.toString());
        }
    }

    public int writeTo(byte[] bytes)
            throws FormatException {
        return writeTo(bytes, 0);
    }

    public byte[] toByteArray()
            throws FormatException {
        int size = getSize();
        // Zero size returns an empty array without calling writeTo, even if a payload is held.
        if (size == 0) {
            return new byte[0];
        }
        byte[] buffer = new byte[size];
        int total = writeTo(buffer, 0);
        // With size 8 and a 5-byte payload, writeTo returns 5 and a 5-byte copy is returned.
        if (total < buffer.length) {
            byte[] destination = new byte[total];
            System.arraycopy(buffer, 0, destination, 0, total);
            buffer = destination;
        }
        return buffer;
    }

    /**
     * Index 0 prefixes writeTo failures, index 1 readFrom failures.
     */
    private static String message(int i) {
        return messages[i];
    }
    private static String[] messages;

    // Decodes the prefixes used in the exception messages.
    static {
        java.lang.String[] s = new java.lang.String[2];
        char[] key = {97, 23, 112, 32, 32};
        char[] t = "".toCharArray();
        for (int i = 0,  l = t.length; i < l; i++) {
            t[i] ^= key[i % 5];
        }
        s[0] = new java.lang.String(t).intern();
        t = "".toCharArray();
        for (int i = 0,  l = t.length; i < l; i++) {
            t[i] ^= key[i % 5];
        }
        s[1] = new java.lang.String(t).intern();
        messages = s;
    }
}
