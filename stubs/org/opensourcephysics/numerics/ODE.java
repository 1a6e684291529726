// Stand-in for the Open Source Physics ODE, written for this project (see README, "Stand-ins").
package org.opensourcephysics.numerics;

/** A system of first-order differential equations over a state array. */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
