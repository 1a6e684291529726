// Stand-in for the EJS library's LauncherApplet, written for this project (see README, "Stand-ins").
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/** An applet that shows a view window's content in place of the window. */
public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The frame the applet sits in, or null. */
  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /** Moves the content of the view's window of that name into the applet; the window never shows. */
  public void captureWindow(AbstractModel model, String name) {
    setContentPane(((RootPaneContainer) model.getView().getElement(name).getObject()).getContentPane());
  }
}
