/*
 * Each test launches the main screen and opens the Class tab through the bottom navigation, then
 * checks the adapter's rows against what the backend served. gamesOf forces a tall layout so every
 * row has a view holder, and row reads one of those holders. The tests cover paging with ad rows,
 * hidden ads for a member, and a Home section's more button opening a new Class tab for that
 * section's categories.
 */
package com.garnolio.fj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cssky.adadapter.AdSdk;
import com.garnolio.fj.ui.activity.MainActivity;
import com.garnolio.fj.ui.adapter.classification.ClassAdapter;
import com.garnolio.fj.ui.fragment.classification.ClassFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class ClassTabTest extends AppHarness {

    private static RecyclerView gamesOf(ClassFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // RecyclerView only creates holders for laid-out rows, so a 20000-pixel height lays out
        // every row. Without it, findViewHolderForAdapterPosition returns null and row throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private ClassFragment openClassTab(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_class);
        // The fragment is taken right after selecting the tab, so the wait checks this fragment's
        // list.
        ClassFragment fragment = (ClassFragment) activity.getCurrentFragment();
        waitUntil(() -> fragment.getView() != null && gamesOf(fragment).getAdapter().getItemCount() > 0);
        return fragment;
    }

    @Test
    public void gamesPageInWithAnAdRowAfterEverySixthGame() throws Exception {
        ClassFragment fragment = openClassTab(launchMain());
        RecyclerView list = gamesOf(fragment);
        ClassAdapter adapter = (ClassAdapter) list.getAdapter();
        // The first page holds 12 games plus 2 ad rows: games at 0-5, an ad at 6, games at 7-12,
        // and an ad at 13.
        assertEquals(14, adapter.getItemCount());
        assertTrue(adapter.isAdPosition(6) && adapter.isAdPosition(13));
        assertEquals("星际远征", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
        assertEquals("策略", ((TextView) row(list, 0).findViewById(R.id.subtitle)).getText().toString());
        assertEquals("休闲·益智", ((TextView) row(list, 2).findViewById(R.id.subtitle)).getText().toString());
        FrameLayout ad = row(list, 6).findViewById(R.id.adContainer);
        assertNotNull(ad.findViewWithTag(AdSdk.NATIVE_VIEW_TAG));

        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.refresh_layout);
        // Reading SmartRefreshLayout's private listener field lets the test trigger load-more
        // directly, with no scroll gesture.
        Field field = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        field.setAccessible(true);
        ((OnLoadMoreListener) field.get(refresh)).onLoadMore(refresh);
        waitUntil(() -> adapter.getItemCount() > 14);
        // The 8 extra games make 20 in all, which need 3 ad rows: 20 + 3 = 23, with the third ad
        // at 20 after the games at 14-19.
        assertEquals(23, adapter.getItemCount());
        assertTrue(adapter.isAdPosition(20));
        assertEquals(20, adapter.getDataCount());
        // Load-more computed 12 / 12 + 1 = 2 from the 12 games loaded first.
        assertEquals("2", server.calls("game/category/list").get(1).body.get("page"));

        // The list is laid out again so the appended rows get holders.
        list = gamesOf(fragment);
        // Row 22 is the last game, and tapping it shows a toast instead of opening a game.
        row(list, 22).performClick();
        assertEquals("该游戏即将上线，敬请期待~", ShadowToast.getTextOfLatestToast());
        row(list, 0).performClick();
        // Row 0 starts GameActivity with the game's startUrl in the game_url extra.
        assertEquals("https://h5.games.example/play/1/",
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getStringExtra("game_url"));
    }

    @Test
    public void aMemberGetsNoNativeAds() {
        // This is set after startApp reset the status to 0 and before launch, so the Class adapter
        // is created with member status.
        App.Companion.setMemberStatus(1);
        ClassFragment fragment = openClassTab(launchMain());
        // Position 6 still holds a row, but its ad container is hidden and has no native view.
        FrameLayout ad = row(gamesOf(fragment), 6).findViewById(R.id.adContainer);
        assertNull(ad.findViewWithTag(AdSdk.NATIVE_VIEW_TAG));
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void moreOnAHomeSectionOpensTheClassTabForItsCategories() {
        MainActivity activity = launchMain();
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigation);
        ClassFragment first = openClassTab(activity);
        nav.setSelectedItemId(R.id.navigation_home);
        RecyclerView sections = activity.findViewById(R.id.recycler_view);
        // Position 1 is a Home section, and its next arrow opens the Class tab filtered to that
        // section's categories.
        sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_next).performClick();
        waitUntil(() -> true);
        assertEquals(R.id.navigation_class, nav.getSelectedItemId());
        ClassFragment filtered = (ClassFragment) activity.getCurrentFragment();
        assertTrue(filtered != first);
        waitUntil(() -> gamesOf(filtered).getAdapter().getItemCount() > 0);
        // Index 1 is used because opening the Class tab the first time made the first category
        // request.
        assertEquals("3", server.calls("game/category/list").get(1).body.get("categoryIds"));
        assertEquals("萌宠消消乐", ((TextView) row(gamesOf(filtered), 0).findViewById(R.id.title)).getText().toString());
        // The filtered fragment's first page has 6 games, fewer than a full page.
        assertEquals(6, ((ClassAdapter) gamesOf(filtered).getAdapter()).getDataCount());

        // Switching away and back must reuse the filtered fragment rather than create another.
        nav.setSelectedItemId(R.id.navigation_mine);
        nav.setSelectedItemId(R.id.navigation_class);
        waitUntil(() -> true);
        assertSame(filtered, activity.getCurrentFragment());
    }
}
