// Stand-in for the EJS library's ControlParticle, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

/** A particle, dragged by its centre. */
public class ControlParticle extends ControlInteractive {
  public ControlParticle() {
    super(new InteractiveParticle());
  }
}
