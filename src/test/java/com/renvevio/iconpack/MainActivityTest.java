/*
 * Drives MainActivity under Robolectric and checks the wallpaper preview, the 32-icon grid, the
 * launcher check repeated on each new launch, the apply dialog, the store fallback and the credit
 * links. Every test starts the activity through the package's own launch intent. A shadow of
 * WallpaperManager supplies a fixed drawable. installLauncher registers a fake activity with the
 * apply filter in the shadow package manager, so a test that calls it before launching sees the
 * installed branch, and the rest see the missing one. status folds the visible message and the
 * button text into one string for comparison.
 */
package com.renvevio.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvevio.iconpack.animation.MyBounceInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Its package manager is the shadowed one, so a filter added by installLauncher stays visible
     * to later launches in the same test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Robolectric's wallpaper service holds none: this one stands for the phone's. */
    @Implements(WallpaperManager.class)
    public static class PhoneWallpaper extends ShadowWallpaperManager {
        /**
         * One fixed instance, so the preview test can use assertSame on identity rather than
         * compare colours.
         */
        static final Drawable WALLPAPER = new ColorDrawable(0xff336699);

        @Implementation
        protected Drawable getDrawable() {
            return WALLPAPER;
        }
    }

    /** MainActivity, built from the launcher's intent. */
    private ActivityController<MainActivity> launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launch entry stops pointing at MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent);
    }

    private void installLauncher() {
        // The names are arbitrary, but the filter needs CATEGORY_DEFAULT, because InstallStatus
        // queries with MATCH_DEFAULT_ONLY and would still find nothing without it.
        ComponentName launcher = new ComponentName("com.example.launcher", "Apply");
        IntentFilter filter = new IntentFilter(MainActivity.ACTION_APPLY_ICON_PACK);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The activity must be registered before a filter can be attached to it.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    private static String status(MainActivity activity) {
        TextView text = activity.findViewById(R.id.packageInstalledTextView);
        TextView button = activity.findViewById(R.id.isInstalledButton);
        // A hidden message counts as empty, giving for example "No compatible launcher
        // found...|Install Launcher" without a launcher and "|Apply Icon pack" with one.
        return (text.getVisibility() == View.VISIBLE ? text.getText() : "") + "|" + button.getText();
    }

    @Test
    @Config(shadows = PhoneWallpaper.class)
    public void previewShowsTheIconsOverTheWallpaper() {
        // Created only: once shown, Robolectric plays the bounce to its end and clears it.
        MainActivity activity = launch().create().get();

        assertSame(PhoneWallpaper.WALLPAPER, activity.findViewById(R.id.backgroundImageLayout).getBackground());
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // RecyclerView creates children only for rows that fit, so the exact 320 by 4000 size is
        // meant to be tall enough to lay out all 32 icons at once.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 4000);
        assertEquals(32, grid.getChildCount());
        for (int i = 0; i < 32; i++) {
            ImageView icon = grid.getChildAt(i).findViewById(R.id.imageView);
            // Matching by index checks the order of the icons as well as which icons are present.
            assertEquals(IconPackResources.Icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // The animation is still attached here only because the activity was created but never
        // shown.
        assertTrue(activity.findViewById(R.id.isInstalledButton).getAnimation().getInterpolator()
                instanceof MyBounceInterpolator);
    }

    @Test
    public void launcherCheckIsMadeAgainWhenComingBack() {
        ActivityController<MainActivity> first = launch().setup();
        assertEquals("No compatible launcher found...|Install Launcher", status(first.get()));

        // The test requires MainActivity to finish itself once stopped, so coming back means a new
        // instance whose setup runs the check again.
        first.pause().stop();
        assertTrue(first.get().isFinishing());
        // The result flips between the two launches only if the check runs on each launch rather
        // than being remembered.
        installLauncher();
        assertEquals("|Apply Icon pack", status(launch().setup().get()));
    }

    @Test
    public void applySendsThePackageOnlyOnOk() {
        installLauncher();
        MainActivity activity = launch().setup().get();
        View button = activity.findViewById(R.id.isInstalledButton);

        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Apply Icon Pack", shadowOf(dialog).getTitle());
        assertEquals("Do you want to apply the icon pack?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the queued main-thread work, such as the dialog's dismissal, before the assertions.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Cancelling must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        button.performClick();
        // The second click must build a fresh dialog, so it is fetched again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.ACTION_APPLY_ICON_PACK, apply.getAction());
        // The "pkg" extra carries this pack's package name to the launcher.
        assertEquals("com.renvevio.aquicons", apply.getStringExtra("pkg"));
    }

    @Test
    public void withoutLauncherTheButtonOpensItsStoreListing() {
        MainActivity activity = launch().setup().get();
        // With no installLauncher call nothing resolves the apply action, so the same button takes
        // the store path.
        activity.findViewById(R.id.isInstalledButton).performClick();

        assertEquals("Install launcher", ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.myhomescreen.theme",
                store.getDataString());
    }

    @Test
    public void creditsAndLicenceOpenTheirLinks() {
        MainActivity activity = launch().setup().get();
        // Each of the three lines must hold a URLSpan, and clicking the first span must open
        // exactly its URL.
        for (int id : new int[] {R.id.artist_credit, R.id.artist_credit_2, R.id.licenseType}) {
            TextView line = activity.findViewById(id);
            // Without LinkMovementMethod the span would be drawn but a tap on it would not be
            // delivered.
            assertTrue(line.getMovementMethod() instanceof LinkMovementMethod);
            Spanned text = (Spanned) line.getText();
            URLSpan link = text.getSpans(0, text.length(), URLSpan.class)[0];
            link.onClick(line);
            assertEquals(link.getURL(), shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }
}
