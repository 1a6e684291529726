/*
 * Builds and drives the user interface of a force-balance simulation, and moves values back and
 * forth between that interface and the model object. The constructor resets the model and creates
 * all view elements on the event dispatch thread through createControl(). It then registers a
 * listener for each name that read(String) handles. Changes made in the interface come back
 * through read(String), which copies one named value into the matching _model field.
 * propagateValues() pushes the model fields, plus the simulation's playing and paused flags, out
 * under the same names, and reset() reapplies the elements' fixed, unbound properties before
 * calling the inherited reset.
 */
package users.ntnu.fkh.balanceforces_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlSpring;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveSpring;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * This class is the view for the balanceforces simulation.
 */
class balanceforcesView extends EjsControl implements View {
  /**
   * The running simulation. Besides being passed to the superclass, it supplies isPlaying() and
   * isPaused() to propagateValues() and the translated texts and formats used by createControl()
   * and reset().
   */
  private balanceforcesSimulation _simulation;
  /**
   * The model whose public fields are the state shared with the interface: read(String) writes
   * them, propagateValues() reads them, and the action strings in createControl() call its
   * _method_for_... methods.
   */
  private balanceforces _model;

    // View elements
  public Component Frame;
  /**
   * Each element field stays null until createControl() assigns it from the element's getObject().
   * The cast there must match the object the Control class returns, or a ClassCastException is
   * thrown during construction.
   */
  public DrawingPanel2D DrawingPanel;
  public InteractiveArrow line;
  public InteractiveParticle Particle;
  public InteractiveArrow force;
  public InteractiveArrow Arrowmg;
  public InteractiveArrow ArrowT;
  public InteractiveArrow LIne1;
  public InteractiveArrow line2;
  public InteractiveParticle Particle1;
  public InteractiveParticle Particle2;
  public InteractiveArrow Force2;
  public InteractiveArrow Force1;
  public InteractiveArrow ArrowT2;
  public InteractiveArrow ArrowT1;
  public InteractiveArrow Arrowm1g;
  public InteractiveArrow Arrowm2g;
  public InteractiveArrow ArrowL0;
  public InteractiveArrow ArrowFc;
  public InteractiveSpring Spring;
  public JPanel Panel2;
  public JPanel Panel3;
  public JSlider Sliderm;
  public JSlider Sliderm1;
  public JSlider Sliderm2;
  public JSlider Sliderk;
  public JPanel Panel;
  public JButton reset;
  public JCheckBox CheckBoxshowT;
  public JProgressBar Barc;
  public JCheckBox CheckBoxshowmg;
  public JCheckBox always;
  public JCheckBox CheckBoxcalc;
  public JCheckBox CheckBoxsame12;
  public JCheckBox CheckBoxspring;
  public JButton playpause;

  /**
   * Constructor balanceforcesView
   */
  public balanceforcesView(balanceforcesSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The cast assumes getModel() returns a balanceforces instance; any other model type makes
    // construction fail here with a ClassCastException.
    _model = (balanceforces) _simulation.getModel();
    // Registering the two objects under these names matches the prefixes used in property strings
    // such as "_model._onExit()" and "_model._method_for_reset_action()" in createControl().
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    _model.reset(); // Important to generate data
    initialize();
    // Simulation updating stays off while the view is built and is switched back on below, only
    // after the controls exist and update() has run again.
    setUpdateSimulation(false);
    // The codebase comes from the "jnlp.codebase" system property. When the property is missing or
    // is not a valid URL, the URL constructor throws and the empty catch swallows it, so the
    // codebase is simply left unset.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) { }
    // This first update() runs before any element has been created; the second update() further
    // down is the one that runs with the controls in place.
    update();
    // The check matters because SwingUtilities.invokeAndWait throws an Error when called from the
    // event dispatch thread itself, so on that thread createControl() has to be called directly.
    if(SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        // Swing components have to be built on the event dispatch thread, so createControl() runs
        // there directly or through invokeAndWait(). invokeAndWait() blocks until it finishes, so
        // the element fields and the lines below can rely on the controls existing. If the
        // call is interrupted or createControl() throws, the exception is dropped and construction
        // goes on.
        SwingUtilities.invokeAndWait(new Runnable() { @Override
        public void run() { // executed in EDT
          createControl();
        }});
      } catch (InvocationTargetException e) { } catch (InterruptedException e) { }     
    }
    // This needs the elements that createControl() has just registered, so it comes after both
    // branches above.
    addElementsMenuEntries();
    update();
    // Simulation updating is switched back on only after the second update(), so the interface and
    // model are in step before updates flow again.
    setUpdateSimulation(true);
    // There are 70 listener names, and they are the same names tested by read(String) and pushed
    // by propagateValues(). Each action string is apply with the same name, so a change to "m"
    // from Sliderm leads to apply("m"), and read("m") is the branch that stores the new value in
    // _model.m.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("x0","apply(\"x0\")");
    addListener("x","apply(\"x\")");
    addListener("L","apply(\"L\")");
    addListener("y","apply(\"y\")");
    addListener("fx","apply(\"fx\")");
    addListener("fy","apply(\"fy\")");
    addListener("m","apply(\"m\")");
    addListener("g","apply(\"g\")");
    addListener("tx","apply(\"tx\")");
    addListener("ty","apply(\"ty\")");
    addListener("cta","apply(\"cta\")");
    addListener("zero","apply(\"zero\")");
    addListener("calc","apply(\"calc\")");
    addListener("always","apply(\"always\")");
    addListener("L1","apply(\"L1\")");
    addListener("L2","apply(\"L2\")");
    addListener("x1","apply(\"x1\")");
    addListener("y1","apply(\"y1\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("tx1","apply(\"tx1\")");
    addListener("ty1","apply(\"ty1\")");
    addListener("tx2","apply(\"tx2\")");
    addListener("ty2","apply(\"ty2\")");
    addListener("fx1","apply(\"fx1\")");
    addListener("fy1","apply(\"fy1\")");
    addListener("cta1","apply(\"cta1\")");
    addListener("cta2","apply(\"cta2\")");
    addListener("m1","apply(\"m1\")");
    addListener("m2","apply(\"m2\")");
    addListener("fx2","apply(\"fx2\")");
    addListener("fy2","apply(\"fy2\")");
    addListener("same12","apply(\"same12\")");
    addListener("omega","apply(\"omega\")");
    addListener("alpha","apply(\"alpha\")");
    addListener("px","apply(\"px\")");
    addListener("py","apply(\"py\")");
    addListener("L0","apply(\"L0\")");
    addListener("springmode","apply(\"springmode\")");
    addListener("k","apply(\"k\")");
    addListener("c","apply(\"c\")");
    addListener("dx","apply(\"dx\")");
    addListener("dy","apply(\"dy\")");
    addListener("F","apply(\"F\")");
    addListener("T","apply(\"T\")");
    addListener("drag","apply(\"drag\")");
    addListener("L0x","apply(\"L0x\")");
    addListener("L0y","apply(\"L0y\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_showmg","apply(\"l_showmg\")");
    addListener("l_showT","apply(\"l_showT\")");
    addListener("l_always","apply(\"l_always\")");
    addListener("l_calc","apply(\"l_calc\")");
    addListener("l_f12same","apply(\"l_f12same\")");
    addListener("l_spring","apply(\"l_spring\")");
  }

  /**
   * Reads data from the Simulation to the Java variables
   */
  public void read() {
  }

  /**
   * Reads data from the Simulation to the Java variables
   */
  public void read(String _name) {
    // Each branch is a separate if rather than else-if, so every call tests all 70 names, and at
    // most one matches because the names are distinct. An unknown name changes nothing. The getter
    // must match the field's type: getDouble for numbers, getBoolean for the flags, getString for
    // the labels.
    if("range".equals(_name)) {
      _model.range = getDouble("range");
    }
    if("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
    }
    if("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
    }
    if("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
    }
    if("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
    }
    if("size".equals(_name)) {
      _model.size = getDouble("size");
    }
    if("size2".equals(_name)) {
      _model.size2 = getDouble("size2");
    }
    if("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
    }
    if("x0".equals(_name)) {
      _model.x0 = getDouble("x0");
    }
    if("x".equals(_name)) {
      _model.x = getDouble("x");
    }
    if("L".equals(_name)) {
      _model.L = getDouble("L");
    }
    if("y".equals(_name)) {
      _model.y = getDouble("y");
    }
    if("fx".equals(_name)) {
      _model.fx = getDouble("fx");
    }
    if("fy".equals(_name)) {
      _model.fy = getDouble("fy");
    }
    if("m".equals(_name)) {
      _model.m = getDouble("m");
    }
    if("g".equals(_name)) {
      _model.g = getDouble("g");
    }
    if("tx".equals(_name)) {
      _model.tx = getDouble("tx");
    }
    if("ty".equals(_name)) {
      _model.ty = getDouble("ty");
    }
    if("cta".equals(_name)) {
      _model.cta = getDouble("cta");
    }
    if("zero".equals(_name)) {
      _model.zero = getDouble("zero");
    }
    // calc, always, same12, springmode and drag are the only boolean fields read here; they are
    // tied to the check boxes and to element visibility and enablement in createControl().
    if("calc".equals(_name)) {
      _model.calc = getBoolean("calc");
    }
    if("always".equals(_name)) {
      _model.always = getBoolean("always");
    }
    if("L1".equals(_name)) {
      _model.L1 = getDouble("L1");
    }
    if("L2".equals(_name)) {
      _model.L2 = getDouble("L2");
    }
    if("x1".equals(_name)) {
      _model.x1 = getDouble("x1");
    }
    if("y1".equals(_name)) {
      _model.y1 = getDouble("y1");
    }
    if("x2".equals(_name)) {
      _model.x2 = getDouble("x2");
    }
    if("y2".equals(_name)) {
      _model.y2 = getDouble("y2");
    }
    if("tx1".equals(_name)) {
      _model.tx1 = getDouble("tx1");
    }
    if("ty1".equals(_name)) {
      _model.ty1 = getDouble("ty1");
    }
    if("tx2".equals(_name)) {
      _model.tx2 = getDouble("tx2");
    }
    if("ty2".equals(_name)) {
      _model.ty2 = getDouble("ty2");
    }
    if("fx1".equals(_name)) {
      _model.fx1 = getDouble("fx1");
    }
    if("fy1".equals(_name)) {
      _model.fy1 = getDouble("fy1");
    }
    if("cta1".equals(_name)) {
      _model.cta1 = getDouble("cta1");
    }
    if("cta2".equals(_name)) {
      _model.cta2 = getDouble("cta2");
    }
    if("m1".equals(_name)) {
      _model.m1 = getDouble("m1");
    }
    if("m2".equals(_name)) {
      _model.m2 = getDouble("m2");
    }
    if("fx2".equals(_name)) {
      _model.fx2 = getDouble("fx2");
    }
    if("fy2".equals(_name)) {
      _model.fy2 = getDouble("fy2");
    }
    if("same12".equals(_name)) {
      _model.same12 = getBoolean("same12");
    }
    if("omega".equals(_name)) {
      _model.omega = getDouble("omega");
    }
    if("alpha".equals(_name)) {
      _model.alpha = getDouble("alpha");
    }
    if("px".equals(_name)) {
      _model.px = getDouble("px");
    }
    if("py".equals(_name)) {
      _model.py = getDouble("py");
    }
    if("L0".equals(_name)) {
      _model.L0 = getDouble("L0");
    }
    // springmode is the flag the spring check box writes. The same name decides whether Spring and
    // ArrowFc are shown and whether Sliderk and playpause are enabled.
    if("springmode".equals(_name)) {
      _model.springmode = getBoolean("springmode");
    }
    if("k".equals(_name)) {
      _model.k = getDouble("k");
    }
    if("c".equals(_name)) {
      _model.c = getDouble("c");
    }
    if("dx".equals(_name)) {
      _model.dx = getDouble("dx");
    }
    if("dy".equals(_name)) {
      _model.dy = getDouble("dy");
    }
    if("F".equals(_name)) {
      _model.F = getDouble("F");
    }
    if("T".equals(_name)) {
      _model.T = getDouble("T");
    }
    if("drag".equals(_name)) {
      _model.drag = getBoolean("drag");
    }
    if("L0x".equals(_name)) {
      _model.L0x = getDouble("L0x");
    }
    if("L0y".equals(_name)) {
      _model.L0y = getDouble("L0y");
    }
    // From here on the values are text. label and the l_ fields hold button and check-box
    // captions, which createControl() refers to as "%l_reset%", "%label%" and so on.
    if("l_play".equals(_name)) {
      _model.l_play = getString("l_play");
    }
    if("l_pause".equals(_name)) {
      _model.l_pause = getString("l_pause");
    }
    if("l_reset".equals(_name)) {
      _model.l_reset = getString("l_reset");
    }
    if("l_init".equals(_name)) {
      _model.l_init = getString("l_init");
    }
    if("label".equals(_name)) {
      _model.label = getString("label");
    }
    if("l_step".equals(_name)) {
      _model.l_step = getString("l_step");
    }
    if("l_showmg".equals(_name)) {
      _model.l_showmg = getString("l_showmg");
    }
    if("l_showT".equals(_name)) {
      _model.l_showT = getString("l_showT");
    }
    if("l_always".equals(_name)) {
      _model.l_always = getString("l_always");
    }
    if("l_calc".equals(_name)) {
      _model.l_calc = getString("l_calc");
    }
    if("l_f12same".equals(_name)) {
      _model.l_f12same = getString("l_f12same");
    }
    if("l_spring".equals(_name)) {
      _model.l_spring = getString("l_spring");
    }
  }

  /**
   * Propagates the values to the interface
   */
  @Override
  public void propagateValues() {
    // The two underscore-prefixed values come from the simulation rather than the model and have
    // no read branch. _isPaused is what the reset button's "enabled" property follows, so that
    // button is enabled only while the simulation reports being paused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // The remaining keys follow the same order and spelling as read(String), one setValue per
    // model field. A field added to the model needs a matching line here, a branch in read(String)
    // and a listener in the constructor, or changes reach only one side.
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("size2",_model.size2);
    setValue("stroke",_model.stroke);
    setValue("x0",_model.x0);
    setValue("x",_model.x);
    setValue("L",_model.L);
    setValue("y",_model.y);
    setValue("fx",_model.fx);
    setValue("fy",_model.fy);
    setValue("m",_model.m);
    setValue("g",_model.g);
    setValue("tx",_model.tx);
    setValue("ty",_model.ty);
    setValue("cta",_model.cta);
    setValue("zero",_model.zero);
    setValue("calc",_model.calc);
    setValue("always",_model.always);
    setValue("L1",_model.L1);
    setValue("L2",_model.L2);
    setValue("x1",_model.x1);
    setValue("y1",_model.y1);
    setValue("x2",_model.x2);
    setValue("y2",_model.y2);
    setValue("tx1",_model.tx1);
    setValue("ty1",_model.ty1);
    setValue("tx2",_model.tx2);
    setValue("ty2",_model.ty2);
    setValue("fx1",_model.fx1);
    setValue("fy1",_model.fy1);
    setValue("cta1",_model.cta1);
    setValue("cta2",_model.cta2);
    setValue("m1",_model.m1);
    setValue("m2",_model.m2);
    setValue("fx2",_model.fx2);
    setValue("fy2",_model.fy2);
    setValue("same12",_model.same12);
    setValue("omega",_model.omega);
    setValue("alpha",_model.alpha);
    setValue("px",_model.px);
    setValue("py",_model.py);
    setValue("L0",_model.L0);
    setValue("springmode",_model.springmode);
    setValue("k",_model.k);
    setValue("c",_model.c);
    setValue("dx",_model.dx);
    setValue("dy",_model.dy);
    setValue("F",_model.F);
    setValue("T",_model.T);
    setValue("drag",_model.drag);
    setValue("L0x",_model.L0x);
    setValue("L0y",_model.L0y);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("l_showmg",_model.l_showmg);
    setValue("l_showT",_model.l_showT);
    setValue("l_always",_model.l_always);
    setValue("l_calc",_model.l_calc);
    setValue("l_f12same",_model.l_f12same);
    setValue("l_spring",_model.l_spring);
  }

//------------------------------------------------------------------------------

  private void createControl() {
    // ----- Root controls -----
    addElement(new ControlFrame () ,"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");

    // ----- Top level controls -----
    Frame = (java.awt.Component) addElement(new ControlFrame () ,"Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","8,11")
      .setProperty("size",_simulation.translateString("View.Frame.size","\"745,420\"")).getObject();
    // Every element passes "updateAfterModelAction()" as its second action. With autoscaling off
    // and "square" on, the visible area is set only by the model values xmin, xmax, ymin and ymax,
    // drawn at equal scale on both axes.
    DrawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel () ,"DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true").getObject();
    // A plain segment starting at (x0, ymax), with both size components computed by model methods;
    // the "%...%" form marks an expression rather than a variable name. Both enabled flags are
    // false, so the user cannot drag it.
    line = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow () ,"line")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x0")
      .setProperty("y","ymax")
      .setProperty("sizex","%_model._method_for_line_sizex()%")
      .setProperty("sizey","%_model._method_for_line_sizey()%")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("stroke","stroke").getObject();
    // The first particle sits at the model's (x, y), is drawn size by size, and runs a model
    // method while it is being dragged.
    Particle = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle () ,"Particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Particle_dragaction()")
      .setProperty("secondaryColor","gray")
      .setProperty("color","gray").getObject();
    // The arrow starts at the particle and its size is the vector (fx, fy). For example, with the
    // particle at (1, 2), fx = 2 and fy = -1, the tip is drawn at (3, 1). Whether it is shown is
    // decided by a model method.
    force = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow () ,"force")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","fx")
      .setProperty("sizey","fy")
      .setProperty("visible","%_model._method_for_force_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_force_action()")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue").getObject();
    // sizex is bound to the model field zero, so this arrow has no horizontal extent only while
    // zero holds 0. Its visibility follows showmg, the same variable CheckBoxshowmg toggles.
    Arrowmg = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow () ,"Arrowmg")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","zero")
      .setProperty("sizey","%_model._method_for_Arrowmg_sizey()%")
      .setProperty("visible","showmg")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","black")
      .setProperty("stroke","stroke").getObject();
    // Anchored at the particle with size (tx, ty), and shown according to showT, the variable that
    // CheckBoxshowT controls.
    ArrowT = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow () ,"ArrowT")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","tx")
      .setProperty("sizey","ty")
      .setProperty("visible","showT")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","green")
      .setProperty("secondaryColor","green").getObject();
    // This segment starts at the second particle's position (x2, y2); its size comes from two
    // model methods.
    LIne1 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow () ,"LIne1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("sizex","%_model._method_for_LIne1_sizex()%")
      .setProperty("sizey","%_model._method_for_LIne1_sizey()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("stroke","stroke").getObject();
    // Starts at (zero, ymax), so its horizontal start follows the model field zero instead of x0.
    line2 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow () ,"line2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","zero")
      .setProperty("y","ymax")
      .setProperty("sizex","%_model._method_for_line2_sizex()%")
      .setProperty("sizey","%_model._method_for_line2_sizey()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","black")
      .setProperty("secondaryColor","black")
      .setProperty("stroke","stroke").getObject();
    // Particle1 and Particle2 are bound to (x1, y1) and (x2, y2) in the same way Particle is bound
    // to (x, y), and each has its own drag method in the model.
    Particle1 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle () ,"Particle1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Particle1_dragaction()")
      .setProperty("secondaryColor","gray")
      .setProperty("color","gray").getObject();
    Particle2 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle () ,"Particle2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Particle2_dragaction()")
      .setProperty("secondaryColor","gray")
      .setProperty("color","gray").getObject();
    // Unlike force, Force2 and Force1 have both a dragaction and an action, so the model is called
    // while the arrow is dragged and again through the separate action property.
    Force2 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow () ,"Force2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("sizex","fx2")
      .setProperty("sizey","fy2")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Force2_dragaction()")
      .setProperty("action","_model._method_for_Force2_action()")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue").getObject();
    // sizez 0.1 is one of the fixed values that reset() sets again; the other sizes are bound to
    // fx1 and fy1.
    Force1 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow () ,"Force1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("sizex","fx1")
      .setProperty("sizey","fy1")
      .setProperty("sizez","0.1")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Force1_dragaction()")
      .setProperty("action","_model._method_for_Force1_action()")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue").getObject();
    // ArrowT, ArrowT1 and ArrowT2 all use showT for visibility, so CheckBoxshowT shows or hides
    // all three together.
    ArrowT2 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow () ,"ArrowT2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("sizex","tx2")
      .setProperty("sizey","ty2")
      .setProperty("visible","showT")
      .setProperty("enabled","false")
      .setProperty("color","green")
      .setProperty("secondaryColor","green").getObject();
    ArrowT1 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow () ,"ArrowT1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("sizex","tx1")
      .setProperty("sizey","ty1")
      .setProperty("visible","showT")
      .setProperty("enabled","false")
      .setProperty("color","green")
      .setProperty("secondaryColor","green").getObject();
    // Arrowm1g and Arrowm2g, like Arrowmg, follow showmg and use zero as their horizontal size.
    // Their vertical sizes come from model methods.
    Arrowm1g = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow () ,"Arrowm1g")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("sizex","zero")
      .setProperty("sizey","%_model._method_for_Arrowm1g_sizey()%")
      .setProperty("visible","showmg")
      .setProperty("enabled","false")
      .setProperty("color","black")
      .setProperty("secondaryColor","black")
      .setProperty("stroke","stroke").getObject();
    Arrowm2g = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow () ,"Arrowm2g")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("sizex","zero")
      .setProperty("sizey","%_model._method_for_Arrowm2g_sizey()%")
      .setProperty("visible","showmg")
      .setProperty("enabled","false")
      .setProperty("color","black")
      .setProperty("secondaryColor","black")
      .setProperty("stroke","stroke").getObject();
    // A thick light-gray segment from (x, y) with size (L0x, L0y). It can be dragged, and its
    // visibility is decided by a model method.
    ArrowL0 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow () ,"ArrowL0")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","L0x")
      .setProperty("sizey","L0y")
      .setProperty("visible","%_model._method_for_ArrowL0_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_ArrowL0_dragaction()")
      .setProperty("style","SEGMENT")
      .setProperty("color","lightGray")
      .setProperty("secondaryColor","lightGray")
      .setProperty("stroke","5").getObject();
    // Shown only when springmode is true; its components come from model methods rather than
    // fields.
    ArrowFc = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow () ,"ArrowFc")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","%_model._method_for_ArrowFc_sizex()%")
      .setProperty("sizey","%_model._method_for_ArrowFc_sizey()%")
      .setProperty("visible","springmode")
      .setProperty("enabled","false")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue").getObject();
    // The spring shares (x, y) and (fx, fy) with the force arrow, so in spring mode both span the
    // same vector. Its width comes from size2, and it reports press, drag and release-style
    // actions to three separate model methods.
    Spring = (org.opensourcephysics.displayejs.InteractiveSpring) addElement(new ControlSpring () ,"Spring")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","fx")
      .setProperty("sizey","fy")
      .setProperty("visible","springmode")
      .setProperty("enabledSecondary","%_model._method_for_Spring_enabledSecondary()%")
      .setProperty("enabled","true")
      .setProperty("pressaction","_model._method_for_Spring_pressaction()")
      .setProperty("dragaction","_model._method_for_Spring_dragaction()")
      .setProperty("action","_model._method_for_Spring_action()")
      .setProperty("radius","size2").getObject();
    // Sits at the south of the frame and stacks its children vertically: first Panel3 with the
    // sliders, then Panel with the buttons and check boxes.
    Panel2 = (javax.swing.JPanel) addElement(new ControlPanel () ,"Panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","vbox").getObject();
    // The parent of the four sliders below, laid out in a single row.
    Panel3 = (javax.swing.JPanel) addElement(new ControlPanel () ,"Panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("layout","grid:1,0,0,0").getObject();
    // Sliderm, Sliderm1 and Sliderm2 each span 1.0 to 10.0 with 10 ticks and write m, m1 and m2
    // through the listeners registered in the constructor. The display format is a translatable
    // string with a default pattern.
    Sliderm = (javax.swing.JSlider) addElement(new ControlSlider () ,"Sliderm")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","m")
      .setProperty("minimum","1.0")
      .setProperty("maximum","10.0")
      .setProperty("format",_simulation.translateString("View.Sliderm.format","m=0.0"))
      .setProperty("ticks","10")
      .setProperty("closest","true").getObject();
    Sliderm1 = (javax.swing.JSlider) addElement(new ControlSlider () ,"Sliderm1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","m1")
      .setProperty("minimum","1.0")
      .setProperty("maximum","10.0")
      .setProperty("format",_simulation.translateString("View.Sliderm1.format","m1=0.0"))
      .setProperty("ticks","10")
      .setProperty("closest","true").getObject();
    Sliderm2 = (javax.swing.JSlider) addElement(new ControlSlider () ,"Sliderm2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","m2")
      .setProperty("minimum","1.0")
      .setProperty("maximum","10.0")
      .setProperty("format",_simulation.translateString("View.Sliderm2.format","m2=0.0"))
      .setProperty("ticks","10")
      .setProperty("closest","true").getObject();
    // Unlike the mass sliders, this one has no ticks and is enabled only while springmode is true.
    Sliderk = (javax.swing.JSlider) addElement(new ControlSlider () ,"Sliderk")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","k")
      .setProperty("minimum","1.0")
      .setProperty("maximum","10.0")
      .setProperty("format",_simulation.translateString("View.Sliderk.format","k=0.00"))
      .setProperty("enabled","springmode").getObject();
    // Placed inside Panel2's vertical stack, it lines up the buttons, the bar and the check boxes
    // horizontally.
    Panel = (javax.swing.JPanel) addElement(new ControlPanel () ,"Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Panel2")
      .setProperty("layout","hbox").getObject();
    // Its caption is the l_reset model text, and it is enabled only while the _isPaused value from
    // propagateValues() is true.
    reset = (javax.swing.JButton) addElement(new ControlButton () ,"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text",_simulation.translateString("View.reset.text","%l_reset%"))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_reset_action()").getObject();
    // The check box writes showT, the visibility flag shared by ArrowT, ArrowT1 and ArrowT2.
    CheckBoxshowT = (javax.swing.JCheckBox) addElement(new ControlCheckBox () ,"CheckBoxshowT")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","showT")
      .setProperty("text",_simulation.translateString("View.CheckBoxshowT.text","%l_showT%")).getObject();
    // Shows the model field c on a bar from -3.15 to 3.15; being a progress bar, it only displays
    // the value and does not change it.
    Barc = (javax.swing.JProgressBar) addElement(new ControlBar () ,"Barc")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","c")
      .setProperty("minimum","-3.15")
      .setProperty("maximum","3.15")
      .setProperty("format",_simulation.translateString("View.Barc.format","c=0.000")).getObject();
    // The check box writes showmg, the visibility flag shared by the three weight arrows.
    CheckBoxshowmg = (javax.swing.JCheckBox) addElement(new ControlCheckBox () ,"CheckBoxshowmg")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","showmg")
      .setProperty("text",_simulation.translateString("View.CheckBoxshowmg.text","%l_showmg%")).getObject();
    // This check box's default caption is the literal text "always" rather than a model label, and
    // it writes the boolean model field always.
    always = (javax.swing.JCheckBox) addElement(new ControlCheckBox () ,"always")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","always")
      .setProperty("text",_simulation.translateString("View.always.text","always")).getObject();
    // Starts unselected; reset() restores this same selected state.
    CheckBoxcalc = (javax.swing.JCheckBox) addElement(new ControlCheckBox () ,"CheckBoxcalc")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","calc")
      .setProperty("selected","false")
      .setProperty("text",_simulation.translateString("View.CheckBoxcalc.text","%l_calc%")).getObject();
    // Starts selected; reset() restores it to selected as well.
    CheckBoxsame12 = (javax.swing.JCheckBox) addElement(new ControlCheckBox () ,"CheckBoxsame12")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","same12")
      .setProperty("selected","true")
      .setProperty("text",_simulation.translateString("View.CheckBoxsame12.text","%l_f12same%")).getObject();
    // Writes springmode and calls separate model methods on being switched on and off. Through
    // springmode it also shows Spring and ArrowFc and enables Sliderk and playpause.
    CheckBoxspring = (javax.swing.JCheckBox) addElement(new ControlCheckBox () ,"CheckBoxspring")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","springmode")
      .setProperty("text",_simulation.translateString("View.CheckBoxspring.text","%l_spring%"))
      .setProperty("actionon","_model._method_for_CheckBoxspring_actionon()")
      .setProperty("actionoff","_model._method_for_CheckBoxspring_actionoff()").getObject();
    // The caption comes from the model's label text, and the button is enabled only in spring
    // mode.
    playpause = (javax.swing.JButton) addElement(new ControlButton () ,"playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text",_simulation.translateString("View.playpause.text","%label%"))
      .setProperty("enabled","springmode")
      .setProperty("action","_model._method_for_playpause_action()").getObject();
  }

  /**
   * Restores the initial properties of the view elements
   */
  @Override
  public void reset() {
    // Only properties given as constants in createControl() are restored; bound properties such as
    // positions, sizes and "variable" follow the model and are left alone.
    getElement("Frame")
      .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
      .setProperty("visible","true");
    getElement("DrawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true");
    getElement("line")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT");
    getElement("Particle")
      .setProperty("enabled","true")
      .setProperty("secondaryColor","gray")
      .setProperty("color","gray");
    getElement("force")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","true")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue");
    getElement("Arrowmg")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","black");
    getElement("ArrowT")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","green")
      .setProperty("secondaryColor","green");
    getElement("LIne1")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT");
    getElement("line2")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","black")
      .setProperty("secondaryColor","black");
    getElement("Particle1")
      .setProperty("enabled","true")
      .setProperty("secondaryColor","gray")
      .setProperty("color","gray");
    getElement("Particle2")
      .setProperty("enabled","true")
      .setProperty("secondaryColor","gray")
      .setProperty("color","gray");
    getElement("Force2")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","true")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue");
    getElement("Force1")
      .setProperty("sizez","0.1")
      .setProperty("enabled","true")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue");
    getElement("ArrowT2")
      .setProperty("enabled","false")
      .setProperty("color","green")
      .setProperty("secondaryColor","green");
    getElement("ArrowT1")
      .setProperty("enabled","false")
      .setProperty("color","green")
      .setProperty("secondaryColor","green");
    getElement("Arrowm1g")
      .setProperty("enabled","false")
      .setProperty("color","black")
      .setProperty("secondaryColor","black");
    getElement("Arrowm2g")
      .setProperty("enabled","false")
      .setProperty("color","black")
      .setProperty("secondaryColor","black");
    getElement("ArrowL0")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","true")
      .setProperty("style","SEGMENT")
      .setProperty("color","lightGray")
      .setProperty("secondaryColor","lightGray")
      .setProperty("stroke","5");
    getElement("ArrowFc")
      .setProperty("enabled","false")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue");
    getElement("Spring")
      .setProperty("enabled","true");
    // Lookups with nothing after them, for elements that have no constant properties to restore.
    getElement("Panel2");
    getElement("Panel3");
    getElement("Sliderm")
      .setProperty("minimum","1.0")
      .setProperty("maximum","10.0")
      .setProperty("format",_simulation.translateString("View.Sliderm.format","m=0.0"))
      .setProperty("ticks","10")
      .setProperty("closest","true");
    getElement("Sliderm1")
      .setProperty("minimum","1.0")
      .setProperty("maximum","10.0")
      .setProperty("format",_simulation.translateString("View.Sliderm1.format","m1=0.0"))
      .setProperty("ticks","10")
      .setProperty("closest","true");
    getElement("Sliderm2")
      .setProperty("minimum","1.0")
      .setProperty("maximum","10.0")
      .setProperty("format",_simulation.translateString("View.Sliderm2.format","m2=0.0"))
      .setProperty("ticks","10")
      .setProperty("closest","true");
    // Restores the range and format only; Sliderk's enabled state stays bound to springmode.
    getElement("Sliderk")
      .setProperty("minimum","1.0")
      .setProperty("maximum","10.0")
      .setProperty("format",_simulation.translateString("View.Sliderk.format","k=0.00"));
    getElement("Panel");
    getElement("reset");
    getElement("CheckBoxshowT");
    getElement("Barc")
      .setProperty("minimum","-3.15")
      .setProperty("maximum","3.15")
      .setProperty("format",_simulation.translateString("View.Barc.format","c=0.000"));
    getElement("CheckBoxshowmg");
    getElement("always");
    // Restores the initial selection of the two check boxes that createControl() gives a fixed
    // starting state.
    getElement("CheckBoxcalc")
      .setProperty("selected","false");
    getElement("CheckBoxsame12")
      .setProperty("selected","true");
    getElement("CheckBoxspring");
    getElement("playpause");
    // The inherited reset runs last, after all element properties have been restored.
    super.reset();
  }

}
