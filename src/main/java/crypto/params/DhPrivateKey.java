/*
 * Holds a BigInteger x together with the DhGroup it belongs to; both are stored as given and only
 * read back.
 */
package crypto.params;

import java.math.BigInteger;

public class DhPrivateKey
{
    private BigInteger x;
    private DhGroup group;

    public DhPrivateKey(
        BigInteger  x,
        DhGroup     group)
    {
        this.x = x;
        this.group = group;
    }

    public BigInteger getX()
    {
        return x;
    }

    public DhGroup getGroup()
    {
        return group;
    }
}
