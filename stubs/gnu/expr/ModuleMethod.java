// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a module, run by its selector number.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleMethod {
  public final ModuleBody module;
  public final int selector;
  public final String name;

  /**
   * Kawa's constructor also takes an argument-count code.
   */
  public ModuleMethod(ModuleBody module, int selector, String name) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object apply0() throws Throwable {
    int code = module.match0(this, new CallContext());
    if (code != 0) {
      throw new IllegalArgumentException(name + " takes no call without arguments (code " + code + ")");
    }
    return module.apply0(this);
  }
}
