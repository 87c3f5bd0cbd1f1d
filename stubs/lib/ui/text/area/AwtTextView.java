// Stand-in for the text area library, which can't be had: an AWT text area as a TextView.
package lib.ui.text.area;

import java.awt.TextArea;

public class AwtTextView extends TextArea implements TextView
{

  public AwtTextView(final String text, final int rows, final int columns, final int scrollbars)
  {
    super(text, rows, columns, scrollbars);
  }
}
