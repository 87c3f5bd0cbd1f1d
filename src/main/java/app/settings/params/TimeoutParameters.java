/*
 * Carries a single long timeout, set in the constructor and read through its getter.
 */
package app.settings.params;

public class TimeoutParameters
    implements SpecParameters
{
    private long timeout;

    public TimeoutParameters(long timeout)
    {
        this.timeout = timeout;
    }

    public long getTimeout()
    {
        return timeout;
    }
}
