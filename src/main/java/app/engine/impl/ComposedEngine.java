package app.engine.impl;

import app.engine.component.impl.Component;

/**
 * An engine built around an optional component
 */
public class ComposedEngine
    implements Engine
{
    private Component component;

    public ComposedEngine()
    {
        this(null);
    }

    public ComposedEngine(Component component)
    {
        this.component = component;
    }
}
