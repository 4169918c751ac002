/*
 * Prints the title and each view's text one per line. If the tap property is set, it clicks the
 * named field and prints the started intent's action, data and type, or the latest toast.
 */
package com.elvanex.FreeTV;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// The start: shows the screen arena and, given -Dtap=ButtonN, taps that button.
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void start() throws Exception {
    arena screen = Robolectric.buildActivity(arena.class).setup().get();
    System.out.println(screen.getTitle());
    ViewGroup layout = (ViewGroup) screen.findViewById(android.R.id.content);
    layout = (ViewGroup) layout.getChildAt(0);
    for (int i = 0; i < layout.getChildCount(); i++) {
      System.out.println(((TextView) layout.getChildAt(i)).getText());
    }
    // tap must name a public View field such as Button3. Any other name makes getField throw
    // NoSuchFieldException.
    String tap = System.getProperty("tap");
    if (tap == null) {
      return;
    }
    ((View) arena.class.getField(tap).get(screen)).performClick();
    Intent intent = shadowOf(screen).getNextStartedActivity();
    // A null intent means the start failed and the error was shown as a toast.
    System.out.println(intent == null ? "No activity started: " + ShadowToast.getTextOfLatestToast()
        : "Started " + intent.getAction() + " " + intent.getData() + " " + intent.getType());
  }
}
