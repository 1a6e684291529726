// Stand-in for the Open Source Physics RK4, written for this project (see README, "Stand-ins").
package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;

/** Classical fourth-order Runge-Kutta steps of an ODE's whole state array, done by Commons Math. */
public class RK4 {
  private final ODE ode;
  private double stepSize;

  public RK4(ODE ode) { this.ode = ode; }

  public void initialize(double stepSize) { this.stepSize = stepSize; }

  public double getStepSize() { return stepSize; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  /** One step of the state, in place. */
  public void step() {
    double[] state = ode.getState();
    FirstOrderDifferentialEquations equations = new FirstOrderDifferentialEquations() {
      @Override
      public int getDimension() { return state.length; }

      @Override
      public void computeDerivatives(double time, double[] values, double[] rates) { ode.getRate(values, rates); }
    };
    new ClassicalRungeKuttaIntegrator(stepSize).integrate(equations, 0, state, stepSize, state);
  }
}
