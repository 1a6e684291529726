/*
 * Checks spring mode, in which a spring anchored at the force's tip replaces the force arrow and
 * the run can be played. The tests cover the spring's drag and rest-length gestures, the k slider,
 * play and pause with reset, and the steady state at rest. They also cover leaving spring mode,
 * closing the window, which must pause and free the model, and switching the labels' language.
 * Each test starts a fresh program and ticks spring mode first.
 */
package users.ntnu.fkh.balanceforces_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.security.Permission;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveElement;

class SpringTest extends ProgramTest {
  @BeforeEach
  void startInSpringMode() throws Exception {
    start();
    click(view.CheckBoxspring);
  }

  @Test
  void springModeAnchorsAnUnstretchedSpringAtTheForcesTip() {
    assertTrue(model.springmode);
    // The spring starts at the force's old tip (-100, -30), 50 from the mass, so its length equals
    // L0 and it pulls with F = 0.
    assertEquals(50, model.L0, 1e-9);
    assertEquals(0, model.c, 1e-9);
    assertEquals(0, model.F, 1e-9);
    assertEquals(0, model.omega);
    assertEquals(-100, model.px, 1e-9);
    assertEquals(-30, model.py, 1e-9);
    assertTrue(view.Spring.visible && view.ArrowFc.visible && view.ArrowL0.visible);
    assertFalse(view.force.visible);
    assertTrue(view.Sliderk.isEnabled() && view.playpause.isEnabled());
  }

  @Test
  void draggingTheSpringMovesItsAnchorAndTheRestLengthArrowSetsL0() throws Exception {
    // The tip goes to (-80, -20), which is 20 right of and 40 below the mass at (-100, 20), so c =
    // atan2(20, 40). The drag flag stays set until the release.
    drag(view.Spring, -100 + 20, 20 - 40, false);
    assertTrue(model.drag);
    assertEquals(-80, model.px, 1e-9);
    assertEquals(-20, model.py, 1e-9);
    assertEquals(Math.atan2(20, 40), model.c, 1e-12);
    onEdt(() -> view.Spring.interact(InteractiveElement.RELEASE, false, -80, -20));
    assertFalse(model.drag);

    // The rest-length arrow's tip is dragged to 30 below the mass, which sets L0 = 30. The arrow
    // is then redrawn along angle c.
    drag(view.ArrowL0, -100, 20 - 30, true);
    assertEquals(30, model.L0, 1e-9);
    assertSize(view.ArrowL0, 30 * Math.sin(model.c), -30 * Math.cos(model.c));
  }

  @Test
  void kSliderSetsTheStiffnessWithoutSnapping() throws Exception {
    // Unlike the mass sliders, k keeps 5.5 on release and is shown with two decimals.
    slide(view.Sliderk, 1, 10, 5.5, true);
    assertEquals(5.5, model.k, 1e-9);
    assertEquals("k=5.50", title(view.Sliderk));
  }

  @Test
  void playRunsTheMotionUntilPausedAndResetRestoresEverything() throws Exception {
    drag(view.Spring, -100 + 30, 20 - 50, true);
    click(view.playpause);
    assertTrue(model._isPlaying());
    // Half a second of play gives several steps, and t must stay a whole multiple of 0.05.
    Thread.sleep(500);
    onEdt(() -> {
      assertEquals("pause", view.playpause.getText());
      assertFalse(view.reset.isEnabled());
      assertTrue(model.t > 0.1);
      assertEquals(Math.round(model.t / 0.05) * 0.05, model.t, 1e-9);
      assertNotEquals(0, model.cta);
      assertTrue(view.Barc.getString().startsWith("c="));
      // The bar shows c with three decimals, so it matches within 0.0005.
      assertEquals(model.c, Double.parseDouble(view.Barc.getString().substring(2)), 0.0005);
      assertSize(view.ArrowFc, model.F * Math.sin(model.c), -model.F * Math.cos(model.c));
    });
    click(view.playpause);
    assertFalse(model._isPlaying());
    assertEquals("play", view.playpause.getText());

    // Always is ticked, same12 unticked and m set to 6, so reset can be seen restoring each of
    // them, same12 included.
    click(view.always);
    click(view.CheckBoxsame12);
    slide(view.Sliderm, 1, 10, 6, true);
    click(view.reset);
    assertEquals(0, model.t);
    assertEquals(0, model.cta);
    assertEquals(3, model.m);
    assertEquals(0, model.fx);
    assertEquals(-50, model.fy);
    assertFalse(model.springmode || model.always);
    assertTrue(model.same12);
    assertFalse(view.CheckBoxspring.isSelected() || view.always.isSelected());
    assertTrue(view.CheckBoxsame12.isSelected());
    assertEquals("m=3.0", title(view.Sliderm));
    assertAt(view.Particle, -100, 20);
    assertTrue(view.force.visible);
    // After reset the time starts again from 0, and one step gives 0.05.
    model.step();
    assertEquals(0.05, model.t, 1e-12);
  }

  @Test
  void playingAtRestTheStringCarriesTheWeightAndTheSpringBelow() throws Exception {
    // The spring hangs straight down 70 from the mass, 20 past L0 = 50, so F = k·20 = 2·20 = 40.
    // Then T = F + m·10 = 40 + 30 = 70, and the angle stays 0.
    drag(view.Spring, -100, 20 - 70, true);
    click(view.playpause);
    Thread.sleep(200);
    click(view.playpause);
    assertTrue(model.t > 0);
    assertEquals(0, model.cta, 1e-12);
    assertEquals(40, model.F, 1e-9);
    assertEquals(40 + 3 * 10, model.T, 1e-9);
    assertSize(view.ArrowT, 0, 70);
  }

  @Test
  void turningSpringModeOffPausesTheRun() throws Exception {
    click(view.playpause);
    assertTrue(model._isPlaying());
    click(view.CheckBoxspring);
    assertFalse(model._isPlaying());
    assertEquals("play", view.playpause.getText());
  }

  @Test
  void closingTheWindowPausesFreesTheModelAndExits() throws Exception {
    click(view.playpause);
    // The manager turns any System.exit into a SecurityException so the JVM survives. Its empty
    // checkPermission lets every other action through, including its own removal.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkExit(int status) { throw new SecurityException("exit " + status); }

      @Override
      public void checkPermission(Permission permission) { }
    });
    try {
      Window frame = (Window) view.Frame;
      assertThrows(SecurityException.class, () -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    } finally {
      System.setSecurityManager(null);
    }
    assertFalse(model._isPlaying());
    // After closing, the model's memory is freed, so a step fails with NullPointerException.
    assertThrows(NullPointerException.class, model::step);
  }

  @Test
  void localeTurnsTheLabelsToTraditionalChinese() throws Exception {
    // An unsupported locale leaves the English labels.
    model.locale("fr");
    assertEquals("reset", view.reset.getText());
    model.locale("zh_tw");
    assertEquals("重設", view.reset.getText());
    assertEquals("播放", view.playpause.getText());
    assertEquals("顯示張力", view.CheckBoxshowT.getText());
    assertEquals("顯示重力", view.CheckBoxshowmg.getText());
    assertEquals("顯示平衡結果", view.CheckBoxcalc.getText());
    assertEquals("彈簧模式", view.CheckBoxspring.getText());
    click(view.playpause);
    assertTrue(model._isPlaying());
    click(view.playpause);
    assertFalse(model._isPlaying());
    // The play/pause label must also come back in the chosen language after a pause.
    assertEquals("播放", view.playpause.getText());
  }
}
