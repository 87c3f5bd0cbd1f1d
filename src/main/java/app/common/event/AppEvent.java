package app.common.event;

/**
 * Base class of the program's events
 */
public class AppEvent
{
}
