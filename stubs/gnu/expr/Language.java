package gnu.expr;

/**
 * Small stand-in for Kawa's Language: setDefaults makes a language the current one.
 */
public abstract class Language {
    private static Language current;

    public static void setDefaults(Language language) {
        // Only records it; Kawa's setDefaults also makes the language's environment current.
        current = language;
    }
}
