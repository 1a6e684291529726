// Stand-in for the EJS library's ControlButton, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that runs its action when clicked. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> gesture("action"));
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void refresh() {
    button.setText(text("text"));
    button.setEnabled(flag("enabled", true));
  }
}
