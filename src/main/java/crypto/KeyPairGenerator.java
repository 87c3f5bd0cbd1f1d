/*
 * Takes KeyParams through init and returns a DhKeyPair from generateKeyPair.
 */
package crypto;

public interface KeyPairGenerator
{
    public void init(KeyParams params);

    public DhKeyPair generateKeyPair();
}
