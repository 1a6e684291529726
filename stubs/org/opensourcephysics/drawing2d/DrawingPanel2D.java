// Stand-in for the Open Source Physics DrawingPanel2D, written for this project (see README, "Stand-ins").
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * Draws its elements in world coordinates, the last added on top. The left mouse button drags an
 * enabled element's tip, or the origin of one with enabledSecondary.
 */
public class DrawingPanel2D extends JPanel {
  private static final int REACH = 5;
  private final List<InteractiveElement> drawables = new ArrayList<>();
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean square;
  private InteractiveElement grabbed;
  private boolean grabbedOrigin;

  public DrawingPanel2D() {
    setBackground(Color.white);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        grabbed = SwingUtilities.isLeftMouseButton(event) ? grab(event) : null;
        move(event, InteractiveElement.PRESS);
      }

      @Override
      public void mouseDragged(MouseEvent event) { move(event, InteractiveElement.DRAG); }

      @Override
      public void mouseReleased(MouseEvent event) {
        move(event, InteractiveElement.RELEASE);
        grabbed = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(InteractiveElement drawable) { drawables.add(drawable); }

  /** Sets the world's bounds; square keeps one scale on both axes. */
  public void setWorld(double minimumX, double maximumX, double minimumY, double maximumY, boolean square) {
    this.minimumX = minimumX;
    this.maximumX = maximumX;
    this.minimumY = minimumY;
    this.maximumY = maximumY;
    this.square = square;
    repaint();
  }

  /** Pixels per world unit along x, or along y; square takes the smaller for both. */
  private double scale(boolean vertical) {
    double alongX = getWidth() / (maximumX - minimumX), alongY = getHeight() / (maximumY - minimumY);
    return square ? Math.min(alongX, alongY) : vertical ? alongY : alongX;
  }

  public double toPixelX(double x) { return getWidth() / 2.0 + (x - (minimumX + maximumX) / 2) * scale(false); }

  public double toPixelY(double y) { return getHeight() / 2.0 - (y - (minimumY + maximumY) / 2) * scale(true); }

  public double toWorldX(double pixelX) { return (minimumX + maximumX) / 2 + (pixelX - getWidth() / 2.0) / scale(false); }

  public double toWorldY(double pixelY) { return (minimumY + maximumY) / 2 - (pixelY - getHeight() / 2.0) / scale(true); }

  private InteractiveElement grab(MouseEvent event) {
    for (int i = drawables.size() - 1; i >= 0; i--) {
      InteractiveElement drawable = drawables.get(i);
      if (!drawable.visible) continue;
      grabbedOrigin = !(drawable.enabled && near(event, drawable.tipX(), drawable.tipY()));
      if (!grabbedOrigin || drawable.enabledSecondary && near(event, drawable.x, drawable.y)) return drawable;
    }
    return null;
  }

  private boolean near(MouseEvent event, double x, double y) {
    return Math.abs(toPixelX(x) - event.getX()) <= REACH && Math.abs(toPixelY(y) - event.getY()) <= REACH;
  }

  private void move(MouseEvent event, int phase) {
    if (grabbed != null) grabbed.interact(phase, grabbedOrigin, toWorldX(event.getX()), toWorldY(event.getY()));
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D graphics2 = (Graphics2D) graphics.create();
    graphics2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (InteractiveElement drawable : drawables) {
      if (drawable.visible) drawable.draw(graphics2, this);
    }
    graphics2.dispose();
  }
}
