/*
 * Empty interface; any object implementing it counts as an Engine.
 */
package app.engine.impl;

public interface Engine
{
}
