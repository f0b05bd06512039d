/*
 * Shows the icon pack's preview screen: a four-column grid of the icons drawn over the device
 * wallpaper, credit and license texts with tappable links, and one button whose role depends on
 * whether a compatible launcher is detected. onCreate stores that detection in launcherInstalled,
 * and installButtonOnClick later reads it. The handler then either asks for confirmation and
 * starts the launcher's apply-icon-pack action, or opens the launcher's store page.
 * bouncingAnimation plays on the button once at creation and again on each apply click.
 */
package com.renvevio.iconpack;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvevio.iconpack.animation.MyBounceInterpolator;

public class MainActivity extends AppCompatActivity {

    public static final String ACTION_APPLY_ICON_PACK = "com.myhomescreen.custom.action.APPLY_ICON_PACK";
    private RecyclerView recyclerView;
    private TextView installedTextView;
    private Button installButton;
    private boolean launcherInstalled;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        installedTextView = findViewById(R.id.packageInstalledTextView);
        installButton = findViewById(R.id.isInstalledButton);
        recyclerView = findViewById(R.id.recyclerView);
        // Four columns: with the 32 icons in IconPackResources this gives eight full rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        IconPreviewAdapter iconPreviewAdapter = new IconPreviewAdapter(this);
        recyclerView.setAdapter(iconPreviewAdapter);


        TextView artistCredit = findViewById(R.id.artist_credit);
        // Link movement is needed for links in these texts to respond to taps, and the same
        // variable is reused for the second credit.
        artistCredit.setMovementMethod(LinkMovementMethod.getInstance());

        artistCredit = findViewById(R.id.artist_credit_2);
        artistCredit.setMovementMethod(LinkMovementMethod.getInstance());

        TextView licenseType = findViewById(R.id.licenseType);
        licenseType.setMovementMethod(LinkMovementMethod.getInstance());

        WallpaperManager myWallpaperManager
                = WallpaperManager.getInstance(this);
        // The current system wallpaper becomes the background of this layout, so the preview icons
        // are seen over the user's own home-screen image.
        final Drawable myWallpaperDrawable = myWallpaperManager.getDrawable();
        LinearLayout layout= findViewById(R.id.backgroundImageLayout);
        layout.setBackground(myWallpaperDrawable);

        getPackageManager().queryIntentActivities(new Intent(ACTION_APPLY_ICON_PACK), PackageManager.MATCH_DEFAULT_ONLY);
        // The result is kept in launcherInstalled because installButtonOnClick branches on it
        // later instead of checking again.
        if(InstallStatus.isLauncherInstalled(this)){
            launcherInstalled = true;
            installedTextView.setVisibility(View.GONE);
            installButton.setText("Apply Icon pack");
        }else{
            launcherInstalled = false;
            installedTextView.setVisibility(View.VISIBLE);
            installedTextView.setText("No compatible launcher found...");
            installButton.setText("Install Launcher");
        }

        // Must run after installButton is assigned above, since the animation is started on that
        // button.
        bouncingAnimation();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop means the activity is not kept in the back stack once it is hidden.
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Intent intent = getIntent();
        // Starts a new instance with the same intent that launched this one when the activity
        // returns from being stopped.
        startActivity(intent);
    }



    /**
     * Branches on the flag set in onCreate: confirm and apply when a launcher was found, otherwise
     * send the user to install one.
     */
    public void installButtonOnClick(View view) {
        if(launcherInstalled){
            bouncingAnimation();
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();

            // Setting Dialog Title
            alertDialog.setTitle("Apply Icon Pack");

            // Setting Dialog Message
            alertDialog.setMessage("Do you want to apply the icon pack?");
            // Setting OK Button
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Only the OK button starts the apply action, while Cancel just closes the
                    // dialog.
                    Intent intent = new Intent(ACTION_APPLY_ICON_PACK);
                    // The "pkg" extra carries this build's application id
                    // (com.renvevio.aquicons), which is not the Java package name.
                    intent.putExtra("pkg", BuildConfig.APPLICATION_ID);
                    startActivity(intent);

                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                        }
                    });

            // Showing Alert Message
            alertDialog.show();


        }else{
                Toast.makeText(this, "Install launcher", Toast.LENGTH_SHORT).show();
                // Opens the launcher's Google Play listing through ACTION_VIEW, letting the system
                // choose which app handles the link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.myhomescreen.theme")));
        }

    }

    /**
     * Loads the bounce animation and plays it on the install button, shaped by
     * MyBounceInterpolator with amplitude 0.2 and frequency 20.
     */
    void bouncingAnimation(){
        // load the animation
        final Animation animation;
        animation = AnimationUtils.loadAnimation(this,
                R.anim.bounce);
        installButton.startAnimation(animation);
        MyBounceInterpolator bounceInterpolator = new MyBounceInterpolator(0.2, 20);
        animation.setInterpolator(bounceInterpolator);
        // The interpolator is set before this second start, so this run follows the bounce curve.
        installButton.startAnimation(animation);
    }
}
