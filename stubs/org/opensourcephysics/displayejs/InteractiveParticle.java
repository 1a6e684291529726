// Stand-in for the Open Source Physics InteractiveParticle, written for this project (see README, "Stand-ins").
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** An ellipse of sizex by sizey centred at (x,y); its tip is its centre. */
public class InteractiveParticle extends InteractiveElement {
  @Override
  public double tipX() { return x; }

  @Override
  public double tipY() { return y; }

  @Override
  protected void moveTip(double worldX, double worldY) {
    x = worldX;
    y = worldY;
  }

  @Override
  public void draw(Graphics2D graphics, DrawingPanel2D panel) {
    double width = panel.toPixelX(x + sizex / 2) - panel.toPixelX(x - sizex / 2);
    double height = panel.toPixelY(y - sizey / 2) - panel.toPixelY(y + sizey / 2);
    graphics.setColor(color);
    graphics.fill(new Ellipse2D.Double(panel.toPixelX(x) - width / 2, panel.toPixelY(y) - height / 2, width, height));
  }
}
