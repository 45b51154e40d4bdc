package com.velnofen.zzqf.mvvm.nav_community;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import com.velnofen.zzqf.AppTestCase;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.nav_community.view.CommunityFragment;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/**
 * Helpers of the community tests: the community tab reached from the main screen and a position
 * on the device.
 * Seed (seed/community.json): 12 articles a01..a12 (a01 newest: 12 comments, praised by two
 * others; a02 praised by 10001), videos v01..v03; 9 article categories.
 */
public abstract class CommunityTestCase extends AppTestCase {

    @After
    public void forgetPosition() {
        Constant.LATITUDE = "0";
        Constant.LONGITUDE = "0";
    }

    /** Signs the user in, opens the main screen, taps the community tab; returns the tab's view. */
    protected static View communityTab(String userId) {
        signIn(userId);
        MainActivity main = launch(MainActivity.class);
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(1).performClick();
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommunityFragment));
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityFragment).findFirst().get().getView();
        waitUntil(() -> data(tab.findViewById(R.id.recyclerView)).size() > 0);
        return tab;
    }

    /** The device knows where it is (location allowed, last GPS fix). */
    protected static void deviceAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

}
