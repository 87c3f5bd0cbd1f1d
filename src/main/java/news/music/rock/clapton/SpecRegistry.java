/*
 * Shared registry that hands out copies of a stored BlockSpec and TimedSpec, or a new default
 * instance when none was set. Setters keep the passed object itself, so later changes to it show
 * up in copies made afterwards.
 */
package news.music.rock.clapton;

import app.settings.spec.DataSpec;
import app.settings.spec.SpecFactory;
import app.settings.spec.TimeoutSpec;

public class SpecRegistry
    implements SpecFactory
{
    private BlockSpec dataSpec;
    private TimedSpec timedSpec;

    private static SpecRegistry INSTANCE = new SpecRegistry();

    public static SpecRegistry getInstance()
    {
        return INSTANCE;
    }

    public void setDataSpec(BlockSpec spec) {
      dataSpec = spec;
    }

    public DataSpec getDataSpec() {
      if ( dataSpec != null )
        return (BlockSpec) dataSpec.clone();
      else
        return new BlockSpec();
    }

    public void setTimedSpec(TimedSpec spec) {
      timedSpec = spec;
    }

    public TimeoutSpec getTimedSpec() {
      if ( timedSpec != null )
        return (TimedSpec) timedSpec.clone();
      else
        return new TimedSpec();
    }
}
