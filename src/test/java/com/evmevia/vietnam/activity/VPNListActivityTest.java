/*
 * Opens VPNListActivity with a country code in the "country" extra and checks its code label, flag
 * drawable, server rows, the details screen a tap opens, the home button, and its effect on
 * BaseActivity's static activeConnection.
 */
package com.evmevia.vietnam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmevia.vietnam.R;
import com.evmevia.vietnam.model.ServerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VPNListActivityTest {

    /**
     * setup() runs the activity through create to resume, so each check sees the fully built
     * screen.
     */
    private static VPNListActivity open(String country) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VPNListActivity.class).putExtra("country", country);
        return Robolectric.buildActivity(VPNListActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the resource id the flag ImageView's drawable was created from, so tests compare
     * resource ids rather than images.
     */
    private static int flag(VPNListActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.imgv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheCountrysFlagAndServersAndClosesFromHome() {
        VPNListActivity activity = open("VN");
        // The elapse view shows the raw code passed in.
        assertEquals("VN", text(activity, R.id.elapse));
        assertEquals(R.drawable.vn, flag(activity));
        ListView list = activity.findViewById(R.id.list);
        // VN has two servers in servers.csv; row 1 is the second in file order, shown by its host.
        assertEquals(2, list.getCount());
        TextView row = (TextView) list.getAdapter().getView(1, null, list);
        assertEquals("vn2.vpn.example", row.getText().toString());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOpensTheDetailsOfThatServer() {
        VPNListActivity activity = open("US");
        ListView list = activity.findViewById(R.id.list);
        list.performItemClick(null, 1, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VPNInfoActivity.class.getName(), details.getComponent().getClassName());

        // The intent VPNListActivity built is fed to a real VPNInfoActivity, so its extra key and
        // payload must match what VPNInfoActivity reads; US's second server carries the name USA.
        VPNInfoActivity info = Robolectric.buildActivity(VPNInfoActivity.class, details).setup().get();
        assertEquals("us2.vpn.example", text(info, R.id.host));
        assertEquals("USA (US)", text(info, R.id.country));
    }

    @Test
    public void dominicanRepublicShowsTheDomFlag() {
        // The resource is dom, not the lowercased code, since do is a Java keyword and can't name
        // a resource.
        assertEquals(R.drawable.dom, flag(open("DO")));
    }

    @Test
    public void clearsTheActiveConnectionWhenNoVpnIsUp() {
        // activeConnection is static and shared by every BaseActivity; with it set beforehand,
        // opening the list must clear it to null.
        BaseActivity.activeConnection = new ServerInfo("vn1.vpn.example", "Viet Nam", "VN");
        open("VN");
        assertNull(BaseActivity.activeConnection);
    }

    @Test
    public void countryWithoutServersGivesAnEmptyList() {
        // FR isn't among servers.csv's countries, so the list comes up empty rather than failing.
        ListView list = open("FR").findViewById(R.id.list);
        assertEquals(0, list.getCount());
    }
}
