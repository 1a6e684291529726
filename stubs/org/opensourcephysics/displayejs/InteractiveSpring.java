// Stand-in for the Open Source Physics InteractiveSpring, written for this project (see README, "Stand-ins").
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A zigzag of the given radius from (x,y) by (sizex,sizey). */
public class InteractiveSpring extends InteractiveElement {
  private static final int LOOPS = 12;
  public double radius;

  @Override
  public void draw(Graphics2D graphics, DrawingPanel2D panel) {
    double length = Math.hypot(sizex, sizey);
    double normalX = length == 0 ? 0 : -sizey / length * radius, normalY = length == 0 ? 0 : sizex / length * radius;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(panel.toPixelX(x), panel.toPixelY(y));
    for (int i = 1; i <= 2 * LOOPS; i++) {
      double along = (i - 0.5) / (2 * LOOPS), side = i % 2 == 0 ? -1 : 1;
      path.lineTo(panel.toPixelX(x + along * sizex + side * normalX), panel.toPixelY(y + along * sizey + side * normalY));
    }
    path.lineTo(panel.toPixelX(tipX()), panel.toPixelY(tipY()));
    graphics.setColor(color);
    graphics.setStroke(new BasicStroke(stroke));
    graphics.draw(path);
  }
}
