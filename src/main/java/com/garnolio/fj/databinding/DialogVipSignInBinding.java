/*
 * Binds the dialog_vip_sign_in layout. It holds the same views as DialogSignInBinding without
 * openVip and rv_vip_sign_in_reward: an inner RelativeLayout, a LinearLayout button row, three
 * ImageViews, a tip TextView and one reward list. inflate builds the tree and passes it to bind,
 * which resolves the seven children in a fixed order and builds the object only when none is
 * missing.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

public final class DialogVipSignInBinding implements ViewBinding {
  /**
   * Outer root returned by getRoot; mainLayout is a separate RelativeLayout found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView rvSignInReward;

  @NonNull
  public final ImageView signIn;

  @NonNull
  public final TextView signInTip;

  /**
   * Called only from bind, with the views in the order they were looked up; the ImageView
   * parameters must stay in step with that order.
   */
  private DialogVipSignInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView ivClose,
      @NonNull RelativeLayout mainLayout, @NonNull RecyclerView rvSignInReward,
      @NonNull ImageView signIn, @NonNull TextView signInTip) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.buttonLayout = buttonLayout;
    this.ivClose = ivClose;
    this.mainLayout = mainLayout;
    this.rvSignInReward = rvSignInReward;
    this.signIn = signIn;
    this.signInTip = signInTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects the root's layout params here. Attaching follows as a separate step,
    // so true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipSignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss, so with several views absent only the earliest in this
      // sequence appears in the exception message.
      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rv_sign_in_reward;
      RecyclerView rvSignInReward = ViewBindings.findChildViewById(rootView, id);
      if (rvSignInReward == null) {
        break missingId;
      }

      id = R.id.sign_in;
      ImageView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_in_tip;
      TextView signInTip = ViewBindings.findChildViewById(rootView, id);
      if (signInTip == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views; the cast then requires the root to be a
      // RelativeLayout.
      return new DialogVipSignInBinding((RelativeLayout) rootView, bgImg, buttonLayout, ivClose,
          mainLayout, rvSignInReward, signIn, signInTip);
    }
    // id still holds the identifier from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
