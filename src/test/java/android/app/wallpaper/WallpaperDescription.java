// Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which SDK 35 lacks: without
// it WallpaperManager cannot load in a test.
package android.app.wallpaper;

public class WallpaperDescription {
}
