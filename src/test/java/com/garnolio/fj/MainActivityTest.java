/*
 * Checks MainActivity's start and lifetime behaviour: the bottom-navigation tabs and their
 * fragments, the double back press that exits, the version check and ad preloads sent at start,
 * the timed interstitials and the background music. Tests act on an activity from the harness or
 * one built with Robolectric's controller. They read the server's recorded calls, AdSdk's ready
 * state, a MobclickAgent counter and App's static music player.
 */
package com.garnolio.fj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cssky.adadapter.AdSdk;
import com.garnolio.fj.ad.IntersTimer;
import com.garnolio.fj.ui.activity.MainActivity;
import com.garnolio.fj.ui.fragment.classification.ClassFragment;
import com.garnolio.fj.ui.fragment.home.HomeFragment;
import com.garnolio.fj.ui.fragment.mine.MineFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

import example.backend.BackendServer;

public class MainActivityTest extends AppHarness {

    @Test
    public void startOpensTheHomeTabUnderTheBottomNavigation() {
        MainActivity activity = launchMain();
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigation);
        assertEquals(3, nav.getMenu().size());
        assertEquals("首页", nav.getMenu().getItem(0).getTitle().toString());
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        assertTrue(activity.getCurrentFragment().isVisible());
    }

    @Test
    public void tabsSwitchAndKeepTheirFragments() {
        MainActivity activity = launchMain();
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigation);
        // Tabs hide and show fragments rather than replacing them, so going back to home must
        // return the same instance, and the class tab's fragment stays in the manager tagged with
        // its menu id.
        Fragment home = activity.getCurrentFragment();
        nav.setSelectedItemId(R.id.navigation_class);
        waitUntil(() -> true);
        assertTrue(activity.getCurrentFragment() instanceof ClassFragment);
        assertTrue(home.isHidden());
        nav.setSelectedItemId(R.id.navigation_mine);
        waitUntil(() -> true);
        assertTrue(activity.getCurrentFragment() instanceof MineFragment);
        nav.setSelectedItemId(R.id.navigation_home);
        waitUntil(() -> true);
        assertSame(home, activity.getCurrentFragment());
        assertTrue(home.isVisible());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.navigation_class)));
    }

    @Test
    public void backTwiceWithinTwoSecondsReportsAndExits() throws Exception {
        MainActivity activity = launchMain();
        int kills = MobclickAgent.getKillProcessCalls();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        // Sleeping 2.1 s puts the next press outside the two-second window, so that press only
        // repeats the toast and sends no close call.
        Thread.sleep(2100);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(() -> true);
        assertTrue(server.calls("app/close").isEmpty());
        // This press follows the previous one at once, so it exits, sending app/close and the exit
        // report.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(() -> server.calls("app/close").size() == 1 && reports("game_app_exit").size() == 1);
        assertEquals("退出应用", reports("game_app_exit").get(0).body.get("eventName"));
        // The process exit is 500 ms later; the test ends before it.
        assertEquals(kills, MobclickAgent.getKillProcessCalls());
    }

    @Test
    public void startSendsTheVersionCheck() {
        launchMain();
        // The check is sent once per start with the build's version code and name, the ad id and
        // the platform.
        waitUntil(() -> server.calls("app/version/update").size() == 1);
        BackendServer.Call call = server.calls("app/version/update").get(0);
        assertEquals("1", call.body.get("versionCode"));
        assertEquals("1.0.0", call.body.get("versionName"));
        assertEquals("fj-ads", call.body.get("adId"));
        assertEquals("android", call.body.get("platform"));
    }

    @Test
    public void startPreloadsAdsAndTheTimerShowsInterstitialsToNonMembersOnly() {
        AdSdk.preload(null, AdSdk.TYPE_REWARD);
        AdSdk.showReward(null, new AdSdkListener());
        AdSdk.preload(null, AdSdk.TYPE_INTERSTITIAL);
        AdSdk.showInterstitial(null, new AdSdkListener());
        launchMain();
        // After 200 ms only the reward ad is ready and after 400 ms the interstitial is too, so
        // the two preloads finish in that order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(AdSdk.isReady(AdSdk.TYPE_REWARD));
        assertFalse(AdSdk.isReady(AdSdk.TYPE_INTERSTITIAL));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(AdSdk.isReady(AdSdk.TYPE_INTERSTITIAL));

        // For a non-member, one IntersTimer.INTERVAL of looper time yields two ad reports with the
        // timer's trigger.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(IntersTimer.INTERVAL));
        waitUntil(() -> adReports("game_inters_timer") == 2);
        // With member status 1, a further interval adds no report, so the timer shows nothing to
        // members.
        App.Companion.setMemberStatus(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(IntersTimer.INTERVAL));
        waitUntil(() -> true);
        assertEquals(2, adReports("game_inters_timer"));
    }

    @Test
    public void backgroundMusicPlaysInFrontOnceAndStopsOnPause() throws Exception {
        // Every data source gets a 2000 ms duration and no preparation delay, so the shadow player
        // can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MediaPlayer player = bgmPlayer();
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // Pausing releases the player and clears App's static field, and resuming creates a new
        // one.
        controller.pause();
        assertNull(bgmPlayer());
        controller.resume();
        MediaPlayer again = bgmPlayer();
        // A second playBGM while music plays keeps the same instance, so the music never starts
        // twice.
        App.Companion.playBGM();
        assertSame(again, bgmPlayer());
        assertTrue(again.isPlaying());
        controller.pause();
    }

    /**
     * Reads App's private static bgmPlayer by reflection, because the test needs the exact
     * instance App holds, or null once it is released.
     */
    private static MediaPlayer bgmPlayer() throws Exception {
        Field field = App.class.getDeclaredField("bgmPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(null);
    }

    /**
     * Counts ad/report calls whose trigger matches, over every call the server has recorded so
     * far.
     */
    private int adReports(String trigger) {
        int count = 0;
        for (BackendServer.Call call : server.calls("ad/report")) {
            if (trigger.equals(call.body.get("trigger"))) count++;
        }
        return count;
    }

    /** Takes the ads a previous test may have left loaded, so this one starts with none. */
    private static class AdSdkListener implements com.cssky.adadapter.AdListener {
        public void onAdShow(com.cssky.adadapter.model.AdEcpmInfo info) {}
        public void onAdClick(com.cssky.adadapter.model.AdEcpmInfo info) {}
        public void onReward(com.cssky.adadapter.model.AdEcpmInfo info, String transId) {}
        public void onAdClose(com.cssky.adadapter.model.AdEcpmInfo info) {}
    }
}
