/*
 * Robolectric tests of the VIP centre screen, built on AppHarness, whose fake backend (server),
 * report log (reports) and waitUntil these tests use. open() starts the activity and waits for the
 * package list to fill. texts() then lays out a list so that every row's text can be read. The
 * payment tests click the open button while the PayTask stub answers with a status the test has
 * set. They then check toasts, App.Companion's member status, the orders on the fake server and
 * the reports sent. Member status 1 is treated as gold and 2 as black gold.
 */
package com.garnolio.fj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.garnolio.fj.databinding.ActivityVipCenterBinding;
import com.garnolio.fj.ui.activity.VipCenterActivity;
import com.garnolio.fj.ui.dialog.TipDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VipCenterTest extends AppHarness {

    /**
     * Waits until the package adapter has at least one row, so that no test clicks or reads rows
     * of a list that is still empty.
     */
    private VipCenterActivity open() {
        VipCenterActivity activity = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        waitUntil(() -> activity.getBinding().recyclerView.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Measuring and laying out the list in a 2000x2000 box must come first, because
     * findViewHolderForAdapterPosition gives null for a position that has no laid-out holder.
     * Every row must fit in that box, or the cast line throws a NullPointerException.
     */
    private static List<String> texts(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 2000, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void aPaidGoldPackageMakesTheUserAGoldMember() {
        ActivityVipCenterBinding binding = open().getBinding();
        // The PayTask stub still answers 6001 by default, so this first attempt is cancelled, and
        // its memo is what the toast shows.
        binding.tvOpenVip.performClick();
        waitUntil(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled payment must not lead to an order query on the backend.
        assertTrue(server.calls("pay/order/query").isEmpty());

        // From here on, payV2 fetches the order's payment URL, which is what marks that order paid
        // on the fake server.
        PayTask.setResultStatus("9000");
        binding.tvOpenVip.performClick();
        waitUntil(() -> App.Companion.getMemberStatus() == 1);
        TipDialog tip = (TipDialog) ShadowDialog.getLatestDialog();
        assertEquals("会员开通成功", ((TextView) tip.findViewById(R.id.content)).getText().toString());
        // Each of the two clicks reports vip_open_click, but only the second one reports a payment
        // success.
        waitUntil(() -> reports("vip_pay_success").size() == 1 && reports("vip_open_click").size() == 2);
        // Each click created an order, so index 1 is the second, paid order. This relies on
        // server.orders keeping insertion order.
        String orderId = new ArrayList<>(server.orders.keySet()).get(1);
        // The success report's content is orderId--price--tier, joined with double dashes.
        assertEquals(orderId + "--12.00--黄金", reports("vip_pay_success").get(0).body.get("content"));
        // The open-click report has the same shape, but its first field is not the order id.
        assertEquals("11--12.00--黄金", reports("vip_open_click").get(0).body.get("content"));
        assertTrue(server.orders.get(orderId).paid);
    }

    @Test
    public void membershipAndSelectionAreCheckedBeforeOrdering() {
        // A gold member on the default gold tab is stopped by a toast before any order is made.
        App.Companion.setMemberStatus(1);
        ActivityVipCenterBinding binding = open().getBinding();
        binding.tvOpenVip.performClick();
        assertEquals("您已是黄金会员", ShadowToast.getTextOfLatestToast());
        // Switching to the black gold tab lets a gold member upgrade, so exactly one order is
        // placed.
        binding.tabBlackGold.performClick();
        binding.tvOpenVip.performClick();
        waitUntil(() -> server.orders.size() == 1);

        App.Companion.setMemberStatus(2);
        binding.tvOpenVip.performClick();
        assertEquals("您已是黑金会员", ShadowToast.getTextOfLatestToast());

        App.Companion.setMemberStatus(0);
        // With every backend call failing with status 500, the package list never loads and no
        // package is selected.
        server.failWithStatus = 500;
        VipCenterActivity empty = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        // This waits on errorState rather than the item count, because the list stays empty and
        // open() would wait forever.
        waitUntil(() -> empty.getViewModel().getErrorState().getValue() != null);
        empty.getBinding().tvOpenVip.performClick();
        assertEquals("请选择会员套餐", ShadowToast.getTextOfLatestToast());
        // The selection check stopped the click before ordering, so only the earlier upgrade order
        // exists.
        assertEquals(1, server.orders.size());
    }

    @Test
    public void rightsFollowTheSelectedPackageAndTabs() {
        VipCenterActivity activity = open();
        ActivityVipCenterBinding binding = activity.getBinding();
        // The gold tab lists two cards, and position 0 is selected at the start, so its rights are
        // shown.
        assertEquals(Arrays.asList("黄金周卡", "黄金月卡"), texts(binding.recyclerView, R.id.tv_title));
        assertEquals(Arrays.asList("立送24小时", "签到30分钟", "免广告"), texts(binding.recyclerViewRights, R.id.tv_title));
        // Selecting position 1 swaps the rights list for that package's rights.
        binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList("立送72小时", "签到60分钟", "免广告"), texts(binding.recyclerViewRights, R.id.tv_title));

        // The black gold tab replaces the package list, the rights, the description text and the
        // header image, and marks the tab selected.
        binding.tabBlackGold.performClick();
        assertEquals(Arrays.asList("黑金月卡"), texts(binding.recyclerView, R.id.tv_title));
        assertEquals(Arrays.asList("立送240小时", "签到120分钟", "免广告"), texts(binding.recyclerViewRights, R.id.tv_title));
        assertEquals("黑金会员权益说明", binding.tvRightsDesc.getText().toString());
        assertEquals(R.drawable.ic_vip_center_txt2, shadowOf(binding.ivVipTxt.getDrawable()).getCreatedFromResId());
        assertTrue(binding.tabBlackGold.isSelected());

        binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
