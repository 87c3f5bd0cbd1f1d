/*
 * Shows a DialogButton built from an image and always reports a fixed preferred size of 100 by 25
 * pixels, whatever the image size.
 */
package app.chat.ui;

import app.widgets.DialogButton;

import java.awt.Dimension;
import java.awt.Image;

class ImageButton extends DialogButton
{

  private final ChatPanel owner;


  ImageButton(final ChatPanel cp, final Image buttonImage) {
    super(buttonImage);
    this.owner = cp;
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(100, 25);
  }
}
