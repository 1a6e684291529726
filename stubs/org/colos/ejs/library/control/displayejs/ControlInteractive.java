// Stand-in for the EJS library's drawable elements, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * An element drawn on a drawing panel. Dragging its tip writes sizex and sizey (a particle's x and
 * y), dragging its origin writes x and y; then pressaction, dragaction or action runs.
 */
public abstract class ControlInteractive extends ControlElement {
  private static final String[] ACTIONS = { "pressaction", "dragaction", "action" };
  private final InteractiveElement element;

  protected ControlInteractive(InteractiveElement element) {
    this.element = element;
    element.onGesture = (phase, origin) -> {
      if (origin || element instanceof InteractiveParticle) gesture(ACTIONS[phase], "x", element.x, "y", element.y);
      else gesture(ACTIONS[phase], "sizex", element.sizex, "sizey", element.sizey);
    };
  }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void refresh() {
    element.x = number("x", 0);
    element.y = number("y", 0);
    element.sizex = number("sizex", 0);
    element.sizey = number("sizey", 0);
    element.visible = flag("visible", true);
    element.enabled = flag("enabled", false);
    element.enabledSecondary = flag("enabledSecondary", false);
    element.color = color("color", Color.black);
    element.stroke = (float) number("stroke", 1);
  }
}
