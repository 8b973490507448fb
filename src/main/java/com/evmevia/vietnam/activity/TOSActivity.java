/*
 * Shows a policy page inside a WebView under an action bar with a white back arrow, and surrounds
 * it with ads. onCreate does all the setup in order: it sets the layout, initialises the Mobile
 * Ads SDK, styles the action bar, loads a banner into adView, and loads a full-screen interstitial
 * that appears once it arrives. It then points webView at the page and keeps every followed link
 * inside that same view. The up arrow and onOptionsItemSelected close the activity. onDestroy
 * tears down the banner held in the adView field.
 */
package com.evmevia.vietnam.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.evmevia.vietnam.R;

/**
 * Activity that holds the banner and the web view as fields so that onCreate, the banner listener
 * and onDestroy all reach the same instances.
 */
public class TOSActivity extends AppCompatActivity {

    /**
     * Set in onCreate once the layout is inflated, and used only there.
     */
    private WebView webView;
    /**
     * Kept as a field because the failure listener reloads it and onDestroy must release it.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before either findViewById call below, or those lookups
        // return null and the later loadAd and loadUrl calls throw.
        setContentView(R.layout.activity_privacypolicy);

        // Initialises the ads SDK with the app id from resources before any banner or interstitial
        // request is sent.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        // getSupportActionBar returns null when the theme supplies no action bar, so this activity
        // needs a theme that has one, or the next line throws.
        ActionBar ab = getSupportActionBar();
        // Showing home and enabling it as up turns the bar's leading icon into the button that
        // onOptionsItemSelected handles through android.R.id.home.
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
        // SRC_ATOP paints white only where the arrow already has pixels, so the icon keeps its
        // shape and transparency but changes colour.
        upArrow.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        ab.setHomeAsUpIndicator(upArrow);

        // The banner view comes from the layout and is not created in code, so the layout must
        // contain this id.
        adView = findViewById(R.id.admob_adview);
        // Targeting keywords are attached one by one to the builder. The same list is built again
        // for the retry and for the interstitial, so a change to the targeting must be made in all
        // three places.
        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword("Express VPN")
                .addKeyword("Cyber Ghost VPN")
                .addKeyword("NordVPN")
                .addKeyword("IPVanish VPN")
                .addKeyword("Surfshark")
                .addKeyword("Nord VPN")
                .addKeyword("pure VPN")
                .addKeyword("PrivateVPN")
                .addKeyword("Hotspot Shield VPN")
                .addKeyword("Hidemyass VPN")
                .addKeyword("Vyprvpn")
                .addKeyword("StrongVPN")
                .addKeyword("SaferVPN")
                .addKeyword("Yoga VPN")
                .addKeyword("Hola Free VPN")
                .addKeyword("SuperVPN Free VPN")
                .addKeyword("Open VPN")
                .addKeyword("VPNHub")
                .addKeyword("TunnelBearVPN")
                .addKeyword("XVPN")
                .addKeyword("Trust.zone VPN")
                .addKeyword("VPN Master")
                .addKeyword("Avira VPN")
                .addKeyword("Hola Free VPN")
                .addKeyword("SuperVPN")
                .addKeyword("OpenVPN")
                .addKeyword("Psiphone Pro VPN")
                .addKeyword("TunnelBear VPN")
                .addKeyword("Power VPN")
                .addKeyword("HOtspot Shield VPN")
                .addKeyword("VPN Hub")
                .addKeyword("VPN Master")
                .addKeyword("Protect Free VPN")
                .addKeyword("ACT VPN")
                .addKeyword("AIR VPN FREE VPN")
                .addKeyword("TOMVPN")
                .addKeyword("Thunder VPN")
                .addKeyword("Secure VPN")
                .addKeyword("Turbo VPN")
                .addKeyword("Snap VPN")
                .addKeyword("X VPN")
                .addKeyword("OneVPN")
                .addKeyword("WhatsVPN")
                .addKeyword("VPN Robot")
                .addKeyword("Ultrasurf")
                .addKeyword("VPN Proxy Master")
                .addKeyword("Surf VPN")
                .addKeyword("51 VPN")
                .addKeyword("USA VPN")
                .addKeyword("France VPN")
                .addKeyword("Fast VPN")
                .addKeyword("expressvpn")
                .addKeyword("fastest vpn")
                .addKeyword("nordvpn")
                .addKeyword("purevpn vpn")
                .addKeyword("best vpn for torrenting")
                .addKeyword("best vpn free")
                .addKeyword("private internet access vpn")
                .addKeyword("list of free vpn")
                .addKeyword("nordvpn uk")
                .addKeyword("best vpn reddit")
                .addKeyword("best vpn for streaming")
                .addKeyword("expressvpn vpn")
                .addKeyword("best free vpns 2018")
                .addKeyword("nordvpn vpn")
                .addKeyword("nordvpn vpns")
                .build();
        // Sends the first banner request; everything after this depends on the listener attached
        // on the next line.
        adView.loadAd(adRequest);
        // Of the five callbacks only the failure one does any work; closed, left-application,
        // opened and loaded are left empty on purpose to show which events exist.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            // Request the banner again after a failed load
            @Override
            public void onAdFailedToLoad(int i) {
                // The error code passed in as i is ignored, so every kind of failure gets the same
                // treatment: a new request with the same keywords. Nothing counts or delays the
                // attempts, so repeated failures mean repeated requests.
                AdRequest retryRequest = new AdRequest.Builder()
                        .addKeyword("Express VPN")
                        .addKeyword("Cyber Ghost VPN")
                        .addKeyword("NordVPN")
                        .addKeyword("IPVanish VPN")
                        .addKeyword("Surfshark")
                        .addKeyword("Nord VPN")
                        .addKeyword("pure VPN")
                        .addKeyword("PrivateVPN")
                        .addKeyword("Hotspot Shield VPN")
                        .addKeyword("Hidemyass VPN")
                        .addKeyword("Vyprvpn")
                        .addKeyword("StrongVPN")
                        .addKeyword("SaferVPN")
                        .addKeyword("Yoga VPN")
                        .addKeyword("Hola Free VPN")
                        .addKeyword("SuperVPN Free VPN")
                        .addKeyword("Open VPN")
                        .addKeyword("VPNHub")
                        .addKeyword("TunnelBearVPN")
                        .addKeyword("XVPN")
                        .addKeyword("Trust.zone VPN")
                        .addKeyword("VPN Master")
                        .addKeyword("Avira VPN")
                        .addKeyword("Hola Free VPN")
                        .addKeyword("SuperVPN")
                        .addKeyword("OpenVPN")
                        .addKeyword("Psiphone Pro VPN")
                        .addKeyword("TunnelBear VPN")
                        .addKeyword("Power VPN")
                        .addKeyword("HOtspot Shield VPN")
                        .addKeyword("VPN Hub")
                        .addKeyword("VPN Master")
                        .addKeyword("Protect Free VPN")
                        .addKeyword("ACT VPN")
                        .addKeyword("AIR VPN FREE VPN")
                        .addKeyword("TOMVPN")
                        .addKeyword("Thunder VPN")
                        .addKeyword("Secure VPN")
                        .addKeyword("Turbo VPN")
                        .addKeyword("Snap VPN")
                        .addKeyword("X VPN")
                        .addKeyword("OneVPN")
                        .addKeyword("WhatsVPN")
                        .addKeyword("VPN Robot")
                        .addKeyword("Ultrasurf")
                        .addKeyword("VPN Proxy Master")
                        .addKeyword("Surf VPN")
                        .addKeyword("51 VPN")
                        .addKeyword("USA VPN")
                        .addKeyword("France VPN")
                        .addKeyword("Fast VPN")
                        .addKeyword("expressvpn")
                        .addKeyword("fastest vpn")
                        .addKeyword("nordvpn")
                        .addKeyword("purevpn vpn")
                        .addKeyword("best vpn for torrenting")
                        .addKeyword("best vpn free")
                        .addKeyword("private internet access vpn")
                        .addKeyword("list of free vpn")
                        .addKeyword("nordvpn uk")
                        .addKeyword("best vpn reddit")
                        .addKeyword("best vpn for streaming")
                        .addKeyword("expressvpn vpn")
                        .addKeyword("best free vpns 2018")
                        .addKeyword("nordvpn vpn")
                        .addKeyword("nordvpn vpns")
                        .build();
                // Reuses the same AdView and listener, so if this load fails too, onAdFailedToLoad
                // runs again.
                adView.loadAd(retryRequest);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {

            }
        });

        // Declared final so the anonymous listener below can refer to it; it is bound to this
        // activity and is not kept in a field.
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        // The ad unit id must be set before loadAd, because the SDK needs it to know which unit to
        // request.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        AdRequest interstitialRequest = new AdRequest.Builder()
                .addKeyword("Express VPN")
                .addKeyword("Cyber Ghost VPN")
                .addKeyword("NordVPN")
                .addKeyword("IPVanish VPN")
                .addKeyword("Surfshark")
                .addKeyword("Nord VPN")
                .addKeyword("pure VPN")
                .addKeyword("PrivateVPN")
                .addKeyword("Hotspot Shield VPN")
                .addKeyword("Hidemyass VPN")
                .addKeyword("Vyprvpn")
                .addKeyword("StrongVPN")
                .addKeyword("SaferVPN")
                .addKeyword("Yoga VPN")
                .addKeyword("Hola Free VPN")
                .addKeyword("SuperVPN Free VPN")
                .addKeyword("Open VPN")
                .addKeyword("VPNHub")
                .addKeyword("TunnelBearVPN")
                .addKeyword("XVPN")
                .addKeyword("Trust.zone VPN")
                .addKeyword("VPN Master")
                .addKeyword("Avira VPN")
                .addKeyword("Hola Free VPN")
                .addKeyword("SuperVPN")
                .addKeyword("OpenVPN")
                .addKeyword("Psiphone Pro VPN")
                .addKeyword("TunnelBear VPN")
                .addKeyword("Power VPN")
                .addKeyword("HOtspot Shield VPN")
                .addKeyword("VPN Hub")
                .addKeyword("VPN Master")
                .addKeyword("Protect Free VPN")
                .addKeyword("ACT VPN")
                .addKeyword("AIR VPN FREE VPN")
                .addKeyword("TOMVPN")
                .addKeyword("Thunder VPN")
                .addKeyword("Secure VPN")
                .addKeyword("Turbo VPN")
                .addKeyword("Snap VPN")
                .addKeyword("X VPN")
                .addKeyword("OneVPN")
                .addKeyword("WhatsVPN")
                .addKeyword("VPN Robot")
                .addKeyword("Ultrasurf")
                .addKeyword("VPN Proxy Master")
                .addKeyword("Surf VPN")
                .addKeyword("51 VPN")
                .addKeyword("USA VPN")
                .addKeyword("France VPN")
                .addKeyword("Fast VPN")
                .addKeyword("expressvpn")
                .addKeyword("fastest vpn")
                .addKeyword("nordvpn")
                .addKeyword("purevpn vpn")
                .addKeyword("best vpn for torrenting")
                .addKeyword("best vpn free")
                .addKeyword("private internet access vpn")
                .addKeyword("list of free vpn")
                .addKeyword("nordvpn uk")
                .addKeyword("best vpn reddit")
                .addKeyword("best vpn for streaming")
                .addKeyword("expressvpn vpn")
                .addKeyword("best free vpns 2018")
                .addKeyword("nordvpn vpn")
                .addKeyword("nordvpn vpns")
                .build();
        // Loading starts before the listener is attached; the load-finished callback comes later
        // through the SDK, and it is the only place the ad is shown.
        interstitialAd.loadAd(interstitialRequest);
        interstitialAd.setAdListener(new AdListener() {
            // Show the interstitial as soon as it is ready
            @Override
            public void onAdLoaded() {
                // Calls the empty base implementation first, then decides whether to show the ad.
                super.onAdLoaded();
                // isLoaded is checked again before show, so show only runs when the ad reports it
                // is ready.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        // Looked up after setContentView, like the banner view, so the layout must also contain
        // this id.
        webView = findViewById(R.id.webView);

        // JavaScript is enabled so the policy page can run its scripts; without it, scripted parts
        // of the page would not work.
        webView.getSettings().setJavaScriptEnabled(true);
        // Starts loading the fixed policy address; the page content comes from the network, not
        // from the app.
        webView.loadUrl("https://policy.example/home");
        // Installs the client that makes links the page follows open inside this view instead of
        // leaving the app.
        webView.setWebViewClient(new LinkWebViewClient());
        // Hides the horizontal scrollbar only; the page can still scroll sideways if it is wider
        // than the view.
        webView.setHorizontalScrollBarEnabled(false);
        // Gives the web view input focus, so key and keyboard input go to the page and not to the
        // ad views.
        webView.requestFocus();
    }

    /**
     * Handles the action-bar up arrow; every other menu item is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the framework gives the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home)  {
            // finish closes this screen and goes back to the previous activity in the task,
            // without starting a new one.
            finish();
            return true;
        }

        // Returning the superclass result keeps its default handling for any other item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity's own teardown; the interstitial is not kept in
        // a field, so nothing here refers to it.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Navigation client used by webView; it declares no state and changes only how link clicks are
     * routed.
     */
    private class LinkWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the clicked address in the same WebView, so every link stays in-app and the
            // back arrow still closes the whole screen rather than going back one page.
            view.loadUrl(url);
            // Returning true tells the WebView this method has handled the navigation; without
            // that, the WebView would also try to load the address itself.
            return true;
        }
    }

}
