// Stand-in for a host fault, on the test class path only: Robolectric 4.18.1's
// ShadowWallpaperManager names this class, which SDK 35 lacks, so WallpaperManager.getInstance
// would end in NoClassDefFoundError. The empty class lets the shadow load.
package android.app.wallpaper;

/**
 * Has no members, unlike the platform class, which is Parcelable and built through a Builder.
 */
public class WallpaperDescription {
}
