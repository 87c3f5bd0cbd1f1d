/*
 * ChainedException built from a message alone, so getCause returns null.
 */
package app.core.common;

import app.util.ChainedException;

public class CoreException extends ChainedException {
    public CoreException(String message) {
        super(message);
    }
}
