/*
 * Hides an InputDialog when its window is closed, leaving the stored result unchanged, which is 0
 * unless a button set it.
 */
package app.chat.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloseListener extends WindowAdapter
{

  private final InputDialog dialog;

  DialogCloseListener(final InputDialog d) {
    dialog = d;
  }

  public void windowClosing(final WindowEvent evt)
  {
    InputDialog.getDialog(dialog).hide();
  }
}
