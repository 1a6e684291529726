/*
 * Runs the program both as an applet inside a host frame and from main, and checks the shared
 * "Intro Page" popup in both. The applet test works the applet's content in the host: it drags,
 * resets, initializes, steps, plays and then closes the host. Both tests end in openIntroPage,
 * which right-clicks a drawing panel, chooses the menu's first item and waits for the page's text.
 */
package users.ntnu.fkh.balanceforces_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

import appletviewer.AppletViewer;

class AppletTest extends ProgramTest {
  @Test
  void theAppletShowsTheWindowsContentAndRunsItsJobs() throws Exception {
    balanceforcesApplet applet = new balanceforcesApplet();
    JFrame host = AppletViewer.open(applet, 745, 420);
    model = (balanceforces) applet._model;
    view = model._view;
    assertSame(host, applet.getParentFrame());
    // The applet takes over the view window's content, so that window is never made displayable
    // and the panel's window ancestor is the host instead.
    assertFalse(((Window) view.Frame).isDisplayable());
    assertSame(host, SwingUtilities.getWindowAncestor(view.DrawingPanel));
    assertTrue(view.DrawingPanel.isShowing() && view.playpause.isShowing());

    // The force's tip starts at (-100, -30); this moves it 30 to the right, so on release the
    // string must lean by atan2(30, 80) to balance it.
    drag(view.force, -100 + 30, 20 - 50, true);
    assertEquals(Math.atan2(30, 80), model.cta, 1e-12);
    applet._reset();
    assertEquals(0, model.cta);
    assertEquals(0, model.fx);
    // _initialize must keep the time that reset would clear, and one step then adds 0.05, giving
    // 1.05.
    model.t = 1;
    applet._initialize();
    assertEquals(1, model.t);
    model.step();
    assertEquals(1.05, model.t, 1e-12);

    openIntroPage(view.DrawingPanel);

    click(view.CheckBoxspring);
    click(view.playpause);
    // The event is sent on the event thread because the host's listener calls the applet's stop()
    // and the frame disposes itself on close.
    onEdt(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
    assertFalse(host.isDisplayable());
    assertFalse(model._isPlaying());
  }

  @Test
  void rightClickOnTheDrawingOpensTheIntroPage() throws Exception {
    balanceforces.main(new String[0]);
    JFrame frame = StartTest.frameTitled("Frame");
    openIntroPage(find(frame.getContentPane(), DrawingPanel2D.class));
  }

  /**
   * Searches depth first in component order and returns the first component of the type, or null
   * when none is found.
   */
  static <T> T find(Container container, Class<T> type) {
    for (Component component : container.getComponents()) {
      T found = type.isInstance(component) ? type.cast(component) : component instanceof Container ? find((Container) component, type) : null;
      if (found != null) return found;
    }
    return null;
  }

  static void openIntroPage(DrawingPanel2D panel) throws Exception {
    // A button-3 press marked as popup trigger at (20, 20) is what makes the panel show its popup
    // menu.
    onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
        InputEvent.BUTTON3_DOWN_MASK, 20, 20, 1, true, MouseEvent.BUTTON3)));
    JPopupMenu menu = panel.getComponentPopupMenu();
    assertTrue(menu.isVisible());
    JMenuItem item = (JMenuItem) menu.getComponent(0);
    assertEquals("Intro Page", item.getText());
    click(item);
    JDialog dialog = null;
    // The last showing dialog in Window.getWindows order is the one kept.
    for (Window window : Window.getWindows()) {
      if (window instanceof JDialog && window.isShowing()) dialog = (JDialog) window;
    }
    assertNotNull(dialog);
    assertEquals("Intro Page", dialog.getTitle());
    assertEquals(563, dialog.getWidth());
    assertEquals(381, dialog.getHeight());
    JEditorPane page = find(dialog.getContentPane(), JEditorPane.class);
    // The page may load after setPage returns, so this polls every 50 ms for at most 100 tries,
    // about five seconds.
    for (int wait = 0; wait < 100 && !page.getText().contains("Balance of forces"); wait++) Thread.sleep(50);
    assertTrue(page.getText().contains("Balance of forces"));
  }
}
