// Stand-in for the Open Source Physics OSPRuntime, written for this project (see README, "Stand-ins").
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /**
   * Sets the Swing look and feel, by an installed one's name or by class name, and whether it
   * decorates windows. An unknown name keeps the current look and feel.
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    String className = name;
    for (UIManager.LookAndFeelInfo installed : UIManager.getInstalledLookAndFeels()) {
      if (installed.getName().equalsIgnoreCase(name)) className = installed.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception unknown) {
      // keeps the current look and feel
    }
  }
}
