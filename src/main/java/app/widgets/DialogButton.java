/*
 * Canvas-based button that paints a raised box with a centred caption or a scaled image and
 * reports clicks to one ActionListener.
 */
package app.widgets;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * A button that draws its caption or image in a raised box
 */
public class DialogButton extends Canvas
{

  private String caption;

  private Image image;

  private ActionListener listener;


  public DialogButton(final String caption)
  {
    this.caption = caption;
    setFocusable(true);
    // Without this mask processMouseEvent would receive no mouse events, since no MouseListener is
    // registered.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  public DialogButton(final Image image)
  {
    // The cast selects the String constructor; a bare null would match both.
    this((String) null);
    this.image = image;
  }

  public void setActionListener(final ActionListener l)
  {
    this.listener = l;
  }

  public Dimension getPreferredSize()
  {
    // Returns the size set through setSize, so layouts keep the 90 by 30 DialogButtons gives.
    return getSize();
  }

  public void paint(final Graphics g)
  {
    final Dimension d = getSize();
    g.setColor(getBackground());
    g.fill3DRect(0, 0, d.width - 1, d.height - 1, true);
    if (image != null) {
      g.drawImage(image, 2, 2, d.width - 5, d.height - 5, this);
    } else if (caption != null) {
      final FontMetrics fm = g.getFontMetrics();
      g.setColor(getForeground());
      // Baseline centring: height 30, ascent 12 and descent 3 give (30 + 12 - 3) / 2 = 19.
      g.drawString(caption, (d.width - fm.stringWidth(caption)) / 2,
          (d.height + fm.getAscent() - fm.getDescent()) / 2);
    }
  }

  protected void processMouseEvent(final MouseEvent evt)
  {
    // Only clicks fire, with the caption, null for image buttons, as action command; super keeps
    // other mouse handling working.
    if (evt.getID() == MouseEvent.MOUSE_CLICKED && listener != null) {
      listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, caption));
    }
    super.processMouseEvent(evt);
  }
}
