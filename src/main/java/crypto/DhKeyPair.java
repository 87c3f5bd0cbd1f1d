/*
 * Holds a public key and a private key together exactly as given; nothing checks that both carry
 * the same DhGroup.
 */
package crypto;

import crypto.params.DhPrivateKey;
import crypto.params.DhPublicKey;

public class DhKeyPair
{
    private DhPublicKey publicKey;
    private DhPrivateKey privateKey;

    public DhKeyPair(
        DhPublicKey     publicKey,
        DhPrivateKey    privateKey)
    {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public DhPublicKey getPublicKey()
    {
        return publicKey;
    }

    public DhPrivateKey getPrivateKey()
    {
        return privateKey;
    }
}
