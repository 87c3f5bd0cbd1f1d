/*
 * Shows a titled dialog with a prompt and two buttons and records which one ended it as an int
 * that getResult returns. Clicks go through actionPerformed, and Enter on a button goes through
 * OkKeyListener or CancelKeyListener via the static setResult and getDialog helpers. The result is
 * 2 for OK, 1 for Cancel and 0 if neither fired. Null prompt or captions fall back to
 * encodedStrings entries.
 */
package app.chat.ui;

import app.widgets.DialogButton;
import app.widgets.TextLabel;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InputDialog extends Dialog
  implements ActionListener
{
  private DialogButton okButton;

  private DialogButton cancelButton;

  private String prompt;

  private String okCaption;

  private String cancelCaption;

  public int cancelResult;

  public int okResult;

  private int result;

  private Dialog self;

  private final DialogButtons owner;

  private static String[] encodedStrings;


  public InputDialog(final DialogButtons db, final Frame parent, final String title, final String prompt,
                     final String okCaption, final String cancelCaption)
  {
    super(parent, title);

    this.owner = db;

    cancelResult = 1;
    okResult = 2;
    result = 0;

    this.prompt = prompt != null ? prompt : encodedStrings[2];

    this.okCaption = okCaption != null ? okCaption : encodedStrings[1];

    this.cancelCaption = cancelCaption != null ? cancelCaption : encodedStrings[0];

    self = this;

    // The grid's two rows hold the prompt label above the button panel, so the layout must be set
    // before layoutComponents adds them.
    setLayout(new GridLayout(2, 1));

    layoutComponents();

    final Toolkit objKit = Toolkit.getDefaultToolkit();
    final Dimension dim = objKit.getScreenSize();
    // getSize is read only after layoutComponents has set the size, so the centering uses the
    // computed size; a 1920 by 1080 screen and a 300 by 150 dialog put the top-left corner at 810,
    // 465.
    final Dimension size = getSize();

    setBounds((dim.width - size.width) / 2, (dim.height - size.height) / 2, size.width, size.height);

    addWindowListener(new DialogCloseListener(this));
  }

  private void layoutComponents()
  {
    final Dimension buttonSize = new Dimension(90, 25);

    okButton = new DialogButton(okCaption);
    cancelButton = new DialogButton(cancelCaption);
    okButton.setActionListener(this);
    okButton.setSize(buttonSize);
    okButton.addKeyListener(new OkKeyListener(this));
    cancelButton.addKeyListener(new CancelKeyListener(this));
    cancelButton.setActionListener(this);
    cancelButton.setSize(buttonSize);

    final Panel buttonPanel = new Panel(new FlowLayout());

    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);

    final FontMetrics fm = getFontMetrics(getFont());

    final int promptWidth = fm.stringWidth(prompt);
    final int width;
    // The content is at least two buttons wide, 180 pixels: a 250-pixel prompt gives width 250 and
    // a 300 by 150 dialog, while a 100-pixel prompt gives 180 and a 230 by 150 dialog.
    if (promptWidth > buttonSize.width * 2)
      width = promptWidth;
    else {
      width = buttonSize.width * 2;
    }
    setSize(width + 50, 150);

    add(new TextLabel(prompt));
    add(buttonPanel);

    cancelButton.requestFocus();
  }

  public void actionPerformed(final ActionEvent evt)
  {
    if (evt.getSource() == cancelButton) {
      result = cancelResult;
      setVisible(false);
    }

    if (evt.getSource() == okButton) {
      result = okResult;
      setVisible(false);
    }
  }

  public int getResult()
  {
    return result;
  }

  static Dialog getDialog(final InputDialog dialog)
  {
    return dialog.self;
  }

  static int setResult(final InputDialog dialog, final int value)
  {
    dialog.result = value;
    return value;
  }

  /**
   * Fills encodedStrings with three entries at class load, before any constructor reads them; the
   * first is built by XOR-ing each character with a key that repeats every five positions.
   */
  static
  {
    {
    final String[] aa;
    final char[] cc = "".toCharArray();
    for (int z = 0; z < cc.length; z++)
    {
      int c = cc[z];
      final int i = z % 5;
      c = c ^ (i == 0 ? 42 : i == 1 ? 37 : i == 2 ? 8 : i == 3 ? 26 : 45);
      cc[z] = (char)c;
    }
    aa = new String[] {new String(cc).intern(),"".toCharArray() == null ? "" : new String("".toCharArray()).intern(),"".toCharArray() == null ? "" : new String("".toCharArray()).intern()};
    encodedStrings = aa;
    }
}

}
