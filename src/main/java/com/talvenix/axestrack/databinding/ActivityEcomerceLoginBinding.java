/*
 * Binds the activity_ecomerce_login layout to typed references, so callers reach its login and
 * sign-up form widgets without repeated lookups. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated view straight to
 * bind. bind resolves each required view by ID. The object is built only after every lookup has
 * succeeded, and the first missing ID aborts with a NullPointerException that names it. All fields
 * are final, so the references stay fixed for the life of the binding.
 */
package com.talvenix.axestrack.databinding;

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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * Each public field refers to a view inside one inflated tree, while rootView stays private and is
 * reached only through getRoot.
 */
public final class ActivityEcomerceLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind casts the root itself instead of looking up a child, so this
   * field and getRoot return one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout containerBody;

  @NonNull
  public final ImageView ecomloginbg;

  @NonNull
  public final EditText lPass;

  @NonNull
  public final EditText lUname;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final LinearLayout left1;

  @NonNull
  public final CardView login;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final CardView loginSec;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final LinearLayout right1;

  @NonNull
  public final EditText sEmail;

  @NonNull
  public final EditText sFname;

  @NonNull
  public final EditText sName;

  @NonNull
  public final EditText sNum;

  @NonNull
  public final EditText sPass;

  @NonNull
  public final CardView signup;

  @NonNull
  public final TextView signupButton;

  @NonNull
  public final CardView signupSec;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes views it has already found and checked
   * for null.
   */
  private ActivityEcomerceLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBody, @NonNull ImageView ecomloginbg, @NonNull EditText lPass,
      @NonNull EditText lUname, @NonNull LinearLayout left, @NonNull LinearLayout left1,
      @NonNull CardView login, @NonNull TextView loginButton, @NonNull CardView loginSec,
      @NonNull LinearLayout right, @NonNull LinearLayout right1, @NonNull EditText sEmail,
      @NonNull EditText sFname, @NonNull EditText sName, @NonNull EditText sNum,
      @NonNull EditText sPass, @NonNull CardView signup, @NonNull TextView signupButton,
      @NonNull CardView signupSec, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerBody = containerBody;
    this.ecomloginbg = ecomloginbg;
    this.lPass = lPass;
    this.lUname = lUname;
    this.left = left;
    this.left1 = left1;
    this.login = login;
    this.loginButton = loginButton;
    this.loginSec = loginSec;
    this.right = right;
    this.right1 = right1;
    this.sEmail = sEmail;
    this.sFname = sFname;
    this.sName = sName;
    this.sNum = sNum;
    this.sPass = sPass;
    this.signup = signup;
    this.signupButton = signupButton;
    this.signupSec = signupSec;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcomerceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcomerceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the parent to the inflater but does not attach, so the root's layout attributes become
    // LayoutParams that fit that parent; attaching is done by hand below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ecomerce_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcomerceLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block: any failed lookup breaks out to the error path after it, and only a full
    // pass reaches the return.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-ID message.
      RelativeLayout containerBody = (RelativeLayout) rootView;

      id = R.id.ecomloginbg;
      // findViewById searches the root and all of its descendants; lookups run in this fixed
      // order, so only the first missing view is reported even when several are absent.
      ImageView ecomloginbg = (ImageView) rootView.findViewById(id);
      if (ecomloginbg == null) {
        break missingId;
      }

      id = R.id.l_pass;
      EditText lPass = (EditText) rootView.findViewById(id);
      if (lPass == null) {
        break missingId;
      }

      id = R.id.l_uname;
      EditText lUname = (EditText) rootView.findViewById(id);
      if (lUname == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = (LinearLayout) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left1;
      LinearLayout left1 = (LinearLayout) rootView.findViewById(id);
      if (left1 == null) {
        break missingId;
      }

      id = R.id.login;
      CardView login = (CardView) rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = (TextView) rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginSec;
      CardView loginSec = (CardView) rootView.findViewById(id);
      if (loginSec == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = (LinearLayout) rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right1;
      LinearLayout right1 = (LinearLayout) rootView.findViewById(id);
      if (right1 == null) {
        break missingId;
      }

      id = R.id.s_email;
      EditText sEmail = (EditText) rootView.findViewById(id);
      if (sEmail == null) {
        break missingId;
      }

      id = R.id.s_fname;
      EditText sFname = (EditText) rootView.findViewById(id);
      if (sFname == null) {
        break missingId;
      }

      id = R.id.s_name;
      EditText sName = (EditText) rootView.findViewById(id);
      if (sName == null) {
        break missingId;
      }

      id = R.id.s_num;
      EditText sNum = (EditText) rootView.findViewById(id);
      if (sNum == null) {
        break missingId;
      }

      id = R.id.s_pass;
      EditText sPass = (EditText) rootView.findViewById(id);
      if (sPass == null) {
        break missingId;
      }

      id = R.id.signup;
      CardView signup = (CardView) rootView.findViewById(id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.signup_button;
      TextView signupButton = (TextView) rootView.findViewById(id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.signupSec;
      CardView signupSec = (CardView) rootView.findViewById(id);
      if (signupSec == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as containerBody.
      return new ActivityEcomerceLoginBinding((RelativeLayout) rootView, containerBody, ecomloginbg,
          lPass, lUname, left, left1, login, loginButton, loginSec, right, right1, sEmail, sFname,
          sName, sNum, sPass, signup, signupButton, signupSec, toolbar);
    }
    // Example: if l_uname is absent, id still holds R.id.l_uname at the break, and getResourceName
    // returns its full name in package:type/entry form, ending in id/l_uname, which is added to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
