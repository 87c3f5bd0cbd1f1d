/*
 * Bundles a DhGroup, an int bit length and a java.util.Random; because it implements KeyParams it
 * can be passed to KeyPairGenerator.init, and its fields are set once and only read afterwards.
 */
package crypto.params;

import crypto.KeyParams;

import java.util.Random;

public class DhParameters
    implements KeyParams
{
    private DhGroup group;
    private int bitLength;
    private Random random;

    public DhParameters(
        DhGroup group,
        int     bitLength,
        Random  random)
    {
        this.group = group;
        this.bitLength = bitLength;
        this.random = random;
    }

    public DhGroup getGroup()
    {
        return group;
    }

    public int getBitLength()
    {
        return bitLength;
    }

    public Random getRandom()
    {
        return random;
    }
}
