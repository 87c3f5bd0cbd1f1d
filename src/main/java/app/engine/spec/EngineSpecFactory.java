/*
 * Supplies one spec object for each of six engine spec kinds, each a Cloneable marker interface.
 */
package app.engine.spec;

public interface EngineSpecFactory
{
  public abstract BasicEngineSpec getBasicSpec();

  public abstract KeyedEngineSpec getKeyedSpec();

  public abstract PaddedEngineSpec getPaddedSpec();

  public abstract NestedEngineSpec getNestedSpec();

  public abstract StreamEngineSpec getStreamSpec();

  public abstract BufferedEngineSpec getBufferedSpec();
}
