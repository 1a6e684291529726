// Stand-in for the EJS library's ControlPanel, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/** A panel that holds other elements. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() { return panel; }
}
