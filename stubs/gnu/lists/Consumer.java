package gnu.lists;

/**
 * Small stand-in for Kawa's Consumer: where results are written.
 */
public interface Consumer {
    void writeObject(Object value);
}
