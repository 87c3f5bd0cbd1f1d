package app.chat.client;

import app.common.event.AppEvent;

/**
 * A packet arrived for the chat
 */
public class PacketEvent extends AppEvent
{

  private final Message2 payload;


  public PacketEvent(final Message2 payload)
  {
    this.payload = payload;
  }

  public Message2 getPayload()
  {
    return payload;
  }
}
