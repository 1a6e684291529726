// Stand-in for the EJS library's ControlArrow, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/** An arrow, or with style SEGMENT a plain segment. */
public class ControlArrow extends ControlInteractive {
  private final InteractiveArrow arrow;

  public ControlArrow() {
    this(new InteractiveArrow());
  }

  private ControlArrow(InteractiveArrow arrow) {
    super(arrow);
    this.arrow = arrow;
  }

  @Override
  protected void refresh() {
    super.refresh();
    arrow.segment = "SEGMENT".equals(text("style"));
  }
}
