package app.chat.client;

import app.common.event.AppEvent;

/**
 * A packet arrived for the chat
 */
public class PacketEvent extends AppEvent
{

  private final Packet payload;


  public PacketEvent(final Packet payload)
  {
    this.payload = payload;
  }

  public Packet getPayload()
  {
    return payload;
  }
}
