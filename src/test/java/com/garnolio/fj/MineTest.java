/*
 * Checks the real-name certification dialog opened from the mine tab: the form checks that run
 * before any request, a successful certification, and a refusal from the backend. The server keeps
 * certifications by ID number, so tests preset and read that map.
 */
package com.garnolio.fj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garnolio.fj.databinding.DialogCertificationBinding;
import com.garnolio.fj.ui.activity.MainActivity;
import com.garnolio.fj.ui.dialog.CertificationDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AppHarness {
    private static final String ID_CARD = "11010119900307123X";

    /**
     * The real-name row sits in the mine tab's layout, so that tab is selected before the click,
     * and the dialog the click shows is returned.
     */
    private CertificationDialog openCertification() {
        MainActivity activity = launchMain();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_mine);
        waitUntil(() -> true);
        activity.findViewById(R.id.ll_real_name).performClick();
        return (CertificationDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theRealNameRowCertifiesTheUser() {
        CertificationDialog dialog = openCertification();
        DialogCertificationBinding binding = dialog.getBinding();
        // Submit stays disabled until both fields hold text.
        assertFalse(binding.tvSubmit.isEnabled());
        binding.etName.setText("张三");
        binding.etIdcard.setText(ID_CARD);
        assertTrue(binding.tvSubmit.isEnabled());
        binding.tvSubmit.performClick();
        // Success closes the dialog and stores the name under the ID number.
        waitUntil(() -> !dialog.isShowing());
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", server.certifications.get(ID_CARD));
    }

    @Test
    public void theFormIsCheckedInOrder() {
        DialogCertificationBinding binding = openCertification().getBinding();
        // Each click stops at the first failing check, in order: an empty name, a name with a
        // digit, a one-character name, an empty ID, then a 16-character ID instead of 18.
        binding.tvSubmit.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        binding.etName.setText("张3");
        binding.tvSubmit.performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        binding.etName.setText("张");
        binding.tvSubmit.performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        binding.etName.setText("张三");
        binding.tvSubmit.performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        binding.etIdcard.setText("1101011990030712");
        binding.tvSubmit.performClick();
        assertEquals("请输入正确的18位身份证号", ShadowToast.getTextOfLatestToast());
        // After a rejected form, submit is disabled again and no request has reached the server.
        assertFalse(binding.tvSubmit.isEnabled());
        assertTrue(server.calls("user/certification").isEmpty());
    }

    @Test
    public void aRefusalReEnablesSubmitWithTheBackendsMessage() {
        // The ID is already stored under another name, so the server refuses it.
        server.certifications.put(ID_CARD, "李四");
        CertificationDialog dialog = openCertification();
        DialogCertificationBinding binding = dialog.getBinding();
        binding.etName.setText("张三");
        binding.etIdcard.setText(ID_CARD);
        binding.tvSubmit.performClick();
        // While the request is in flight the button shows its busy label; the refusal restores the
        // label and enabled state, leaves the dialog open and keeps the earlier record.
        assertEquals("认证中...", binding.tvSubmit.getText().toString());
        waitUntil(() -> "该身份证号已被认证".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertTrue(binding.tvSubmit.isEnabled());
        assertEquals("提交认证", binding.tvSubmit.getText().toString());
        assertEquals("李四", server.certifications.get(ID_CARD));
    }
}
