/*
 * Binds the model to a new view and runs it at 20 frames per second with one model step per frame.
 * It resets the model with autoplay off and adds an intro page. setViewLocale applies translated
 * strings to the frame title, the frame size and several slider and bar number formats before the
 * base class applies its own.
 */
package users.ntnu.fkh.balanceforces_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

class balanceforcesSimulation extends Simulation {

	static {
		ToolForData.setTool(new ToolForDataFull());
	}

	public balanceforcesSimulation(balanceforces _model,String _windowName,Frame _frame,URL _codebase,boolean doModel) {
		 translatorUtil = new TranslatorUtilClass(this);
		 videoUtil = new VideoUtilClass();
         // Sets the under-EJS flag only when "osp_ejs" is exactly "true". Any exception from
         // reading the property falls back to false.
         try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception _exc) { setUnderEjs(false); }
		setCodebase(_codebase);
		setModel(_model);
		// The model's _simulation and _view are assigned here, before reset(), so model code run
		// during the reset can reach them.
		_model._simulation = this;
		setView(_model._view = new balanceforcesView(this,_windowName,_frame));
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");
		setFPS(20);
		setStepsPerDisplay(1);
		// Both branches turn autoplay off and reset the model; only the order of the two calls
		// differs.
		if (doModel) {
			setAutoplay(false);
			reset();
		} else {
			reset();
			setAutoplay(false);
		}

		addDescriptionPage("Intro Page","balanceforces_Intro 1.html",563,381);
	
	}

	/**
	 * Lists "Frame" as the only window, matching the main window returned below.
	 */
	public ArrayList getWindowsList() { 
		ArrayList list = new ArrayList();
		list.add("Frame");
		return list;
	}
	public String getMainWindow() { return "Frame"; }


	protected void setViewLocale() {
	  getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","Frame"))
	.setProperty("size",translateString("View.Frame.size","\"745,420\""));
	  if (getView().getElement("DrawingPanel")!=null) {};
	  if (getView().getElement("line")!=null) {};
	  if (getView().getElement("Particle")!=null) {};
	  if (getView().getElement("force")!=null) {};
	  if (getView().getElement("Arrowmg")!=null) {};
	  if (getView().getElement("ArrowT")!=null) {};
	  if (getView().getElement("LIne1")!=null) {};
	  if (getView().getElement("line2")!=null) {};
	  if (getView().getElement("Particle1")!=null) {};
	  if (getView().getElement("Particle2")!=null) {};
	  if (getView().getElement("Force2")!=null) {};
	  if (getView().getElement("Force1")!=null) {};
	  if (getView().getElement("ArrowT2")!=null) {};
	  if (getView().getElement("ArrowT1")!=null) {};
	  if (getView().getElement("Arrowm1g")!=null) {};
	  if (getView().getElement("Arrowm2g")!=null) {};
	  if (getView().getElement("ArrowL0")!=null) {};
	  if (getView().getElement("ArrowFc")!=null) {};
	  if (getView().getElement("Spring")!=null) {};
	  if (getView().getElement("Panel2")!=null) {};
	  if (getView().getElement("Panel3")!=null) {};
	  // Each slider format is looked up by translation key, with the shown pattern as the default.
	  getView().getElement("Sliderm").setProperty("format",translateString("View.Sliderm.format","m=0.0"));
	  getView().getElement("Sliderm1").setProperty("format",translateString("View.Sliderm1.format","m1=0.0"));
	  getView().getElement("Sliderm2").setProperty("format",translateString("View.Sliderm2.format","m2=0.0"));
	  getView().getElement("Sliderk").setProperty("format",translateString("View.Sliderk.format","k=0.00"));
	  if (getView().getElement("Panel")!=null) {};
	  if (getView().getElement("reset")!=null) {};
	  if (getView().getElement("CheckBoxshowT")!=null) {};
	  getView().getElement("Barc").setProperty("format",translateString("View.Barc.format","c=0.000"));
	  if (getView().getElement("CheckBoxshowmg")!=null) {};
	  if (getView().getElement("always")!=null) {};
	  if (getView().getElement("CheckBoxcalc")!=null) {};
	  if (getView().getElement("CheckBoxsame12")!=null) {};
	  if (getView().getElement("CheckBoxspring")!=null) {};
	  if (getView().getElement("playpause")!=null) {};

	  super.setViewLocale();
	}
	

}
