/*
 * Drives the home tab of MainActivity under Robolectric against the harness's backend server and
 * checks what the server's home, zone and vest answers put on screen. Each test launches the
 * activity and then acts through clicks, the main looper's fake clock, or the PayTask and AdSdk
 * test switches. It then asserts on views, toasts, started intents, and the calls and reports the
 * server recorded. Network answers arrive after the launch returns, so most checks first wait
 * through the harness for the data they need.
 */
package com.garnolio.fj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alipay.sdk.app.PayTask;
import com.cssky.adadapter.AdSdk;
import com.garnolio.fj.ui.activity.GameActivity;
import com.garnolio.fj.ui.activity.MainActivity;
import com.garnolio.fj.ui.fragment.home.HomeFragment;
import com.garnolio.fj.viewmodel.home.HomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import example.backend.BackendServer;

public class HomeFragmentTest extends AppHarness {

    /**
     * findViewHolderForAdapterPosition returns null for a position that has not been laid out, so
     * this is used only on lists the launch has already shown.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsBannersSectionsDiscountAndVestAndRefreshes() throws Exception {
        MainActivity activity = launchMain();
        ViewPager2 banners = activity.findViewById(R.id.banner_view_pager);
        // The banner adapter and the vest name both come from later network answers, so the test
        // waits for both before it counts any items.
        waitUntil(() -> banners.getAdapter() != null && !text(activity, R.id.tv_vest_name).isEmpty());
        assertEquals(2, banners.getAdapter().getItemCount());
        RecyclerView sections = activity.findViewById(R.id.recycler_view);
        assertEquals(2, sections.getAdapter().getItemCount());
        // Position 0 of the outer list is one zone, and its games sit in a nested list that reuses
        // the id recycler_view, so that lookup is scoped to the zone's item view.
        View zone = holder(sections, 0).itemView;
        assertEquals("热门推荐", ((TextView) zone.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = zone.findViewById(R.id.recycler_view);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("星际远征", ((TextView) holder(grid, 0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.discount_layout).getVisibility());
        assertEquals("仙侠奇缘", text(activity, R.id.iv_discount_name));
        assertEquals("趣玩盒子", text(activity, R.id.tv_vest_name));

        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // The listener is read from the private field by reflection so that onRefresh can run
        // directly, without a simulated pull gesture.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        listener.setAccessible(true);
        ((OnRefreshListener) listener.get(refresh)).onRefresh(refresh);
        // Each endpoint was called once at launch, so a count of two for all three shows that the
        // refresh reloaded every part and then stopped refreshing.
        waitUntil(() -> server.calls("home/index").size() == 2 && server.calls("home/zones").size() == 2
                && server.calls("system/vest/jump").size() == 2);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void bannersTurnEveryFiveSecondsAndWrapToTheFirst() {
        MainActivity activity = launchMain();
        ViewPager2 banners = activity.findViewById(R.id.banner_view_pager);
        assertEquals(0, banners.getCurrentItem());
        // Six seconds of fake main-looper time must turn exactly one page, and with two banners a
        // second six seconds wraps back to index 0 instead of running past the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, banners.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, banners.getCurrentItem());
    }

    @Test
    public void gamesOpenFromSectionsAndBannersAndLinksInTheBrowser() {
        MainActivity activity = launchMain();
        // Item 1 of the first zone's nested grid is its second game, and its click must start
        // GameActivity carrying that game's URL.
        RecyclerView grid = holder(activity.findViewById(R.id.recycler_view), 0).itemView.findViewById(R.id.recycler_view);
        holder(grid, 1).itemView.performClick();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("https://h5.games.example/play/2/", game.getStringExtra("game_url"));
        // GameActivity is built from the captured intent itself, which shows that the extra it
        // reads is the URL its WebView loads, with JavaScript on.
        GameActivity gameActivity = Robolectric.buildActivity(GameActivity.class, game).setup().get();
        WebView webView = gameActivity.findViewById(R.id.web_view);
        assertEquals("https://h5.games.example/play/2/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, which is how a page's
        // item view is reached here to click it.
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.banner_view_pager)).getChildAt(0);
        holder(pages, 0).itemView.performClick();
        assertEquals("https://h5.games.example/play/1/", shadowOf(activity).getNextStartedActivity().getStringExtra("game_url"));
        // Page 0 opens a game the same way a grid item does, while page 1 holds a web link and
        // starts an ACTION_VIEW intent instead.
        holder(pages, 1).itemView.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/event", link.getDataString());
        waitUntil(() -> reports("game_home_banner_click").size() == 2 && reports("home_game_click").size() == 1);
        // Banner reports use "id--type" as content and game reports use "id--name"; the comparison
        // uses a set because the two banner reports may arrive in either order.
        assertEquals(new HashSet<>(Arrays.asList("1--third_party_game", "2--external_link")),
                reports("game_home_banner_click").stream().map(c -> c.body.get("content")).collect(Collectors.toSet()));
        assertEquals("2--三国霸业", reports("home_game_click").get(0).body.get("content"));
    }

    @Test
    public void threeFullyWatchedAdsUnlockTheStartButton() {
        MainActivity activity = launchMain();
        TextView start = activity.findViewById(R.id.startGame);
        // The first ad ends early, so that click earns no progress and gives only the
        // incomplete-ad toast; only fully watched ads count.
        AdSdk.closeNextAdEarly();
        start.performClick();
        assertEquals("广告未完整观看，看完广告即可解锁游戏", ShadowToast.getTextOfLatestToast());
        start.performClick();
        assertEquals("任务进度：1/3", ShadowToast.getTextOfLatestToast());
        start.performClick();
        assertEquals("任务进度：2/3", ShadowToast.getTextOfLatestToast());
        // The third complete ad changes the button label instead of showing a progress toast, and
        // the next click reaches the game itself, which answers with the coming-soon toast.
        start.performClick();
        assertEquals("启动", start.getText().toString());
        start.performClick();
        assertEquals("该游戏即将上线，敬请期待~", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> server.calls("ad/report").stream().filter(c -> "reward".equals(c.body.get("event"))).count() == 3);
        // Each reward report carries its ad's index, so the three watched ads must report 1, 2 and
        // 3, and the ad closed early reports none.
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "3")), server.calls("ad/report").stream()
                .filter(c -> "reward".equals(c.body.get("event"))).map(c -> c.body.get("adIndex")).collect(Collectors.toSet()));

        // A new activity still shows the unlocked label, so the progress outlives the activity
        // that earned it.
        MainActivity restarted = launchMain();
        assertEquals("启动", ((TextView) restarted.findViewById(R.id.startGame)).getText().toString());
    }

    @Test
    public void aPaidDiscountIsConfirmedUnlockedAndThenOpensTheGame() {
        MainActivity activity = launchMain();
        View discount = activity.findViewById(R.id.discount_layout);
        // With PayTask's default result the payment counts as cancelled.
        discount.performClick();
        waitUntil(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));

        // After this status is set, the next payment is treated as paid and the app starts
        // confirming the order.
        PayTask.setResultStatus("9000");
        discount.performClick();
        waitUntil(() -> "支付成功，正在确认订单".equals(ShadowToast.getTextOfLatestToast()));
        // The unlock toast follows the order query that confirms payment.
        runUntil(() -> "该游戏已成功解锁，开启游玩吧~".equals(ShadowToast.getTextOfLatestToast()));
        HomeViewModel viewModel = ((HomeFragment) activity.getCurrentFragment()).getViewModel();
        // The unlock also lands in the view model's home result, which lets the next click on the
        // discount open the game.
        waitUntil(() -> viewModel.getHomeIndexResult().getValue().getSpecialPay().getUnlocked());
        assertEquals(1, server.calls("pay/order/query").size());
        // Earlier starts are cleared so that the next intent read is the one from this click.
        shadowOf(activity).clearNextStartedActivities();
        discount.performClick();
        waitUntil(() -> true);
        assertEquals("https://h5.games.example/play/5/", shadowOf(activity).getNextStartedActivity().getStringExtra("game_url"));
        // There is one order per payment attempt; the click on the unlocked discount creates none.
        assertEquals(2, server.orders.size());
    }

    @Test
    public void pollingStopsAfterSixQueriesWithoutPayment() {
        PayTask.setResultStatus("9000");
        MainActivity activity = launchMain();
        activity.findViewById(R.id.discount_layout).performClick();
        waitUntil(() -> "支付成功，正在确认订单".equals(ShadowToast.getTextOfLatestToast()));
        // Marking every order unpaid after the success toast makes each later query come back
        // unpaid, so polling runs until it gives up.
        server.orders.values().forEach(order -> order.paid = false);
        runUntil(() -> "支付结果确认超时，请稍后查看".equals(ShadowToast.getTextOfLatestToast()));
        // Three more seconds after the timeout toast show that no seventh query follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(6, server.calls("pay/order/query").size());
    }

    @Test
    public void vestFallsBackToTheCachedCopyThenToTheAppName() {
        // With an empty name from the server and no kept copy yet, the vest shows the app's own
        // name and launcher icon.
        server.vestAppName = "";
        MainActivity first = launchMain();
        waitUntil(() -> !text(first, R.id.tv_vest_name).isEmpty());
        assertEquals("趣玩游戏盒", text(first, R.id.tv_vest_name));
        ImageView icon = first.findViewById(R.id.iv_vest_icon);
        assertEquals(R.mipmap.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // A non-empty name is shown and kept, and on the third launch an empty name again brings
        // back that kept copy instead of the app name.
        server.vestAppName = "盒子二号";
        MainActivity second = launchMain();
        waitUntil(() -> text(second, R.id.tv_vest_name).equals("盒子二号"));
        server.vestAppName = "";
        MainActivity third = launchMain();
        // The third screen already shows the kept name, so its text alone can't prove the answer
        // was handled; the test waits for the third vest call instead.
        waitUntil(() -> server.calls("system/vest/jump").size() == 3);
        assertEquals("盒子二号", text(third, R.id.tv_vest_name));
    }
}
