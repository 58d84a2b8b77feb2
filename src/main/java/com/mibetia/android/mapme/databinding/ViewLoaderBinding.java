/*
 * Gives typed references to a loader view: a CircularProgressBar and an image view inside a
 * ConstraintLayout root. inflate builds the view_loader layout and hands it to bind. bind looks up
 * both children and throws a NullPointerException naming the first id it cannot find.
 */
package com.mibetia.android.mapme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibetia.android.mapme.R;
import com.mibetia.android.mapme.utils.viewutils.CircularProgressBar;

public final class ViewLoaderBinding implements ViewBinding {
  /**
   * Root of the loader tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  private ViewLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull AppCompatImageView ivAppLogo) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.ivAppLogo = ivAppLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attaching happens below only when asked, and
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.circular_progress_bar;
      // This is looked up first, so if both children are missing the error names
      // circular_progress_bar.
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewLoaderBinding((ConstraintLayout) rootView, circularProgressBar, ivAppLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
