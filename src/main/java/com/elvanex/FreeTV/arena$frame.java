/*
 * Routes Kawa procedure calls for the form module to methods on the linked arena instance or to
 * static arena helpers, and picks the target by the ModuleMethod selector. For each argument
 * count, a matchN method checks the arguments and stores them into the CallContext; the matching
 * applyN method then casts them and makes the call. Selectors that no method here knows fall
 * through to the ModuleBody defaults. Any selector that reaches an instance method reads $main, so
 * that field has to be set before such a call.
 */
package com.elvanex.FreeTV;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Dispatches calls to the form's module methods by their selector number.
public class arena$frame extends ModuleBody {
  /**
   * Receiver for every selector that calls an instance method; the static arena.lambdaN calls do
   * not read it.
   */
  arena $main;

  /**
   * Handles one-argument calls. Selectors 3 and 5 cast their argument to Symbol and turn a
   * ClassCastException into WrongType, which names the Scheme procedure and argument position 1.
   * The other selectors pass the object on unchecked.
   */
  public Object apply1(ModuleMethod moduleMethod,Object object) throws Throwable {
    switch (moduleMethod.selector) {
      case 3: {
      Symbol symbol;
      try {
        symbol = (Symbol) object;
      } catch (ClassCastException e) {
        throw new WrongType(e,"lookup-in-form-environment",1,object);
      }
      return $main.lookupInFormEnvironment(symbol);
      }
      case 5: {
      Symbol symbol;
      try {
        symbol = (Symbol) object;
      } catch (ClassCastException e) {
        throw new WrongType(e,"is-bound-in-form-environment",1,object);
      }
      // Boxes the Java boolean into the shared Boolean constants so that Scheme code gets a proper
      // boolean object.
      return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 10:
      $main.addToFormDoAfterCreation(object);
      // Methods with no useful result return Values.empty, so the Scheme caller sees no value at
      // all.
      return Values.empty;
      case 11:
      $main.sendError(object);
      return Values.empty;
      case 12:
      $main.processException(object);
      return Values.empty;
      case 1:
      $main.androidLogForm(object);
      return Values.empty;
      // Unknown selectors go to ModuleBody, which deals with procedures this dispatcher does not
      // define.
      default:
      return super.apply1(moduleMethod,object);
    }
  }

  /**
   * Checks a one-argument call before it is applied. On success it stores the argument in value1,
   * records the procedure, sets pc to the argument count 1 and returns 0. A type check that fails
   * returns -786431, the code this class uses for a bad first argument, and leaves the context
   * untouched.
   */
  public int match1(ModuleMethod moduleMethod,Object object,CallContext callContext) {
    switch (moduleMethod.selector) {
      case 3:
      if (object instanceof Symbol) {
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      return -786431;
      case 5:
      if (object instanceof Symbol) {
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      return -786431;
      case 10:
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
      case 11:
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
      case 1:
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
      case 12:
      // Selector 12 accepts only a Throwable here, even though apply1 passes any object straight
      // to processException.
      if (object instanceof Throwable) {
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      return -786431;
      default:
      return super.match1(moduleMethod,object,callContext);
    }
  }

  /**
   * Handles two-argument calls. Selector 3 is the two-argument form of lookupInFormEnvironment,
   * with object2 passed through. Selectors 2 and 6 require a Symbol as the first argument and
   * report position 1 if the cast fails. Selectors 14, 9 and 7 forward both objects unchecked.
   */
  public Object apply2(ModuleMethod moduleMethod,Object object,Object object2) throws Throwable {
    switch (moduleMethod.selector) {
      case 3: {
      Symbol symbol;
      try {
        symbol = (Symbol) object;
      } catch (ClassCastException e) {
        throw new WrongType(e,"lookup-in-form-environment",1,object);
      }
      return $main.lookupInFormEnvironment(symbol,object2);
      }
      case 14:
      return $main.lookupHandler(object,object2);
      case 2: {
      Symbol symbol;
      try {
        symbol = (Symbol) object;
      } catch (ClassCastException e) {
        throw new WrongType(e,"add-to-form-environment",1,object);
      }
      $main.addToFormEnvironment(symbol,object2);
      return Values.empty;
      }
      case 9:
      $main.addToGlobalVars(object,object2);
      return Values.empty;
      case 6: {
      Symbol symbol;
      try {
        symbol = (Symbol) object;
      } catch (ClassCastException e) {
        throw new WrongType(e,"add-to-global-var-environment",1,object);
      }
      $main.addToGlobalVarEnvironment(symbol,object2);
      return Values.empty;
      }
      case 7:
      $main.addToEvents(object,object2);
      return Values.empty;
      default:
      return super.apply2(moduleMethod,object,object2);
    }
  }

  /**
   * Does the same job as match1 for two arguments, filling value1 and value2 and setting pc to 2.
   * Only selectors 3, 2 and 6 reject a non-Symbol first argument; the second argument is never
   * type-checked.
   */
  public int match2(ModuleMethod moduleMethod,Object object,Object object2,CallContext callContext) {
    switch (moduleMethod.selector) {
      case 3:
      if (object instanceof Symbol) {
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
      return -786431;
      case 14:
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
      case 2:
      if (object instanceof Symbol) {
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
      return -786431;
      case 9:
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
      case 6:
      if (object instanceof Symbol) {
        callContext.value1 = object;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
      return -786431;
      case 7:
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
      default:
      return super.match2(moduleMethod,object,object2,callContext);
    }
  }

  /**
   * Handles four-argument calls. Selector 13 casts the arguments in order to Component, String,
   * String and Object[], and a failed cast reports its own 1-based position. The boolean result of
   * dispatchEvent is boxed as in apply1. Selector 8 forwards all four objects to addToComponents
   * without checks.
   */
  public Object apply4(ModuleMethod moduleMethod,Object object,Object object2,Object object3,Object object4) throws Throwable {
    switch (moduleMethod.selector) {
      case 13: {
      Component component;
      try {
        component = (Component) object;
      } catch (ClassCastException e) {
        throw new WrongType(e,"dispatchEvent",1,object);
      }
      String componentName;
      try {
        componentName = (String) object2;
      } catch (ClassCastException e) {
        throw new WrongType(e,"dispatchEvent",2,object2);
      }
      String eventName;
      try {
        eventName = (String) object3;
      } catch (ClassCastException e) {
        throw new WrongType(e,"dispatchEvent",3,object3);
      }
      Object[] args;
      try {
        args = (Object[]) object4;
      } catch (ClassCastException e) {
        throw new WrongType(e,"dispatchEvent",4,object4);
      }
      return $main.dispatchEvent(component,componentName,eventName,args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 8:
      $main.addToComponents(object,object2,object3,object4);
      return Values.empty;
      default:
      return super.apply4(moduleMethod,object,object2,object3,object4);
    }
  }

  /**
   * Accepts every selector from 15 through 46, the same set that apply0 handles. Only proc and pc
   * (0) are set, because there are no values to store. A new zero-argument method needs a case
   * both here and in apply0, or the call falls to the default.
   */
  public int match0(ModuleMethod moduleMethod,CallContext callContext) {
    switch (moduleMethod.selector) {
      case 18:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 29:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 17:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 25:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 21:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 33:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 37:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 41:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 45:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 46:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 31:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 27:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 44:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 40:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 36:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 32:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 28:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 24:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 20:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 16:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 43:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 39:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 35:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 42:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 38:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 34:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 30:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 26:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 22:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 23:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 19:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 15:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      default:
      return super.match0(moduleMethod,callContext);
    }
  }

  /**
   * Checks the arguments for selector 13 one at a time and stores each one before testing the
   * next. The failure code goes up by one for each later position. For example, a Component, a
   * String, an Integer and an array set value1 and value2, then return -786429 for argument 3
   * without setting proc or pc.
   */
  public int match4(ModuleMethod moduleMethod,Object object,Object object2,Object object3,Object object4,CallContext callContext) {
    switch (moduleMethod.selector) {
      case 13:
      if (object instanceof Component) {
        callContext.value1 = object;
        if (object2 instanceof String) {
          callContext.value2 = object2;
          if (object3 instanceof String) {
            callContext.value3 = object3;
            if (object4 instanceof Object[]) {
              callContext.value4 = object4;
              callContext.proc = moduleMethod;
              callContext.pc = 4;
              return 0;
            }
            return -786428;
          }
          return -786429;
        }
        return -786430;
      }
      return -786431;
      // Selector 8 has no type requirements, so it always matches and fills all four value slots.
      case 8:
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.value3 = object3;
      callContext.value4 = object4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      return 0;
      default:
      return super.match4(moduleMethod,object,object2,object3,object4,callContext);
    }
  }

  /**
   * Handles zero-argument calls. Selectors 18, 37, 27, 32 and 42 call instance methods on $main,
   * and selector 16 runs $main.$define. All the other selectors call static arena lambdas, which
   * do not need $main to be set.
   */
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 18:
      return $main.arena$Initialize();
      case 29:
      return arena.lambda13();
      case 17:
      return arena.lambda3();
      case 25:
      return arena.lambda10();
      case 21:
      return arena.lambda6();
      case 33:
      return arena.lambda16();
      case 37:
      return $main.Button3$Click();
      case 41:
      return arena.lambda23();
      case 45:
      return arena.lambda26();
      case 46:
      return arena.lambda27();
      case 31:
      return arena.lambda15();
      case 27:
      return $main.Button1$Click();
      case 44:
      return arena.lambda25();
      case 40:
      return arena.lambda22();
      case 36:
      return arena.lambda19();
      case 32:
      return $main.Button2$Click();
      case 28:
      return arena.lambda12();
      case 24:
      return arena.lambda9();
      case 20:
      return arena.lambda5();
      case 16:
      // $define has no result, so the call reports Values.empty to the Scheme caller.
      $main.$define();
      return Values.empty;
      case 43:
      return arena.lambda24();
      case 39:
      return arena.lambda21();
      case 35:
      return arena.lambda18();
      case 42:
      return $main.Button4$Click();
      case 38:
      return arena.lambda20();
      case 34:
      return arena.lambda17();
      case 30:
      return arena.lambda14();
      case 26:
      return arena.lambda11();
      case 22:
      return arena.lambda7();
      case 23:
      return arena.lambda8();
      case 19:
      return arena.lambda4();
      case 15:
      return arena.lambda2();
      default:
      return super.apply0(moduleMethod);
    }
  }
}
