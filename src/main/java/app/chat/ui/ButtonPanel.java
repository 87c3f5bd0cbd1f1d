/*
 * Lays out a dialog's seven buttons in one flow row, and fills its own background through an
 * optional painter. The buttons come from a DialogButtons owner, and the owner's reversed flag
 * sets the row's alignment and order. The constructor sizes and adds the buttons once, and paint
 * uses whichever painter was last given to setPainter.
 */
package app.chat.ui;

import app.widgets.BackgroundPainter;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Panel;

class ButtonPanel extends Panel
{

  private BackgroundPainter painter;

  private final DialogButtons owner;


  public ButtonPanel(final DialogButtons db, final int width, final boolean noButton)
  {
    this.owner = db;

    // Buttons 1 to 5 get the full 90 by 30 size, while buttons 6 and 7 keep their current width
    // and take only the 30-pixel height.
    final Dimension dButtonSize = new Dimension(90, 30);

    DialogButtons.getButton1(owner).setSize(dButtonSize);
    DialogButtons.getButton2(owner).setSize(dButtonSize);
    DialogButtons.getButton3(owner).setSize(dButtonSize);
    DialogButtons.getButton4(owner).setSize(dButtonSize);
    DialogButtons.getButton5(owner).setSize(dButtonSize);
    DialogButtons.getButton6(owner).setSize(DialogButtons.getButton6(owner).getSize().width, dButtonSize.height);
    DialogButtons.getButton7(owner).setSize(DialogButtons.getButton7(owner).getSize().width, dButtonSize.height);


    // The reversed row is left-aligned and starts with button 3, and the normal row is
    // right-aligned and ends with it, so button 3 sits at the outer edge either way, with buttons
    // 1 and 2 next to it.
    if (DialogButtons.isReversed(owner))
    {
      setLayout(new FlowLayout(FlowLayout.LEFT));

      add(DialogButtons.getButton3(owner));
      add(DialogButtons.getButton1(owner));
      add(DialogButtons.getButton2(owner));
      add(DialogButtons.getButton4(owner));
      add(DialogButtons.getButton5(owner));
      add(DialogButtons.getButton6(owner));
      add(DialogButtons.getButton7(owner));
    }
    else
    {
      setLayout(new FlowLayout(FlowLayout.RIGHT));

      add(DialogButtons.getButton7(owner));
      add(DialogButtons.getButton6(owner));
      add(DialogButtons.getButton5(owner));
      add(DialogButtons.getButton4(owner));

      add(DialogButtons.getButton2(owner));
      add(DialogButtons.getButton1(owner));
      add(DialogButtons.getButton3(owner));
    }
  }

  public void setPainter(final BackgroundPainter p)
  {
    this.painter = p;
  }

  public void paint(final Graphics g)
  {
    final Dimension d = getSize();
    // With no painter set, this override draws nothing.
    if (painter != null) {
      painter.paintBackground(g, getBackground(), 0, 0, d.width, d.height);
    }

  }
}
