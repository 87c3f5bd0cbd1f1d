/*
 * Wraps a component in a Swing scroll pane that scrolls only vertically, reached through one
 * instance created at class load.
 */
package app.chat.ui;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * Singleton that wraps components in a scroll pane
 *
 */
public class ScrollWrapper {

  private static ScrollWrapper instance = new ScrollWrapper();

  public static ScrollWrapper getInstance() {
    return instance;
  }

  public Component wrapInScrollPane(final Component component) {

    final JComponent jc = new JScrollPane(component, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    // The component's current size becomes the pane's preferred size.
    jc.setPreferredSize(component.getSize());
    return jc;
  }
}
