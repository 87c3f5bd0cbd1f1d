/*
 * Member-less Cloneable type; only implementers can offer a public clone.
 */
package app.engine.spec;

public interface KeyedEngineSpec
  extends Cloneable
{
}
