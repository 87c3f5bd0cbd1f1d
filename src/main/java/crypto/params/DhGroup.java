/*
 * Stores two BigInteger values, p and g, exactly as passed, with no validation; both are only read
 * afterwards.
 */
package crypto.params;

import java.math.BigInteger;

public class DhGroup
{
    private BigInteger p;
    private BigInteger g;

    public DhGroup(
        BigInteger  p,
        BigInteger  g)
    {
        this.p = p;
        this.g = g;
    }

    public BigInteger getP()
    {
        return p;
    }

    public BigInteger getG()
    {
        return g;
    }
}
