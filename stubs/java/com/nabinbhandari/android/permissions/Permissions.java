// Stand-in for nabinbhandari's Permissions: check() calls onGranted at once when every
// permission is held; otherwise it asks for the missing ones and calls onGranted once they all
// are granted (through a headless fragment of the calling activity).
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class Permissions {
    private static final String TAG = "nabinbhandari.permissions";

    /**
     * The rationale and options are ignored: no rationale or settings dialog ever appears, unlike
     * the library, which shows them after a denial.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        String[] request = missing.toArray(new String[0]);
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity.getSupportFragmentManager().findFragmentByTag(TAG) != null
                    || activity.getSupportFragmentManager().isStateSaved()) {
                // Here a call made while a request is pending or after the state is saved is
                // dropped with no callback, whereas the library runs its own activity.
                return;
            }
            activity.getSupportFragmentManager().beginTransaction()
                    .add(new RequestFragment(request, handler), TAG).commitNow();
        } else if (context instanceof Activity) {
            // For an Activity that is not a FragmentActivity, the result never reaches the
            // handler.
            ActivityCompat.requestPermissions((Activity) context, request, 0);
        }
    }

    public static class Options {
        private String rationaleDialogTitle;
        private String settingsDialogTitle;

        public Options setRationaleDialogTitle(String title) {
            rationaleDialogTitle = title;
            return this;
        }

        public Options setSettingsDialogTitle(String title) {
            settingsDialogTitle = title;
            return this;
        }
    }

    /** Asks for the permissions once, reports to the handler and removes itself. */
    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private PermissionHandler handler;

        public RequestFragment() {
        }

        RequestFragment(String[] permissions, PermissionHandler handler) {
            this.permissions = permissions;
            this.handler = handler;
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            boolean granted = grantResults.length == permissions.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // On denial nothing is called, while the library's handler would get onDenied.
            if (granted && handler != null) {
                handler.onGranted();
            }
        }
    }
}
