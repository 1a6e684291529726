package users.ntnu.fkh.balanceforces_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.opensourcephysics.displayejs.InteractiveElement;

/** Starts the program as main does, and works its window as a user does. */
abstract class ProgramTest {
  balanceforces model;
  balanceforcesView view;

  void start() {
    model = new balanceforces(new String[0]);
    view = model._view;
  }

  @AfterEach
  void closeWindows() throws Exception {
    if (model != null) model._pause();
    onEdt(() -> {
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  static void click(AbstractButton button) throws Exception {
    onEdt(button::doClick);
  }

  /** Presses the element's tip, drags it to (x,y) and, if release, lets it go there. */
  static void drag(InteractiveElement element, double x, double y, boolean release) throws Exception {
    onEdt(() -> {
      element.interact(InteractiveElement.PRESS, false, element.tipX(), element.tipY());
      element.interact(InteractiveElement.DRAG, false, x, y);
      if (release) element.interact(InteractiveElement.RELEASE, false, x, y);
    });
  }

  /** Moves the slider's knob to the place of value and, if release, lets it go. */
  static void slide(JSlider slider, double minimum, double maximum, double value, boolean release) throws Exception {
    onEdt(() -> {
      slider.setValueIsAdjusting(true);
      slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * slider.getMaximum()));
      if (release) slider.setValueIsAdjusting(false);
    });
  }

  static String title(JSlider slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  static void assertAt(InteractiveElement element, double x, double y) {
    assertEquals(x, element.x, 1e-9, "x");
    assertEquals(y, element.y, 1e-9, "y");
  }

  static void assertSize(InteractiveElement element, double sizex, double sizey) {
    assertEquals(sizex, element.sizex, 1e-9, "sizex");
    assertEquals(sizey, element.sizey, 1e-9, "sizey");
  }
}
