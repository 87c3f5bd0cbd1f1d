package app.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ByteUtils {
    // Decodes the error message with a repeating XOR key.
    static {
        String s = "".intern();
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            switch (i % 5) {
                case 0: c = (char)(c ^ ('I')); break;
                case 1: c = (char)(c ^ ('L')); break;
                case 2: c = (char)(c ^ ('=')); break;
                case 3: c = (char)(c ^ ('b')); break;
                default: c = (char)(c ^ ('_')); break;
            };
            chars[i] = c;
        }
        rangeError = (new String(chars)).intern();
    }

    private static String rangeError;

    /**
     * Converts an integer to a byte array.
     *
     * @param i The int to convert.
     * @result A byte array, little-endian, containing the given value.
     */
    public static byte[] intToBytes(int i) {
        byte[] result = new byte[4];

        for (int x = 0; x < 4; x++)
            result[x] = (byte) (i >> (8 * x) & 0xFF);

        return result;
    }

    /**
     * Converts a byte array to an integer.
     *
     * @param bytes A byte array, little-endian.
     * @result An integer result.
     */
    public static int bytesToInt(byte[] bytes) {
        int result = 0;

        if (bytes == null) bytes = new byte[0];

        int max = 4;
        if (bytes.length < max) max = bytes.length;

        for (int x = 0; x < max; x++)
            result += (0xFF & bytes[x]) << (x * 8);

        return result;
    }

    /**
     * Converts a long to a byte array.
     *
     * @param i The long to convert.
     * @result A byte array, little-endian, containing the given value.
     */
    public static byte[] longToBytes(long i) {
        byte[] result = new byte[8];

        for (int x = 0; x < 8; x++)
            result[x] = (byte) (i >> (8 * x) & 0xFF);

        return result;
    }

    /**
     * Converts a byte array to a long.
     *
     * @param bytes A byte array, little-endian.
     * @result A long result.
     */
    public static long bytesToLong(byte[] bytes) {
        long result = 0L;

        if (bytes == null) bytes = new byte[0];

        int max = 8;
        if (bytes.length < max) max = bytes.length;

        for (int x = 0; x < max; x++)
            result += (0xFF & (long) bytes[x]) << (x * 8);

        return result;
    }

    /**
     * Converts a signed byte into an unsigned integer.
     */
    public static int unsignedByte(byte b) {
        return (b < 0) ? b + 256 : b;
    }

    /**
     * Compares two byte arrays.
     */
    public static boolean bytesEqual(byte[] b1, byte[] b2) {
        if (b1 == null && b2 == null) {
            return true;
        } else if (b1 == null || b2 == null) {
            return false;
        } else if (b1.length != b2.length) {
            return false;
        } else {
            boolean result = true;
            for (int x = 0; x < b1.length && result; x++)
                if (b1[x] != b2[x]) result = false;
            return result;
        }
    }

    /**
     * Returns a byte array with the result of concatenating the input parms.
     * If both args are null, then null is returned.
     */
    public static byte[] concatBytes(byte[] b1, byte[] b2) {
        if (b1 == null && b2 == null) {
            return null;
        } else if (b1 == null || b1.length == 0) {
            return b2;
        } else if (b2 == null || b2.length == 0) {
            return b1;
        } else {
            byte[] result = new byte[b1.length + b2.length];
            System.arraycopy(b1, 0, result, 0, b1.length);
            System.arraycopy(b2, 0, result, b1.length, b2.length);
            return result;
        }
    }

    public static byte[] subArray(byte[] bytes, int offset, int len)
    throws CodecException {
        if (offset + len > bytes.length || len < 0)
            throw new CodecException(rangeError);

        byte[] result = new byte[len];
        System.arraycopy(bytes, offset, result, 0, result.length);
        return result;
    }

    /**
     * Reads a stream until the end, returning the data received in an
     * expandable buffer.
     */
    public static byte[] readFully(InputStream is)
    throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] staging = new byte[128];

        int n = 0;
        while (is.available() >= 0 && n >= 0) {
            n = is.read(staging, 0, staging.length);
            if (n < 1) continue;

            bos.write(staging, 0, n);
        }

        return bos.toByteArray();
    }

    /**
     * GZIP-Compresses bytes.
     */
    public static byte[] gzipCompress(byte[] data) throws CodecException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bos);

            gzip.write(data, 0, data.length);
            gzip.finish();
            gzip.close();
            bos.close();
            return bos.toByteArray();
        } catch (IOException e) {
            throw new CodecException(e);
        }
    }

    /**
     * GZIP-Decompresses bytes.
     */
    public static byte[] gzipDecompress(byte[] data) throws CodecException {
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            GZIPInputStream gzip = new GZIPInputStream(bis);
            try {
                return readFully(new BufferedInputStream(gzip));
            } finally {
                gzip.close();
                bis.close();
            }
        } catch (IOException e) {
            throw new CodecException(e);
        }
    }
}
