/*
 * Binds the QR scanner layout, rooted in a LinearLayoutCompat, and exposes a progress bar, a
 * CodeScannerView and a toolbar. The inflate methods inflate the resource and pass the root to
 * bind. bind returns an instance only if all three views are found and otherwise throws, naming
 * the first missing ID.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.budiyev.android.codescanner.CodeScannerView;

public final class ActivityQrScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CodeScannerView scannerView;

  /**
   * This is the AndroidX appcompat Toolbar, so the view under this ID must be of that class for
   * the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityQrScannerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar progressBar, @NonNull CodeScannerView scannerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.scannerView = scannerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does so on request and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run progress bar, scanner view, then toolbar, and the first one that returns null
      // decides the exception message.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat throws ClassCastException if the layout root is of another
      // type.
      return new ActivityQrScannerBinding((LinearLayoutCompat) rootView, progressBar, scannerView,
          toolbar);
    }
    // This is reached only by a break, with id holding the failing lookup's ID, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
