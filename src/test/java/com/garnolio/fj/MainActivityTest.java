package com.garnolio.fj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.garnolio.fj.ui.activity.MainActivity;
import com.garnolio.fj.ui.fragment.classification.ClassFragment;
import com.garnolio.fj.ui.fragment.home.HomeFragment;
import com.garnolio.fj.ui.fragment.mine.MineFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startOpensTheHomeTabUnderTheBottomNavigation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigation);
        assertEquals(3, nav.getMenu().size());
        assertEquals("首页", nav.getMenu().getItem(0).getTitle().toString());
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        assertTrue(activity.getCurrentFragment().isVisible());
    }

    @Test
    public void tabsSwitchAndKeepTheirFragments() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigation);
        Fragment home = activity.getCurrentFragment();
        nav.setSelectedItemId(R.id.navigation_class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof ClassFragment);
        assertTrue(home.isHidden());
        nav.setSelectedItemId(R.id.navigation_mine);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof MineFragment);
        nav.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(home, activity.getCurrentFragment());
        assertTrue(home.isVisible());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.navigation_class)));
    }
}
