/*
 * Wraps the views of the dialog_row_list layout in one object, so callers reach each child through
 * a typed final field instead of repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up seven child ids and either returns a fully populated
 * instance or throws. Callers that already hold an inflated root can call bind directly. Every
 * public field is non-null once construction succeeds, and the instance does not change
 * afterwards.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.dorvodor.R;

public final class DialogRowListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). bind fills it by casting the root to LinearLayout, so a root
   * of any other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftHeaderIcon;

  @NonNull
  public final RecyclerView plansListRecycler;

  @NonNull
  public final ImageView rightHeaderIcon;

  @NonNull
  public final TextView subtitile;

  private DialogRowListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout appbar,
      @NonNull EditText etSearch, @NonNull TextView headerText, @NonNull ImageView leftHeaderIcon,
      @NonNull RecyclerView plansListRecycler, @NonNull ImageView rightHeaderIcon,
      @NonNull TextView subtitile) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.etSearch = etSearch;
    this.headerText = headerText;
    this.leftHeaderIcon = leftHeaderIcon;
    this.plansListRecycler = plansListRecycler;
    this.rightHeaderIcon = rightHeaderIcon;
    this.subtitile = subtitile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is only used to resolve
    // layout parameters, and root is always the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_row_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent then throws
      // NullPointerException here. The one-argument overload passes null and false, so it never
      // gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRowListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, and id holds the last id tried. For example, if appbar and
    // etSearch are found but header_text is not, the break leaves id at R.id.header_text. The
    // message then names that id alone, even if later views are also missing.
    missingId: {
      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.left_header_icon;
      ImageView leftHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftHeaderIcon == null) {
        break missingId;
      }

      id = R.id.plans_list_recycler;
      RecyclerView plansListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (plansListRecycler == null) {
        break missingId;
      }

      id = R.id.right_header_icon;
      ImageView rightHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightHeaderIcon == null) {
        break missingId;
      }

      id = R.id.subtitile;
      TextView subtitile = ViewBindings.findChildViewById(rootView, id);
      if (subtitile == null) {
        break missingId;
      }

      return new DialogRowListBinding((LinearLayout) rootView, appbar, etSearch, headerText,
          leftHeaderIcon, plansListRecycler, rightHeaderIcon, subtitile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
