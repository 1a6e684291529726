// Stand-in for the EJS library's TranslatorUtilClass, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** The simulation's translation tool; no translations ship. */
public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) { }
}
