// Stand-in for the EJS library's ControlCheckBox, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A check box that shows and sets its variable, then runs actionon or actionoff. */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(event -> gesture(box.isSelected() ? "actionon" : "actionoff", "variable", box.isSelected()));
  }

  @Override
  public Object getObject() { return box; }

  @Override
  protected void refresh() {
    box.setText(text("text"));
    box.setEnabled(flag("enabled", true));
    box.setSelected(flag("variable", flag("selected", false)));
  }
}
