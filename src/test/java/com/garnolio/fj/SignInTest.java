/*
 * Checks the daily sign-in dialog: it opens by itself at launch when today is unsigned, and a
 * non-member signs in after a fully watched reward ad. A gold member signs in without an ad, and a
 * black-gold member gets only a toast. The server keeps signed days as dates, and the expected
 * rewards are indexed by today's weekday, so the values checked change from day to day.
 */
package com.garnolio.fj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cssky.adadapter.AdSdk;
import com.garnolio.fj.ui.activity.MainActivity;
import com.garnolio.fj.ui.activity.VipCenterActivity;
import com.garnolio.fj.ui.dialog.GetRewardDialog;
import com.garnolio.fj.ui.dialog.SignInDialog;
import com.garnolio.fj.ui.dialog.VipSignInDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import example.backend.BackendServer;

public class SignInTest extends AppHarness {
    /**
     * Both are set when JUnit creates the instance, once per test; todayIndex runs from 1 for
     * Monday to 7 for Sunday, matching the order of days in the reward list.
     */
    private final LocalDate today = LocalDate.now();
    private final int todayIndex = today.getDayOfWeek().getValue();

    /**
     * Lays the list out wide enough for all seven days, then reads the status label of that day,
     * which sits at adapter position day - 1.
     */
    private static String status(RecyclerView list, int day) {
        list.measure(0, 0);
        list.layout(0, 0, 2000, 400);
        return ((TextView) list.findViewHolderForAdapterPosition(day - 1).itemView.findViewById(R.id.tv_status)).getText().toString();
    }

    /**
     * Counts ad reports that match both the trigger and the event.
     */
    private long adEvents(String trigger, String event) {
        return server.calls("ad/report").stream()
                .filter(c -> trigger.equals(c.body.get("trigger")) && event.equals(c.body.get("event"))).count();
    }

    @Test
    public void aNonMemberSignsInAfterAWatchedAdAndGetsTheReward() {
        // On Monday there is no earlier day in the week, so yesterday is marked signed only from
        // Tuesday on.
        if (todayIndex > 1) server.signedDays.add(today.minusDays(1));
        MainActivity activity = launchMain();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        SignInDialog dialog = (SignInDialog) ShadowDialog.getLatestDialog();
        if (todayIndex > 1) assertEquals("已领取", status(dialog.getBinding().rvSignInReward, todayIndex - 1));
        assertEquals("待领取", status(dialog.getBinding().rvSignInReward, todayIndex));

        dialog.getBinding().signIn.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GetRewardDialog);
        // Non-member minutes per weekday; for example, on Wednesday todayIndex is 3, so index 2
        // gives 15.
        int points = new int[]{10, 10, 15, 15, 20, 20, 30}[todayIndex - 1];
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得" + points + "分钟游戏时长", ((TextView) reward.findViewById(R.id.tv_reward)).getText().toString());
        assertEquals("已领取", status(dialog.getBinding().rvSignInReward, todayIndex));
        assertEquals(R.drawable.ic_sign_in_txt2, shadowOf(dialog.getBinding().signIn.getDrawable()).getCreatedFromResId());
        assertTrue(server.signedDays.contains(today));
        waitUntil(() -> reports("time_receive").size() == 1);
        // The time_receive content is the sign-in prefix plus the minutes, and exactly one reward
        // event came from the sign-in ad.
        assertEquals("签到--" + points, reports("time_receive").get(0).body.get("content"));
        assertEquals(1, adEvents("game_sign_in_ad", "reward"));

        // A second sign-in on the same day only toasts.
        dialog.getBinding().signIn.performClick();
        assertEquals("您今天已经签过到了", ShadowToast.getTextOfLatestToast());
        dialog.getBinding().openVip.performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        dialog.getBinding().ivClose.performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog leads to an ad with the close trigger, reported as shown once.
        waitUntil(() -> adEvents("game_sign_in_dialog_close", "show") == 1);
    }

    @Test
    public void theDialogOpensByItselfOnlyWhenTodayIsUnsigned() {
        // Today is already signed, so the config is fetched but no dialog opens until the home
        // sign-in button is clicked.
        server.signedDays.add(today);
        MainActivity activity = launchMain();
        waitUntil(() -> server.calls("user/sign/config").size() == 1);
        waitUntil(() -> true);
        assertNull(ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.signIn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        waitUntil(() -> reports("home_sign_click").size() == 1);
        assertEquals("无", reports("home_sign_click").get(0).body.get("content"));
    }

    @Test
    public void anAdClosedEarlySignsNothing() {
        launchMain();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        // The ad ends early, so its close is reported but no sign-in request is sent and today
        // stays unsigned.
        AdSdk.closeNextAdEarly();
        ((SignInDialog) ShadowDialog.getLatestDialog()).getBinding().signIn.performClick();
        waitUntil(() -> adEvents("game_sign_in_ad", "close") == 1);
        assertTrue(server.calls("user/sign/in").isEmpty());
        assertFalse(server.signedDays.contains(today));
    }

    @Test
    public void aGoldMemberSignsInWithoutAnAdForVipPoints() {
        App.Companion.setMemberStatus(1);
        launchMain();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VipSignInDialog);
        VipSignInDialog dialog = (VipSignInDialog) ShadowDialog.getLatestDialog();
        dialog.getBinding().signIn.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GetRewardDialog);
        // Gold-member minutes per weekday; for example, on Sunday index 6 gives 60, with no reward
        // event and memberStatus 1 sent with the request.
        int points = new int[]{30, 30, 40, 40, 50, 50, 60}[todayIndex - 1];
        assertEquals("恭喜获得" + points + "分钟游戏时长",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_reward)).getText().toString());
        assertEquals("已领取", status(dialog.getBinding().rvSignInReward, todayIndex));
        assertEquals(0, server.calls("ad/report").stream().filter(c -> "reward".equals(c.body.get("event"))).count());
        BackendServer.Call call = server.calls("user/sign/in").get(0);
        assertEquals("1", call.body.get("memberStatus"));
    }

    @Test
    public void aBlackGoldMemberGetsOnlyAToast() {
        // Member status 2 makes launch show only a toast, with no dialog.
        App.Companion.setMemberStatus(2);
        launchMain();
        waitUntil(() -> "黑金会员不需要每日签到".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
