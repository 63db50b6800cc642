/*
 * Wraps the inflated settings layout, whose top view is a ScrollView, and exposes each named child
 * view as a typed, non-null public field. Callers either give an inflater to one of the inflate
 * methods, which inflate R.layout.fragment_setting and pass the new root to bind, or call bind
 * directly on a view tree they already hold. bind looks up every view by id in a fixed order and
 * builds the instance only when all of them are found; otherwise it throws with the name of the
 * first id it could not find. Once built, the object holds no other state and never queries the
 * tree again, so its fields stay tied to the views that were present when bind ran.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view passed to bind, cast to
   * ScrollView, so the layout's top element must be a ScrollView or a subclass of it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Its lookup runs first in bind, so if it is absent the error names this id even when other
   * views are also missing.
   */
  @NonNull
  public final Button Colorthemes;

  /**
   * Bound from the id No_of_notification: the field name is that id with underscores removed and
   * the letter after each one capitalised, the same rule that turns btn_dashboard into
   * btnDashboard.
   */
  @NonNull
  public final Spinner NoOfNotification;

  @NonNull
  public final LinearLayout Oslibs;

  @NonNull
  public final Button btnDashboard;

  /**
   * Held as a TextView, not a Button, so only TextView members are reachable through it; bind
   * succeeds as long as the view under btnDone is a TextView or a subclass.
   */
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final Button buttonGroup1;

  @NonNull
  public final Button buttonLandingPage;

  @NonNull
  public final TextView chkNotificationText;

  /**
   * findViewById searches the whole tree below the root, so color1 to color8 are found whether or
   * not they sit inside this layout.
   */
  @NonNull
  public final LinearLayout color;

  /**
   * color1 to color8 are eight separate fields with separate lookups, so adding another one means
   * adding a field, a constructor parameter and assignment, a lookup in bind and an argument in
   * its return.
   */
  @NonNull
  public final ImageView color1;

  @NonNull
  public final ImageView color2;

  @NonNull
  public final ImageView color3;

  @NonNull
  public final ImageView color4;

  @NonNull
  public final ImageView color5;

  @NonNull
  public final ImageView color6;

  @NonNull
  public final ImageView color7;

  @NonNull
  public final ImageView color8;

  @NonNull
  public final RadioButton dashboardListRadio;

  @NonNull
  public final TextView dashboardtextview;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final Switch enableDashboardswitch;

  @NonNull
  public final LinearLayout landingpageLayout;

  @NonNull
  public final LinearLayout llDashboardMain;

  @NonNull
  public final LinearLayout mainLandingpage;

  @NonNull
  public final Button mapSetting;

  @NonNull
  public final LinearLayout mapSettingLayout;

  @NonNull
  public final LinearLayout notificationLayout;

  /**
   * The four map radio buttons are bound one by one and this class holds no group object for them,
   * so whether they exclude each other depends only on the layout.
   */
  @NonNull
  public final RadioButton radioHybridSetting;

  @NonNull
  public final RadioButton radioNormalSetting;

  @NonNull
  public final RadioButton radioSatelliteSetting;

  @NonNull
  public final RadioButton radioTerrainSetting;

  @NonNull
  public final CheckBox reRunCheck;

  @NonNull
  public final Button runTroubleshooter;

  /**
   * Bound from the id search_vhicle_radio, and the field keeps that spelling; renaming the id in
   * the layout changes both the R.id constant and this field name.
   */
  @NonNull
  public final RadioButton searchVhicleRadio;

  @NonNull
  public final LinearLayout selectrintone;

  @NonNull
  public final Switch switchDisableNotification;

  @NonNull
  public final Switch switchEcomerce;

  @NonNull
  public final Switch switchMainpage;

  /**
   * Held as a TextView even though its id begins with switch_, unlike the Switch fields around it,
   * so checked-state methods cannot be called through this field.
   */
  @NonNull
  public final TextView switchRingtone;

  @NonNull
  public final Switch switchSound;

  @NonNull
  public final Switch switchVibrate;

  @NonNull
  public final LinearLayout tutLayout;

  @NonNull
  public final TextView txtnotificationdisable;

  @NonNull
  public final TextView txtringtone;

  @NonNull
  public final TextView txtsound;

  @NonNull
  public final TextView txtvibrate;

  @NonNull
  public final RadioButton vehicleListRadio;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null; the constructor does nothing but store them.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull Button Colorthemes,
      @NonNull Spinner NoOfNotification, @NonNull LinearLayout Oslibs,
      @NonNull Button btnDashboard, @NonNull TextView btnDone, @NonNull Button buttonGroup1,
      @NonNull Button buttonLandingPage, @NonNull TextView chkNotificationText,
      @NonNull LinearLayout color, @NonNull ImageView color1, @NonNull ImageView color2,
      @NonNull ImageView color3, @NonNull ImageView color4, @NonNull ImageView color5,
      @NonNull ImageView color6, @NonNull ImageView color7, @NonNull ImageView color8,
      @NonNull RadioButton dashboardListRadio, @NonNull TextView dashboardtextview,
      @NonNull TextView deviceId, @NonNull Switch enableDashboardswitch,
      @NonNull LinearLayout landingpageLayout, @NonNull LinearLayout llDashboardMain,
      @NonNull LinearLayout mainLandingpage, @NonNull Button mapSetting,
      @NonNull LinearLayout mapSettingLayout, @NonNull LinearLayout notificationLayout,
      @NonNull RadioButton radioHybridSetting, @NonNull RadioButton radioNormalSetting,
      @NonNull RadioButton radioSatelliteSetting, @NonNull RadioButton radioTerrainSetting,
      @NonNull CheckBox reRunCheck, @NonNull Button runTroubleshooter,
      @NonNull RadioButton searchVhicleRadio, @NonNull LinearLayout selectrintone,
      @NonNull Switch switchDisableNotification, @NonNull Switch switchEcomerce,
      @NonNull Switch switchMainpage, @NonNull TextView switchRingtone, @NonNull Switch switchSound,
      @NonNull Switch switchVibrate, @NonNull LinearLayout tutLayout,
      @NonNull TextView txtnotificationdisable, @NonNull TextView txtringtone,
      @NonNull TextView txtsound, @NonNull TextView txtvibrate,
      @NonNull RadioButton vehicleListRadio) {
    this.rootView = rootView;
    this.Colorthemes = Colorthemes;
    this.NoOfNotification = NoOfNotification;
    this.Oslibs = Oslibs;
    this.btnDashboard = btnDashboard;
    this.btnDone = btnDone;
    this.buttonGroup1 = buttonGroup1;
    this.buttonLandingPage = buttonLandingPage;
    this.chkNotificationText = chkNotificationText;
    this.color = color;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.color8 = color8;
    this.dashboardListRadio = dashboardListRadio;
    this.dashboardtextview = dashboardtextview;
    this.deviceId = deviceId;
    this.enableDashboardswitch = enableDashboardswitch;
    this.landingpageLayout = landingpageLayout;
    this.llDashboardMain = llDashboardMain;
    this.mainLandingpage = mainLandingpage;
    this.mapSetting = mapSetting;
    this.mapSettingLayout = mapSettingLayout;
    this.notificationLayout = notificationLayout;
    this.radioHybridSetting = radioHybridSetting;
    this.radioNormalSetting = radioNormalSetting;
    this.radioSatelliteSetting = radioSatelliteSetting;
    this.radioTerrainSetting = radioTerrainSetting;
    this.reRunCheck = reRunCheck;
    this.runTroubleshooter = runTroubleshooter;
    this.searchVhicleRadio = searchVhicleRadio;
    this.selectrintone = selectrintone;
    this.switchDisableNotification = switchDisableNotification;
    this.switchEcomerce = switchEcomerce;
    this.switchMainpage = switchMainpage;
    this.switchRingtone = switchRingtone;
    this.switchSound = switchSound;
    this.switchVibrate = switchVibrate;
    this.tutLayout = tutLayout;
    this.txtnotificationdisable = txtnotificationdisable;
    this.txtringtone = txtringtone;
    this.txtsound = txtsound;
    this.txtvibrate = txtvibrate;
    this.vehicleListRadio = vehicleListRadio;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container to build LayoutParams from and the
   * root's layout_ attributes are dropped; the caller decides where the returned root goes.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout_ attributes become LayoutParams
   * suited to it; attaching is handled separately below.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater.inflate returns the
    // parent instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // The root is added by hand only when asked, so parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view whose subtree, including the view itself, holds every required id. Each result
   * is assigned to a typed local, so a view found under the right id but of an incompatible type
   * fails with ClassCastException rather than with the missing-view error below.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is overwritten before every lookup, so at a break it holds exactly the id that failed;
      // for example, if the first three views exist but btn_dashboard does not, id is
      // R.id.btn_dashboard when control leaves the block.
      id = R.id.Colorthemes;
      Button Colorthemes = rootView.findViewById(id);
      if (Colorthemes == null) {
        break missingId;
      }

      id = R.id.No_of_notification;
      Spinner NoOfNotification = rootView.findViewById(id);
      if (NoOfNotification == null) {
        break missingId;
      }

      id = R.id.Oslibs;
      LinearLayout Oslibs = rootView.findViewById(id);
      if (Oslibs == null) {
        break missingId;
      }

      id = R.id.btn_dashboard;
      Button btnDashboard = rootView.findViewById(id);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.buttonGroup1;
      Button buttonGroup1 = rootView.findViewById(id);
      if (buttonGroup1 == null) {
        break missingId;
      }

      id = R.id.buttonLandingPage;
      Button buttonLandingPage = rootView.findViewById(id);
      if (buttonLandingPage == null) {
        break missingId;
      }

      id = R.id.chkNotificationText;
      TextView chkNotificationText = rootView.findViewById(id);
      if (chkNotificationText == null) {
        break missingId;
      }

      id = R.id.color;
      LinearLayout color = rootView.findViewById(id);
      if (color == null) {
        break missingId;
      }

      id = R.id.color1;
      ImageView color1 = rootView.findViewById(id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      ImageView color2 = rootView.findViewById(id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      ImageView color3 = rootView.findViewById(id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      ImageView color4 = rootView.findViewById(id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      ImageView color5 = rootView.findViewById(id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color6;
      ImageView color6 = rootView.findViewById(id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color7;
      ImageView color7 = rootView.findViewById(id);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.color8;
      ImageView color8 = rootView.findViewById(id);
      if (color8 == null) {
        break missingId;
      }

      id = R.id.dashboard_list_radio;
      RadioButton dashboardListRadio = rootView.findViewById(id);
      if (dashboardListRadio == null) {
        break missingId;
      }

      id = R.id.dashboardtextview;
      TextView dashboardtextview = rootView.findViewById(id);
      if (dashboardtextview == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = rootView.findViewById(id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.enableDashboardswitch;
      Switch enableDashboardswitch = rootView.findViewById(id);
      if (enableDashboardswitch == null) {
        break missingId;
      }

      id = R.id.landingpageLayout;
      LinearLayout landingpageLayout = rootView.findViewById(id);
      if (landingpageLayout == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_main;
      LinearLayout llDashboardMain = rootView.findViewById(id);
      if (llDashboardMain == null) {
        break missingId;
      }

      id = R.id.mainLandingpage;
      LinearLayout mainLandingpage = rootView.findViewById(id);
      if (mainLandingpage == null) {
        break missingId;
      }

      id = R.id.mapSetting;
      Button mapSetting = rootView.findViewById(id);
      if (mapSetting == null) {
        break missingId;
      }

      id = R.id.mapSettingLayout;
      LinearLayout mapSettingLayout = rootView.findViewById(id);
      if (mapSettingLayout == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      LinearLayout notificationLayout = rootView.findViewById(id);
      if (notificationLayout == null) {
        break missingId;
      }

      // The lookups follow the fields' alphabetical order, and that order decides which id is
      // reported when more than one view is missing.
      id = R.id.radio_hybrid_setting;
      RadioButton radioHybridSetting = rootView.findViewById(id);
      if (radioHybridSetting == null) {
        break missingId;
      }

      id = R.id.radio_normal_setting;
      RadioButton radioNormalSetting = rootView.findViewById(id);
      if (radioNormalSetting == null) {
        break missingId;
      }

      id = R.id.radio_satellite_setting;
      RadioButton radioSatelliteSetting = rootView.findViewById(id);
      if (radioSatelliteSetting == null) {
        break missingId;
      }

      id = R.id.radio_terrain_setting;
      RadioButton radioTerrainSetting = rootView.findViewById(id);
      if (radioTerrainSetting == null) {
        break missingId;
      }

      id = R.id.reRunCheck;
      CheckBox reRunCheck = rootView.findViewById(id);
      if (reRunCheck == null) {
        break missingId;
      }

      id = R.id.runTroubleshooter;
      Button runTroubleshooter = rootView.findViewById(id);
      if (runTroubleshooter == null) {
        break missingId;
      }

      id = R.id.search_vhicle_radio;
      RadioButton searchVhicleRadio = rootView.findViewById(id);
      if (searchVhicleRadio == null) {
        break missingId;
      }

      id = R.id.selectrintone;
      LinearLayout selectrintone = rootView.findViewById(id);
      if (selectrintone == null) {
        break missingId;
      }

      id = R.id.switch_disable_notification;
      Switch switchDisableNotification = rootView.findViewById(id);
      if (switchDisableNotification == null) {
        break missingId;
      }

      id = R.id.switch_ecomerce;
      Switch switchEcomerce = rootView.findViewById(id);
      if (switchEcomerce == null) {
        break missingId;
      }

      id = R.id.switch_mainpage;
      Switch switchMainpage = rootView.findViewById(id);
      if (switchMainpage == null) {
        break missingId;
      }

      id = R.id.switch_ringtone;
      TextView switchRingtone = rootView.findViewById(id);
      if (switchRingtone == null) {
        break missingId;
      }

      id = R.id.switch_sound;
      Switch switchSound = rootView.findViewById(id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.switch_vibrate;
      Switch switchVibrate = rootView.findViewById(id);
      if (switchVibrate == null) {
        break missingId;
      }

      id = R.id.tutLayout;
      LinearLayout tutLayout = rootView.findViewById(id);
      if (tutLayout == null) {
        break missingId;
      }

      id = R.id.txtnotificationdisable;
      TextView txtnotificationdisable = rootView.findViewById(id);
      if (txtnotificationdisable == null) {
        break missingId;
      }

      id = R.id.txtringtone;
      TextView txtringtone = rootView.findViewById(id);
      if (txtringtone == null) {
        break missingId;
      }

      id = R.id.txtsound;
      TextView txtsound = rootView.findViewById(id);
      if (txtsound == null) {
        break missingId;
      }

      id = R.id.txtvibrate;
      TextView txtvibrate = rootView.findViewById(id);
      if (txtvibrate == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every view was found, so every
      // value handed to the constructor is non-null.
      id = R.id.vehicle_list_radio;
      RadioButton vehicleListRadio = rootView.findViewById(id);
      if (vehicleListRadio == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all lookups have passed, so a root of another type
      // surfaces here as ClassCastException, not as the missing-view error.
      return new FragmentSettingBinding((ScrollView) rootView, Colorthemes, NoOfNotification, Oslibs,
          btnDashboard, btnDone, buttonGroup1, buttonLandingPage, chkNotificationText, color,
          color1, color2, color3, color4, color5, color6, color7, color8, dashboardListRadio,
          dashboardtextview, deviceId, enableDashboardswitch, landingpageLayout, llDashboardMain,
          mainLandingpage, mapSetting, mapSettingLayout, notificationLayout, radioHybridSetting,
          radioNormalSetting, radioSatelliteSetting, radioTerrainSetting, reRunCheck,
          runTroubleshooter, searchVhicleRadio, selectrintone, switchDisableNotification,
          switchEcomerce, switchMainpage, switchRingtone, switchSound, switchVibrate, tutLayout,
          txtnotificationdisable, txtringtone, txtsound, txtvibrate, vehicleListRadio);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries only the first missing id, so after
    // that view is added to the layout another missing one may be reported on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
