/*
 * Checks the layout, click handling and frame closing of DialogButtons.show, and the three answers
 * of DialogButtons.ask. Because ask blocks on a modal dialog, each question is asked on its own
 * thread while the test finds the dialog among the open windows and acts on it through the event
 * queue.
 */
package app.chat.ui;

import static org.junit.jupiter.api.Assertions.*;

import app.widgets.DialogButton;
import app.widgets.TextLabel;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

class DialogButtonsTest {

  private static final String[] CAPTIONS = {"1", "2", "3", "4", "5", "6", "7"};

  private static void click(Component c) {
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
  }

  /**
   * The two layouts use different titles and only visible frames match, so each call finds the
   * frame just shown.
   */
  private static Frame frameTitled(String title) {
    for (Frame f : Frame.getFrames()) {
      if (title.equals(f.getTitle()) && f.isVisible()) {
        return f;
      }
    }
    throw new AssertionError("no frame " + title);
  }

  private static void checkShown(boolean reversed, int alignment, int[] order) {
    List<ActionEvent> events = new ArrayList<>();
    DialogButtons db = new DialogButtons(CAPTIONS, reversed, events::add);
    DialogButton[] buttons = {DialogButtons.getButton1(db), DialogButtons.getButton2(db),
        DialogButtons.getButton3(db), DialogButtons.getButton4(db), DialogButtons.getButton5(db),
        DialogButtons.getButton6(db), DialogButtons.getButton7(db)};
    String title = "buttons " + reversed;
    db.show(title);
    Frame frame = frameTitled(title);
    ButtonPanel panel = (ButtonPanel) frame.getComponent(0);
    assertEquals(alignment, ((FlowLayout) panel.getLayout()).getAlignment());
    for (int i = 0; i < order.length; i++) {
      // order holds one-based button numbers, so order[i] - 1 indexes buttons; index 4 of the
      // unreversed order holds button 2.
      assertSame(buttons[order[i] - 1], panel.getComponent(i));
    }
    click(buttons[3]);
    assertEquals(1, events.size());
    assertSame(buttons[3], events.get(0).getSource());
    // Closing goes through the frame's window listener, which must hide the frame.
    frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    assertFalse(frame.isVisible());
  }

  @Test
  void showLaysOutTheSevenButtonsAndClosesItsFrame() {
    checkShown(false, FlowLayout.RIGHT, new int[] {7, 6, 5, 4, 2, 1, 3});
    checkShown(true, FlowLayout.LEFT, new int[] {3, 1, 2, 4, 5, 6, 7});
  }

  private static int answer(Consumer<InputDialog> action) throws Exception {
    FutureTask<Integer> asked = new FutureTask<>(
        () -> new DialogButtons(CAPTIONS, false, null).ask("t", "Send?", "Yes", "No"));
    new Thread(asked).start();
    InputDialog dialog = null;
    // Polls up to 100 times at 50 ms, about five seconds, for a showing InputDialog.
    for (int i = 0; i < 100 && dialog == null; i++) {
      Thread.sleep(50);
      for (Window w : Window.getWindows()) {
        if (w instanceof InputDialog && w.isShowing()) {
          dialog = (InputDialog) w;
        }
      }
    }
    assertNotNull(dialog);
    assertTrue(dialog.isModal());
    assertEquals("Send?", ((TextLabel) dialog.getComponent(0)).getText());
    final InputDialog shown = dialog;
    // Runs the action on the event dispatch thread and waits until it finishes.
    EventQueue.invokeAndWait(() -> action.accept(shown));
    // The timeout stops a dialog that ignores the action from hanging the test.
    int result = asked.get(5, TimeUnit.SECONDS);
    assertFalse(dialog.isVisible());
    return result;
  }

  private static Component button(InputDialog d, int index) {
    // Component 0 of the dialog is the prompt label; component 1 is the panel holding OK, then
    // cancel.
    return ((Panel) d.getComponent(1)).getComponent(index);
  }

  private static void enter(Component c) {
    // A typed newline sent to a button answers just as a click does.
    c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
  }

  @Test
  void askAnswersOkCancelOrClosed() throws Exception {
    assertEquals(2, answer(d -> click(button(d, 0))));
    assertEquals(1, answer(d -> click(button(d, 1))));
    assertEquals(2, answer(d -> enter(button(d, 0))));
    assertEquals(1, answer(d -> enter(button(d, 1))));
    // Clicking or entering on OK gives 2, on cancel 1; closing the window gives 0.
    assertEquals(0, answer(d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING))));
  }
}
