package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which the SDK 35
 * framework jar lacks, so WallpaperManager could not load in tests without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
