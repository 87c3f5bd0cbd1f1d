/*
 * A plain AWT Label adding nothing beyond its text constructor.
 */
package app.widgets;

import java.awt.Label;

public class TextLabel extends Label
{

  public TextLabel(final String text)
  {
    super(text);
  }
}
