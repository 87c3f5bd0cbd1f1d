// Stand-in for the text area library, which can't be had: a Swing text area as a TextView.
package lib.ui.text.area;

import javax.swing.JTextArea;

public class SwingTextView extends JTextArea implements TextView
{
}
