package cui;

/** The live wallpaper's settings. */
public final class WallpaperSettings {
    public static final String EVENT_LABEL = StringCodec.decode("");

    private WallpaperSettings() {
    }
}
