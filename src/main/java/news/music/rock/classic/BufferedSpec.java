/*
 * Stateless BufferedEngineSpec whose clone is Object.clone; the null branch is unreachable because
 * the class is Cloneable.
 */
package news.music.rock.classic;

import app.engine.spec.BufferedEngineSpec;

public class BufferedSpec
    implements BufferedEngineSpec
{
    public BufferedSpec()
    {
    }

    public Object clone() {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            return null;
        }
    }
}
