// Stand-in for the EJS library's ControlBar, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control.swing;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

/** A bar that shows its variable between minimum and maximum, with the value in its format. */
public class ControlBar extends ControlElement {
  private static final int STEPS = 1000;
  private final JProgressBar bar = new JProgressBar(0, STEPS);

  public ControlBar() {
    bar.setStringPainted(true);
  }

  @Override
  public Object getObject() { return bar; }

  @Override
  protected void refresh() {
    double minimum = number("minimum", 0), maximum = number("maximum", 1), value = number("variable", minimum);
    bar.setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    bar.setString(format(text("format"), value));
  }
}
