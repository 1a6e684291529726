/*
 * Applet entry point: adds search paths, then builds the model inside the page's parent frame when
 * there is one, or with no frame otherwise. After that it starts the simulation. The reset and
 * initialize calls are passed to the model, and stop() runs the model's exit handling.
 */
package users.ntnu.fkh.balanceforces_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

public class balanceforcesApplet extends LauncherApplet {

	public void init() {
		super.init();
		// Adding the codebase URL to the resource search path
		ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
		ResourceLoader.addSearchPath("users/ntnu/fkh/");
		if ((getParentFrame()!=null) && getParentFrame() instanceof Frame) {  
			_model = new balanceforces("Frame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else { 
			_model = new balanceforces(null,null,getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.initEmersion();
	}

	public void _reset() { _model._reset(); }
	public void _initialize() { _model._initialize(); }
	public void stop() { _model._onExit(); }
}
