// Stand-in for the EJS library's ControlDrawingPanel, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A drawing panel with fixed world bounds. */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void refresh() {
    panel.setWorld(number("minimumX", -1), number("maximumX", 1), number("minimumY", -1), number("maximumY", 1), flag("square", false));
  }
}
