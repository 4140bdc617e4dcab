package com.google.appinventor.components.runtime;

/**
 * Small stand-in for the component runtime's Component: what the form and its components are, so
 * that they can raise events through EventDispatcher.
 */
public interface Component {
}
