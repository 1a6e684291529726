// Stand-in for the Open Source Physics ToolForDataFull, written for this project (see README, "Stand-ins").
package org.opensourcephysics.tools;

/** The full data tool, as the simulation registers it. */
public class ToolForDataFull extends ToolForData {
}
