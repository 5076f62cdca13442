/*
 * Identity function: decode returns its argument unchanged, null included.
 */
package common;

/**
 * Hidden strings: gives back the text it is given (nothing is decoded).
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
