/*
 * Wraps the fragment_login layout so its views can be used as typed fields instead of repeated
 * findViewById calls. The inflate overloads create the view tree and pass its root to bind. bind
 * can also be called on a root that is already inflated. bind looks up each required id in a fixed
 * order and throws a NullPointerException with the name of the first id it cannot find. If bind
 * returns, none of the binding's references is null.
 */
package com.mibetia.android.mapme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibetia.android.mapme.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btLogin;

  @NonNull
  public final ConstraintLayout clLoginMainContainer;

  /**
   * This is the root view itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final AppCompatEditText etMobileNumber;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ScrollView svLogin;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNewUser;

  @NonNull
  public final AppCompatTextView tvVersion;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btLogin,
      @NonNull ConstraintLayout clLoginMainContainer, @NonNull ConstraintLayout clMainContainer,
      @NonNull AppCompatEditText etMobileNumber, @NonNull AppCompatEditText etPassword,
      @NonNull ScrollView svLogin, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvNewUser, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.clLoginMainContainer = clLoginMainContainer;
    this.clMainContainer = clMainContainer;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.svLogin = svLogin;
    this.tvLogin = tvLogin;
    this.tvNewUser = tvNewUser;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach; the result is a detached tree whose root
   * has default layout parameters.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the call returns the new root and not parent; parent
    // is passed only so the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    // The root is bound only after any attach, so a failed id lookup leaves the view already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup and not afterward. A null result jumps to the code after
    // this block, where id still names the view that was not found.
    missingId: {
      id = R.id.bt_login;
      // A view with this id but a different class causes a ClassCastException on assignment, not a
      // null.
      AppCompatButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cl_login_main_container;
      ConstraintLayout clLoginMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLoginMainContainer == null) {
        break missingId;
      }

      // Cast rather than looked up, so rootView must be a ConstraintLayout.
      ConstraintLayout clMainContainer = (ConstraintLayout) rootView;

      id = R.id.et_mobile_number;
      AppCompatEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.sv_login;
      ScrollView svLogin = ViewBindings.findChildViewById(rootView, id);
      if (svLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_new_user;
      AppCompatTextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUser == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Every required view was found, so each field passed here is non-null.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btLogin, clLoginMainContainer,
          clMainContainer, etMobileNumber, etPassword, svLogin, tvLogin, tvNewUser, tvVersion);
    }
    // The numeric id becomes a name such as <package>:id/et_password for the error text, so a
    // layout missing that view fails with a message naming et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
