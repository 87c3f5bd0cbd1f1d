// Stand-in for the text area library, which can't be had: the calls the chat panel makes.
package lib.ui.text.area;

import java.awt.Font;
import java.awt.event.KeyListener;

public interface TextView
{
  String getText();

  void setText(String text);

  void insert(String text, int position);

  void requestFocus();

  void setCaretPosition(int position);

  void setFont(Font font);

  Font getFont();

  void setEditable(boolean editable);

  void addKeyListener(KeyListener listener);
}
