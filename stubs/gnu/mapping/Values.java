package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Small stand-in for Kawa's Values: empty is "no value", which writeValues does not write.
 */
public class Values {
    public static final Values empty = new Values();

    private Values() {
    }

    public static void writeValues(Object value, Consumer out) {
        // Only empty is special here, where Kawa's writeValues writes each value of any Values
        // object.
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
