/*
 * Shows the VPN servers for one country, whose code arrives as the "country" intent extra, and
 * opens a details screen for the server the user taps. onCreate sets up the toolbar, a banner ad
 * and an interstitial ad, and looks up the list view. onResume then calls loadServers, which
 * queries ServerRepository, builds a fresh ServerAdapter, shows the country code and its flag, and
 * wires item clicks. Because loadServers runs on every resume, the list is rebuilt each time the
 * screen returns to the foreground, and refreshList only redraws the adapter from the latest call.
 */
package com.evmevia.vietnam.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.evmevia.vietnam.R;
import com.evmevia.vietnam.adapter.ServerAdapter;
import com.evmevia.vietnam.model.ServerInfo;

import de.blinkt.openvpn.core.n;

import java.util.List;

/**
 * Extends BaseActivity, overriding its refreshList hook and calling the inherited onServersLoaded
 * once the list is in place.
 */
public class VPNListActivity extends BaseActivity {
    /**
     * Assigned at the end of onCreate; loadServers depends on it, which works because Android runs
     * onCreate before the first onResume.
     */
    private ListView serverList;
    /**
     * A new instance replaces the old one on every loadServers call, so it stays null until the
     * first onResume and refreshList must not run before then.
     */
    private ServerAdapter adapter;
    /**
     * Banner ad view, kept as a field so the failure listener can reload it and onDestroy can
     * release it.
     */
    private AdView adView;

    /**
     * Reads the country code from the launching intent and fills both the header and the list from
     * it, then hands the same server list to onServersLoaded.
     */
    private void loadServers() {
        String country = getIntent().getStringExtra("country");
        // Final so the click listener below can index into it; the adapter is built from this same
        // list, so a row position maps directly to an element.
        final List<ServerInfo> servers = ServerRepository.findByCountry(country);
        adapter = new ServerAdapter(VPNListActivity.this, servers);

        TextView countryView = findViewById(R.id.elapse);
        countryView.setText(country);

        // Needs the "country" extra to be present, since toLowerCase is called on it directly; for
        // example "VN" becomes the drawable name "vn".
        String flagName = getIntent().getStringExtra("country").toLowerCase();
        // "do" is a Java keyword, so its drawable is named "dom"
        if (flagName.equals("do")) {
            flagName = "dom";
        }
        ImageView flag = findViewById(R.id.imgv);
        // getIdentifier resolves the drawable by name at runtime and returns 0 when no drawable
        // has that name, so every country code needs a matching lower-case flag resource.
        flag.setImageResource(getResources().getIdentifier(flagName, "drawable", getPackageName()));

        serverList.setAdapter(adapter);

        serverList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Reads from the captured list, not from the adapter, which gives the same element
                // because both share one list.
                ServerInfo server = servers.get(position);
                trackEvent("detailsServer");
                Intent intent = new Intent(VPNListActivity.this, VPNInfoActivity.class);
                // The extra key is the class's canonical name,
                // "com.evmevia.vietnam.model.ServerInfo", so VPNInfoActivity has to read it back
                // with that exact key; the putExtra overload used here requires ServerInfo to be
                // Serializable or Parcelable.
                intent.putExtra(ServerInfo.class.getCanonicalName(), server);
                startActivity(intent);
            }
        });

        // Called last, after the list view already holds the new adapter and its click handler.
        onServersLoaded(servers);
    }

    @Override
    protected void refreshList() {
        // Redraws rows from the adapter's current list without querying the repository again, so
        // it only shows changes made to that list object.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpnlist);

        // Initialises the ads SDK with the app id from resources before any banner or interstitial
        // request below is made.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        Toolbar toolbar = findViewById(R.id.toolbarr);
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar was called with the toolbar just before.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
        // SRC_ATOP keeps the arrow's shape from its alpha channel and paints its pixels white.
        upArrow.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);


        // Give ads here

        adView = findViewById(R.id.admob_adview);
        // The keywords are targeting hints for the ad request; the same list is written out
        // separately for the retry and the interstitial, so a change here does not carry over to
        // them.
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
        // The first load starts before the listener is attached, so onAdFailedToLoad only covers
        // failures reported after setAdListener runs.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdFailedToLoad(int i) {
                // Each failure builds an identical request and loads the banner again; there is no
                // retry count or delay, so reloading continues for as long as loads keep failing.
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
                adView.loadAd(retryRequest);
            }

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdClosed() {}
        });

        final InterstitialAd interstitialAd = new InterstitialAd(this);

        // The ad unit id comes from a string resource and must be set before loadAd is called.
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
        interstitialAd.loadAd(interstitialRequest);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The check confirms the ad is ready before show is called, and the ad is shown as
                // soon as it finishes loading, with no user action needed.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        // activeConnection is not declared in this class; it is cleared whenever n.a() returns
        // false, before loadServers first runs in onResume.
        if(!n.a())
        {
            activeConnection = null;
        }

        // Has to be assigned here, since onResume calls loadServers, which uses serverList
        // straight away.
        serverList = findViewById(R.id.list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // The home id is the toolbar's Up button, which setDisplayHomeAsUpEnabled turned on in
            // onCreate.
            case android.R.id.home:
                // Finishing, rather than starting a parent activity, returns the user to whichever
                // screen launched this one; returning true marks the event as handled.
                finish();
                return true;
        }
        // Any other menu item is left to the default handling of the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes the system rebuild the options menu, so any menu state that depends on the current
        // connection is refreshed on each return.
        invalidateOptionsMenu();
        // Runs on every resume, so changes in the repository appear whenever the user comes back
        // to this screen.
        loadServers();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner view before the activity itself is torn down by super.onDestroy.
        adView.destroy();
        super.onDestroy();
    }
}
