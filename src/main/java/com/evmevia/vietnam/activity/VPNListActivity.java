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

public class VPNListActivity extends BaseActivity {
    private ListView serverList;
    private ServerAdapter adapter;
    private AdView mAdView1;

    private void loadServers() {
        String country = getIntent().getStringExtra("country");
        final List<ServerInfo> servers = ServerRepository.findByCountry(country);
        adapter = new ServerAdapter(VPNListActivity.this, servers);

        TextView elapse = (TextView) findViewById(R.id.elapse);
        elapse.setText(country);

        String country1 = getIntent().getStringExtra("country").toLowerCase();
        // "do" is a Java keyword, so its drawable is named "dom"
        if (country1.equals("do")) {
            country1 = "dom";
        }
        ImageView flag; flag = findViewById(R.id.imgv);
        flag.setImageResource(getResources().getIdentifier(country1, "drawable", getPackageName()));

        serverList.setAdapter(adapter);

        serverList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                ServerInfo server = servers.get(position);
                trackEvent("detailsServer");
                Intent intent = new Intent(VPNListActivity.this, VPNInfoActivity.class);
                intent.putExtra(ServerInfo.class.getCanonicalName(), server);
                startActivity(intent);
            }
        });

        onServersLoaded(servers);
    }

    @Override
    protected void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpnlist);

        MobileAds.a(this, getString(R.string.admob_app_id));

        Toolbar toolbar = findViewById(R.id.toolbarr);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
        upArrow.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);


        // Give ads here

        mAdView1 = findViewById(R.id.admob_adview);
        AdRequest adRequest3 = new AdRequest.Builder()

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
        mAdView1.loadAd(adRequest3);
        mAdView1.setAdListener(new AdListener() {
            @Override
            public void a() {}

            @Override
            public void onAdFailedToLoad(int i) {
                AdRequest adRequest8 = new AdRequest.Builder()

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
                mAdView1.loadAd(adRequest8);
            }

            @Override
            public void b() {}

            @Override
            public void c() {}

            @Override
            public void d() {}
        });

        final InterstitialAd interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));

        AdRequest adRequest4 = new AdRequest.Builder()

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
        interstitialAd.loadAd(adRequest4);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void a() {
                super.a();
                if (interstitialAd.a()) {
                    interstitialAd.b();
                }
            }
        });

        if(!n.a())
        {
            activeConnection = null;
        }

        serverList = (ListView) findViewById(R.id.list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        invalidateOptionsMenu();
        loadServers();
    }

    @Override
    protected void onDestroy() {
        mAdView1.destroy();
        super.onDestroy();
    }
}
