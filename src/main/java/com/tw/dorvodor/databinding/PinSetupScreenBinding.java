/*
 * Holds typed references to the views of the PIN setup layout so callers avoid repeated id
 * lookups. Both inflate overloads pass the new tree to bind, which looks up each required child by
 * id in a fixed order and builds the holder only when all of them are present. A missing view
 * aborts with a NullPointerException that names its resource. The nested bottom layout is wrapped
 * in its own BottomLayoutBinding, and the root is returned through getRoot.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tw.dorvodor.R;
import com.tw.dorvodor.utils.Pinview;

public final class PinSetupScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object as main, kept private so getRoot can return it
   * with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds a wrapper for the included bottom layout rather than a raw View, so that layout's own
   * children are reached through this binding's fields.
   */
  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final Pinview cpinview;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Pinview pinview;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHclPowered;

  @NonNull
  public final AppCompatTextView tvUser;

  private PinSetupScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull AppCompatButton btnSubmit,
      @NonNull Pinview cpinview, @NonNull ConstraintLayout main, @NonNull Pinview pinview,
      @NonNull LinearLayout rootContainer, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvHclPowered, @NonNull AppCompatTextView tvUser) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomLayout = bottomLayout;
    this.btnSubmit = btnSubmit;
    this.cpinview = cpinview;
    this.main = main;
    this.pinview = pinview;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvHclPowered = tvHclPowered;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container creates layout params for the root and the root is
   * attached nowhere.
   */
  @NonNull
  public static PinSetupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinSetupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent, while a non-null
    // parent still supplies matching layout params.
    View root = inflater.inflate(R.layout._pin_setup_screen, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static PinSetupScreenBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind can throw for a missing view inside the bottom layout, and that exception
      // leaves this method unchanged.
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cpinview;
      Pinview cpinview = ViewBindings.findChildViewById(rootView, id);
      if (cpinview == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById searches only the
      // root's descendants and never matches the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pinview;
      Pinview pinview = ViewBindings.findChildViewById(rootView, id);
      if (pinview == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHclPowered;
      TextView tvHclPowered = ViewBindings.findChildViewById(rootView, id);
      if (tvHclPowered == null) {
        break missingId;
      }

      id = R.id.tvUser;
      AppCompatTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new PinSetupScreenBinding((ConstraintLayout) rootView, appbar, binding_bottomLayout,
          btnSubmit, cpinview, main, pinview, rootContainer, scrollView, toolbar, tvHclPowered,
          tvUser);
    }
    // This is reached only through break, so id still holds the lookup that failed. For example,
    // if tvUser is absent, the nine earlier lookups succeed and the message names the tvUser
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
