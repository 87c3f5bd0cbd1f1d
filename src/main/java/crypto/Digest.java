/*
 * Byte-fed digest contract: update with bytes or ranges, then doFinal writes the result.
 */
package crypto;

public interface Digest
{
    public void update(byte in);

    public void update(byte[] in, int inOff, int len);

    public int doFinal(byte[] out, int outOff);

    public void reset();

    public int getDigestSize();
}
