// Stand-in for App Inventor's runtime: hands a component's event to the forms registered for it.
package com.google.appinventor.components.runtime;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tries each form registered for an event name, in registration order, until one handles it.
 */
public final class EventDispatcher {
  private static final Map<String, List<Map.Entry<Form, String>>> registrations = new HashMap<>();

  private EventDispatcher() {
  }

  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    registrations.computeIfAbsent(eventName, name -> new ArrayList<>()).add(new SimpleEntry<>(form, componentName));
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    for (Map.Entry<Form, String> registration : registrations.getOrDefault(eventName, List.of())) {
      if (registration.getKey().dispatchEvent(component, registration.getValue(), eventName, args)) {
        return true;
      }
    }
    return false;
  }
}
