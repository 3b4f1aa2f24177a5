/*
 * Holds typed references to the views of the _pin_screen layout, whose root is a ConstraintLayout.
 * The layout includes a header and a bottom layout, and each is wrapped in its own nested binding.
 * inflate builds the view tree and hands its root to bind. bind finds eight children by id in
 * order and throws a NullPointerException naming the first one absent. Otherwise it passes all of
 * them to the private constructor, so the public fields are final and never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.dorvodor.R;
import com.tw.dorvodor.utils.Pinview;

public final class PinScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding built from the view with id bottom_layout. The field name differs
   * from that id, so search by the id when editing the layout.
   */
  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final HeaderLayoutBinding include;

  /**
   * This is the root itself, cast in bind, so main and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Pinview is the app's own view class. The lookup only checks that a view with this id exists
   * and has that class.
   */
  @NonNull
  public final Pinview pinview;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvHclPowered;

  @NonNull
  public final AppCompatTextView tvUser;

  private PinScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull AppCompatButton btnSubmit,
      @NonNull HeaderLayoutBinding include, @NonNull ConstraintLayout main, @NonNull Pinview pinview,
      @NonNull LinearLayout rootContainer, @NonNull ScrollView scrollView,
      @NonNull TextView tvHclPowered, @NonNull AppCompatTextView tvUser) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSubmit = btnSubmit;
    this.include = include;
    this.main = main;
    this.pinview = pinview;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.tvHclPowered = tvHclPowered;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params, so the caller must place
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below by hand. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout._pin_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // The lookup is typed as plain View because only the nested binding needs it. id is set
      // first so a break reports this view.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      // This unconditional cast runs before pinview and the later lookups. A root of another class
      // throws ClassCastException before those views are checked.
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

      return new PinScreenBinding((ConstraintLayout) rootView, binding_bottomLayout, btnSubmit,
          binding_include, main, pinview, rootContainer, scrollView, tvHclPowered, tvUser);
    }
    // This is reached only through a break, so id is the first absent view in lookup order.
    // Example: if btn_submit is missing, bottom_layout passes, and the message names a resource of
    // the form package:id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
