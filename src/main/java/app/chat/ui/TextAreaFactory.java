package app.chat.ui;

import lib.ui.text.area.SwingTextView;
import lib.ui.text.area.TextView;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;

/**
 * This class provides an object which can be used to create the Textarea
 * objects. It adds a beveled border for visual appeal
 *
 *
 */
public class TextAreaFactory {

  private static TextAreaFactory instance = new TextAreaFactory();

  /**
   * Creates a beveled text area
   *
   * @param editable
   *            determines if the textarea should be editable
   * @return the recently created TextArea
   */
  public TextView createTextArea(final boolean editable) {
    SwingTextView ta;

    ta = new SwingTextView();
    ta.setEditable(editable);


    ta.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

    // makes the text area always accomodate the bounds
    ta.setWrapStyleWord(true);
    ta.setLineWrap(true);
    ta.setHighlighter(null);
    return ta;
  }
}
