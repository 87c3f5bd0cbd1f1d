package app.chat.client;

/**
 * A message with the code that tells what to do with it
 */
public class Packet
{

  private final int code;

  private final Message message;


  public Packet(final int code, final Message message)
  {
    this.code = code;
    this.message = message;
  }

  public int getCode()
  {
    return code;
  }

  public Message getMessage()
  {
    return message;
  }
}
