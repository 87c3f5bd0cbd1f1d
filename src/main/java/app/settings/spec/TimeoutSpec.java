/*
 * Cloneable spec whose only duty is producing a SpecParameters object.
 */
package app.settings.spec;

import app.settings.params.SpecParameters;

public interface TimeoutSpec
  extends Cloneable
{
  public abstract SpecParameters toParameters();
}
