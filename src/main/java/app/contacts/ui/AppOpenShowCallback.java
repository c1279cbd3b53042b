/*
 * When attachTo is handed an object, it casts it to AdLoader (a ClassCastException follows for any
 * other type), installs a NoOpCallback as its paid-event listener and calls show with the stored
 * activity; onDetach ignores the LoadError.
 */
package app.contacts.ui;

import android.app.Activity;

import app.adcore.LoadError;
import app.adload.AdLoader;

public final class AppOpenShowCallback extends AdLoader.LoadCallback {
  public final Activity activity;

  public AppOpenShowCallback(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void attachTo(Object o) {
    AdLoader adLoader = (AdLoader) o;
    adLoader.setOnPaidEventListener(new NoOpCallback());
    adLoader.show(activity);
  }

  @Override
  public void onDetach(LoadError error) {}
}
