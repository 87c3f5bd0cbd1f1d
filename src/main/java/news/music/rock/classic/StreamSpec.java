/*
 * Stateless StreamEngineSpec; its clone delegates to Object.clone, which never throws here because
 * the class is Cloneable.
 */
package news.music.rock.classic;

import app.engine.spec.StreamEngineSpec;

public class StreamSpec
    implements StreamEngineSpec
{
    public StreamSpec()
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
