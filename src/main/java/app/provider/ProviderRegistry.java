package app.provider;

import org.slf4j.ILoggerFactory;
import org.slf4j.LoggerFactory;

/**
 * Singleton that hands out the providers the program logs through
 */
public class ProviderRegistry
{
    private static ProviderRegistry INSTANCE = new ProviderRegistry();

    public static ProviderRegistry getInstance()
    {
        return INSTANCE;
    }

    public ILoggerFactory getLoggerFactory()
    {
        return LoggerFactory.getILoggerFactory();
    }
}
