package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Small stand-in for the component runtime's EventDispatcher: keeps, per event name, the
 * delegates that registered for it and the component name each registered under.
 */
public class EventDispatcher {
    private record Registration(HandlesEventDispatching delegate, String componentName) {
    }

    private static final HashMap<String, LinkedHashSet<Registration>> REGISTRATIONS = new HashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
        REGISTRATIONS.computeIfAbsent(eventName, name -> new LinkedHashSet<>()).add(new Registration(delegate, componentName));
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
        LinkedHashSet<Registration> registrations = REGISTRATIONS.get(eventName);
        if (registrations != null) {
            registrations.remove(new Registration(delegate, componentName));
        }
    }

    /**
     * Hands the event to every delegate registered for it, over a copy because a delegate may
     * unregister. True when one of them handled it.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        // No canDispatchEvent check is made here, unlike App Inventor's EventDispatcher, which
        // asks the delegate before dispatching.
        for (Registration registration : new ArrayList<>(REGISTRATIONS.getOrDefault(eventName, new LinkedHashSet<>()))) {
            handled |= registration.delegate().dispatchEvent(component, registration.componentName(), eventName, args);
        }
        return handled;
    }

    /**
     * The name under which a form binds the handler: "Name$Event".
     */
    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }
}
