package gnu.lists;

/**
 * Small stand-in for Kawa's VoidConsumer: drops whatever is written to it.
 */
public class VoidConsumer implements Consumer {
    public static final VoidConsumer instance = new VoidConsumer();

    @Override
    public void writeObject(Object value) {
    }
}
