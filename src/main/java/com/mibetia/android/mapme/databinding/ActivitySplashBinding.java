/*
 * Binds the activity_splash layout to typed fields for its root container, an image view and a
 * retry text view. inflate() creates the tree from the layout and hands it to bind(). bind() casts
 * the root and looks up the two children in a fixed order. It then returns a binding, or throws
 * with the resource name of the first child not found.
 */
package com.mibetia.android.mapme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibetia.android.mapme.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final AppCompatImageView ivAnimationBackground;

  @NonNull
  public final AppCompatTextView tvRetry;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainContainer, @NonNull AppCompatImageView ivAnimationBackground,
      @NonNull AppCompatTextView tvRetry) {
    this.rootView = rootView;
    this.clMainContainer = clMainContainer;
    this.ivAnimationBackground = ivAnimationBackground;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root rather than the
    // parent. The parent still supplies layout params, and addView does the attaching only when
    // asked.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      ConstraintLayout clMainContainer = (ConstraintLayout) rootView;

      // The image is looked up before the text, so if both are absent the error names
      // iv_animation_background.
      id = R.id.iv_animation_background;
      AppCompatImageView ivAnimationBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimationBackground == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, clMainContainer,
          ivAnimationBackground, tvRetry);
    }
    // getResourceName turns the saved numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
