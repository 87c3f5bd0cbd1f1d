/*
 * Holds a BigInteger y with its DhGroup; both are kept as passed to the constructor and exposed
 * through getters only.
 */
package crypto.params;

import java.math.BigInteger;

public class DhPublicKey
{
    private BigInteger y;
    private DhGroup group;

    public DhPublicKey(
        BigInteger  y,
        DhGroup     group)
    {
        this.y = y;
        this.group = group;
    }

    public BigInteger getY()
    {
        return y;
    }

    public DhGroup getGroup()
    {
        return group;
    }
}
