// Stand-in for the Open Source Physics ToolForData, written for this project (see README, "Stand-ins").
package org.opensourcephysics.tools;

/** The tool that would open a simulation's data; this program opens none. */
public class ToolForData {
  public static void setTool(ToolForData tool) { }
}
