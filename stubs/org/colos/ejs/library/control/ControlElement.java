// Stand-in for the EJS library's control elements, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.RootPaneContainer;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * One element of the view. A property given as %expression% is read again at every update; a
 * numeric or boolean property that is no literal names a variable.
 */
public abstract class ControlElement {
  EjsControl control;
  private final Map<String, String> properties = new HashMap<>();

  /** The Swing component or drawable that this element sets. */
  public abstract Object getObject();

  /** Sets the object from the properties; bound properties take their current values. */
  protected void refresh() { }

  public ControlElement setProperty(String name, String value) {
    properties.put(name, value);
    if (name.equals("parent")) addTo(control.getElement(value).getObject());
    if (name.equals("layout")) container(getObject()).setLayout(layout(value));
    reread();
    return this;
  }

  final void reread() {
    boolean was = control.updating;
    control.updating = true;
    try {
      refresh();
    } finally {
      control.updating = was;
    }
  }

  /** True while the elements read their properties, so a change made then is no user's gesture. */
  protected boolean isUpdating() { return control.updating; }

  private void addTo(Object parent) {
    if (parent instanceof DrawingPanel2D && getObject() instanceof InteractiveElement) {
      ((DrawingPanel2D) parent).addDrawable((InteractiveElement) getObject());
      return;
    }
    String position = properties.getOrDefault("position", "center");
    container(parent).add((java.awt.Component) getObject(), position.substring(0, 1).toUpperCase() + position.substring(1));
  }

  /** Where an element's children go: a window's content pane, or the container itself. */
  private static Container container(Object object) {
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Container) object;
  }

  private LayoutManager layout(String layout) {
    if (layout.equals("vbox")) return new BoxLayout(container(getObject()), BoxLayout.Y_AXIS);
    if (layout.equals("hbox")) return new BoxLayout(container(getObject()), BoxLayout.X_AXIS);
    if (layout.startsWith("grid:")) {
      int[] grid = integers(layout.substring(5));
      return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
    }
    return new BorderLayout();
  }

  private Object value(String name) {
    String raw = properties.get(name);
    if (raw != null && raw.length() > 1 && raw.startsWith("%") && raw.endsWith("%")) {
      return control.evaluate(raw.substring(1, raw.length() - 1));
    }
    return raw;
  }

  /** The text a property gives, without surrounding double quotes, or null. */
  protected String text(String name) {
    Object value = value(name);
    String text = value == null ? null : value.toString();
    return text != null && text.length() > 1 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
  }

  protected double number(String name, double otherwise) {
    Object value = value(name);
    if (value == null) return otherwise;
    if (value instanceof Number) return ((Number) value).doubleValue();
    try {
      return Double.parseDouble((String) value);
    } catch (NumberFormatException exception) {
      return control.getDouble((String) value);
    }
  }

  protected boolean flag(String name, boolean otherwise) {
    Object value = value(name);
    if (value == null) return otherwise;
    if (value instanceof Boolean) return (Boolean) value;
    return value.equals("true") || !value.equals("false") && control.getBoolean((String) value);
  }

  protected Color color(String name, Color otherwise) {
    String color = text(name);
    try {
      return color == null ? otherwise : (Color) Color.class.getField(color).get(null);
    } catch (ReflectiveOperationException exception) {
      throw new IllegalArgumentException(color, exception);
    }
  }

  /** A number shown by a pattern after a prefix: "m=0.0" shows 3 as "m=3.0"; with no pattern yet, as it is. */
  protected static String format(String pattern, double value) {
    if (pattern == null) return String.valueOf(value);
    int start = pattern.replace('#', '0').indexOf('0');
    return pattern.substring(0, start) + new DecimalFormat(pattern.substring(start), DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
  }

  protected static int[] integers(String list) {
    String[] parts = list.split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  /** The screen chosen by {@link EjsControl#setDefaultScreen}, or the default one when it does not exist. */
  protected static GraphicsConfiguration screen() {
    GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] screens = environment.getScreenDevices();
    int screen = EjsControl.defaultScreen;
    return (screen >= 0 && screen < screens.length ? screens[screen] : environment.getDefaultScreenDevice()).getDefaultConfiguration();
  }

  /**
   * A user's gesture: writes the new values into the variables that the given properties name and
   * runs their listeners, then the action of that name and _ejs_SecondAction_.
   * @param propertiesAndValues property names, each followed by its new value
   */
  protected void gesture(String action, Object... propertiesAndValues) {
    Map<String, Object> changed = new LinkedHashMap<>();
    for (int i = 0; i < propertiesAndValues.length; i += 2) {
      String variable = variable((String) propertiesAndValues[i]);
      if (variable != null) changed.put(variable, propertiesAndValues[i + 1]);
    }
    control.write(changed);
    for (String name : new String[] { action, "_ejs_SecondAction_" }) {
      if (properties.containsKey(name)) control.invoke(properties.get(name));
    }
  }

  /** The variable a property names, or null when it is a literal or an expression. */
  private String variable(String name) {
    String raw = properties.get(name);
    if (raw == null || raw.startsWith("%") || raw.equals("true") || raw.equals("false")) return null;
    try {
      Double.parseDouble(raw);
      return null;
    } catch (NumberFormatException exception) {
      return raw;
    }
  }
}
