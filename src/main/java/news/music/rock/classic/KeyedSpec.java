/*
 * Stateless KeyedEngineSpec; clone copies shallowly through Object.clone, which succeeds because
 * the type is Cloneable.
 */
package news.music.rock.classic;

import app.engine.spec.KeyedEngineSpec;

public class KeyedSpec
    implements KeyedEngineSpec
{
    public KeyedSpec()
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
