/*
 * ChainedException carrying a message and a cause, printed after itself.
 */
package app.engine;

import app.util.ChainedException;

public class EngineException extends ChainedException {
    public EngineException(String message, Throwable cause) {
        super(message, cause);
    }
}
