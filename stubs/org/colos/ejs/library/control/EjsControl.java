// Stand-in for the EJS library's EjsControl, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.UIManager;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Holds the view's elements and variables. Element properties bind to variables and to calls on
 * targets; a user's gesture writes variables, runs their listeners and the element's actions.
 */
public class EjsControl {
  static {
    // Plain fonts, so that the view's rows of controls fit the widths it gives its windows.
    UIManager.put("swing.boldMetal", Boolean.FALSE);
  }

  static int defaultScreen;
  private final Object simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;
  boolean updating;

  public EjsControl(Object simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setUpdateSimulation(boolean updateSimulation) { this.updateSimulation = updateSimulation; }

  public void setUserCodebase(URL codebase) { }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(action);
  }

  public void initialize() { update(); }

  public void reset() { update(); }

  /** Hands the model's values to the variables, then every element reads its properties again. */
  public void update() {
    if (this instanceof View) ((View) this).propagateValues();
    for (ControlElement element : elements.values()) element.reread();
  }

  /** Puts the simulation's description pages on every drawing panel's right-click menu. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof DrawingPanel2D) {
        ((JComponent) element.getObject()).setComponentPopupMenu(((Simulation) simulation).descriptionPages);
      }
    }
  }

  public double getDouble(String variable) {
    Object value = values.get(variable);
    return value instanceof Number ? ((Number) value).doubleValue() : 0;
  }

  public boolean getBoolean(String variable) { return Boolean.TRUE.equals(values.get(variable)); }

  public String getString(String variable) {
    Object value = values.get(variable);
    return value == null ? "" : value.toString();
  }

  public void setValue(String variable, double value) { values.put(variable, value); }

  public void setValue(String variable, boolean value) { values.put(variable, value); }

  public void setValue(String variable, String value) { values.put(variable, value); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** A variable's value, or the result of a call such as {@code _model.method()}. */
  Object evaluate(String expression) {
    return expression.contains("(") ? invoke(expression) : values.get(expression);
  }

  /** Writes what a gesture changed and, while the simulation is updated, runs those variables' listeners. */
  void write(Map<String, Object> changed) {
    values.putAll(changed);
    if (!updateSimulation) return;
    for (String variable : changed.keySet()) {
      for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
    }
  }

  /** Calls {@code target.method()} or {@code method("argument")}; with no target, on the simulation. */
  Object invoke(String call) {
    int open = call.indexOf('(');
    String head = call.substring(0, open).trim();
    String argument = call.substring(open + 1, call.lastIndexOf(')')).trim().replace("\"", "");
    int dot = head.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(head.substring(0, dot));
    String method = head.substring(dot + 1);
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      return target.getClass().getMethod(method, String.class).invoke(target, argument);
    } catch (InvocationTargetException exception) {
      throw new RuntimeException(exception.getCause());
    } catch (ReflectiveOperationException exception) {
      throw new IllegalArgumentException(call, exception);
    }
  }
}
