// Stand-in for the Open Source Physics ResourceLoader, written for this project (see README, "Stand-ins").
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds files on search paths: folders on the class path, or the text of URLs. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The first file of that name on the search paths, in the order they were added, or null. */
  public static URL getResource(String name) {
    for (String path : searchPaths) {
      URL url = ResourceLoader.class.getClassLoader().getResource(path + name);
      if (url != null) return url;
      try {
        url = new URL(path + name.replace(" ", "%20"));
        url.openStream().close();
        return url;
      } catch (IOException notThere) {
        // not on this path
      }
    }
    return null;
  }
}
