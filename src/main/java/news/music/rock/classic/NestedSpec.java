/*
 * Wraps an optional child component spec and adds its own run of bytes after the child's.
 * createEngine builds a ComposedEngine around the child's engine, or a bare one without a child.
 * readFrom and writeTo both handle the child first and then this spec's own data, so the layout is
 * child bytes followed by own bytes. getTotalLength adds the two sizes for toByteArray.
 */
package news.music.rock.classic;

import app.util.ByteUtils;
import app.util.CodecException;
import app.crypto.CryptoException;
import app.engine.EngineException;
import app.engine.component.ComponentException;
import app.engine.component.impl.Component;
import app.engine.component.spec.ComponentSpec;
import app.engine.impl.ComposedEngine;
import app.engine.impl.Engine;
import app.engine.spec.NestedEngineSpec;
import app.provider.ProviderRegistry;

public class NestedSpec
    implements NestedEngineSpec
{
    private ComponentSpec child;
    private int ownLength;
    private byte[] data;

    public NestedSpec()
    {
        this(null);
    }

    public NestedSpec(ComponentSpec child)
    {
        this.child = null;
        ownLength = 0;
        data = new byte[0];

        setChild(child);
    }

    public void setChild(ComponentSpec child)
    {
        this.child = child;
    }

    public ComponentSpec getChild()
    {
        return child;
    }

    public Engine createEngine()
        throws EngineException
    {
        ComposedEngine engine = null;
        if (getChild() == null)
            engine = new ComposedEngine();
        else
            try
            {
                // The child's engine must be a Component; any other type fails the cast and is
                // reported as an EngineException, as is a ComponentException from the child.
                engine = new ComposedEngine((Component)
                                              getChild().createEngine());
            }
            catch (ComponentException ex)
            {
                throw new EngineException(errorMessages[0] , ex);
            }
            catch (ClassCastException ex)
            {
                throw new EngineException(errorMessages[1] , ex);
            }
        return engine;
    }

    public void setOwnLength(int ownLength) {
        this.ownLength = ownLength;
    }

    /**
     * For example, ownLength 8 over a child totalling 16 gives 24; a child that is itself a
     * NestedSpec adds its own child in turn.
     */
    public int getTotalLength() {
        int length = this.ownLength;
        if ( getChild() != null )
          length += getChild().getTotalLength();
        return length;
    }

    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;
        try
        {
            NestedSpec other = (NestedSpec) obj;
            // True when both children are null or this child equals the other's; ownLength and
            // data do not count, and a null child here against a set child there gives false.
            return ((getChild() == null) &&
                    (other.getChild() == null)) ||
                    (getChild() != null && getChild().equals(other.getChild()));
        }
        catch (ClassCastException ex)
        {
            return false;
        }
    }

    public int readFrom(byte[] data, int offset)
        throws CryptoException
    {
        int position = 0;

        if ( getChild() != null )
          position += getChild().readFrom(data, offset + position);

        try {
          this.data = ByteUtils.subArray(data, offset + position, ownLength);
          position += ownLength;
        } catch (CodecException ex) {
          throw new CryptoException(errorMessages[4] + ex.toString());
        }

        return position;
    }

    public int readFrom(byte[] data)
        throws CryptoException
    {
        return readFrom(data, 0);
    }

    public int writeTo(byte[] data, int offset)
        throws CryptoException
    {
        int position = 0;

        if ( getChild() != null )
          position += getChild().writeTo(data, offset + position);

        try {
          System.arraycopy(this.data, 0, data, offset + position, this.data.length);
          position += this.data.length;
        } catch (Exception ex) {
          throw new CryptoException(errorMessages[2] + ex.toString());
        }

        return position;
    }

    public int writeTo(byte[] data)
        throws CryptoException
    {
        return writeTo(data, 0);
    }

    public byte[] toByteArray()
        throws CryptoException
    {
        int length = getTotalLength();

        // Sized by getTotalLength and trimmed to the bytes actually written, e.g. 20 written of 24
        // gives a 20-byte array.
        if (length == 0)
            return new byte[0];
        byte[] buffer = new byte[length];
        int total = writeTo(buffer, 0);
        if (total < buffer.length) {
            byte[] smaller = new byte[total];
            System.arraycopy(buffer, 0, smaller, 0, total);
            buffer = smaller;
        }

        return buffer;
    }

    public Object clone()
    {
        try
        {
            // super.clone copies fields shallowly, so data stays shared, while the child is
            // replaced by its own clone.
            NestedSpec clone = (NestedSpec) super.clone();
            if (getChild() != null)
                clone.setChild((ComponentSpec)
                                          getChild().clone());

            return clone;
        }
        catch (CloneNotSupportedException ex)
        {
          // Logs through the provider registry's logger and falls through to return null.
          ProviderRegistry.getInstance().getLoggerFactory().getLogger(getClass().getName()).error(errorMessages[3]);
        }
        return null;
    }

    private static String[] buildMessages() {
        String[] messages = new String[5];
        messages[0] = unmask("");
        messages[1] = unmask("");
        messages[2] = unmask("");
        messages[3] = unmask("");
        messages[4] = unmask("");

        return messages;
    }

    // XOR-decodes a masked message with a repeating five-value pattern
    private static String unmask(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 24;
                    break;
                case 1:
                    mask = 127;
                    break;
                case 2:
                    mask = 74;
                    break;
                case 3:
                    mask = 53;
                    break;
                default:
                    mask = 55;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * Five messages built once at class load: indexes 0 and 1 cover engine creation, 2 writing, 3
     * cloning and 4 reading.
     */
    private static String[] errorMessages = buildMessages();
}
