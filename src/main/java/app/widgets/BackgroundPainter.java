/*
 * Draws a background over a given rectangle and reports the border insets around it.
 */
package app.widgets;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

public interface BackgroundPainter
{
  void paintBackground(Graphics g, Color background, int x, int y, int width, int height);

  Insets getBorderInsets();
}
