/*
 * Binds the views of R.layout.activity_login into typed, final fields behind a LinearLayout root.
 * Both inflate variants build the tree and pass its root to bind. bind looks up seven required
 * children by id in a fixed order and hands them to the private constructor. The first lookup that
 * returns null stops bind with a NullPointerException naming that id, so any instance it returns
 * has every field set.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.component.view.NetworkContentView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Not looked up by id: bind casts the view it receives. A root of any other type therefore
   * throws ClassCastException, and only after all seven children were found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoogleSignIn;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final NetworkContentView networkContentView;

  @NonNull
  public final TabLayout tlIndicator;

  @NonNull
  public final TextView tvPrivacyPolicyAndTermOfService;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoogleSignIn,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout llLogin,
      @NonNull NetworkContentView networkContentView, @NonNull TabLayout tlIndicator,
      @NonNull TextView tvPrivacyPolicyAndTermOfService, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.clContent = clContent;
    this.llLogin = llLogin;
    this.networkContentView = networkContentView;
    this.tlIndicator = tlIndicator;
    this.tvPrivacyPolicyAndTermOfService = tvPrivacyPolicyAndTermOfService;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false returns the layout's own root and still lets parent
    // supply its LayoutParams; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out with id still holding the failing id. Success returns from inside
    // the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btnGoogleSignIn;
      Button btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.networkContentView;
      NetworkContentView networkContentView = ViewBindings.findChildViewById(rootView, id);
      if (networkContentView == null) {
        break missingId;
      }

      id = R.id.tlIndicator;
      TabLayout tlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlIndicator == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicyAndTermOfService;
      TextView tvPrivacyPolicyAndTermOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyAndTermOfService == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Because a Button is a TextView,
      // btnGoogleSignIn would also fit the tvPrivacyPolicyAndTermOfService slot, so a swap there
      // would compile and bind the wrong view.
      return new ActivityLoginBinding((LinearLayout) rootView, btnGoogleSignIn, clContent, llLogin,
          networkContentView, tlIndicator, tvPrivacyPolicyAndTermOfService, viewPager2);
    }
    // Resolves the failing id to its resource name for the message. An id with no name makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
