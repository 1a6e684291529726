// Stand-in for the EJS library's ControlArrow, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/** An arrow, or with style SEGMENT a plain segment. */
public class ControlArrow extends ControlInteractive {
  public ControlArrow() {
    super(new InteractiveArrow());
  }

  @Override
  protected void refresh() {
    super.refresh();
    ((InteractiveArrow) getObject()).segment = "SEGMENT".equals(text("style"));
  }
}
