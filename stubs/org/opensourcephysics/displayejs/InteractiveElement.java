// Stand-in for the Open Source Physics drawables, written for this project (see README, "Stand-ins").
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.function.BiConsumer;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A drawable at (x,y) with extent (sizex,sizey), whose tip or origin the mouse can drag. */
public abstract class InteractiveElement {
  public static final int PRESS = 0, DRAG = 1, RELEASE = 2;
  public double x, y, sizex, sizey;
  public boolean visible = true, enabled, enabledSecondary;
  public Color color = Color.black;
  public float stroke = 1;
  /** Told of each gesture: its phase, and whether the origin (not the tip) was dragged. */
  public BiConsumer<Integer, Boolean> onGesture;

  public double tipX() { return x + sizex; }

  public double tipY() { return y + sizey; }

  protected void moveTip(double worldX, double worldY) {
    sizex = worldX - x;
    sizey = worldY - y;
  }

  /**
   * A press, drag or release of the tip, or with origin of the origin, at a point of the world; a
   * drag moves it there. The drawing panel's mouse handler calls this.
   */
  public void interact(int phase, boolean origin, double worldX, double worldY) {
    if (phase == DRAG && origin) {
      x = worldX;
      y = worldY;
    } else if (phase == DRAG) {
      moveTip(worldX, worldY);
    }
    if (onGesture != null) onGesture.accept(phase, origin);
  }

  public abstract void draw(Graphics2D graphics, DrawingPanel2D panel);
}
