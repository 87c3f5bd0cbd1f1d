/*
 * Exception type for failures in the byte-codec and queue utilities, chaining an optional cause.
 */
package app.util;

public class CodecException extends ChainedException {
    public CodecException() {
        super();
    }

    public CodecException(String message) {
        super(message);
    }

    public CodecException(Throwable cause) {
        super(cause);
    }
}
