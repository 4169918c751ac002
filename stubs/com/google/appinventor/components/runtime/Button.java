// Stand-in for App Inventor's runtime: a button whose tap raises its Click event.
package com.google.appinventor.components.runtime;

/**
 * App Inventor's Button wraps an Android view; this stub is one.
 */
public class Button extends android.widget.Button implements Component {
  public Button(ComponentContainer container) {
    super(container.$form());
    container.$add(this);
    setOnClickListener(view -> Click());
  }

  public void Text(String text) {
    setText(text);
  }

  public void Click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }
}
