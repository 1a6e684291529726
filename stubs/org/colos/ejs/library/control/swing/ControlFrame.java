// Stand-in for the EJS library's ControlFrame, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

/** A window of the view. It stays hidden while waitForReset is true or its content is captured. */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(screen());

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        gesture("onExit");
        if (flag("exit", false)) System.exit(0);
        frame.dispose();
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  public ControlElement setProperty(String name, String value) {
    super.setProperty(name, value);
    if (name.equals("size")) {
      int[] size = integers(text("size"));
      frame.setSize(size[0], size[1]);
    } else if (name.equals("location")) {
      int[] location = integers(text("location"));
      Rectangle screen = frame.getGraphicsConfiguration().getBounds();
      frame.setLocation(screen.x + location[0], screen.y + location[1]);
    }
    return this;
  }

  @Override
  protected void refresh() {
    frame.setTitle(text("title"));
    Color background = color("background", null);
    if (background != null) frame.getContentPane().setBackground(background);
    boolean captured = SwingUtilities.getWindowAncestor(frame.getContentPane()) != frame;
    boolean show = flag("visible", false) && !flag("waitForReset", false) && !captured;
    if (show != frame.isVisible()) frame.setVisible(show);
  }
}
