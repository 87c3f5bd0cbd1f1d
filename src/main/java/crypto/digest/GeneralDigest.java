/*
 * Collects input into four-byte words, handing each full word to a subclass's processWord and
 * counting bytes so doFinal can pad and append the bit length. doFinal writes 0x80, zero-fills the
 * current word, then calls processLength and processBlock in that order.
 */
package crypto.digest;

import crypto.Digest;

/**
 * base implementation of MD4 family style digest.
 */
public abstract class GeneralDigest
    implements Digest
{
    /**
     * Partial word; xBufOff is its fill count, 0 to 3 between calls.
     */
    private byte[]          xBuf;
    private int             xBufOff;

    private long   byteCount;

    protected GeneralDigest()
    {
        xBuf = new byte[4];
        xBufOff = 0;
    }

    /**
     * update the message digest with a single byte.
     */
    public void update(
        byte    in)
    {
        xBuf[xBufOff++] = in;

        if (xBufOff == xBuf.length)
        {
            processWord(xBuf, 0);
            xBufOff = 0;
        }

        byteCount++;
    }

    /**
     * update the message digest with a block of bytes.
     */
    public void update(
        byte[]  in,
        int     inOff,
        int     len)
    {
        //
        // fill the current word
        //
        while ((xBufOff != 0) && (len > 0))
        {
            update(in[inOff]);
            inOff++;
            len--;
        }

        //
        // process whole words.
        //
        while (len > xBuf.length)
        {
            // The strict > leaves at least one byte for the loop below, so 8 bytes give one word
            // here and four through update; byteCount is added by hand because processWord
            // bypasses update.
            processWord(in, inOff);
            inOff += xBuf.length;
            len -= xBuf.length;
            byteCount += xBuf.length;
        }

        //
        // load in the remainder.
        //
        while (len > 0)
        {
            update(in[inOff]);
            inOff++;
            len--;
        }
    }

    public void doFinal()
    {
        // Taken before padding, since the pad bytes pass through update and raise byteCount.
        long    bitLength = (byteCount << 3);

        //
        // add the pad bytes.
        //
        update((byte)128);

        // If 0x80 completed the word, xBufOff is already 0 and no zeros follow.
        while (xBufOff != 0)
        {
            update((byte)0);
        }

        processLength(bitLength);

        processBlock();
    }

    public void reset()
    {
        byteCount = 0;

        xBufOff = 0;
        for ( int i = 0; i < xBuf.length; i++ ) {
          xBuf[i] = 0;
        }
    }

    protected abstract void processWord(byte[] in, int offSet);

    protected abstract void processLength(long bitLength);

    protected abstract void processBlock();

    public abstract int doFinal(byte[] out, int outOff);

    public abstract int getDigestSize();
}
