/*
 * Produces Diffie-Hellman key pairs from the parameters stored by init, which must run before
 * generateKeyPair. The public value is g^x mod p, and both keys carry the same group.
 */
package crypto.keygen;

import crypto.DhKeyPair;
import crypto.KeyPairGenerator;
import crypto.KeyParams;
import crypto.params.DhGroup;
import crypto.params.DhParameters;
import crypto.params.DhPrivateKey;
import crypto.params.DhPublicKey;

import java.math.BigInteger;

public class DhKeyPairGenerator
    implements KeyPairGenerator
{
    private DhParameters parameters;

    public DhKeyPairGenerator()
    {
    }

    public void init(KeyParams params)
    {
        parameters = (DhParameters) params;
    }

    public DhKeyPair generateKeyPair()
    {
        int bits = parameters.getBitLength() - 1;
        DhGroup group = parameters.getGroup();
        BigInteger p = group.getP();
        BigInteger g = group.getG();

        /*
         * pick a random private key X with at most (bit length - 1) bits
         */
        BigInteger x;
        // The private value has at most one bit fewer than the parameter bit length, so a bit
        // length of 512 gives x in [0, 2^511).
        x = new BigInteger(bits, parameters.getRandom());

        BigInteger y = g.modPow(x, p);

        return new DhKeyPair(new DhPublicKey(y, group),
            new DhPrivateKey(x, group));
    }
}
