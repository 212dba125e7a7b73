/*
 * Checks SearchActivity: a member searches at once, while a non-member must first pass the unlock
 * dialog by watching an ad, after which searches in that activity go straight through. Results
 * come from the server's game/search endpoint and are read from the list after a manual layout.
 */
package com.garnolio.fj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cssky.adadapter.AdSdk;
import com.garnolio.fj.databinding.ActivitySearchBinding;
import com.garnolio.fj.ui.activity.SearchActivity;
import com.garnolio.fj.ui.activity.VipCenterActivity;
import com.garnolio.fj.ui.dialog.SreachUnlockDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppHarness {

    /**
     * Sets the keyword and fires the IME search action, the same path the keyboard's search key
     * takes.
     */
    private static void search(ActivitySearchBinding binding, String keyword) {
        binding.etSearch.setText(keyword);
        binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String firstTitle(ActivitySearchBinding binding) {
        // Measure and layout by hand make the list create view holders; without a layout the
        // lookup returns null.
        binding.recyclerView.measure(0, 0);
        binding.recyclerView.layout(0, 0, 1080, 2000);
        return ((TextView) binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aMemberSearchesAtOnceAndSeesResultsOrTheEmptyView() {
        App.Companion.setMemberStatus(1);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ActivitySearchBinding binding = activity.getBinding();
        // Members get no native ad view.
        assertEquals(View.GONE, binding.nativeAdView.getVisibility());
        // A keyword of only spaces counts as empty and gives the prompt, with no request.
        search(binding, "  ");
        assertEquals("请输入游戏名称", ShadowToast.getTextOfLatestToast());
        search(binding, "江湖");
        waitUntil(() -> binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("江湖夜雨", firstTitle(binding));
        assertEquals(View.GONE, binding.tvEmpty.getVisibility());
        // A keyword with no match empties the list and shows the empty view; two searches made two
        // calls.
        search(binding, "不存在的游戏");
        waitUntil(() -> binding.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(2, server.calls("game/search").size());
        binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNonMemberUnlocksTheSearchWithAnAd() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ActivitySearchBinding binding = activity.getBinding();
        // For a non-member the native ad's view is placed in the container, found by the SDK's
        // tag.
        assertNotNull(binding.nativeAdView.findViewWithTag(AdSdk.NATIVE_VIEW_TAG));
        search(binding, "江湖");
        SreachUnlockDialog first = (SreachUnlockDialog) ShadowDialog.getLatestDialog();
        // The VIP button starts VipCenterActivity, and closing the dialog afterwards runs no
        // search.
        first.getBinding().openVip.performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        first.getBinding().ivClose.performClick();
        waitUntil(() -> true);
        assertTrue(server.calls("game/search").isEmpty());

        search(binding, "江湖");
        SreachUnlockDialog dialog = (SreachUnlockDialog) ShadowDialog.getLatestDialog();
        // Watching the ad dismisses the dialog and runs the pending search.
        dialog.getBinding().lookAds.performClick();
        assertFalse(dialog.isShowing());
        waitUntil(() -> binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("江湖夜雨", firstTitle(binding));

        // After the unlock a new keyword searches without showing the dialog again.
        search(binding, "星际");
        waitUntil(() -> server.calls("game/search").size() == 2);
        assertNull(ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()).findFirst().orElse(null));
    }
}
