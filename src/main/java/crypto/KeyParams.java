/*
 * Empty marker type for parameters passed to KeyPairGenerator.init.
 */
package crypto;

public interface KeyParams
{
}
