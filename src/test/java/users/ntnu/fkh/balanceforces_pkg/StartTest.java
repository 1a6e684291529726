/*
 * Checks the program's starting window and the command-line options taken by main. One test reads
 * the frame's size, the panel's scaling, the starting geometry of both scenes and the texts and
 * enabled states of the controls. The other passes a look and feel, a window-decoration flag and a
 * "screen" property to main, and checks the frame they produce. frameTitled finds a showing frame
 * by its title and is shared with AppletTest.
 */
package users.ntnu.fkh.balanceforces_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class StartTest extends ProgramTest {
  @Test
  void opensTheWindowWithTheStartingValues() {
    start();
    JFrame frame = (JFrame) view.Frame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals(745, frame.getWidth());
    assertEquals(420, frame.getHeight());

    DrawingPanel2D panel = view.DrawingPanel;
    // One unit covers as many pixels across as down, so the scene keeps its proportions.
    assertEquals(panel.toPixelX(1) - panel.toPixelX(0), panel.toPixelY(0) - panel.toPixelY(1), 1e-9);
    // The box from -200..200 by -100..100 fits inside the panel and touches at least one of its
    // edges.
    assertTrue(panel.toPixelX(-200) >= 0 && panel.toPixelX(200) <= panel.getWidth());
    assertTrue(panel.toPixelY(100) >= 0 && panel.toPixelY(-100) <= panel.getHeight());
    assertTrue(Math.abs(panel.toPixelX(-200)) < 1e-9 || Math.abs(panel.toPixelY(100)) < 1e-9);

    // Scene one: a string from (-100, 100) hangs 80 down to the mass at (-100, 20), and the force
    // pulls 50 down from it.
    assertAt(view.line, -100, 100);
    assertSize(view.line, 0, -80);
    assertAt(view.Particle, -100, 20);
    assertEquals(Color.gray, view.Particle.color);
    assertAt(view.force, -100, 20);
    assertSize(view.force, 0, -50);
    assertEquals(Color.blue, view.force.color);
    // Scene two: from (0, 100) two 40-long strings put the masses at (0, 60) and (0, 20), and
    // Force1 pulls 30 down.
    assertAt(view.line2, 0, 100);
    assertSize(view.line2, 0, -40);
    assertAt(view.Particle2, 0, 60);
    assertAt(view.LIne1, 0, 60);
    assertSize(view.LIne1, 0, -40);
    assertAt(view.Particle1, 0, 20);
    assertAt(view.Force1, 0, 20);
    assertSize(view.Force1, 0, -30);
    assertEquals(Color.blue, view.Force1.color);

    assertEquals("m=3.0", title(view.Sliderm));
    assertEquals("m1=1.0", title(view.Sliderm1));
    assertEquals("m2=1.0", title(view.Sliderm2));
    assertEquals("k=2.00", title(view.Sliderk));
    // The k slider and play button stay disabled until spring mode is ticked.
    assertFalse(view.Sliderk.isEnabled());
    assertEquals("c=0.000", view.Barc.getString());
    assertEquals("reset", view.reset.getText());
    assertEquals("show Tension", view.CheckBoxshowT.getText());
    assertEquals("show mg", view.CheckBoxshowmg.getText());
    assertEquals("always", view.always.getText());
    assertEquals("balanced result", view.CheckBoxcalc.getText());
    assertEquals("Fx1+Fx2=0", view.CheckBoxsame12.getText());
    assertTrue(view.CheckBoxsame12.isSelected());
    assertFalse(view.CheckBoxcalc.isSelected() || view.always.isSelected() || view.CheckBoxspring.isSelected());
    assertEquals("spring mode", view.CheckBoxspring.getText());
    assertEquals("play", view.playpause.getText());
    assertFalse(view.playpause.isEnabled());
  }

  @Test
  void mainTakesTheLookAndFeelWindowDecorationAndScreen() throws Exception {
    // Screen index 1 needs at least two screens to exist.
    System.setProperty("screen", "1");
    try {
      balanceforces.main(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      JFrame frame = frameTitled("Frame");
      assertSame(GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[1], frame.getGraphicsConfiguration().getDevice());
      onEdt(frame::dispose);

      // Index 9 names no screen, so the frame falls back to the default screen.
      System.setProperty("screen", "9");
      balanceforces.main(new String[] { "-_lookAndFeel", "Metal", "-_decorateWindows" });
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      frame = frameTitled("Frame");
      assertSame(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice(), frame.getGraphicsConfiguration().getDevice());
      assertEquals(new Point(8, 11), frame.getLocation());
    } finally {
      // The property, the decoration flag and the look and feel are all JVM-wide, so they are
      // restored for later tests even on failure.
      System.clearProperty("screen");
      JFrame.setDefaultLookAndFeelDecorated(false);
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    }
  }

  /**
   * Returns the first showing frame with that exact title, and fails the test when there is none.
   */
  static JFrame frameTitled(String title) {
    for (Frame frame : Frame.getFrames()) {
      if (frame.isShowing() && title.equals(frame.getTitle())) return (JFrame) frame;
    }
    throw new AssertionError("no window " + title);
  }
}
