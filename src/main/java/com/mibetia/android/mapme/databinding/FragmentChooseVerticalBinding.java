/*
 * Binds the views of the fragment_choose_vertical layout into one object of typed, non-null
 * references, so callers reach each view through a field instead of repeated id lookups. Callers
 * either inflate the layout with one of the two inflate methods, both of which end in bind, or
 * pass an already inflated root straight to bind. bind resolves every required id against the root
 * and throws a NullPointerException naming the first id it cannot find, so a constructed instance
 * always has every field set.
 */
package com.mibetia.android.mapme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibetia.android.mapme.R;

public final class FragmentChooseVerticalBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; bind also exposes this same object as
   * clMainContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btContinue;

  @NonNull
  public final ConstraintLayout clChooseVerticalMainContainer;

  /**
   * Not looked up by id: bind stores the root view itself here, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final RadioButton rbMuthootFinance;

  @NonNull
  public final RadioButton rbMuthootMoney;

  @NonNull
  public final RadioButton rbMuthootNidhi;

  @NonNull
  public final RadioGroup rgChooseVertical;

  @NonNull
  public final ScrollView svChooseVertical;

  @NonNull
  public final AppCompatTextView tvLoginTo;

  private FragmentChooseVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btContinue, @NonNull ConstraintLayout clChooseVerticalMainContainer,
      @NonNull ConstraintLayout clMainContainer, @NonNull RadioButton rbMuthootFinance,
      @NonNull RadioButton rbMuthootMoney, @NonNull RadioButton rbMuthootNidhi,
      @NonNull RadioGroup rgChooseVertical, @NonNull ScrollView svChooseVertical,
      @NonNull AppCompatTextView tvLoginTo) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.clChooseVerticalMainContainer = clChooseVerticalMainContainer;
    this.clMainContainer = clMainContainer;
    this.rbMuthootFinance = rbMuthootFinance;
    this.rbMuthootMoney = rbMuthootMoney;
    this.rbMuthootNidhi = rbMuthootNidhi;
    this.rgChooseVertical = rgChooseVertical;
    this.svChooseVertical = svChooseVertical;
    this.tvLoginTo = tvLoginTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container.
   */
  @NonNull
  public static FragmentChooseVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than
    // parent, and the attach is done by hand below; parent is still passed so the root gets layout
    // parameters suited to that container.
    View root = inflater.inflate(R.layout.fragment_choose_vertical, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    // Both inflate paths finish here, so the same id checks run whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentChooseVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the missing view's id for the message below. Views are checked in the
    // listed order, so only the first missing one is reported.
    missingId: {
      id = R.id.bt_continue;
      // findChildViewById returns a generic type, so a view with this id that is not an
      // AppCompatButton fails with ClassCastException at this assignment rather than reaching the
      // null check.
      AppCompatButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.cl_choose_vertical_main_container;
      ConstraintLayout clChooseVerticalMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clChooseVerticalMainContainer == null) {
        break missingId;
      }

      // The root itself is cast here instead of being looked up, so bind throws ClassCastException
      // if rootView is not a ConstraintLayout.
      ConstraintLayout clMainContainer = (ConstraintLayout) rootView;

      id = R.id.rb_muthoot_finance;
      RadioButton rbMuthootFinance = ViewBindings.findChildViewById(rootView, id);
      if (rbMuthootFinance == null) {
        break missingId;
      }

      id = R.id.rb_muthoot_money;
      RadioButton rbMuthootMoney = ViewBindings.findChildViewById(rootView, id);
      if (rbMuthootMoney == null) {
        break missingId;
      }

      id = R.id.rb_muthoot_nidhi;
      RadioButton rbMuthootNidhi = ViewBindings.findChildViewById(rootView, id);
      if (rbMuthootNidhi == null) {
        break missingId;
      }

      id = R.id.rg_choose_vertical;
      RadioGroup rgChooseVertical = ViewBindings.findChildViewById(rootView, id);
      if (rgChooseVertical == null) {
        break missingId;
      }

      id = R.id.sv_choose_vertical;
      ScrollView svChooseVertical = ViewBindings.findChildViewById(rootView, id);
      if (svChooseVertical == null) {
        break missingId;
      }

      id = R.id.tv_login_to;
      AppCompatTextView tvLoginTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTo == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no field of the new binding is null.
      return new FragmentChooseVerticalBinding((ConstraintLayout) rootView, btContinue,
          clChooseVerticalMainContainer, clMainContainer, rbMuthootFinance, rbMuthootMoney,
          rbMuthootNidhi, rgChooseVertical, svChooseVertical, tvLoginTo);
    }
    // getResourceName turns the numeric id into its full name, such as <package>:id/bt_continue,
    // which makes the exception message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
