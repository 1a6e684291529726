// Stand-in for the EJS library's VideoUtilClass, written for this project (see README, "Stand-ins").
package org.colos.ejs.library.utils;

/** The simulation's video tool; nothing here records video. */
public class VideoUtilClass {
}
