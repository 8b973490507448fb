/*
 * Builds a settings screen that shows a preference fragment under a toolbar and loads a banner ad
 * and an interstitial ad on the same screen. onCreate inflates the layout, initializes the Mobile
 * Ads SDK, makes the toolbar's navigation button close the screen, and places SettingsFragment in
 * the content container. It then requests both ads with one shared keyword list. The nested
 * fragment fills the country list preference from the repository's server list, labelling each
 * entry through CountryNames and storing the server name as its value. onDestroy releases the
 * banner view that onCreate stored in the adView field.
 */
package com.evmevia.vietnam.activity;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.evmevia.vietnam.R;
import com.evmevia.vietnam.repository.CountryRepository;
import com.evmevia.vietnam.model.ServerInfo;
import com.evmevia.vietnam.util.CountryNames;
import com.evmevia.vietnam.util.PreferenceHelper;

import java.util.List;

public class SettingsActivity extends PreferenceActivity {

    /**
     * Assigned once in onCreate and used only there to set the title and the navigation handler.
     */
    private Toolbar toolbar;
    /**
     * Kept as a field because the banner's failure callback reloads it and onDestroy must release
     * it after onCreate has returned.
     */
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any findViewById call below; until this layout is set, the toolbar, the
        // fragment container and the banner view cannot be found and the lookups return null.
        setContentView(R.layout.activity_settings);

        // The SDK is initialized with the app id from resources before the banner or interstitial
        // request is sent.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        this.toolbar = findViewById(R.id.preferenceToolbar);
        this.toolbar.setTitle(R.string.app_name);
        // The navigation button closes this activity, which returns the user to whatever screen
        // started it.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs on every onCreate, including recreation after a configuration change, and replace
        // drops whatever fragment the container already holds, so only one SettingsFragment ends
        // up shown.
        getFragmentManager().beginTransaction().replace(R.id.preferenceContent, new SettingsFragment()).commit();

        adView = findViewById(R.id.admob_adview);
        // Keywords are targeting hints attached to the banner request; the same list is built
        // again for the retry and for the interstitial, so a change to one list has to be copied
        // to the other two to keep the requests matching.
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
        // The load is asynchronous; the result arrives later through the listener attached just
        // below.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            // The loaded, opened, left-application and closed callbacks are empty overrides, so
            // only a failure triggers any action.
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failure builds a fresh request with the same keywords and loads the banner
                // again. Nothing here counts attempts or waits between them, so every failed load
                // starts another one immediately.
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
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
        // Declared final so the anonymous listener below can refer to it. It is a local variable,
        // so it lives only as long as something else holds a reference to it.
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        // The unit id comes from a string resource and must be set before loadAd is called.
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
        // Sent once per onCreate. Because of the replace above, a recreated activity also requests
        // a new interstitial.
        interstitialAd.loadAd(interstitialRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The isLoaded check makes show run only for a ready ad. The ad appears over the
                // settings screen as soon as loading finishes, without waiting for any user
                // action.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the superclass teardown so it stops its work while the
        // activity is still valid.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Static nested class, so it holds no reference to the enclosing activity and can be recreated
     * by the fragment manager on its own.
     */
    public static class SettingsFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The preference XML must be inflated first; the findPreference calls for
            // "selectedCountry" and "countryPriorityCategory" below look up keys defined in that
            // resource.
            addPreferencesFromResource(R.xml.preferences);

            // Uses the application context, so the repository does not hold onto the activity.
            CountryRepository repository = new CountryRepository(getActivity().getApplicationContext());
            List<ServerInfo> countries = repository.getCountries();
            // Two parallel arrays of equal length: entries holds the labels the user sees and
            // entryValues holds what is saved. Index i in both refers to the same server.
            CharSequence[] entries = new CharSequence[countries.size()];
            CharSequence[] entryValues = new CharSequence[countries.size()];
            for(int i = 0; i < countries.size(); i++) {
                entryValues[i] = countries.get(i).getName();
                // The label comes from the CountryNames map keyed by the server's code and falls
                // back to the server's own name when the code has no mapping. For example, a
                // server named "Tokyo 1" with code "JP" is labelled with the map's entry for "JP"
                // if there is one, otherwise "Tokyo 1". The stored value is always the server
                // name.
                entries[i] = CountryNames.getNames().get(countries.get(i).getCode()) != null ? CountryNames.getNames().get(countries.get(i).getCode()) :
                        countries.get(i).getName();
            }

            // The cast assumes the "selectedCountry" key in the preference XML is a
            // ListPreference.
            ListPreference countryPref = (ListPreference) findPreference("selectedCountry");
            // With no servers, the whole country category is removed from the screen and
            // countryPref is left without entries or a value.
            if(entries.length == 0) {
                PreferenceCategory countryPriorityCategory = (PreferenceCategory) findPreference("countryPriorityCategory");
                getPreferenceScreen().removePreference(countryPriorityCategory);
            } else {
                countryPref.setEntries(entries);
                countryPref.setEntryValues(entryValues);

                // If no country has been saved yet, index 0 is selected, which stores
                // entryValues[0] as the preference value. For example, with servers [A, B] and
                // nothing saved, the stored value becomes A. An existing choice is never
                // overwritten here.
                if(PreferenceHelper.getSelectedCountry() == null) {
                   countryPref.setValueIndex(0);
                }
            }
        }
    }
}
