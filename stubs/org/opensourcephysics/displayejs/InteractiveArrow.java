// Stand-in for the Open Source Physics InteractiveArrow, written for this project (see README, "Stand-ins").
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** An arrow from (x,y) by (sizex,sizey); a segment has no head. */
public class InteractiveArrow extends InteractiveElement {
  public boolean segment;

  @Override
  public void draw(Graphics2D graphics, DrawingPanel2D panel) {
    double x0 = panel.toPixelX(x), y0 = panel.toPixelY(y), x1 = panel.toPixelX(tipX()), y1 = panel.toPixelY(tipY());
    graphics.setColor(color);
    graphics.setStroke(new BasicStroke(stroke));
    graphics.draw(new java.awt.geom.Line2D.Double(x0, y0, x1, y1));
    double length = Math.hypot(x1 - x0, y1 - y0);
    if (segment || length == 0) return;
    double head = Math.min(8, length / 2), ux = (x1 - x0) / length, uy = (y1 - y0) / length;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(x1, y1);
    path.lineTo(x1 - head * ux - head / 2 * uy, y1 - head * uy + head / 2 * ux);
    path.lineTo(x1 - head * ux + head / 2 * uy, y1 - head * uy - head / 2 * ux);
    path.closePath();
    graphics.fill(path);
  }
}
