/*
 * Empty interface extending Cloneable, usable only as a type.
 */
package app.engine.spec;

public interface NestedEngineSpec
  extends Cloneable
{
}
