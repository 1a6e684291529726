// Stand-in for the EJS library's AbstractModel, written for this project (see README, "Stand-ins").
package org.colos.ejs.library;

import org.colos.ejs.library.external.ExternalApp;

/** The model's base: what the view and the applet ask of it is handed to the simulation. */
public abstract class AbstractModel {
  public String[] __theArguments;
  public LauncherApplet __theApplet;
  /** The link to external applications; none is connected here. */
  public ExternalApp _external = new ExternalApp();

  public abstract View getView();
  public abstract Simulation getSimulation();
  public abstract void reset();
  public abstract void initialize();
  public abstract void step();
  public abstract void update();
  public abstract void _freeMemory();

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
  public boolean _isPlaying() { return getSimulation().isPlaying(); }
  public boolean _isPaused() { return getSimulation().isPaused(); }
  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }

  public void _onExit() {
    getSimulation().pause();
    _freeMemory();
  }
}
