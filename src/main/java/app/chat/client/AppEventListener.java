/*
 * Callback through which AppEvent objects are handed to a receiver.
 */
package app.chat.client;

import app.common.event.AppEvent;

public interface AppEventListener
{
  void onEvent(AppEvent ev);
}
