package gnu.mapping;

/**
 * Small stand-in for Kawa's Symbol, written from this project's callers: a named key of an
 * Environment. Symbols compare by identity.
 */
public class Symbol {
    protected final String name;

    public Symbol(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
