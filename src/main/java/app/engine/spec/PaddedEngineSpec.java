/*
 * Cloneable marker interface that declares no methods of its own.
 */
package app.engine.spec;

public interface PaddedEngineSpec
  extends Cloneable
{
}
