// Stand-in for the EJS library's ControlSlider, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider for its variable, from minimum to maximum, titled by its format. With ticks and closest,
 * a released value snaps to the nearest of the ticks, which divide the range evenly.
 */
public class ControlSlider extends ControlElement {
  private static final int STEPS = 1000;
  private final JSlider slider = new JSlider(0, STEPS);
  private final TitledBorder title = BorderFactory.createTitledBorder("");

  public ControlSlider() {
    slider.setBorder(title);
    slider.addChangeListener(event -> {
      if (!isUpdating()) moved();
    });
  }

  @Override
  public Object getObject() { return slider; }

  private void moved() {
    double minimum = number("minimum", 0), maximum = number("maximum", 1);
    double value = minimum + (maximum - minimum) * slider.getValue() / STEPS;
    int ticks = (int) number("ticks", 0);
    boolean released = !slider.getValueIsAdjusting();
    if (released && ticks > 1 && flag("closest", false)) {
      double tick = (maximum - minimum) / (ticks - 1);
      value = minimum + Math.round((value - minimum) / tick) * tick;
    }
    gesture(released ? "action" : "dragaction", "variable", value);
  }

  @Override
  protected void refresh() {
    double minimum = number("minimum", 0), maximum = number("maximum", 1), value = number("variable", minimum);
    slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    slider.setEnabled(flag("enabled", true));
    title.setTitle(format(text("format"), value));
    slider.repaint();
  }
}
