/*
 * Wraps an inflated attendance-confirmation layout whose root is a LinearLayout and exposes its
 * buttons, toolbar, text views and nested header as typed final fields. Control runs from inflate
 * to bind to the private constructor. inflate builds the view tree from
 * R.layout.activity_attendance_confirm, optionally adds it to a parent, and hands the root to
 * bind. bind looks up each required child by id in a fixed order and either constructs the binding
 * or throws, naming the first id it could not find. The binding holds only these references, each
 * assigned once in the constructor.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.dorvodor.R;

/**
 * Holds the views of activity_attendance_confirm. include is exposed as a HeaderLayoutBinding.
 */
public final class ActivityAttendanceConfirmBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, so a root of any other type
   * fails with ClassCastException once all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnHistory;

  @NonNull
  public final AppCompatButton btnWFH;

  /**
   * Wraps the included header's root view, so the header's inner views are reached through this
   * nested binding rather than through fields of this class.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVersion;

  private ActivityAttendanceConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnHistory,
      @NonNull AppCompatButton btnWFH, @NonNull HeaderLayoutBinding include,
      @NonNull Toolbar toolbar, @NonNull TextView tvDuration, @NonNull TextView tvMessage,
      @NonNull TextView tvStartTime, @NonNull TextView tvTime, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnHistory = btnHistory;
    this.btnWFH = btnWFH;
    this.include = include;
    this.toolbar = toolbar;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is attached
   * nowhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityAttendanceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than the parent; it then attaches by hand when asked. A non-null parent still supplies
   * layout params during inflation. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityAttendanceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attendance_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is this layout's LinearLayout root, with all ten required ids below it.
   * Lookups run in declaration order, btnConfirm first and tvVersion last, and stop at the first
   * miss.
   */
  @NonNull
  public static ActivityAttendanceConfirmBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      AppCompatButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnWFH;
      AppCompatButton btnWFH = ViewBindings.findChildViewById(rootView, id);
      if (btnWFH == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The header is wrapped here, before toolbar and the later views are checked, so this runs
      // even when a later lookup then fails.
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast is the last assumption made about
      // rootView.
      return new ActivityAttendanceConfirmBinding((LinearLayout) rootView, btnConfirm, btnHistory,
          btnWFH, binding_include, toolbar, tvDuration, tvMessage, tvStartTime, tvTime, tvVersion);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into a
    // package:type/entry string; if only tvTime is absent, for example, the string ends in
    // id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a layout that drops or renames a required view
    // fails at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
