/*
 * Hides the frame passed to the constructor when a window-closing event arrives, rather than
 * disposing of it or exiting.
 */
package app.chat.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FrameCloseListener extends WindowAdapter
{

  private final DialogButtons owner;

  private final Frame frame;


  FrameCloseListener(final DialogButtons db, final Frame f) {
    owner = db;
    frame = f;
  }

  public void windowClosing(final WindowEvent evt)
  {
    frame.hide();
  }
}
