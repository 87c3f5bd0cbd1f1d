/*
 * Holds two ints, major and minor, set once in the constructor and only read back through getters.
 */
package app.settings.params;

public class DataParameters
    implements SpecParameters
{
    private int major;
    private int minor;

    public DataParameters(int major, int minor)
    {
        this.major = major;
        this.minor = minor;
    }

    public int getMajor()
    {
        return major;
    }

    public int getMinor()
    {
        return minor;
    }
}
