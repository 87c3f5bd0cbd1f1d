/*
 * Adds nothing to Engine; each Component is simply an Engine.
 */
package app.engine.component.impl;

import app.engine.impl.Engine;

public interface Component
  extends Engine
{
}
