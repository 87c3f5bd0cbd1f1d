/*
 * Runs a MusicApplet through init, start, stop and destroy inside an AWT Frame. It must show once
 * the frame is visible and stop showing after dispose.
 */
package news.music.types;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import org.junit.jupiter.api.Test;

class MusicAppletTest {

  @Test
  void runsInAFrameFromInitToDestroy() {
    // AWT throws HeadlessException here when no display is present.
    Frame frame = new Frame();
    MusicApplet applet = new MusicApplet();
    frame.add(applet);
    frame.setSize(200, 100);
    applet.init();
    applet.start();
    frame.setVisible(true);
    assertTrue(applet.isShowing());
    applet.stop();
    applet.destroy();
    frame.dispose();
    assertFalse(applet.isShowing());
  }
}
