/*
 * Web page screen with a banner ad and a button that shares a screenshot of the window.
 * onCreateView inflates the layout, configures the WebView, loads the URL held in
 * PagerAdapter.setLink at that moment, and posts this Runnable so run() loads the banner once the
 * view is attached. A share flows from whatsAppImageShare to saveBitmap to onClickWhatsApp.
 * onResume records the screen view and opens ShowMessageDialog while the static appRateSet flag is
 * false.
 */
package com.zalnodex.dashboard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zalnodex.R;
import com.zalnodex.base.BaseAppContext;
import com.zalnodex.base.BaseFragment;
import com.zalnodex.widget.ShowMessageDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WebViewDisplay extends BaseFragment implements Runnable {
    private WebView wv1;

    private ProgressBar progress;
    AdView adView;
    private FragmentManager mFragmentManager;
    BaseAppContext CoxAppContext;
    private InterstitialAd mInterstitialAd;
    public static boolean youtueAPIAcceptSet = false;
    /**
     * Checked in onResume; while it stays false, every resume of this fragment opens the dialog
     * again.
     */
    public static boolean appRateSet = false;
    Button FAB;
    AdRequest adRequest;
    Bitmap myBitmap;
    String filePath;
    FloatingActionButton FAB2;


    @Override
    public void onResume() {
        super.onResume();
        // CoxAppContext is assigned in onCreateView, which runs before onResume.
        CoxAppContext.getInstance().trackScreenView("WebView Frag");
        if (!appRateSet)
            setAppRateMsg();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.display_web_view, container, false);
        adView = (AdView) mView.findViewById(R.id.adView);
        CoxAppContext = (BaseAppContext) getActivity().getApplicationContext();
        // Posting to the view runs run() on the UI thread after the view is laid out, so adView is
        // attached when the banner loads.
        mView.post(this);

        LinearLayout chartContainer = (LinearLayout) mView.findViewById(R.id.chart);

        wv1 = (WebView) mView.findViewById(R.id.webPage);
        wv1.setWebViewClient(new MyBrowser());

        wv1.getSettings().setJavaScriptEnabled(true);
        wv1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        wv1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back steps through the page history first; returning false when there is no
                // history lets the activity handle the key.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && wv1.canGoBack()) {
                    wv1.goBack();
                    return true;
                }
                return false;

            }
        });
        // A WebView holds one client, so this replaces the client set above and receives every
        // callback from here on.
        wv1.setWebViewClient(new SSLTolerentWebViewClient());
        // The URL is read once, at view creation; later changes to setLink do not affect a WebView
        // already loaded.
        wv1.loadUrl(PagerAdapter.setLink);
        FAB = (Button) mView.findViewById(R.id.fab);
        FAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Wait a second...", Toast.LENGTH_SHORT).show();
                whatsAppImageShare();
            }
        });
        return mView;
    }


    /**
     * Captures the whole window through the drawing cache. The bitmap is saved and shared only
     * when the permission check passes; otherwise the permission is asked for, and no file is
     * written and no share starts.
     */
    private void whatsAppImageShare() {
        // The decor view's root covers the whole window, so the capture includes everything on
        // screen, not just the WebView.
        View rootView = getActivity().getWindow().getDecorView().getRootView();

        rootView.setDrawingCacheEnabled(true);
        // The bitmap belongs to the view's drawing cache; it is written out right away in the
        // granted branch below.
        myBitmap = rootView.getDrawingCache();
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            saveBitmap(myBitmap);
        }
    }


    public void saveBitmap(Bitmap bitmap) {
        // The file name is fixed, so each share overwrites the previous screenshot at the root of
        // external storage.
        filePath = Environment.getExternalStorageDirectory()
                + File.separator + "screenshot1.png";
        File imagePath = new File(filePath);
        try {
            FileOutputStream fos = new FileOutputStream(imagePath);
            try {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                // The finally block closes the stream even if compressing or flushing throws.
                fos.close();
            }
            // The share starts only after the file was written; either exception skips it and is
            // only logged.
            onClickWhatsApp(filePath, "Msg");

        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
    }

    /**
     * Builds a send intent limited to the package passed to setPackage, then wraps it in a chooser
     * titled Share with. The text is the applink string followed by this app's package name, and
     * the image is passed as a file URI.
     */
    public void onClickWhatsApp(String FileName, String text) {


        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        waIntent.setPackage("com.whatsapp");
        waIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.applink) +
                getActivity().getApplicationContext().getPackageName());
        // The second setType replaces the first, so the intent is sent as image/png.
        waIntent.setType("image/png");
        waIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + FileName));

        startActivity(Intent.createChooser(waIntent, "Share with"));
    }

    /**
     * Loading each clicked URL in the same view and returning true keeps navigation inside the
     * WebView instead of handing it to another app.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


    private class SSLTolerentWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // On a load error the page content is replaced with an inline HTML message, so the
            // failed page is not shown.
            wv1.loadData(
                    "<html><body>Network connectivity is necessory to use this feature. " +
                            "Please, check the network settings on your devices." +

                            "</body></html>", "text/html", null);

        }

        public void onPageFinished(WebView view, String url) {
            // The progress bar is touched only when it is non-null.
            if (null != progress) {
                progress.setVisibility(View.GONE);
                progress.setProgress(100);
            }
            super.onPageFinished(view, url);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (null != progress) {
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(0);
            }
            super.onPageStarted(view, url, favicon);
        }


        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The default WebViewClient handling cancels the load, so the dialog that follows only
            // informs the user, and its cancel button just dismisses it.
            super.onReceivedSslError(view, handler, error);
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
            mBuilder.setMessage(R.string.notification_error_ssl_cert_invalid);
            mBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final AlertDialog dialog = mBuilder.create();
            dialog.show();
        }
    }

    /**
     * Builds the request, then loads and shows an interstitial right away through displayAdd.
     */
    private void setAdd() {
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        displayAdd(getActivity());
    }

    public void displayAdd(Context con) {

        // Each call makes a new InterstitialAd; the listener shows it once loading ends and
        // isLoaded confirms it.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

        });
    }

    private void setAppRateMsg() {
        // The dialog is shown on the activity's fragment manager with the tag dialog.
        mFragmentManager = getActivity().getSupportFragmentManager();
        ShowMessageDialog dialog = new ShowMessageDialog();
        dialog.show(mFragmentManager, "dialog");
    }

    @Override
    public void run() {
        // This local request hides the adRequest field, so the banner loads with a plain request
        // that has no test devices.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
