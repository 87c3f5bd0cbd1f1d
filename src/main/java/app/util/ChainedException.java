package app.util;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ChainedException extends Exception {
    Throwable cause;

    // Decodes the prefix with a repeating XOR key.
    static {
        String s = "".intern();
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            switch (i % 5) {
                case 0: c = (char)(c ^ ('D')); break;
                case 1: c = (char)(c ^ (')')); break;
                case 2: c = (char)(c ^ ('U')); break;
                case 3: c = (char)(c ^ ('\007')); break;
                default: c = (char)(c ^ ('U')); break;
            };
            chars[i] = c;
        }
        causePrefix = (new String(chars)).intern();
    }

    private static String causePrefix;

    /**
     * Creates a new empty ChainedException object.
     */
    public ChainedException() {
        super();
    }

    /**
     * Creates a new ChainedException object with a specified message
     * string.
     *
     * @param message    A message describing the error.
     */
    public ChainedException(String message) {
        super(message);
    }

    /**
     * Creates a new ChainedException object with a specified message string,
     * and base exception.
     *
     * @param message    A message describing the error.
     * @param cause      An exception that prompted this chained exception.
     */
    public ChainedException(String message, Throwable cause) {
        this(message);

        this.cause = cause;
    }

    /**
     * Creates a new ChainedException object with just a base exception.
     *
     * @param cause      An exception that prompted this chained exception.
     */
    public ChainedException(Throwable cause) {
        this();

        this.cause = cause;
    }

    /**
     * Returns the exception that prompted this exception to be raised.
     */
    public Throwable getCause() {
        return cause;
    }

    public void printStackTrace() {
        super.printStackTrace(System.err);

        if (cause != null) {
            System.err.print(causePrefix);
            cause.printStackTrace(System.err);
        }
    }

    public void printStackTrace(PrintStream s) {
        super.printStackTrace(s);

        if (cause != null) {
            s.print(causePrefix);
            cause.printStackTrace(s);
        }
    }

    public void printStackTrace(PrintWriter
            pw) {
        super.printStackTrace(pw);

        if (cause != null) {
            pw.print(causePrefix);
            cause.printStackTrace(pw);
        }
    }
}
