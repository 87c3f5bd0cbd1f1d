/*
 * ChainedException that takes only a message, so its cause stays null.
 */
package app.crypto;

import app.util.ChainedException;

public class CryptoException extends ChainedException {
    public CryptoException(String message) {
        super(message);
    }
}
