// Stand-in for the EJS library's ControlSpring, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveSpring;

/** A spring of the given radius. */
public class ControlSpring extends ControlInteractive {
  private final InteractiveSpring spring;

  public ControlSpring() {
    this(new InteractiveSpring());
  }

  private ControlSpring(InteractiveSpring spring) {
    super(spring);
    this.spring = spring;
  }

  @Override
  protected void refresh() {
    super.refresh();
    spring.radius = number("radius", 0);
  }
}
