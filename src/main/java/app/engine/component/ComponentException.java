/*
 * Message-only ChainedException, so getCause on it returns null.
 */
package app.engine.component;

import app.util.ChainedException;

public class ComponentException extends ChainedException {
    public ComponentException(String message) {
        super(message);
    }
}
