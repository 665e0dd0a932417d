// Test-only: Robolectric 4.18.1's ShadowWallpaperManager names android.app.wallpaper.WallpaperDescription
// (added in SDK 36) in its method signatures, so on SDK 35 WallpaperManager cannot even be initialised
// without this empty class on the test class path.
package android.app.wallpaper

class WallpaperDescription
