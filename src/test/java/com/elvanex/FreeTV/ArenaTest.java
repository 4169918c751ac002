/*
 * Robolectric tests that build the arena screen through its full onCreate. They check the laid-out
 * texts, the intent each button starts, the toast when nothing can take it, and how the frame and
 * dispatchEvent route calls by selector and by component name.
 */
package com.elvanex.FreeTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArenaTest {
  /**
   * setup() runs onCreate, so each test gets a fresh screen after $define and Initialize.
   */
  private final arena screen = Robolectric.buildActivity(arena.class).setup().get();

  @Test
  public void startShowsTheScreen() {
    // The first child of the content view is the Form stub's vertical LinearLayout.
    ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < layout.getChildCount(); i++) {
      texts.add(((TextView) layout.getChildAt(i)).getText().toString());
    }
    assertEquals("Arena", screen.getTitle().toString());
    // There are eleven texts for twelve components because ActivityStarter adds no view. The last
    // text shows the Initialize handler ran after creation.
    assertEquals(List.of("FreeTV", "Arena", "Arena 1", "Watch", "Arena 2", "Watch", "Arena 3", "Watch",
        "Arena 4", "Watch", "Choose a channel"), texts);
  }

  @Test
  public void eachButtonPlaysItsOwnChannel() {
    Button[] buttons = {screen.Button1, screen.Button2, screen.Button3, screen.Button4};
    for (int channel = 1; channel <= 4; channel++) {
      // performClick goes through Click and EventDispatcher into arena.dispatchEvent and then
      // watch.
      buttons[channel - 1].performClick();
      Intent intent = shadowOf(screen).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertEquals("https://arena.invalid/" + channel + ".m3u8", intent.getDataString());
      assertEquals("video/*", intent.getType());
    }
  }

  @Test
  public void withoutAPlayerATapShowsTheError() {
    // With this set, Robolectric throws when no activity matches the intent instead of recording
    // it.
    shadowOf(screen.getApplication()).checkActivities(true);
    screen.Button2.performClick();
    assertNull(shadowOf(screen).getNextStartedActivity());
    // The test expects the toast to read the exception's message, which equals the intent's
    // action.
    assertEquals(Intent.ACTION_VIEW, ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void frameRunsTheFormEnvironmentBySelector() throws Throwable {
    Symbol name = Symbol.valueOf("channel");
    // The test treats selector 2 as binding, 3 as lookup with an optional default and 5 as the
    // bound check.
    screen.frame.apply2(new ModuleMethod(screen.frame, 2, "add-to-form-environment"), name, "Arena 1");
    ModuleMethod lookup = new ModuleMethod(screen.frame, 3, "lookup-in-form-environment");
    ModuleMethod isBound = new ModuleMethod(screen.frame, 5, "is-bound-in-form-environment");
    assertEquals("Arena 1", screen.frame.apply1(lookup, name));
    assertEquals("none", screen.frame.apply2(lookup, Symbol.valueOf("unbound"), "none"));
    assertEquals(Boolean.TRUE, screen.frame.apply1(isBound, name));
    assertEquals(Boolean.FALSE, screen.frame.apply1(isBound, Symbol.valueOf("unbound")));
    // A String where a Symbol is expected gives a negative match code, and apply1 throws
    // WrongType.
    assertEquals(-786431, screen.frame.match1(lookup, "channel", new CallContext()));
    assertThrows(WrongType.class, () -> screen.frame.apply1(lookup, "channel"));
  }

  @Test
  public void frameDispatchesEventsAndProcessesExceptions() throws Throwable {
    ModuleMethod dispatch = new ModuleMethod(screen.frame, 13, "dispatchEvent");
    CallContext call = new CallContext();
    // A zero match code leaves the four arguments in call.value1 to value4, which apply4 then
    // receives.
    assertEquals(0, screen.frame.match4(dispatch, screen.Button4, "Button4", "Click", new Object[0], call));
    assertEquals(Boolean.TRUE, screen.frame.apply4(dispatch, call.value1, call.value2, call.value3, call.value4));
    assertEquals("https://arena.invalid/4.m3u8", shadowOf(screen).getNextStartedActivity().getDataString());
    ModuleMethod process = new ModuleMethod(screen.frame, 12, "process-exception");
    assertEquals(0, screen.frame.match1(process, new IllegalStateException("no stream"), call));
    screen.frame.apply1(process, call.value1);
    assertEquals("no stream", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void dispatchEventIgnoresAComponentNotBoundUnderItsName() {
    screen.Label7.Text("unchanged");
    // The screen, not Button1, is bound under arena, so the call returns false and the handler
    // never runs.
    assertFalse(screen.dispatchEvent(screen.Button1, "arena", "Initialize", new Object[0]));
    assertEquals("unchanged", screen.Label7.getText().toString());
  }
}
