/*
 * Lets the Enter key typed on an InputDialog's OK button store the dialog's OK result and hide the
 * dialog, matching an OK click.
 */
package app.chat.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OkKeyListener extends KeyAdapter
{

  private final InputDialog dialog;


  OkKeyListener(final InputDialog iD) {
    this.dialog = iD;
  }

  public void keyTyped(final KeyEvent evt)
  {
    final char c = evt.getKeyChar();
    if (c == '\n') {
      InputDialog.setResult(dialog, dialog.okResult);
      InputDialog.getDialog(dialog).setVisible(false);
    }
  }
}
