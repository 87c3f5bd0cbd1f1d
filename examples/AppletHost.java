import news.music.types.MusicApplet;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The applet host's part for MusicApplet: runs it in a frame until the frame is closed
 */
public class AppletHost
{

  public static void main(final String[] args)
  {
    final Frame frame = new Frame("MusicApplet");
    final MusicApplet applet = new MusicApplet();
    frame.add(applet);
    frame.setSize(400, 300);
    applet.init();
    applet.start();
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(final WindowEvent evt)
      {
        applet.stop();
        applet.destroy();
        frame.dispose();
        System.exit(0);
      }
    });
    frame.setVisible(true);
  }
}
