/*
 * Binds the nine child views of the header_layout RelativeLayout (icons, a search field with its
 * container and icon, a title and subtitile) to typed fields. inflate creates the layout,
 * optionally attaches it, then delegates to bind. bind checks each view in a fixed order and
 * either returns a fully populated binding or throws naming the first id it could not find.
 * Because the constructor is private and only bind calls it, every field of an instance is
 * non-null.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.dorvodor.R;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final AppCompatImageView leftHeaderIcon;

  @NonNull
  public final AppCompatImageView rightHeaderIcon;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final AppCompatTextView subtitile;

  @NonNull
  public final AppCompatTextView title;

  private HeaderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImg,
      @NonNull EditText etSearch, @NonNull AppCompatImageView ivHome,
      @NonNull ImageView ivSearchIcon, @NonNull AppCompatImageView leftHeaderIcon,
      @NonNull AppCompatImageView rightHeaderIcon, @NonNull LinearLayout searchContainer,
      @NonNull AppCompatTextView subtitile, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.etSearch = etSearch;
    this.ivHome = ivHome;
    this.ivSearchIcon = ivSearchIcon;
    this.leftHeaderIcon = leftHeaderIcon;
    this.rightHeaderIcon = rightHeaderIcon;
    this.searchContainer = searchContainer;
    this.subtitile = subtitile;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root only because false is passed here; with true it would
    // return parent and bind would search the wrong tree. Attaching afterwards with addView keeps
    // parent's layout parameters on root.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the listed order and id always holds the one being tried, so a break leaves
   * id at the first missing view: if close_img is found but etSearch is not, the message ends in
   * id/etSearch and the later views are never searched.
   */
  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view's ID.
    int id;
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.left_header_icon;
      AppCompatImageView leftHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftHeaderIcon == null) {
        break missingId;
      }

      id = R.id.right_header_icon;
      AppCompatImageView rightHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightHeaderIcon == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.subtitile;
      AppCompatTextView subtitile = ViewBindings.findChildViewById(rootView, id);
      if (subtitile == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout; a root of another type throws ClassCastException here
      // even when all nine children were found.
      return new HeaderLayoutBinding((RelativeLayout) rootView, closeImg, etSearch, ivHome,
          ivSearchIcon, leftHeaderIcon, rightHeaderIcon, searchContainer, subtitile, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this runs
    // only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
