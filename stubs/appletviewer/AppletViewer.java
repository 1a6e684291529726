// Stand-in for an applet container (no registry serves one), written for this project (see README, "Stand-ins").
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Starts an applet in a window: java appletviewer.AppletViewer CLASS WIDTH HEIGHT. Its codebase is
 * the folder that holds the compiled classes.
 */
public class AppletViewer {
  public static void main(String[] args) throws ReflectiveOperationException {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    open(applet, Integer.parseInt(args[1]), Integer.parseInt(args[2]));
  }

  /** Puts the applet into a window, then calls init() and start(); closing the window calls stop(). */
  public static JFrame open(Applet applet, int width, int height) {
    URL codebase = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
    applet.setStub(new AppletStub() {
      @Override
      public boolean isActive() { return true; }

      @Override
      public URL getDocumentBase() { return codebase; }

      @Override
      public URL getCodeBase() { return codebase; }

      @Override
      public String getParameter(String name) { return null; }

      @Override
      public AppletContext getAppletContext() { return null; }

      @Override
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame(applet.getClass().getSimpleName());
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) { applet.stop(); }
    });
    frame.add(applet);
    applet.init();
    applet.start();
    frame.setSize(width, height);
    frame.setVisible(true);
    return frame;
  }
}
