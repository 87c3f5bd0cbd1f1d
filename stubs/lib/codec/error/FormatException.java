// Stand-in for the codec library, which can't be had: data in the wrong format.
package lib.codec.error;

public class FormatException extends Exception {
    public FormatException(String message) {
        super(message);
    }
}
