/*
 * Cloneable spec that converts itself into a SpecParameters object.
 */
package app.settings.spec;

import app.settings.params.SpecParameters;

public interface DataSpec
  extends Cloneable
{
  public abstract SpecParameters toParameters();
}
