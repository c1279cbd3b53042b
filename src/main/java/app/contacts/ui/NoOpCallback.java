/*
 * A ContentCallback whose start, error and stop hooks all do nothing. AppOpenShowCallback sets it
 * as the paid-event listener.
 */
package app.contacts.ui;

import app.adcore.ShowError;
import app.core.ContentCallback;

public final class NoOpCallback extends ContentCallback {
  @Override
  public void onStart() {}

  @Override
  public void onError(ShowError error) {}

  @Override
  public void onStop() {}
}
