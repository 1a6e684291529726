// Stand-in for the EJS library's Simulation, written for this project (see README, "Stand-ins").
package org.colos.ejs.library;

import java.awt.Window;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/** Joins model and view, and runs the loop that steps the model. */
public class Simulation {
  public TranslatorUtilClass translatorUtil;
  public VideoUtilClass videoUtil;
  /** The description pages, one item a page; the view puts this menu on its drawing panels. */
  public final JPopupMenu descriptionPages = new JPopupMenu();
  private AbstractModel model;
  private View view;
  private final Timer timer = new Timer(50, event -> tick());
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private boolean loopDisabled;

  public static void setPathToLibrary(String path) { }

  public void setUnderEjs(boolean underEjs) { }

  public void setCodebase(URL codebase) { }

  public void setModel(AbstractModel model) { this.model = model; }

  public AbstractModel getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  public void setFPS(int framesPerSecond) { timer.setDelay(1000 / framesPerSecond); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void reset() {
    model.reset();
    view.reset();
    model.initialize();
    update();
    for (Object window : getWindowsList()) view.getElement((String) window).setProperty("waitForReset", "false");
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    view.initialize();
    update();
  }

  public void update() {
    model.update();
    view.update();
  }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  public void disableLoop() { loopDisabled = true; }

  public void enableLoop() { loopDisabled = false; }

  private void tick() {
    if (loopDisabled) return;
    for (int i = 0; i < stepsPerDisplay; i++) model.step();
    update();
  }

  /** This simulation takes no options of its own. */
  public void processArguments(String[] args) { }

  /** No translations ship, so every text keeps its default. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  public void addDescriptionPage(String title, String file, int width, int height) {
    JMenuItem item = new JMenuItem(title);
    item.addActionListener(event -> {
      JDialog dialog = new JDialog((Window) view.getElement(getMainWindow()).getObject(), title);
      JEditorPane page = new JEditorPane();
      page.setEditable(false);
      try {
        page.setPage(ResourceLoader.getResource(file));
      } catch (IOException exception) {
        throw new UncheckedIOException(exception);
      }
      dialog.add(new JScrollPane(page));
      dialog.setSize(width, height);
      dialog.setVisible(true);
    });
    descriptionPages.add(item);
  }

  /** Lays out the view's content that the applet has captured. */
  public void initEmersion() {
    if (model._isApplet()) model._getApplet().validate();
  }

  public ArrayList getWindowsList() { return new ArrayList(); }

  public String getMainWindow() { return null; }

  protected void setViewLocale() { }

  /** Hands the view's value of the variable to the model. */
  public void apply(String variable) { view.read(variable); }

  public void updateAfterModelAction() {
    if (!isPlaying()) update();
  }
}
