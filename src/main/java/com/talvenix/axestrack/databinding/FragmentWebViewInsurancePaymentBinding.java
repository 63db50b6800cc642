/*
 * Binds R.layout.fragment_web_view_insurance_payment: a RelativeLayout root with a banner frame, a
 * toolbar and a WebView. inflate builds the tree and calls bind, which checks the three IDs in
 * order and builds the binding only when all are present. The binding only stores references;
 * nothing here configures the WebView or loads content.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentWebViewInsurancePaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  private FragmentWebViewInsurancePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout banner, @NonNull Toolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.banner = banner;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewInsurancePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewInsurancePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's own root, which bind
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_web_view_insurance_payment, parent, false);
    // An attachToParent of true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewInsurancePaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The banner is checked first, so a layout missing both banner and webview reports banner.
      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentWebViewInsurancePaymentBinding((RelativeLayout) rootView, banner, toolbar,
          webview);
    }
    // Resolves the failing int ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
