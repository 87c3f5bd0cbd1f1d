/*
 * Eager singleton holding three separate Buffer tables that every caller shares; ChatPanel stores
 * sent messages in the message store under their Long timestamps, and entries stay until cleared.
 */
package app.chat.client;

/**
 * Singleton that hands out the client's stores
 */
public class ServiceLocator
{

  private static ServiceLocator instance = new ServiceLocator();

  private final Buffer configFactory = new Buffer();

  private final Buffer cryptoFactory = new Buffer();

  private final Buffer messageStore = new Buffer();

  public static ServiceLocator getInstance()
  {
    return instance;
  }

  public Buffer getConfigFactory()
  {
    return configFactory;
  }

  public Buffer getCryptoFactory()
  {
    return cryptoFactory;
  }

  public Buffer getMessageStore()
  {
    return messageStore;
  }
}
