package app.util;

import java.util.Vector;

/**
 * A queue data structure for objects.
 */
public class ObjectQueue {
    protected Vector items = new Vector();
    private static String emptyMessage;

    // Decodes the error message with a repeating XOR key.
    static {
        String s = "".intern();
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            switch (i % 5) {
                case 0: c = (char)(c ^ ('W')); break;
                case 1: c = (char)(c ^ ('b')); break;
                case 2: c = (char)(c ^ ('\023')); break;
                case 3: c = (char)(c ^ ('d')); break;
                default: c = (char)(c ^ ('\033')); break;
            };
            chars[i] = c;
        }
        emptyMessage = (new String(chars)).intern();
    }

    public int size() {
        return items.size();
    }

    /**
     * Adds a reference to an object to the end of this queue.
     *
     * @param obj An object to enqueue.
     */
    public synchronized void enqueue(Object obj) {
        items.addElement(obj);
    }

    /**
     * Removes a reference to an object at the head of the queue and returns
     * it to the caller.
     *
     * @return The object at the head of the queue.
     */
    public synchronized Object dequeue() throws CodecException {
        if (size() <= 0)
            throw new CodecException(emptyMessage);

        Object result = items.elementAt(0);
        items.removeElementAt(0);
        return result;
    }

    /**
     * Returns a reference to an object at the head of the queue without
     * removing it.
     *
     * @return The object at the head of the queue.
     */
    public synchronized Object peek() throws CodecException {
        if (size() <= 0)
            throw new CodecException(emptyMessage);

        return items.elementAt(0);
    }
}
