/*
 * Shared registry for six engine spec kinds, each kept as an optional prototype. Each getter
 * returns a clone of its stored prototype or, if none was set, a fresh default spec, so callers
 * can change what they get without touching the registry. Setters store the given object itself,
 * not a copy, so later changes to it appear in every clone made afterwards; setting null restores
 * the default.
 */
package news.music.rock.classic;

import app.engine.spec.BasicEngineSpec;
import app.engine.spec.BufferedEngineSpec;
import app.engine.spec.EngineSpecFactory;
import app.engine.spec.KeyedEngineSpec;
import app.engine.spec.NestedEngineSpec;
import app.engine.spec.PaddedEngineSpec;
import app.engine.spec.StreamEngineSpec;

public class ComponentRegistry
    implements EngineSpecFactory
{
    private BasicSpec basicSpec;
    private KeyedSpec keyedSpec;
    private PaddedSpec paddedSpec;
    private NestedSpec nestedSpec;
    private StreamSpec streamSpec;
    private BufferedSpec bufferedSpec;

    /**
     * Created eagerly at class load; getInstance always returns this same object.
     */
    private static ComponentRegistry INSTANCE = new ComponentRegistry();

    public BasicEngineSpec getBasicSpec() {
      if ( basicSpec != null )
        return (BasicSpec) basicSpec.clone();
      else
        return new BasicSpec();
    }

    public void setBasicSpec(BasicSpec spec) {
      basicSpec = spec;
    }

    public KeyedEngineSpec getKeyedSpec() {
      if ( keyedSpec != null )
        return (KeyedSpec) keyedSpec.clone();
      else
        return new KeyedSpec();
    }

    public void setKeyedSpec(KeyedSpec spec) {
      keyedSpec = spec;
    }

    public PaddedEngineSpec getPaddedSpec() {
      if ( paddedSpec != null )
        return (PaddedSpec) paddedSpec.clone();
      else
        return new PaddedSpec();
    }

    public void setPaddedSpec(PaddedSpec spec) {
      paddedSpec = spec;
    }

    /**
     * For a NestedSpec the clone also holds a clone of the prototype's child rather than the child
     * itself.
     */
    public NestedEngineSpec getNestedSpec() {
      if ( nestedSpec != null )
        return (NestedSpec) nestedSpec.clone();
      else
        return new NestedSpec();
    }

    public void setNestedSpec(NestedSpec spec) {
      nestedSpec = spec;
    }

    public StreamEngineSpec getStreamSpec() {
      if ( streamSpec != null )
        return (StreamSpec) streamSpec.clone();
      else
        return new StreamSpec();
    }

    public void setStreamSpec(StreamSpec spec) {
      streamSpec = spec;
    }

    public BufferedEngineSpec getBufferedSpec() {
      if ( bufferedSpec != null )
        return (BufferedSpec) bufferedSpec.clone();
      else
        return new BufferedSpec();
    }

    public void setBufferedSpec(BufferedSpec spec) {
      bufferedSpec = spec;
    }

    public static ComponentRegistry getInstance() {
      return INSTANCE;
    }
}
