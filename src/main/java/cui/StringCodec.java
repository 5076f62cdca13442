/*
 * decode returns its argument unchanged; WallpaperSettings passes it an empty string.
 */
package cui;

/** Hidden strings: gives back the text it is given; nothing is decoded. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
