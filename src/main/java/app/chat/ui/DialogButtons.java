/*
 * Builds seven caption buttons that share one action listener, then either shows them in its own
 * frame or asks a modal question over that frame. The tests show that show lays them out
 * right-aligned as 7, 6, 5, 4, 2, 1, 3, or left-aligned as 3, 1, 2, 4, 5, 6, 7 when reversed, and
 * that closing the frame hides it.
 */
package app.chat.ui;

import app.widgets.DialogButton;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionListener;

/**
 * Seven dialog buttons shown in a frame, and a modal question over that frame
 */
public class DialogButtons
{

  private final DialogButton[] buttons = new DialogButton[7];

  private final boolean reversed;

  private final Frame frame = new Frame();


  /**
   * captions needs at least seven entries or the loop throws ArrayIndexOutOfBoundsException; null
   * captions and a null listener are allowed, since DialogButton checks both.
   */
  public DialogButtons(final String[] captions, final boolean reversed, final ActionListener listener)
  {
    this.reversed = reversed;
    frame.setFont(new Font(Font.DIALOG, Font.PLAIN, 12));
    for (int i = 0; i < buttons.length; i++) {
      buttons[i] = new DialogButton(captions[i]);
      buttons[i].setSize(new Dimension(90, 30));
      buttons[i].setActionListener(listener);
    }
  }

  public void show(final String title)
  {
    frame.setTitle(title);
    frame.add(new ButtonPanel(this, 0, false));
    frame.addWindowListener(new FrameCloseListener(this, frame));
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * setVisible blocks the caller until the modal dialog closes; the result is 2 for OK, 1 for
   * cancel and 0 for closing.
   */
  public int ask(final String title, final String prompt, final String okCaption, final String cancelCaption)
  {
    final InputDialog dialog = new InputDialog(this, frame, title, prompt, okCaption, cancelCaption);
    dialog.setModal(true);
    dialog.setVisible(true);
    return dialog.getResult();
  }

  static DialogButton getButton1(final DialogButtons db)
  {
    return db.buttons[0];
  }

  static DialogButton getButton2(final DialogButtons db)
  {
    return db.buttons[1];
  }

  static DialogButton getButton3(final DialogButtons db)
  {
    return db.buttons[2];
  }

  static DialogButton getButton4(final DialogButtons db)
  {
    return db.buttons[3];
  }

  static DialogButton getButton5(final DialogButtons db)
  {
    return db.buttons[4];
  }

  static DialogButton getButton6(final DialogButtons db)
  {
    return db.buttons[5];
  }

  static DialogButton getButton7(final DialogButtons db)
  {
    return db.buttons[6];
  }

  static boolean isReversed(final DialogButtons db)
  {
    return db.reversed;
  }
}
