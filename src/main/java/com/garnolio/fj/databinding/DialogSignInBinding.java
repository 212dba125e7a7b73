/*
 * Binds the dialog_sign_in layout. Its RelativeLayout root contains an inner RelativeLayout, a
 * LinearLayout button row, five ImageViews, a tip TextView and two reward RecyclerViews. inflate
 * builds the tree and hands it to bind, which resolves the nine children in a fixed order and
 * fails on the first one missing. Several ids here also appear in the other dialog bindings, but
 * each lookup is confined to the given root.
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

public final class DialogSignInBinding implements ViewBinding {
  /**
   * The outer root. mainLayout is a different RelativeLayout found beneath it, not this view.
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
  public final ImageView openVip;

  @NonNull
  public final RecyclerView rvSignInReward;

  /**
   * A second reward list with its own id; DialogVipSignInBinding binds only rv_sign_in_reward, not
   * this one.
   */
  @NonNull
  public final RecyclerView rvVipSignInReward;

  @NonNull
  public final ImageView signIn;

  @NonNull
  public final TextView signInTip;

  /**
   * Only bind calls this, in the same argument order as its lookups. The ImageView parameters are
   * interchangeable to the compiler, so their order must be kept in step by hand.
   */
  private DialogSignInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView ivClose,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView openVip,
      @NonNull RecyclerView rvSignInReward, @NonNull RecyclerView rvVipSignInReward,
      @NonNull ImageView signIn, @NonNull TextView signInTip) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.buttonLayout = buttonLayout;
    this.ivClose = ivClose;
    this.mainLayout = mainLayout;
    this.openVip = openVip;
    this.rvSignInReward = rvSignInReward;
    this.rvVipSignInReward = rvVipSignInReward;
    this.signIn = signIn;
    this.signInTip = signInTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params while attachment is done explicitly afterwards;
    // attachToParent true therefore depends on parent being non-null.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when more than one view is
      // missing.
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

      id = R.id.openVip;
      ImageView openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.rv_sign_in_reward;
      RecyclerView rvSignInReward = ViewBindings.findChildViewById(rootView, id);
      if (rvSignInReward == null) {
        break missingId;
      }

      id = R.id.rv_vip_sign_in_reward;
      RecyclerView rvVipSignInReward = ViewBindings.findChildViewById(rootView, id);
      if (rvVipSignInReward == null) {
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

      // Reached only when all nine views exist. The cast then requires the root to be a
      // RelativeLayout, otherwise a ClassCastException replaces the missing-view error.
      return new DialogSignInBinding((RelativeLayout) rootView, bgImg, buttonLayout, ivClose,
          mainLayout, openVip, rvSignInReward, rvVipSignInReward, signIn, signInTip);
    }
    // id still holds the identifier from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
