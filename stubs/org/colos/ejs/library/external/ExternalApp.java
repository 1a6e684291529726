// Stand-in for the EJS library's ExternalApp, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.external;

/** A link to an external application; none is connected here. */
public class ExternalApp {
  /** Nothing is connected, so there are no initial conditions to reset. */
  public void resetIC() { }
}
