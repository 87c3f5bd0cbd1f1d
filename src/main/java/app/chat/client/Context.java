package app.chat.client;

/**
 * Prepares an outgoing message for the store
 */
public class Context
{

  public Message prepare(final Message msg)
  {
    return msg;
  }
}
