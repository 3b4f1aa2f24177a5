/*
 * Binds the regularisation layout to typed final fields. Its LinearLayout root holds five buttons,
 * six text-entry fields, a toolbar, a duration label and a nested header. inflate creates the tree
 * from R.layout.activity_regularisation and passes its root to bind, which resolves each of the
 * fourteen required children by id. bind calls the private constructor only if all of them are
 * present. Field names are camel-case forms of snake-case ids, so etPunchin comes from
 * R.id.et_punchin and tvDuration from R.id.tv_duration. A missing child makes bind throw with that
 * child's resource name.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds the views of activity_regularisation. include is exposed as a HeaderLayoutBinding.
 */
public final class ActivityRegularisationBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind after it is cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button field maps to a snake-case id, btnBack to btn_back through btnSubmit to
   * btn_submit; a layout rename must change the id string, while the field name follows from it.
   */
  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnHome;

  @NonNull
  public final AppCompatButton btnOffice;

  @NonNull
  public final AppCompatButton btnOnfield;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Callers read and write entered text directly through these EditText references; the binding
   * keeps no copy of the values.
   */
  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etPunchin;

  @NonNull
  public final EditText etPunchout;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etTask;

  /**
   * Nested binding built from the view with id include; the header's own views are reached through
   * it.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDuration;

  /**
   * Only bind calls this, and only after fourteen successful lookups, so no field is null once an
   * instance exists.
   */
  private ActivityRegularisationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnHome,
      @NonNull AppCompatButton btnOffice, @NonNull AppCompatButton btnOnfield,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etDate, @NonNull EditText etLocation,
      @NonNull EditText etPunchin, @NonNull EditText etPunchout, @NonNull EditText etReason,
      @NonNull EditText etTask, @NonNull HeaderLayoutBinding include, @NonNull Toolbar toolbar,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnOffice = btnOffice;
    this.btnOnfield = btnOnfield;
    this.btnSubmit = btnSubmit;
    this.etDate = etDate;
    this.etLocation = etLocation;
    this.etPunchin = etPunchin;
    this.etPunchout = etPunchout;
    this.etReason = etReason;
    this.etTask = etTask;
    this.include = include;
    this.toolbar = toolbar;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root has no parent and no parent layout
   * params until the caller places it.
   */
  @NonNull
  public static ActivityRegularisationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false so the returned view is the layout root itself, which bind
   * needs; attaching is then done explicitly with addView. attachToParent true requires a non-null
   * parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityRegularisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_regularisation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks follow the field order, btn_back through tv_duration, and only the first absent id is
   * reported. With both et_date and et_task missing, for example, the message names et_date.
   */
  @NonNull
  public static ActivityRegularisationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id in id before the lookup, so a break leaves id naming exactly the
      // view that was not found.
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_home;
      AppCompatButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_office;
      AppCompatButton btnOffice = ViewBindings.findChildViewById(rootView, id);
      if (btnOffice == null) {
        break missingId;
      }

      id = R.id.btn_onfield;
      AppCompatButton btnOnfield = ViewBindings.findChildViewById(rootView, id);
      if (btnOnfield == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_punchin;
      EditText etPunchin = ViewBindings.findChildViewById(rootView, id);
      if (etPunchin == null) {
        break missingId;
      }

      id = R.id.et_punchout;
      EditText etPunchout = ViewBindings.findChildViewById(rootView, id);
      if (etPunchout == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_task;
      EditText etTask = ViewBindings.findChildViewById(rootView, id);
      if (etTask == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include view is converted to HeaderLayoutBinding at once, before toolbar and
      // tv_duration are checked.
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Every local here is non-null; the cast to LinearLayout is the one remaining assumption
      // about rootView.
      return new ActivityRegularisationBinding((LinearLayout) rootView, btnBack, btnHome, btnOffice,
          btnOnfield, btnSubmit, etDate, etLocation, etPunchin, etPunchout, etReason, etTask,
          binding_include, toolbar, tvDuration);
    }
    // Resolves the failing id to its resource name, for example a string ending in id/et_reason.
    // The message therefore names the view as written in the layout, not the Java field.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here means a layout edit that removes or renames a required id surfaces on the
    // first bind, not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
