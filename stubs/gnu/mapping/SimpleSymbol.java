package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Small stand-in for Kawa's SimpleSymbol: readResolve interns it, so there is one instance per
 * name.
 */
public class SimpleSymbol extends Symbol {
    private static final ConcurrentHashMap<String, SimpleSymbol> INTERNED = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    /**
     * Returns the one symbol of this name, this one when it is the first.
     */
    public Object readResolve() {
        SimpleSymbol first = INTERNED.putIfAbsent(name, this);
        return first == null ? this : first;
    }
}
