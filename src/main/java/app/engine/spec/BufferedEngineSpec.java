/*
 * Cloneable marker with no members, so it declares no public clone.
 */
package app.engine.spec;

public interface BufferedEngineSpec
  extends Cloneable
{
}
