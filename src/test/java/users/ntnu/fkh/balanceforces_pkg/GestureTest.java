/*
 * Drives the two hanging-mass scenes with the same gestures a user would make and checks the
 * numbers the model reaches. Scene one is a single mass on a string that is pulled sideways by a
 * draggable force. Scene two is two masses on a chain, and with "Fx1+Fx2=0" ticked the second
 * force mirrors the first. Each test starts a fresh program, so values begin from the start state
 * that StartTest checks.
 */
package users.ntnu.fkh.balanceforces_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveArrow;

class GestureTest extends ProgramTest {
  @BeforeEach
  void startProgram() { start(); }

  @Test
  void releasingTheForceBalancesSceneOne() throws Exception {
    // The tip moves from (-100, -30) to (-70, -30), so fx = 30 and fy = -50, and the weight with m
    // = 3 is 30. The tension that balances them is (-30, 80), at angle atan2(30, 80).
    drag(view.force, -100 + 30, 20 - 50, true);
    assertEquals(-30, model.tx, 1e-9);
    assertEquals(80, model.ty, 1e-9);
    assertEquals(Math.atan2(30, 80), model.cta, 1e-12);
    // On the 80-long string from (-100, 100), the mass sits at -100 + 80·sin(cta) ≈ -71.9 and 100
    // - 80·cos(cta) ≈ 25.1.
    assertEquals(-71.9, view.Particle.x, 0.05);
    assertEquals(25.1, view.Particle.y, 0.05);
    assertSize(view.ArrowT, -30, 80);
    assertSize(view.line, model.x + 100, model.y - 100);
    assertAt(view.force, model.x, model.y);
  }

  @Test
  void alwaysBalancesOnEveryDragStep() throws Exception {
    // Without a release only fx changes, and the string keeps its angle.
    drag(view.force, -100 + 30, 20 - 50, false);
    assertEquals(30, model.fx, 1e-9);
    assertEquals(0, model.cta);
    click(view.always);
    assertTrue(model.always);
    // With always on, a drag alone balances: the tip goes 40 right of the mass, giving atan2(40,
    // 80).
    drag(view.force, model.x + 40, model.y - 50, false);
    assertEquals(Math.atan2(40, 80), model.cta, 1e-12);
  }

  @Test
  void balancedResultBalancesOnceAndUnchecks() throws Exception {
    drag(view.force, -100 + 30, 20 - 50, false);
    assertEquals(0, model.cta);
    click(view.CheckBoxcalc);
    assertEquals(Math.atan2(30, 80), model.cta, 1e-12);
    assertFalse(model.calc);
    assertFalse(view.CheckBoxcalc.isSelected());
  }

  @Test
  void releasingAChainForceBalancesSceneTwo() throws Exception {
    // ty1 = 30 from Force1's pull + 10 from m1 = 40, and ty2 adds m2's 10 to give 50.
    drag(view.Force2, 0, 60, true);
    assertEquals(40, model.ty1, 1e-9);
    assertEquals(50, model.ty2, 1e-9);
    assertAt(view.Particle2, 0, 60);
    assertAt(view.Particle1, 0, 20);

    // Moving Force1's tip 20 right gives fx1 = 20, and "Fx1+Fx2=0" sets fx2 to -20.
    drag(view.Force1, 20, 20 - 30, false);
    assertEquals(-20, model.fx2, 1e-9);
    assertSize(view.Force2, -20, 0);
    // The horizontal forces cancel, so the upper string stays vertical (tx2 = 0). The lower mass
    // swings on its 40-long string to angle atan2(20, 40).
    drag(view.Force1, 20, 20 - 30, true);
    assertEquals(-20, model.tx1, 1e-9);
    assertEquals(40, model.ty1, 1e-9);
    assertEquals(0, model.tx2, 1e-9);
    assertAt(view.Particle2, 0, 60);
    assertAt(view.Particle1, 40 * Math.sin(Math.atan2(20, 40)), 60 - 40 * Math.cos(Math.atan2(20, 40)));
    assertAt(view.ArrowT1, view.Particle1.x, view.Particle1.y);
    assertSize(view.LIne1, view.Particle1.x, view.Particle1.y - 60);
  }

  @Test
  void draggingAMassChangesItsStringsLengthAndKeepsItsAngle() throws Exception {
    drag(view.force, -100 + 30, 20 - 50, true);
    double angle = model.cta;
    // (-100, 40) lies 60 below the anchor (-100, 100), so L becomes 60 while the angle is kept.
    drag(view.Particle, -100, 100 - 60, true);
    assertEquals(60, model.L, 1e-9);
    assertEquals(angle, model.cta);
    assertAt(view.Particle, -100 + 60 * Math.sin(angle), 100 - 60 * Math.cos(angle));

    // The new length is the distance from the anchor (0, 100), hypot(5, 50), but the mass is still
    // placed straight below it, with Particle1 40 further down.
    drag(view.Particle2, 5, 50, true);
    assertEquals(Math.hypot(5, 50), model.L2, 1e-9);
    assertAt(view.Particle2, 0, 100 - Math.hypot(5, 50));
    assertAt(view.Particle1, 0, 100 - Math.hypot(5, 50) - 40);

    drag(view.Particle1, 0, view.Particle2.y - 25, true);
    assertEquals(25, model.L1, 1e-9);
    assertAt(view.Particle1, 0, view.Particle2.y - 25);
  }

  @Test
  void massSlidersSnapToWholeValuesOnRelease() throws Exception {
    // Slider range 1..10: while held the mass follows the knob at 4.4, and on release it snaps to
    // the whole value 4. The weight arrow is 10 per unit, so (0, -40).
    slide(view.Sliderm, 1, 10, 4.4, false);
    assertEquals(4.4, model.m, 0.01);
    slide(view.Sliderm, 1, 10, 4.4, true);
    assertEquals(4, model.m);
    assertEquals("m=4.0", title(view.Sliderm));
    assertSize(view.Arrowmg, 0, -40);

    // A value of 0 maps below the slider's range, and the test expects m1 to stay at its minimum
    // of 1.
    slide(view.Sliderm1, 1, 10, 0, true);
    assertEquals(1, model.m1);
    // 7.6 rounds to 8, so the weight arrow is (0, -80).
    slide(view.Sliderm2, 1, 10, 7.6, true);
    assertEquals(8, model.m2);
    assertSize(view.Arrowm2g, 0, -80);
  }

  @Test
  void showBoxesShowAndHideTheWeightsAndTensions() throws Exception {
    InteractiveArrow[] weights = { view.Arrowmg, view.Arrowm1g, view.Arrowm2g };
    InteractiveArrow[] tensions = { view.ArrowT, view.ArrowT1, view.ArrowT2 };
    for (InteractiveArrow arrow : weights) assertFalse(arrow.visible);
    for (InteractiveArrow arrow : tensions) assertFalse(arrow.visible);
    click(view.CheckBoxshowmg);
    for (InteractiveArrow arrow : weights) assertTrue(arrow.visible);
    for (InteractiveArrow arrow : tensions) assertFalse(arrow.visible);
    click(view.CheckBoxshowT);
    for (InteractiveArrow arrow : tensions) assertTrue(arrow.visible);
    click(view.CheckBoxshowmg);
    click(view.CheckBoxshowT);
    for (InteractiveArrow arrow : weights) assertFalse(arrow.visible);
    for (InteractiveArrow arrow : tensions) assertFalse(arrow.visible);
  }
}
