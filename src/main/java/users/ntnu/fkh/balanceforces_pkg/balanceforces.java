/*
 * Simulates a bob of mass m hung on a string from the pivot (x0, ymax), and a two-mass chain hung
 * from (zero, ymax). While paused, update() finds the static balance: each string's tension
 * cancels the applied force plus the weight, and the string angle comes from atan2 of that
 * tension. While playing, step() runs RK4 on the bob's angle cta and angular speed omega. The
 * bob's angular acceleration comes from calalpha, where a spring of stiffness k and rest length L0
 * pulls the bob toward the anchor (px, py). View callbacks wrap their field edits between
 * disableLoop() and enableLoop().
 */
package users.ntnu.fkh.balanceforces_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.tools.ResourceLoader;

public class balanceforces extends AbstractModel {


    // ****************  Begin ModelPartBegin *******************
	public balanceforcesSimulation _simulation = null;
	public balanceforcesView _view = null;
	public balanceforces _model = this;

	public static String _getEjsModel() { return "users/ntnu/fkh/balanceforces.xml"; }
	public static String _getModelDirectory() { return "users/ntnu/fkh/"; }

	public static Set<String> _getEjsResources() {
		return new HashSet<String>();
	}

	public static void main (String[] args) {
	    String _lookAndFeel = null;
	    boolean _decorate = true;
        if (args != null) {
            // The "-_lookAndFeel" flag takes the next argument as its value and skips past it
            // through ++iArg.
            for (int iArg=0; iArg<args.length; iArg++) 
                if (args[iArg].equals("-_lookAndFeel")) _lookAndFeel = args[++iArg];
                else if (args[iArg].equals("-_decorateWindows")) _decorate = true;
                else if (args[iArg].equals("-_doNotDecorateWindows")) _decorate = false;
        }
        if (_lookAndFeel !=null) OSPRuntime.setLookAndFeel(_decorate,_lookAndFeel);

		ResourceLoader.addSearchPath("users/ntnu/fkh/");// Adding a new search path
		boolean _ejs2 = false;
		try {
			// Both branches set the same library path; _ejs2 only stops the second call when the
			// "osp_ejs" property is present.
			if (System.getProperty("osp_ejs")!=null) {
				Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
                _ejs2 = true;
            }
		} catch (Exception _exc) { }
        // A missing or non-numeric "screen" property makes parseInt throw, and the empty catch
        // keeps the default screen.
        try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception _exc) {}
		// Set this as the default path for all files
		if (!_ejs2) Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
		new balanceforces(args);

	}

	public balanceforces() { this(null,null,null,null,null,false); }

	public balanceforces(String[] arg) { this(null,null,null,null,arg,true); }

	public balanceforces(String _windowName,Frame _theChosenFrame,URL _codebase,LauncherApplet _applet,String[] arg,boolean doModel) {
		__theArguments = arg;
		__theApplet    = _applet;
		NumberFormat _format = NumberFormat.getInstance();
		if (_format instanceof DecimalFormat) {
			DecimalFormatSymbols _symbols = ((DecimalFormat) _format).getDecimalFormatSymbols();
			_symbols.setDecimalSeparator('.');
			((DecimalFormat) _format).setDecimalFormatSymbols(_symbols);
		}
		// The simulation constructor also stores itself in _simulation and builds the view and
		// resets the model, so getView() already has a value here.
		_simulation = new balanceforcesSimulation(this,_windowName,_theChosenFrame,_codebase,doModel);
		_view = (balanceforcesView) _simulation.getView();
		_simulation.processArguments(arg);
	}

	public View getView() { return _view; }

    public Simulation getSimulation() { return _simulation; }

	/**
	 * Rebuilds the RK4 state from the current cta, omega and t, so angles set while paused take
	 * effect on the next step.
	 */
	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	} // end of _resetSolvers()

    public String _externalInitCommand(String name) {
		return "";
    }

    synchronized public void _externalSetValues(boolean doReset,ExternalApp _external1) {
		return;
    }

    synchronized public void _externalGetValues(boolean doReset,ExternalApp _external1)  {
		return;
    }

	// ****************  End ModelPartBegin *******************

	// ****************  Begin VariableDeclarationModel **********************

 public double range = 200;
 /**
  * Initializers run in order and each one uses the values above it. With range=200 this gives x
  * from -200 to 200, y from -100 to 100, size=10, x0=-100, L=80, y=20, fy=-50 and L1=L2=40.
  */
 public double xmin = -range;
 public double xmax = range;
 public double ymin = -range/2;
 public double ymax = range/2;
 public double t = 0;
 public double dt = 0.05;
 public double size = range/20;
 public double size2 = size/2;
 public double stroke = 2;
 public double x0 = xmin/2;
 public double x = x0;
 public double L = (ymax*0.8);
 public double y = ymax - L;
 public double fx = 0;
 public double fy = ymin/2;
 public double m = 3;
 public double g = 10;
 public double tx = 0;
 public double ty = 0;
 public double cta = 0;
 public double zero = 0;
 public boolean calc = false;
 public boolean always = false;
 public double L1 = L/2;
 public double L2 = L/2;
 public double x1 = zero;
 public double y1 = ymax - L;
 public double x2 = 0;
 public double y2 = ymax - L2;
 public double tx1 = 0;
 public double ty1 = 0;
 public double tx2 = 0;
 public double ty2 = 0;
 public double fx1 = 0;
 /**
  * Uses m=3 rather than m1, so fy1 starts at -30.
  */
 public double fy1 = -m*g;
 public double cta1 = 0;
 public double cta2 = 0;
 public double m1 = 1;
 public double m2 = 1;
 public double fx2 = 0;
 public double fy2 = 0;
 public boolean same12 = true;
 public double omega = 0;
 public double alpha = 0;
 public double px = 0;
 public double py = 0;
 public double L0 = 0;
 public boolean springmode = false;
 public double k = 2;
 public double c = 0;
 public double dx = 0;
 public double dy = 0;
 public double F = 0;
 public double T = 0;
 public boolean drag = false;
 public double L0x = 0;
 public double L0y = 0;

 // Inner class for the ODE evolution1
 private class _ODE_evolution1 implements ODE {
   private RK4 __solver = null;
   private double[] __state = null;
   _ODE_evolution1() {
     initArrays();
     resetSolver();
   }
   private void initArrays() { __state = new double[3]; }
   /**
    * Loads the fields into the state and builds a fresh RK4 at step dt. It must run after cta,
    * omega and t hold their wanted values.
    */
   void resetSolver() {
     int __index = 0;
     __state[__index++] = cta;
     __state[__index++] = omega;
     __state[__index++] = t;
     __solver = new RK4(this);
     __solver.initialize(dt);
   }
   /**
    * Copying the fields in before each step keeps edits made between steps, such as omega=0 from
    * the spring checkbox.
    */
   void step() {
     if (dt!=__solver.getStepSize()) __solver.setStepSize(dt);
     int __index = 0;
     __state[__index++] = cta;
     __state[__index++] = omega;
     __state[__index++] = t;
     __solver.step();
     __index = 0;
     cta = __state[__index++];
     omega = __state[__index++];
     t = __state[__index++];
   }
   public double[] getState() { return __state; }
   /**
    * calalpha also writes x, y, dx, dy, d, F and c. After a step these fields hold the values from
    * the last rate evaluation RK4 made, not recomputed from the stored cta.
    */
   public void getRate(double[] _state,double[] _rate) {
     int __index = 0;
     double cta = _state[__index++];
     double omega = _state[__index++];
      __index = 0;
     _rate[__index++] = omega;
     _rate[__index++] = calalpha(cta);
     _rate[__index++] = 1;
   }
 } // end of class _ODE_evolution1

 private _ODE_evolution1 _ODEi_evolution1;



 double d;
 /**
  * When paused with always or calc set, it solves the bob's balance. For example, fx=30, fy=-50,
  * m=3, g=10 gives tx=-30 and ty=80, so cta=atan2(30,80)≈0.36 rad and the bob swings toward +x.
  * While playing, the applied force is instead the spring vector (dx, dy).
  */
 public void _constraints1() {
{
if(_isPlaying())
{
  fx=dx;
  fy=dy;
  // Radial balance: the spring's and the weight's components along the string, plus the
  // centripetal term m·L·omega².
  T=F*Math.cos(c-cta)+m*g*Math.cos(cta)+m*L*omega*omega;
  // (tx, ty) points from the bob toward the pivot: at cta=0 it is (0, T).
  tx=-T*Math.sin(cta);
  ty=T*Math.cos(cta);
}
else
{
 if(always||calc)
 {
    tx=-fx;
    ty=m*g-fy;
    cta=Math.atan2(-tx, ty);
    x=x0+L*Math.sin(cta);
    y=ymax-L*Math.cos(cta);
  }
 }
 // Runs whether or not the model is playing. Mass 1 hangs from mass 2, so segment 2 carries its
 // own load plus segment 1's tension. With the defaults, ty1=10+30=40 and ty2=10+40=50, so both
 // angles are 0. Clearing calc means one request solves once, while always keeps solving on every
 // update.
 if(always||calc)
{
  tx1=-fx1;
  ty1=m1*g-fy1;
  tx2=tx1-fx2;ty2=m2*g+ty1-fy2;
  cta2=Math.atan2(-tx2, ty2);
  x2=L2*Math.sin(cta2);
  y2=ymax-L2*Math.cos(cta2);
  cta1 = Math.atan2(-tx1, ty1);
  x1=x2+L1*Math.sin(cta1);
  y1=y2-L1*Math.cos(cta1);
  calc=false;
 }
}

 } // end of _constraints1


	// ****************  Begin VariableDeclarationUser **********************

 public String l_play = "play";
 public String l_pause = "pause";
 public String l_reset = "reset";
 public String l_init = "initialize";
 public String label = "play";
 public String l_step = "step";
 public String l_showmg = "show mg";
 public String l_showT = "show Tension";
 public String l_always = "always";
 public String l_calc = "balanced result";
 public String l_f12same = "Fx1+Fx2=0";
 public String l_spring = "spring mode";

	// ****************  End VariableDeclarationUser **********************
	// ****************  Begin ModelMethods  **********************
 synchronized public void reset() {
  range = 200;
  xmin = (-range);
  xmax = range;
  ymin = (-range/2);
  ymax = range/2;
  t = 0;
  dt = 0.05;
  size = range/20;
  size2 = size / 2;
  stroke = 2;
  x0 = xmin/2;
  x = x0;
  L = (ymax*0.8);
  y = ymax - L;
  fx = 0;
  fy = ymin/2;
  m = 3;
  g = 10;
  tx = 0;
  ty = 0;
  cta = 0;
  zero = 0;
  calc = false;
  always = false;
  L1 = L / 2;
  L2 = L / 2;
  x1 = zero;
  y1 = ymax - L;
  x2 = 0;
  y2 = ymax - L2;
  tx1 = 0;
  ty1 = 0;
  tx2 = 0;
  ty2 = 0;
  fx1 = 0;
  fy1 = -m * g;
  cta1 = 0;
  cta2 = 0;
  m1 = 1;
  m2 = 1;
  fx2 = 0;
  fy2 = 0;
  same12 = true;
  omega = 0;
  alpha = 0;
  px = 0;
  py = 0;
  L0 = 0;
  springmode = false;
  k = 2;
  c = 0;
  dx = 0;
  dy = 0;
  F = 0;
  T = 0;
  drag = false;
  L0x = 0;
  L0y = 0;
  l_play = "play";
  l_pause = "pause";
  l_reset = "reset";
  l_init = "initialize";
  label = "play";
  l_step = "step";
  l_showmg = "show mg";
  l_showT = "show Tension";
  l_always = "always";
  l_calc = "balanced result";
  l_f12same = "Fx1+Fx2=0";
  l_spring = "spring mode";

  // Must come after cta, omega and t are reset, because the ODE constructor loads them into its
  // state.
  _ODEi_evolution1 = new _ODE_evolution1();

 } // end of reset


  synchronized public void initialize() {
	_resetSolvers();

  }


  synchronized public void step() {
	_ODEi_evolution1.step();


  }


  synchronized public void update() {
	_constraints1();

  }


	/**
	 * After this call, step() and _resetSolvers() need a reset() to rebuild the ODE first.
	 */
	public void _freeMemory() {
		_ODEi_evolution1 = null;
		System.gc();
	}


	// ****************  End ModelMethods  **********************




	// ****************** Internationalization section ************
	public void zh_tw() {
	  l_play = "播放";
	  l_init = "初始化";
	  l_reset = "重設";
	  l_pause = "暫停";
	  l_step = "前進一格";
	  l_showT = "顯示張力";
	  l_showmg = "顯示重力";
	  l_always = "隨時";
	  l_calc = "顯示平衡結果";
	  l_spring = "彈簧模式";
	  label = l_play;
	}

	public void locale(String localeName) {
        if (localeName.equals("zh_tw")) { zh_tw(); }
        _initialize();

	}

	// ****************  Begin ModelExtraMethods  ***************
public void playpause(){
  if(label==l_play){
    label=l_pause;
    _play();
  }else{
    label=l_play;
    _pause();
  }
}

/**
 * Returns the tangential acceleration (F·sin(c−a) − m·g·sin a)/(m·L), where c is the spring's
 * direction measured from straight down. Example: bob at (-100, 20), anchor (-100, -30) and L0=50
 * give d=50, F=0 and a return of 0.
 */
public double calalpha(double a){
        x = x0 + L * Math.sin(a);
        y = ymax - L * Math.cos(a);
        dx = px-x;
        dy = py-y;
        d=Math.sqrt(dx*dx+dy*dy);
        F=k*(d-L0);
        c = Math.atan2(dx, -dy);
        return (F * Math.sin(c - a)/m - g*Math.sin(a))/L;
}
public double _method_for_line_sizex(){
 return x-x0;
}
public double _method_for_line_sizey(){
 return y-ymax;
}
/**
 * The view has already moved the bob. The new distance to the pivot becomes L, and the bob is put
 * back on its old angle cta, so dragging only changes the string length.
 */
public void _method_for_Particle_dragaction(){
_simulation.disableLoop();
 L=Math.sqrt((x-x0)*(x-x0)+(y-ymax)*(y-ymax));
 x=x0+L*Math.sin(cta);
 y=ymax-L*Math.cos(cta);
_simulation.enableLoop();
 return ;
}
public boolean _method_for_force_visible(){
 return !springmode;
}
/**
 * Asks the next update to solve the balance once.
 */
public void _method_for_force_action(){
_simulation.disableLoop();
 if(!calc)
  calc=true;
_simulation.enableLoop();
 return ;
}
public double _method_for_Arrowmg_sizey(){
 return -m*g;
}
public double _method_for_LIne1_sizex(){
 return x1-x2;
}
public double _method_for_LIne1_sizey(){
 return y1-y2;
}
public double _method_for_line2_sizex(){
 return x2-zero;
}
public double _method_for_line2_sizey(){
 return y2-ymax;
}
/**
 * Keeps cta1 and takes only the new segment length from the dragged position.
 */
public void _method_for_Particle1_dragaction(){
_simulation.disableLoop();
 L1=Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
 x1=x2+L1*Math.sin(cta1);
 y1=y2-L1*Math.cos(cta1);
_simulation.enableLoop();
 return ;
}
/**
 * Re-places mass 2 on its old angle, then carries mass 1 along at the same L1 and cta1.
 * Recomputing L1 gives back the same length.
 */
public void _method_for_Particle2_dragaction(){
_simulation.disableLoop();
 L2=Math.sqrt(x2*x2+(y2-ymax)*(y2-ymax));
 x2=L2*Math.sin(cta2);
 y2=ymax-L2*Math.cos(cta2);
 x1=x2+L1*Math.sin(cta1);
 y1=y2-L1*Math.cos(cta1);
 L1=Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
_simulation.enableLoop();
 return ;
}
/**
 * With same12 set, fx2 is forced to -fx1 so the two horizontal applied forces cancel.
 */
public void _method_for_Force2_dragaction(){
_simulation.disableLoop();
 if(same12)
{
 fx2=-fx1;
}
_simulation.enableLoop();
 return ;
}
public void _method_for_Force2_action(){
_simulation.disableLoop();
 if(!calc)
  calc=true;
_simulation.enableLoop();
 return ;
}
public void _method_for_Force1_dragaction(){
_simulation.disableLoop();
 if(same12)
{
 fx2=-fx1;
}
_simulation.enableLoop();
 return ;
}
public void _method_for_Force1_action(){
_simulation.disableLoop();
 if(!calc)
  calc=true;
_simulation.enableLoop();
 return ;
}
public double _method_for_Arrowm1g_sizey(){
 return -m1*g;
}
public double _method_for_Arrowm2g_sizey(){
 return -m2*g;
}
public boolean _method_for_ArrowL0_visible(){
 return springmode && (drag||_isPaused());
}
/**
 * Takes the rest length from the dragged arrow, then re-aligns the arrow to the spring direction
 * c.
 */
public void _method_for_ArrowL0_dragaction(){
_simulation.disableLoop();
 L0=Math.sqrt(L0x*L0x+L0y*L0y);
 L0x=L0*Math.sin(c);
 L0y=-L0*Math.cos(c);
_simulation.enableLoop();
 return ;
}
/**
 * Spring force along c: at c=0 the vector (F·sin c, −F·cos c) points straight down.
 */
public double _method_for_ArrowFc_sizex(){
 return F*Math.sin(c);
}
public double _method_for_ArrowFc_sizey(){
 return -F*Math.cos(c);
}
public boolean _method_for_Spring_enabledSecondary(){
 return _isPaused();
}
public void _method_for_Spring_pressaction(){
_simulation.disableLoop();
 drag=true;
_simulation.enableLoop();
 return ;
}
/**
 * Puts the spring anchor at the tip of the force arrow and re-aligns the rest-length arrow without
 * changing L0.
 */
public void _method_for_Spring_dragaction(){
_simulation.disableLoop();
 px=x+fx;
 py=y+fy;
 c = Math.atan2(fx, -fy);
 L0x=L0*Math.sin(c);
 L0y=-L0*Math.cos(c);
_simulation.enableLoop();
 return ;
}
public void _method_for_Spring_action(){
_simulation.disableLoop();
 drag=false;
_simulation.enableLoop();
 return ;
}
public void _method_for_reset_action(){
_simulation.disableLoop();
 _reset();
_simulation.enableLoop();
 return ;
}
/**
 * A rest length equal to the arrow length means F=0 at the start. For example, fx=0 and fy=-50
 * give L0=50 and c=0, and clearing omega starts the motion from rest.
 */
public void _method_for_CheckBoxspring_actionon(){
_simulation.disableLoop();
 px=x+fx;
 py=y+fy;
 L0=Math.sqrt(fx*fx+fy*fy);
 c = Math.atan2(fx, -fy);
 L0x=L0*Math.sin(c);
 L0y=-L0*Math.cos(c);
 omega=0;
_simulation.enableLoop();
 return ;
}
/**
 * Leaving spring mode while playing pauses the model.
 */
public void _method_for_CheckBoxspring_actionoff(){
_simulation.disableLoop();
 if(_isPlaying())
  playpause();
_simulation.enableLoop();
 return ;
}
public void _method_for_playpause_action(){
_simulation.disableLoop();
 playpause();
_simulation.enableLoop();
 return ;
}

	// ****************  End ModelExtraMethods  ***************

}
