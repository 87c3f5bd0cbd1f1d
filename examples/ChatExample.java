/*
 * Opens a frame holding a ChatPanel and delivers each command-line argument to it as an arriving
 * message. Closing the window asks a modal question; on the send answer the panel stores its typed
 * text, and every message in the shared store is printed before the program exits.
 */
import app.chat.client.Message;
import app.chat.client.Packet;
import app.chat.client.PacketEvent;
import app.chat.client.ServiceLocator;
import app.chat.ui.ChatPanel;
import app.chat.ui.DialogButtons;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;

/**
 * The caller's part for the chat panel: each argument arrives as a message; closing the
 * window asks whether to send the text typed in the lower area
 */
public class ChatExample
{

  public static void main(final String[] args)
  {
    final Frame frame = new Frame("Chat");
    final ChatPanel panel = new ChatPanel(new Dimension(600, 400));
    frame.add(panel);
    frame.setSize(400, 400);
    for (int i = 0; i < args.length; i++) {
      final Message message = new Message();
      message.setTimestamp(System.currentTimeMillis());
      message.setData(args[i].getBytes());
      // Code 300 is the code the tests use for a message the panel shows; the timestamp is the
      // current time in milliseconds.
      panel.onEvent(new PacketEvent(new Packet(300, message)));
    }
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(final WindowEvent evt)
      {
        final int answer = new DialogButtons(new String[7], false, null)
            .ask("Chat", "Send the typed message?", "Send", "Cancel");
        // ask returns 2 for the first, send button, 1 for cancel and 0 when the dialog is closed.
        if (answer == 2) {
          panel.sendMessage();
          final Enumeration messages = ServiceLocator.getInstance().getMessageStore().elements();
          while (messages.hasMoreElements()) {
            System.out.println(new String(((Message) messages.nextElement()).getData()));
          }
        }
        frame.dispose();
        System.exit(0);
      }
    });
    frame.setVisible(true);
  }
}
