/*
 * Full-screen start screen with a banner ad and three image buttons: one for the developer's store
 * page, one to rate the app, and one to start. The start button first fills Supporter's shared
 * sizes and paths, sets up BitmapLoader and creates the storage folders, and only then opens
 * MainActivity and finishes this screen. Back is replaced by a rate dialog, and each of its
 * buttons ends the activity. The banner AdView is built in code, and onDestroy releases it.
 */
package com.ixbera.photoglassframes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixbera.photoglassframes.photowonders.extend.MaterialDialog;
import com.ixbera.photoglassframes.photowonders.extend.Supporter;
import com.ixbera.photoglassframes.processing.BitmapLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class WelcomeActivity extends Activity {

    Activity mActivity;
    ImageView more_bt,start_bt,rate_bt;
    private AdView adView;

    /* Your ad unit id. */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    MaterialDialog materialDialog;

    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ac_wc);

        more_bt=(ImageView) findViewById(R.id.gif_imageView1);
        more_bt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // An ACTION_VIEW intent opens the developer listing page on the Play Store
                // website.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));

            }
        });

		mActivity=this;
		// mActivity is assigned on the line above, so the dialog is built with this activity as
		// its context.
		materialDialog = new MaterialDialog(mActivity);

        start_bt=(ImageView) findViewById(R.id.gallery);
        start_bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // initial() must run before MainActivity starts, because Supporter's paths and
                // metrics stay empty or null until it does.
                initial();
                callMainActivity();

            }
        });

        rate_bt = (ImageView) findViewById(R.id.rate);
        rate_bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A market URI needs an installed store app. Without one, the tap does nothing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName())));
                } catch (ActivityNotFoundException e) {
                }

            }
        });

        // This container comes from the layout, and the banner is added to it in code.
        RelativeLayout mAdView=(RelativeLayout)findViewById(R.id.adViewwc);

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.addView(adView);
        adView.loadAd(adRequest);

	}
	
	/**
	 * Supporter.initial runs first because directoryInitial reads PATH_DIR_ROOT and
	 * PATH_DIR_SAVES, which are "" until then.
	 */
	private void initial() {
		Supporter.initial(this);
		BitmapLoader.initial(this);
    	directoryInitial();
	
	}

	private void directoryInitial() {
    	// Creating Image Directories
    	createDir(Supporter.PATH_DIR_ROOT);
    	// The saves folder sits inside the root folder, and mkdir creates only the last path
    	// segment, so the root has to be created first.
    	createDir(Supporter.PATH_DIR_SAVES);
    	
	}

	/**
	 * The folder is created only when it is missing. An existing path is left as it is.
	 */
	private void createDir(String path) {
		File f=new File(path);
		if(!f.exists()){
			f.mkdir();
		}
	}

	private void callMainActivity() {
		startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
		// finish() takes this screen off the back stack, so pressing back in MainActivity does not
		// return here.
		finish();
		
	}

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Back shows the rate dialog instead of closing right away. The null view is never read by
        // showback.
        showback(null);
    }

    public void showback(View view) {
        if (materialDialog != null) {
            // The dialog cannot be closed by touching outside it, so the user has to pick a
            // button, and both buttons finish the activity.
            materialDialog.setTitle("Rate App!")
                    .setMessage(
                            "Hi! Take a 5 star app reviews and comments your opinion on applications")
                    .setPositiveButton("OK", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Uri uri = Uri
                                    .parse("market://details?id=" + getPackageName());
                            Intent myAppLinkToMarket = new Intent(
                                    Intent.ACTION_VIEW, uri);

                            // Without a store app the market link throws, the error is ignored,
                            // and the activity still finishes.
                            try {
                                startActivity(myAppLinkToMarket);
                            } catch (ActivityNotFoundException e) {
                            }
                            finish();
                        }
                    })
                    .setNegativeButton("CANCLE", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            materialDialog.dismiss();
                            finish();
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    }).show();

        }
    }

}
