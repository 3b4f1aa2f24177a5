/*
 * Binds the download_screen layout, whose root is a ScrollView, to typed fields. These cover a
 * download button, four label text views, six LinearLayout containers and a nested
 * HeaderLayoutBinding for the view with id include. inflate builds the tree and calls bind, which
 * checks each child id in turn, hands the included view to HeaderLayoutBinding.bind and assembles
 * an immutable holder. The root appears twice: as the private rootView returned by getRoot() and
 * as the public field main.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.dorvodor.R;

public final class DownloadScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView btnDownload;

  /**
   * A binding object, not a view. bind builds it by calling HeaderLayoutBinding.bind on the child
   * with id include, so that child's own views are reached through this field.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llBuilding;

  @NonNull
  public final LinearLayout llGP;

  @NonNull
  public final LinearLayout llVillage;

  /**
   * The same object as rootView. bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvBuilding;

  @NonNull
  public final TextView tvGP;

  @NonNull
  public final TextView tvVillage;

  private DownloadScreenBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView btnDownload, @NonNull HeaderLayoutBinding include,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout llBlock,
      @NonNull LinearLayout llBuilding, @NonNull LinearLayout llGP, @NonNull LinearLayout llVillage,
      @NonNull ScrollView main, @NonNull TextView tvBlock, @NonNull TextView tvBuilding,
      @NonNull TextView tvGP, @NonNull TextView tvVillage) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.include = include;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llBlock = llBlock;
    this.llBuilding = llBuilding;
    this.llGP = llGP;
    this.llVillage = llVillage;
    this.main = main;
    this.tvBlock = tvBlock;
    this.tvBuilding = tvBuilding;
    this.tvGP = tvGP;
    this.tvVillage = tvVillage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the inflated layout itself. A non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.download_screen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnDownload;
      AppCompatTextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View, because only HeaderLayoutBinding.bind needs it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // If this nested call throws, the exception leaves this method directly, before any later id
      // is checked. It is not turned into the missing-id message below.
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.llBlock;
      LinearLayout llBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.llBuilding;
      LinearLayout llBuilding = ViewBindings.findChildViewById(rootView, id);
      if (llBuilding == null) {
        break missingId;
      }

      id = R.id.llGP;
      LinearLayout llGP = ViewBindings.findChildViewById(rootView, id);
      if (llGP == null) {
        break missingId;
      }

      id = R.id.llVillage;
      LinearLayout llVillage = ViewBindings.findChildViewById(rootView, id);
      if (llVillage == null) {
        break missingId;
      }

      // No lookup or null check. ViewBindings.findChildViewById searches only the root's
      // descendants, so the root is taken by a cast, and that cast throws ClassCastException if
      // the root is not a ScrollView.
      ScrollView main = (ScrollView) rootView;

      id = R.id.tvBlock;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvBuilding;
      TextView tvBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilding == null) {
        break missingId;
      }

      id = R.id.tvGP;
      TextView tvGP = ViewBindings.findChildViewById(rootView, id);
      if (tvGP == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      TextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      return new DownloadScreenBinding((ScrollView) rootView, btnDownload, binding_include, ll1,
          ll2, llBlock, llBuilding, llGP, llVillage, main, tvBlock, tvBuilding, tvGP, tvVillage);
    }
    // For example, if llGP is absent, then btnDownload, include, ll1, ll2, llBlock and llBuilding
    // were all found, id is R.id.llGP, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
