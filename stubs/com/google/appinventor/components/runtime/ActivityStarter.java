// Stand-in for App Inventor's runtime: starts an activity from an action, a data address and a type.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.net.Uri;

public class ActivityStarter implements Component {
  private final Form form;
  private String action, dataUri, dataType;

  public ActivityStarter(ComponentContainer container) {
    form = container.$form();
  }

  public void Action(String action) {
    this.action = action;
  }

  public void DataUri(String dataUri) {
    this.dataUri = dataUri;
  }

  public void DataType(String dataType) {
    this.dataType = dataType;
  }

  public void StartActivity() {
    // The exception for a missing activity propagates here, whereas App Inventor's ActivityStarter
    // catches it and reports an error.
    form.startActivity(new Intent(action).setDataAndType(Uri.parse(dataUri), dataType));
  }
}
