/*
 * Empty Cloneable marker; it declares no clone method of its own.
 */
package app.engine.spec;

public interface BasicEngineSpec
  extends Cloneable
{
}
