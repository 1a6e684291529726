// Stand-in for the EJS library's ControlSpring, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveSpring;

/** A spring of the given radius. */
public class ControlSpring extends ControlInteractive {
  public ControlSpring() {
    super(new InteractiveSpring());
  }

  @Override
  protected void refresh() {
    super.refresh();
    ((InteractiveSpring) getObject()).radius = number("radius", 0);
  }
}
