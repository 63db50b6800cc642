/*
 * Wraps the views of the settings_dark_layout resource so callers reach each one through a typed
 * final field instead of calling findViewById themselves. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up every required child by ID in a fixed order, then
 * passes all of them, with the root cast to ScrollView, to the private constructor. If any lookup
 * returns null, bind throws a NullPointerException naming the first missing ID, so an instance
 * exists only when all forty-six child views were found. The object holds view references and
 * keeps no other state.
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

/**
 * Every field is final and set once by the private constructor, so views cannot be swapped after
 * binding; the static inflate and bind factories are the only ways to obtain an instance.
 */
public final class SettingsDarkLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed root to ScrollView only
   * after every child lookup has succeeded, so a tree whose top view is another type fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below holds the child found under one R.id in bind, named after that ID with
   * underscores dropped and the next letter capitalized; for example, R.id.No_of_notification is
   * held in NoOfNotification and R.id.btn_dashboard in btnDashboard.
   */
  @NonNull
  public final Button Colorthemes;

  @NonNull
  public final Spinner NoOfNotification;

  @NonNull
  public final LinearLayout Oslibs;

  @NonNull
  public final Button btnDashboard;

  /**
   * btnDone is declared as a TextView, not a Button, so only TextView methods are reachable
   * through this field without a cast.
   */
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final Button buttonGroup1;

  @NonNull
  public final Button buttonLandingPage;

  @NonNull
  public final TextView chkNotificationText;

  @NonNull
  public final LinearLayout color;

  /**
   * color1 through color8 are eight separate ImageView fields rather than an array, so code that
   * treats them alike has to name each one.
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

  /**
   * dashboardListRadio, searchVhicleRadio and vehicleListRadio are held as separate RadioButtons
   * and this class holds no RadioGroup, so whether checking one clears the others depends on how
   * the inflated layout nests them.
   */
  @NonNull
  public final RadioButton dashboardListRadio;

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
   * The four radio*Setting buttons are likewise independent fields; checking one through this
   * binding clears the others only if they share a RadioGroup in the layout.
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
   * Despite its switch prefix, switchRingtone is typed as a TextView, so it has no checked state
   * through this field, unlike the Switch fields around it.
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
   * Only bind calls this constructor, and only after each argument was checked non-null. Argument
   * order must match the parameter list exactly, because many parameters share a type (eight
   * ImageViews, several Switches and TextViews), so a swap would still compile.
   */
  private SettingsDarkLayoutBinding(@NonNull ScrollView rootView, @NonNull Button Colorthemes,
      @NonNull Spinner NoOfNotification, @NonNull LinearLayout Oslibs, @NonNull Button btnDashboard,
      @NonNull TextView btnDone, @NonNull Button buttonGroup1, @NonNull Button buttonLandingPage,
      @NonNull TextView chkNotificationText, @NonNull LinearLayout color,
      @NonNull ImageView color1, @NonNull ImageView color2, @NonNull ImageView color3,
      @NonNull ImageView color4, @NonNull ImageView color5, @NonNull ImageView color6,
      @NonNull ImageView color7, @NonNull ImageView color8, @NonNull RadioButton dashboardListRadio,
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
    // Plain assignments only: no listeners, text or checked state are set here, so each view keeps
    // whatever the inflated layout gave it.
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
   * ViewBinding declares the return type as View; this override narrows it to ScrollView, so
   * callers can use ScrollView methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container and the
   * root is left detached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static SettingsDarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because LayoutInflater would
    // otherwise return the parent instead of the new root, and bind needs the new root; parent is
    // still passed so the root's layout params are built for that parent.
    View root = inflater.inflate(R.layout.settings_dark_layout, parent, false);
    // Attaching is done manually afterwards. parent must be non-null whenever attachToParent is
    // true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout, not only one made by inflate; findViewById
   * searches rootView and its descendants.
   */
  @NonNull
  public static SettingsDarkLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break out of the block it still
    // names the view that was not found.
    int id;
    // Labeled block used as a single failure exit: each null check breaks to the code after the
    // block instead of repeating the throw, and reaching the return inside means every lookup
    // succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing view
      // is reported; for example, if Colorthemes and No_of_notification are found but Oslibs is
      // not, id is left as R.id.Oslibs and the message names that ID.
      id = R.id.Colorthemes;
      Button Colorthemes = rootView.findViewById(R.id.Colorthemes);
      if (Colorthemes == null) {
        break missingId;
      }

      id = R.id.No_of_notification;
      Spinner NoOfNotification = rootView.findViewById(R.id.No_of_notification);
      if (NoOfNotification == null) {
        break missingId;
      }

      id = R.id.Oslibs;
      LinearLayout Oslibs = rootView.findViewById(R.id.Oslibs);
      if (Oslibs == null) {
        break missingId;
      }

      id = R.id.btn_dashboard;
      Button btnDashboard = rootView.findViewById(R.id.btn_dashboard);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.btnDone;
      // Each assignment casts the found view to the variable's type, so a view that exists under
      // the ID but has an incompatible class throws ClassCastException here instead of taking the
      // null branch.
      TextView btnDone = rootView.findViewById(R.id.btnDone);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.buttonGroup1;
      Button buttonGroup1 = rootView.findViewById(R.id.buttonGroup1);
      if (buttonGroup1 == null) {
        break missingId;
      }

      id = R.id.buttonLandingPage;
      Button buttonLandingPage = rootView.findViewById(R.id.buttonLandingPage);
      if (buttonLandingPage == null) {
        break missingId;
      }

      id = R.id.chkNotificationText;
      TextView chkNotificationText = rootView.findViewById(R.id.chkNotificationText);
      if (chkNotificationText == null) {
        break missingId;
      }

      id = R.id.color;
      LinearLayout color = rootView.findViewById(R.id.color);
      if (color == null) {
        break missingId;
      }

      id = R.id.color1;
      ImageView color1 = rootView.findViewById(R.id.color1);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      ImageView color2 = rootView.findViewById(R.id.color2);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      ImageView color3 = rootView.findViewById(R.id.color3);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      ImageView color4 = rootView.findViewById(R.id.color4);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      ImageView color5 = rootView.findViewById(R.id.color5);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color6;
      ImageView color6 = rootView.findViewById(R.id.color6);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color7;
      ImageView color7 = rootView.findViewById(R.id.color7);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.color8;
      ImageView color8 = rootView.findViewById(R.id.color8);
      if (color8 == null) {
        break missingId;
      }

      id = R.id.dashboard_list_radio;
      RadioButton dashboardListRadio = rootView.findViewById(R.id.dashboard_list_radio);
      if (dashboardListRadio == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = rootView.findViewById(R.id.device_id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.enableDashboardswitch;
      Switch enableDashboardswitch = rootView.findViewById(R.id.enableDashboardswitch);
      if (enableDashboardswitch == null) {
        break missingId;
      }

      id = R.id.landingpageLayout;
      LinearLayout landingpageLayout = rootView.findViewById(R.id.landingpageLayout);
      if (landingpageLayout == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_main;
      LinearLayout llDashboardMain = rootView.findViewById(R.id.ll_dashboard_main);
      if (llDashboardMain == null) {
        break missingId;
      }

      id = R.id.mainLandingpage;
      LinearLayout mainLandingpage = rootView.findViewById(R.id.mainLandingpage);
      if (mainLandingpage == null) {
        break missingId;
      }

      id = R.id.mapSetting;
      Button mapSetting = rootView.findViewById(R.id.mapSetting);
      if (mapSetting == null) {
        break missingId;
      }

      id = R.id.mapSettingLayout;
      LinearLayout mapSettingLayout = rootView.findViewById(R.id.mapSettingLayout);
      if (mapSettingLayout == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      LinearLayout notificationLayout = rootView.findViewById(R.id.notification_layout);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.radio_hybrid_setting;
      RadioButton radioHybridSetting = rootView.findViewById(R.id.radio_hybrid_setting);
      if (radioHybridSetting == null) {
        break missingId;
      }

      id = R.id.radio_normal_setting;
      RadioButton radioNormalSetting = rootView.findViewById(R.id.radio_normal_setting);
      if (radioNormalSetting == null) {
        break missingId;
      }

      id = R.id.radio_satellite_setting;
      RadioButton radioSatelliteSetting = rootView.findViewById(R.id.radio_satellite_setting);
      if (radioSatelliteSetting == null) {
        break missingId;
      }

      id = R.id.radio_terrain_setting;
      RadioButton radioTerrainSetting = rootView.findViewById(R.id.radio_terrain_setting);
      if (radioTerrainSetting == null) {
        break missingId;
      }

      id = R.id.reRunCheck;
      CheckBox reRunCheck = rootView.findViewById(R.id.reRunCheck);
      if (reRunCheck == null) {
        break missingId;
      }

      id = R.id.runTroubleshooter;
      Button runTroubleshooter = rootView.findViewById(R.id.runTroubleshooter);
      if (runTroubleshooter == null) {
        break missingId;
      }

      id = R.id.search_vhicle_radio;
      RadioButton searchVhicleRadio = rootView.findViewById(R.id.search_vhicle_radio);
      if (searchVhicleRadio == null) {
        break missingId;
      }

      id = R.id.selectrintone;
      LinearLayout selectrintone = rootView.findViewById(R.id.selectrintone);
      if (selectrintone == null) {
        break missingId;
      }

      id = R.id.switch_disable_notification;
      Switch switchDisableNotification = rootView.findViewById(R.id.switch_disable_notification);
      if (switchDisableNotification == null) {
        break missingId;
      }

      id = R.id.switch_ecomerce;
      Switch switchEcomerce = rootView.findViewById(R.id.switch_ecomerce);
      if (switchEcomerce == null) {
        break missingId;
      }

      id = R.id.switch_mainpage;
      Switch switchMainpage = rootView.findViewById(R.id.switch_mainpage);
      if (switchMainpage == null) {
        break missingId;
      }

      id = R.id.switch_ringtone;
      TextView switchRingtone = rootView.findViewById(R.id.switch_ringtone);
      if (switchRingtone == null) {
        break missingId;
      }

      id = R.id.switch_sound;
      Switch switchSound = rootView.findViewById(R.id.switch_sound);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.switch_vibrate;
      Switch switchVibrate = rootView.findViewById(R.id.switch_vibrate);
      if (switchVibrate == null) {
        break missingId;
      }

      id = R.id.tutLayout;
      LinearLayout tutLayout = rootView.findViewById(R.id.tutLayout);
      if (tutLayout == null) {
        break missingId;
      }

      id = R.id.txtnotificationdisable;
      TextView txtnotificationdisable = rootView.findViewById(R.id.txtnotificationdisable);
      if (txtnotificationdisable == null) {
        break missingId;
      }

      id = R.id.txtringtone;
      TextView txtringtone = rootView.findViewById(R.id.txtringtone);
      if (txtringtone == null) {
        break missingId;
      }

      id = R.id.txtsound;
      TextView txtsound = rootView.findViewById(R.id.txtsound);
      if (txtsound == null) {
        break missingId;
      }

      id = R.id.txtvibrate;
      TextView txtvibrate = rootView.findViewById(R.id.txtvibrate);
      if (txtvibrate == null) {
        break missingId;
      }

      id = R.id.vehicle_list_radio;
      RadioButton vehicleListRadio = rootView.findViewById(R.id.vehicle_list_radio);
      if (vehicleListRadio == null) {
        break missingId;
      }

      // The root is cast to ScrollView only now, after all children were found; the argument order
      // mirrors the constructor's parameter list.
      return new SettingsDarkLayoutBinding((ScrollView) rootView, Colorthemes, NoOfNotification,
          Oslibs, btnDashboard, btnDone, buttonGroup1, buttonLandingPage, chkNotificationText,
          color, color1, color2, color3, color4, color5, color6, color7, color8,
          dashboardListRadio, deviceId, enableDashboardswitch, landingpageLayout, llDashboardMain,
          mainLandingpage, mapSetting, mapSettingLayout, notificationLayout, radioHybridSetting,
          radioNormalSetting, radioSatelliteSetting, radioTerrainSetting, reRunCheck,
          runTroubleshooter, searchVhicleRadio, selectrintone, switchDisableNotification,
          switchEcomerce, switchMainpage, switchRingtone, switchSound, switchVibrate, tutLayout,
          txtnotificationdisable, txtringtone, txtsound, txtvibrate, vehicleListRadio);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull contract; a caller that must
    // tolerate a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
