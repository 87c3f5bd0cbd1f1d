/*
 * Stateless PaddedEngineSpec; clone is Object.clone, and the Cloneable interface keeps the catch
 * branch from running.
 */
package news.music.rock.classic;

import app.engine.spec.PaddedEngineSpec;

public class PaddedSpec
    implements PaddedEngineSpec
{
    public PaddedSpec()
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
