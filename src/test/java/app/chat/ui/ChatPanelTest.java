/*
 * Drives a ChatPanel through its public methods and synthetic events, then reads its text areas.
 * Component 0 is the upper area that shows messages, 1 is the send button and 2 is the lower
 * typing area, both areas inside a JScrollPane. Packet code 300 shows a message and code 100
 * clears it.
 */
package app.chat.ui;

import static org.junit.jupiter.api.Assertions.*;

import app.chat.client.Buffer;
import app.chat.client.Message;
import app.chat.client.Packet;
import app.chat.client.PacketEvent;
import app.chat.client.ServiceLocator;
import app.widgets.BackgroundPainter;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.JScrollPane;
import lib.ui.text.area.TextView;
import org.junit.jupiter.api.Test;

class ChatPanelTest {

  /**
   * JUnit 5 makes a new test instance per method, so each test starts with a fresh panel.
   */
  private final ChatPanel panel = new ChatPanel(new Dimension(400, 300));

  private TextView area(int index) {
    return (TextView) ((JScrollPane) panel.getComponent(index)).getViewport().getView();
  }

  private static Message message(long timestamp, String text) {
    Message m = new Message();
    m.setTimestamp(timestamp);
    m.setData(text.getBytes());
    return m;
  }

  private void clickSend() {
    Component button = panel.getComponent(1);
    // A synthetic click goes straight to the button's event processing, with no window shown.
    button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
  }

  @Test
  void arrivingMessageIsShownAndClearedOnlyByAnEqualOne() {
    panel.onEvent(new PacketEvent(new Packet(300, message(5, "hello"))));
    assertEquals("hello", area(0).getText());
    panel.onEvent(new PacketEvent(new Packet(100, message(6, "hello"))));
    assertEquals("hello", area(0).getText());
    // Only a message equal in timestamp and bytes clears the area; the one stamped 6 left it
    // alone.
    panel.onEvent(new PacketEvent(new Packet(100, message(5, "hello"))));
    assertEquals("", area(0).getText());
  }

  @Test
  void sendButtonCopiesTheShownTextToTheTopOfTheLowerArea() {
    clickSend();
    assertEquals("", area(2).getText());
    panel.onEvent(new PacketEvent(new Packet(300, message(1, "hi"))));
    area(2).setText("typed");
    clickSend();
    // The shown text comes before the typed text, joined by a newline.
    assertEquals("hi\ntyped", area(2).getText());
  }

  @Test
  void sendMessageStoresTheLowerTextAndEmptiesTheArea() {
    Buffer store = ServiceLocator.getInstance().getMessageStore();
    // The store is a shared singleton, so earlier tests may have filled it.
    store.clear();
    panel.sendMessage();
    assertTrue(store.isEmpty());
    area(2).setText("reply");
    long before = System.currentTimeMillis();
    panel.sendMessage();
    assertEquals(1, store.size());
    Long key = (Long) store.keys().nextElement();
    // The key is the send time in milliseconds, so it must fall between the two clock readings.
    assertTrue(key >= before && key <= System.currentTimeMillis());
    assertEquals(message(key, "reply"), store.get(key));
    assertEquals("", area(2).getText());
  }

  @Test
  void fontSizeChangesByOneAndStopsAtTwo() {
    panel.increaseFont();
    // One step up from the starting size of 12 gives 13 in both areas.
    assertEquals(13, area(0).getFont().getSize());
    assertEquals(13, area(2).getFont().getSize());
    for (int i = 0; i < 20; i++) {
      panel.decreaseFont();
    }
    assertEquals(2, area(0).getFont().getSize());
    assertEquals(2, area(2).getFont().getSize());
  }

  @Test
  void backgroundImageAndPainter() {
    BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
    assertTrue(new ChatPanel(new Dimension(400, 300), image).getComponent(1) instanceof ImageButton);
    assertFalse(panel.getComponent(1) instanceof ImageButton);

    int[] painted = new int[1];
    Dimension plain = panel.getPreferredSize();
    panel.setBackgroundPainter(new BackgroundPainter() {
      public void paintBackground(Graphics g, Color background, int x, int y, int width, int height) {
        painted[0]++;
        assertEquals(panel.getSize(), new Dimension(width, height));
      }

      public Insets getBorderInsets() {
        return new Insets(1, 2, 3, 4);
      }
    });
    panel.paint(image.getGraphics());
    assertEquals(1, painted[0]);
    // Width grows by left plus right insets, 2 + 4 = 6, and height by top plus bottom, 1 + 3 = 4.
    assertEquals(new Dimension(plain.width + 6, plain.height + 4), panel.getPreferredSize());
  }
}
