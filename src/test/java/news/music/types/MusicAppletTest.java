package news.music.types;

import java.awt.Frame;
import org.junit.jupiter.api.Test;

class MusicAppletTest {

  @Test
  void runsInAFrameFromInitToDestroy() {
    Frame frame = new Frame();
    MusicApplet applet = new MusicApplet();
    frame.add(applet);
    frame.setSize(200, 100);
    applet.init();
    applet.start();
    frame.setVisible(true);
    applet.stop();
    applet.destroy();
    frame.dispose();
  }
}
