/*
 * Builds one App Inventor screen at runtime. run() queues the screen's globals, events, components
 * and start-up procedures into lists. $define() replays those lists in a fixed order: it makes
 * each component by reflection, binds it by name, then evaluates globals, component initialisers
 * and after-creation procedures. Events reach dispatchEvent, which accepts only the component
 * bound under the given name and runs the procedure bound as Component$Event. The four Click
 * handlers share watch, which starts a viewer for one address from the g$streams global.
 */
package com.elvanex.FreeTV;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The screen arena: run() declares its globals, events and components, $define() makes them.
public class arena extends Form implements Runnable {
  /** The running screen, through which the static lambdas reach its components. */
  public static arena arena;

  /**
   * $define fills these by reflection from the names in run(). getField finds only public fields,
   * so these must stay public and keep those exact names.
   */
  public Label Label1, Label2, Label3, Label4, Label5, Label6, Label7;
  public Button Button1, Button2, Button3, Button4;
  public ActivityStarter ActivityStarter1;

  /**
   * This is initialised before the constructor body runs, so the constructor can hand it this
   * screen. Every ModuleMethod made in run() calls its match and apply methods by selector.
   */
  final arena$frame frame = new arena$frame();
  /**
   * Holds the screen under arena, each component under its own name, and each handler under
   * Component$Event.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Entries are arrays. Events hold {component, event}, components hold {container, runtime class
   * name, field name, init thunk}, and globalVars hold {symbol, thunk}. $define acts on each list
   * in insertion order.
   */
  final List<Object[]> events = new ArrayList<>();
  final List<Object[]> components = new ArrayList<>();
  final List<Object[]> globalVars = new ArrayList<>();
  final List<Object> formDoAfterCreation = new ArrayList<>();

  public arena() {
    frame.$main = this;
  }

  @Override
  public void run() {
    // The thunk is not run here: $define calls it once and stores its result as g$streams, which
    // watch casts to a List.
    addToGlobalVars(Symbol.valueOf("g$streams"), new ModuleMethod(frame, 15, "lambda2"));
    addToFormDoAfterCreation(new ModuleMethod(frame, 17, "lambda3"));
    // Each name splits at $ for registration, so Button3$Click gives (Button3, Click). The whole
    // name binds the selector at the same index, so both arrays must stay the same length and
    // order.
    String[] handlers = {"arena$Initialize", "Button1$Click", "Button2$Click", "Button3$Click", "Button4$Click"};
    int[] handlerSelectors = {18, 27, 32, 37, 42};
    for (int i = 0; i < handlers.length; i++) {
      String[] parts = handlers[i].split("\\$");
      addToEvents(Symbol.valueOf(parts[0]), Symbol.valueOf(parts[1]));
      addToFormEnvironment(Symbol.valueOf(handlers[i]), new ModuleMethod(frame, handlerSelectors[i], handlers[i]));
    }
    // This order is the creation order and so the top-to-bottom order of views in the layout.
    String[] names = {"Label1", "Label2", "Label3", "Button1", "Label4", "Button2", "Label5", "Button3", "Label6", "Button4", "Label7", "ActivityStarter1"};
    int[] initSelectors = {19, 21, 23, 25, 28, 30, 33, 35, 38, 40, 43, 45};
    for (int i = 0; i < names.length; i++) {
      // Stripping every digit turns the field name into the class name, so ActivityStarter1 gives
      // ActivityStarter and Label7 gives Label.
      addToComponents(Symbol.valueOf("arena"), names[i].replaceAll("\\d", ""), Symbol.valueOf(names[i]), new ModuleMethod(frame, initSelectors[i], names[i]));
    }
  }

  @Override
  public void $define() {
    try {
      // run() only appends, so a second $define would queue every entry twice and make each
      // component again.
      run();
      // This must be set before any thunk runs, since the static lambdas reach components through
      // it. A later screen replaces it.
      arena = this;
      // Every component names arena as its container, so this binding must come first. Without it
      // the lookup gives Boolean.FALSE and newInstance throws IllegalArgumentException.
      addToFormEnvironment(Symbol.valueOf("arena"), this);
      // Registrations are keyed by event name, so the four Click entries all land on this form and
      // dispatchEvent tells them apart.
      for (Object[] event : events) {
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      }
      for (Object[] component : components) {
        Object made = Class.forName("com.google.appinventor.components.runtime." + component[1])
            .getConstructor(ComponentContainer.class).newInstance(lookupInFormEnvironment((Symbol) component[0]));
        // Assigns the new component to the public field of the same name, such as Button2, which
        // watch and the lambdas read.
        arena.class.getField(component[2].toString()).set(this, made);
        addToFormEnvironment((Symbol) component[2], made);
      }
      for (Object[] var : globalVars) {
        addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).apply0());
      }
      // Initialisers run only once all components and globals exist.
      for (Object[] component : components) {
        ((ModuleMethod) component[3]).apply0();
      }
      for (Object thunk : formDoAfterCreation) {
        ((ModuleMethod) thunk).apply0();
      }
    } catch (Throwable e) {
      // Any throw skips the remaining steps. Form.onCreate still goes on to dispatch Initialize
      // afterwards.
      processException(e);
    }
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // Boolean.FALSE marks an unbound name; isBoundInFormEnvironment tells it apart from a name
    // bound to FALSE.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object component, Object event) {
    events.add(new Object[] {component, event});
  }

  public void addToComponents(Object container, Object type, Object name, Object initThunk) {
    components.add(new Object[] {container, type, name, initThunk});
  }

  public void addToGlobalVars(Object var, Object thunk) {
    globalVars.add(new Object[] {var, thunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  public Object lookupHandler(Object component, Object event) {
    // Builds the key the same way run() binds it: (Button4, Click) gives Button4$Click.
    return lookupInFormEnvironment(Symbol.valueOf(component + "$" + event));
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // The event is offered once per registration for its event name. A tap on Button3 is refused
    // under Button1 and Button2 and accepted under Button3; returning true stops the search.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
      return false;
    }
    try {
      ((ModuleMethod) lookupHandler(componentName, eventName)).apply0();
      return true;
    } catch (Throwable e) {
      processException(e);
      return false;
    }
  }

  public void androidLogForm(Object message) {
    Log.i("arena", String.valueOf(message));
  }

  public void sendError(Object error) {
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
  }

  public void processException(Object ex) {
    // A null message is logged and toasted as the text null.
    String message = ((Throwable) ex).getMessage();
    androidLogForm(message);
    sendError(message);
  }

  static Object lambda2() {
    // Index i is channel i+1, as watch reads it.
    return List.of("https://arena.invalid/1.m3u8", "https://arena.invalid/2.m3u8", "https://arena.invalid/3.m3u8", "https://arena.invalid/4.m3u8");
  }

  static Object lambda3() {
    // Here arena means the static field, not the class, because a variable obscures a type of the
    // same name.
    arena.Title("Arena");
    return Values.empty;
  }

  static Object lambda4() {
    arena.Label1.Text("FreeTV");
    return Values.empty;
  }

  static Object lambda5() {
    return lambda4();
  }

  static Object lambda6() {
    arena.Label2.Text("Arena");
    return Values.empty;
  }

  static Object lambda7() {
    return lambda6();
  }

  static Object lambda8() {
    arena.Label3.Text("Arena 1");
    return Values.empty;
  }

  static Object lambda9() {
    return lambda8();
  }

  static Object lambda10() {
    arena.Button1.Text("Watch");
    return Values.empty;
  }

  static Object lambda11() {
    return lambda10();
  }

  static Object lambda12() {
    arena.Label4.Text("Arena 2");
    return Values.empty;
  }

  static Object lambda13() {
    return lambda12();
  }

  static Object lambda14() {
    arena.Button2.Text("Watch");
    return Values.empty;
  }

  static Object lambda15() {
    return lambda14();
  }

  static Object lambda16() {
    arena.Label5.Text("Arena 3");
    return Values.empty;
  }

  static Object lambda17() {
    return lambda16();
  }

  static Object lambda18() {
    arena.Button3.Text("Watch");
    return Values.empty;
  }

  static Object lambda19() {
    return lambda18();
  }

  static Object lambda20() {
    arena.Label6.Text("Arena 4");
    return Values.empty;
  }

  static Object lambda21() {
    return lambda20();
  }

  static Object lambda22() {
    arena.Button4.Text("Watch");
    return Values.empty;
  }

  static Object lambda23() {
    return lambda22();
  }

  static Object lambda24() {
    arena.Label7.Text("Loading...");
    return Values.empty;
  }

  static Object lambda25() {
    return lambda24();
  }

  static Object lambda26() {
    arena.ActivityStarter1.Action("android.intent.action.VIEW");
    arena.ActivityStarter1.DataType("video/*");
    return Values.empty;
  }

  static Object lambda27() {
    return lambda26();
  }

  public Object arena$Initialize() {
    // Form dispatches Initialize after $define, so this text replaces whatever Label7 got during
    // creation.
    Label7.Text("Choose a channel");
    return Values.empty;
  }

  public Object Button1$Click() {
    return watch(1);
  }

  public Object Button2$Click() {
    return watch(2);
  }

  public Object Button3$Click() {
    return watch(3);
  }

  public Object Button4$Click() {
    return watch(4);
  }

  private Object watch(int channel) {
    List<?> streams = (List<?>) globalVarEnvironment.get(Symbol.valueOf("g$streams"));
    ActivityStarter1.DataUri((String) streams.get(channel - 1));
    // A failure here, such as no activity for the intent, reaches the catch in dispatchEvent.
    ActivityStarter1.StartActivity();
    return Values.empty;
  }
}
