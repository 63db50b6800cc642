package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.taptargetview.TapTarget;
import com.talvenix.axestrack.taptargetview.TapTargetSequence;
import com.google.android.material.tabs.TabLayout;

/**
 * Fragment hosting the vehicle list's toolbar buttons. It builds a first-run tap-target tour over
 * them, trimmed to what the current user type and login type may use.
 */
public class VehicleListActivity extends Fragment implements View.OnClickListener,
        DialogMessageBox.NoticeDialogListener, Home.OnClickDonut, TextToSpeech.OnInitListener {
    /**
     * Both tour methods read the user and login type through this, so it must be set before either
     * one runs.
     */
    public Activity context;
    /**
     * These views are not looked up in this file. They must already be bound before a tour starts,
     * because each one becomes a tour target.
     */
    ImageView dashboard, mapView, refreshTv, sortTv, filterTv;
    String hintText;


    LinearLayout overlayLinear;
    private TabLayout tabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Picks one of three tours. Full tour: SDK 21+ and an advanced user or login type 2. Dealer
     * tour: drops dashboard. Otherwise: drops dashboard and map view. Below SDK 21 even advanced
     * users fall through to the dealer check or the smallest tour.
     */
    public void startTutNew(View v) {
        tabs = v.findViewById(R.id.tabs);
        try {
            // Login type 2 gets the same full tour as advanced users
            if (Build.VERSION.SDK_INT >= 21 && (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)) {
                // Targets are highlighted in the order listed. Reordering them changes the tour
                // order.
                new TapTargetSequence(getActivity())
                        .targets(
                                TapTarget.forView(dashboard, hintText, "\nDashboard", "Click on this button to navigate to dashboard"),
                                TapTarget.forView(mapView, hintText, "\nMap View", "Click on this button to Map View"),
                                TapTarget.forView(refreshTv, hintText, "\nRefresh", "Click on this button to refresh list"),
                                TapTarget.forView(sortTv, hintText, "\nSort", "Click on this button to sort list"),
                                TapTarget.forView(filterTv, hintText, "\nFilter", "Click on this button to filter list")
                        )
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                // Finishing and cancelling both end the same way. First login is
                                // cleared so the tour is treated as seen.
                                Utility.setFirstLogin(getActivity(), false);
                                // The settings checkbox is a static field and may still be null
                                // here, so it is only unchecked when set.
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                            }

                            @Override
                            public void onSequenceCanceled() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                                Toast.makeText(getActivity(), getResources().getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .start();
            } else if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                // Removing dashboard changes the layout itself, not just the tour, so the button
                // stays gone after the tour ends. The weight sum of 4 matches the four buttons the
                // tour still points at.
                if (overlayLinear != null) {
                    overlayLinear.removeView(dashboard);
                    overlayLinear.setWeightSum(4F);
                }
                new TapTargetSequence(getActivity())
                        .targets(
                                TapTarget.forView(mapView, hintText, "\nMap View", "Click on this button to Map View"),
                                TapTarget.forView(refreshTv, hintText, "\nRefresh", "Click on this button to refresh list"),
                                TapTarget.forView(sortTv, hintText, "\nSort", "Click on this button to sort list"),
                                TapTarget.forView(filterTv, hintText, "\nFilter", "Click on this button to filter list")
                        )
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                            }

                            @Override
                            public void onSequenceCanceled() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                                Toast.makeText(getActivity(), getResources().getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .start();
            } else {
                // Dashboard and map view are both removed, leaving three buttons and a weight sum
                // of 3. Skipping the weight change would leave the layout expecting more children
                // than it holds.
                if (overlayLinear != null) {
                    overlayLinear.removeView(dashboard);
                    overlayLinear.removeView(mapView);
                    overlayLinear.setWeightSum(3F);
                }
                new TapTargetSequence(getActivity())
                        .targets(

                                TapTarget.forView(refreshTv, hintText, "\nRefresh", "Click on this button to refresh list"),
                                TapTarget.forView(sortTv, hintText, "\nSort", "Click on this button to sort list"),
                                TapTarget.forView(filterTv, hintText, "\nFilter", "Click on this button to filter list")
                        )
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                            }

                            @Override
                            public void onSequenceCanceled() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                                Toast.makeText(getActivity(), getResources().getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .start();
            }

        } catch (Exception ex) {
            // Appending "" turns a null message into the text "null" before it reaches the logger.
            // Any failure while building the tour is logged here and no tour is shown.
            LogUtils.debug("exception", ex.getMessage() + "");
        }

    }

    /**
     * Graphs variant of the same tour. It has no dealer check. The second branch is the exact
     * negation of the user check, so the last branch runs only below SDK 21 for advanced or
     * login-type-2 users.
     */
    public void startTutNewGraphs(View v) {
        tabs = v.findViewById(R.id.tabs);
        try {
            if (Build.VERSION.SDK_INT >= 21 && (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)) {
                new TapTargetSequence(getActivity())
                        .targets(

                                TapTarget.forView(dashboard, hintText, "\nDashboard", "Click on this button to navigate to dashboard"),
                                TapTarget.forView(mapView, hintText, "\nMap View", "Click on this button to Map View"),
                                TapTarget.forView(refreshTv, hintText, "\nRefresh", "Click on this button to refresh list"),
                                TapTarget.forView(sortTv, hintText, "\nSort", "Click on this button to sort list"),
                                TapTarget.forView(filterTv, hintText, "\nFilter", "Click on this button to filter list")
                        )
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                            }

                            @Override
                            public void onSequenceCanceled() {
                                // getResources() throws if the fragment is no longer attached when
                                // the user cancels. This catch keeps that from crashing the cancel
                                // handler.
                                try {
                                    Utility.setFirstLogin(getActivity(), false);
                                    if (SettingFragment.ReRunCheck != null)
                                        SettingFragment.ReRunCheck.setChecked(false);
                                    Toast.makeText(getActivity(), getResources().getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        })
                        .start();
            } else if (!AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) && AxesTrackApplication.getLoginType(context) != 2) {
                // Basic users get the three-button tour, with dashboard and map view taken out of
                // the layout.
                if (overlayLinear != null) {
                    overlayLinear.removeView(dashboard);
                    overlayLinear.removeView(mapView);
                    overlayLinear.setWeightSum(3F);
                }
                new TapTargetSequence(getActivity())
                        .targets(

                                TapTarget.forView(refreshTv, hintText, "\nRefresh", "Click on this button to refresh list"),
                                TapTarget.forView(sortTv, hintText, "\nSort", "Click on this button to sort list"),
                                TapTarget.forView(filterTv, hintText, "\nFilter", "Click on this button to filter list")
                        )
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                            }

                            @Override
                            public void onSequenceCanceled() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                                Toast.makeText(getActivity(), getResources().getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .start();
            } else {
                // Only reached below SDK 21 by users who would otherwise get the full tour. They
                // keep map view and lose dashboard, so the weight sum drops to 4.
                if (overlayLinear != null) {
                    overlayLinear.removeView(dashboard);
                    overlayLinear.setWeightSum(4F);
                }
                new TapTargetSequence(getActivity())
                        .targets(

                                TapTarget.forView(mapView, hintText, "\nMap View", "Click on this button to Map View"),

                                TapTarget.forView(refreshTv, hintText, "\nRefresh", "Click on this button to refresh list"),
                                TapTarget.forView(sortTv, hintText, "\nSort", "Click on this button to sort list"),
                                TapTarget.forView(filterTv, hintText, "\nFilter", "Click on this button to filter list")
                        )
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                            }

                            @Override
                            public void onSequenceCanceled() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                                Toast.makeText(getActivity(), getResources().getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .start();
            }

        } catch (Exception ex) {
            LogUtils.debug("exception", ex.getMessage() + "");
        }


    }

    /**
     * Sets the window's soft input mode instead of closing the keyboard directly. It needs an
     * attached activity, since getActivity() is used without a null check.
     */
    public void hideSoftKeyboard() {
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
