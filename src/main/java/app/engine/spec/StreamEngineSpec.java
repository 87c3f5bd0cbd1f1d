/*
 * Declares nothing beyond extending Cloneable; it serves as a type.
 */
package app.engine.spec;

public interface StreamEngineSpec
  extends Cloneable
{
}
