/*
 * Identity function: resolve returns the same reference it is given, null included.
 */
package common;

/**
 * Resolves the app's hidden texts: gives back the text it is given (nothing is decoded).
 */
public final class TextResolver {

    private TextResolver() {
    }

    public static String resolve(String text) {
        return text;
    }
}
