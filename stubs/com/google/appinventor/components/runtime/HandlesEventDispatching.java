package com.google.appinventor.components.runtime;

/**
 * Small stand-in for the component runtime's HandlesEventDispatching: what EventDispatcher hands
 * an event to. Answers whether a handler took it.
 */
public interface HandlesEventDispatching {
    /**
     * App Inventor's interface also has canDispatchEvent, which this stub lacks.
     */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
