package gnu.mapping;

/**
 * Small stand-in for Kawa's WrongType: an unchecked error saying which argument of which
 * procedure had the wrong type.
 */
public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procedure, int argument, Object value) {
        super("Argument #" + argument + " (" + value + ") to '" + procedure + "' has wrong type", cause);
    }
}
