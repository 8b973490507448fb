/*
 * Checks that the policy screen loads its page in a WebView with JavaScript on, keeps followed
 * links inside that WebView, and finishes on the action bar's home button.
 */
package com.evmevia.vietnam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.ActionBar;
import android.webkit.WebView;

import com.evmevia.vietnam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TOSActivityTest {

    @Test
    public void loadsThePolicyFollowsLinksInPlaceAndClosesFromHome() {
        TOSActivity activity = Robolectric.setupActivity(TOSActivity.class);
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://policy.example/home", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Only the home-as-up bit of the display options is tested, so the up arrow must be shown
        // whatever the other flags are.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Returning true keeps the WebView from handling the link itself; the next assertion shows
        // the client loaded it into the same WebView instead.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://policy.example/terms"));
        assertEquals("https://policy.example/terms", shadow.getLastLoadedUrl());

        // Robolectric delivers android.R.id.home as a selected options item, which must lead to
        // finish().
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
