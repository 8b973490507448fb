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

public class TOSActivity extends AppCompatActivity {

    private WebView webView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);

        MobileAds.a(this, getString(R.string.admob_app_id));

        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
        upArrow.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        ab.setHomeAsUpIndicator(upArrow);

        adView = (AdView) findViewById(R.id.admob_adview);
        AdRequest addUnit = new AdRequest.Builder()
                .a("Express VPN")
                .a("Cyber Ghost VPN")
                .a("NordVPN")
                .a("IPVanish VPN")
                .a("Surfshark")
                .a("Nord VPN")
                .a("pure VPN")
                .a("PrivateVPN")
                .a("Hotspot Shield VPN")
                .a("Hidemyass VPN")
                .a("Vyprvpn")
                .a("StrongVPN")
                .a("SaferVPN")
                .a("Yoga VPN")
                .a("Hola Free VPN")
                .a("SuperVPN Free VPN")
                .a("Open VPN")
                .a("VPNHub")
                .a("TunnelBearVPN")
                .a("XVPN")
                .a("Trust.zone VPN")
                .a("VPN Master")
                .a("Avira VPN")
                .a("Hola Free VPN")
                .a("SuperVPN")
                .a("OpenVPN")
                .a("Psiphone Pro VPN")
                .a("TunnelBear VPN")
                .a("Power VPN")
                .a("HOtspot Shield VPN")
                .a("VPN Hub")
                .a("VPN Master")
                .a("Protect Free VPN")
                .a("ACT VPN")
                .a("AIR VPN FREE VPN")
                .a("TOMVPN")
                .a("Thunder VPN")
                .a("Secure VPN")
                .a("Turbo VPN")
                .a("Snap VPN")
                .a("X VPN")
                .a("OneVPN")
                .a("WhatsVPN")
                .a("VPN Robot")
                .a("Ultrasurf")
                .a("VPN Proxy Master")
                .a("Surf VPN")
                .a("51 VPN")
                .a("USA VPN")
                .a("France VPN")
                .a("Fast VPN")
                .a("expressvpn")
                .a("fastest vpn")
                .a("nordvpn")
                .a("purevpn vpn")
                .a("best vpn for torrenting")
                .a("best vpn free")
                .a("private internet access vpn")
                .a("list of free vpn")
                .a("nordvpn uk")
                .a("best vpn reddit")
                .a("best vpn for streaming")
                .a("expressvpn vpn")
                .a("best free vpns 2018")
                .a("nordvpn vpn")
                .a("nordvpn vpns")
                .build();
        adView.loadAd(addUnit);
        adView.setAdListener(new AdListener() {
            @Override
            public void d() {

            }

            @Override
            public void c() {

            }

            // Request the banner again after a failed load
            @Override
            public void onAdFailedToLoad(int i) {
                AdRequest addUnit = new AdRequest.Builder()
                        .a("Express VPN")
                        .a("Cyber Ghost VPN")
                        .a("NordVPN")
                        .a("IPVanish VPN")
                        .a("Surfshark")
                        .a("Nord VPN")
                        .a("pure VPN")
                        .a("PrivateVPN")
                        .a("Hotspot Shield VPN")
                        .a("Hidemyass VPN")
                        .a("Vyprvpn")
                        .a("StrongVPN")
                        .a("SaferVPN")
                        .a("Yoga VPN")
                        .a("Hola Free VPN")
                        .a("SuperVPN Free VPN")
                        .a("Open VPN")
                        .a("VPNHub")
                        .a("TunnelBearVPN")
                        .a("XVPN")
                        .a("Trust.zone VPN")
                        .a("VPN Master")
                        .a("Avira VPN")
                        .a("Hola Free VPN")
                        .a("SuperVPN")
                        .a("OpenVPN")
                        .a("Psiphone Pro VPN")
                        .a("TunnelBear VPN")
                        .a("Power VPN")
                        .a("HOtspot Shield VPN")
                        .a("VPN Hub")
                        .a("VPN Master")
                        .a("Protect Free VPN")
                        .a("ACT VPN")
                        .a("AIR VPN FREE VPN")
                        .a("TOMVPN")
                        .a("Thunder VPN")
                        .a("Secure VPN")
                        .a("Turbo VPN")
                        .a("Snap VPN")
                        .a("X VPN")
                        .a("OneVPN")
                        .a("WhatsVPN")
                        .a("VPN Robot")
                        .a("Ultrasurf")
                        .a("VPN Proxy Master")
                        .a("Surf VPN")
                        .a("51 VPN")
                        .a("USA VPN")
                        .a("France VPN")
                        .a("Fast VPN")
                        .a("expressvpn")
                        .a("fastest vpn")
                        .a("nordvpn")
                        .a("purevpn vpn")
                        .a("best vpn for torrenting")
                        .a("best vpn free")
                        .a("private internet access vpn")
                        .a("list of free vpn")
                        .a("nordvpn uk")
                        .a("best vpn reddit")
                        .a("best vpn for streaming")
                        .a("expressvpn vpn")
                        .a("best free vpns 2018")
                        .a("nordvpn vpn")
                        .a("nordvpn vpns")
                        .build();
                adView.loadAd(addUnit);
            }

            @Override
            public void b() {

            }

            @Override
            public void a() {

            }
        });

        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        AdRequest addUnit2 = new AdRequest.Builder()
                .a("Express VPN")
                .a("Cyber Ghost VPN")
                .a("NordVPN")
                .a("IPVanish VPN")
                .a("Surfshark")
                .a("Nord VPN")
                .a("pure VPN")
                .a("PrivateVPN")
                .a("Hotspot Shield VPN")
                .a("Hidemyass VPN")
                .a("Vyprvpn")
                .a("StrongVPN")
                .a("SaferVPN")
                .a("Yoga VPN")
                .a("Hola Free VPN")
                .a("SuperVPN Free VPN")
                .a("Open VPN")
                .a("VPNHub")
                .a("TunnelBearVPN")
                .a("XVPN")
                .a("Trust.zone VPN")
                .a("VPN Master")
                .a("Avira VPN")
                .a("Hola Free VPN")
                .a("SuperVPN")
                .a("OpenVPN")
                .a("Psiphone Pro VPN")
                .a("TunnelBear VPN")
                .a("Power VPN")
                .a("HOtspot Shield VPN")
                .a("VPN Hub")
                .a("VPN Master")
                .a("Protect Free VPN")
                .a("ACT VPN")
                .a("AIR VPN FREE VPN")
                .a("TOMVPN")
                .a("Thunder VPN")
                .a("Secure VPN")
                .a("Turbo VPN")
                .a("Snap VPN")
                .a("X VPN")
                .a("OneVPN")
                .a("WhatsVPN")
                .a("VPN Robot")
                .a("Ultrasurf")
                .a("VPN Proxy Master")
                .a("Surf VPN")
                .a("51 VPN")
                .a("USA VPN")
                .a("France VPN")
                .a("Fast VPN")
                .a("expressvpn")
                .a("fastest vpn")
                .a("nordvpn")
                .a("purevpn vpn")
                .a("best vpn for torrenting")
                .a("best vpn free")
                .a("private internet access vpn")
                .a("list of free vpn")
                .a("nordvpn uk")
                .a("best vpn reddit")
                .a("best vpn for streaming")
                .a("expressvpn vpn")
                .a("best free vpns 2018")
                .a("nordvpn vpn")
                .a("nordvpn vpns")
                .build();
        interstitialAd.loadAd(addUnit2);
        interstitialAd.setAdListener(new AdListener() {
            // Show the interstitial as soon as it is ready
            @Override
            public void a() {
                super.a();
                if (interstitialAd.a()) {
                    interstitialAd.show();
                }
            }
        });

        webView = (WebView) findViewById(R.id.webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://policy.example/home");
        webView.setWebViewClient(new LinkWebViewClient());
        webView.setHorizontalScrollBarEnabled(false);
        webView.requestFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)  {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    private class LinkWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
