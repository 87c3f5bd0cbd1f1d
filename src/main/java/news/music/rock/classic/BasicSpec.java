/*
 * Stateless BasicEngineSpec; clone is a shallow Object.clone that cannot fail, since the interface
 * extends Cloneable.
 */
package news.music.rock.classic;

import app.engine.spec.BasicEngineSpec;

public class BasicSpec
    implements BasicEngineSpec
{
    public BasicSpec()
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
