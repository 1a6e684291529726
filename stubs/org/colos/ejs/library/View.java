// Stand-in for the EJS library's View, written for this project (see README, "Stand-ins").
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** The view as the simulation sees it. */
public interface View {
  /** Reads every view variable into the model. */
  void read();
  /** Reads one view variable into the model. */
  void read(String variable);
  /** Hands the model's values to the view's variables. */
  void propagateValues();
  void reset();
  void update();
  void initialize();
  ControlElement getElement(String name);
}
