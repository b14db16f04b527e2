/*
 * Holds bundles by tag for a one-time hand-off: restoreState returns the entry and removes it, so
 * a second call returns null.
 */
package mx.com.ia.cinepolis4.utils;

import android.os.Bundle;

import java.util.HashMap;

public class SaveStateUtil {

  private HashMap<String, Bundle> states = new HashMap<>();

  public void saveState(String tag, Bundle bundle) {
    states.put(tag,bundle);
  }

  public Bundle restoreState(String tag) {
    Bundle bundle = states.get(tag);
         states.remove(tag);
    return bundle;
  }

}
