// Stand-in for App Inventor's runtime: what a component is made in, its form and where its view goes.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer {
  Form $form();

  /**
   * App Inventor's $add takes an AndroidViewComponent, not a View.
   */
  void $add(View view);
}
