/*
 * Hands out one DataSpec and one TimeoutSpec, both convertible to parameters.
 */
package app.settings.spec;

public interface SpecFactory
{
  public abstract DataSpec getDataSpec();

  public abstract TimeoutSpec getTimedSpec();
}
