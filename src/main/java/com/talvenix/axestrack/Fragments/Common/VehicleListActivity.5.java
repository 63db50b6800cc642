package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.talvenix.axestrack.Activities.AlertMessageActivity;
import com.talvenix.axestrack.Activities.DeviceCommands;
import com.talvenix.axestrack.Activities.DocumentUploadNewActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.OpenStreetMapActivitySingleMarker;
import com.talvenix.axestrack.Activities.PerformanceReportActivity;
import com.talvenix.axestrack.Activities.ReportActivity;
import com.talvenix.axestrack.Activities.TripAnalysisActivity;
import com.talvenix.axestrack.Activities.VehicleDetailActivity;
import com.talvenix.axestrack.Adapter.GridMenuAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.MapsModel;
import com.talvenix.axestrack.Fragments.DialogFragments.ConsineeDialogFragment;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VListAXNmenu;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import java.util.ArrayList;
import java.util.Random;

public class VehicleListActivity extends Fragment implements DialogMessageBox.NoticeDialogListener, View.OnClickListener, Home.OnClickDonut, TextToSpeech.OnInitListener {

	private DialogPlus dialog;

	private ProgressDialog dialog_link;

	public VehicleInfo vehicleInfo;

	private ProgressDialog progressBar;

	private ArrayList<VListAXNmenu> menu = null;

	public Activity context;

	private int height = 750;
	/**
	 * Static, so it is shared by every instance. "Event Log" sets it before asking Home for the
	 * report, and nothing here resets it.
	 */
	public static boolean reportClickedFromVehicleList=false;
	/**
	 * Needs menu and context set first; menu.size() throws if menu is null. Below Lollipop the
	 * "_4" layouts and background are used.
	 */
	public void createDialog(){

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

			dialog = DialogPlus.newDialog(getActivity())
					.setHeader(R.layout.header_vehicle_list_demo_4)
					.setContentHolder(new GridHolder(5))
					.setContentBackgroundResource(R.drawable.rounded_new_card_color_for_dialog_4)
					.setMargin(5, 5, 5, 5)
					.setAdapter(new GridMenuAdapter(getActivity(), R.layout.vehicle_menu_grid_item_4,
							this.menu, false))
					.setPadding(10, 10, 10, 10)
					.setContentHeight((int) (height * (this.menu.size() <= 10 ? .38 : .47)))
					.setExpanded(false).create();

		}

		else{
			dialog = DialogPlus.newDialog(getActivity())
					.setHeader(R.layout.header_vehicle_list_demo)
					.setContentHolder(new GridHolder(5))
					.setContentBackgroundResource(R.drawable.rounded_new_card_color_for_dialog)
					.setMargin(5, 5, 5, 5)
					.setAdapter(new GridMenuAdapter(getActivity(), R.layout.vehicle_menu_grid_item,
							this.menu, false))
					.setPadding(10, 10, 10, 10)
					.setContentHeight((int) (height * (this.menu.size() <= 10 ? .38 : .47)))
					.setExpanded(false).create();

		}
		TextView close = (TextView) dialog.getHeaderView().findViewById(R.id.vehicle_header_name);


		// User type "2" gets dark grey header text unless logged in as a dealer. The same rule
		// colours the link dialog title.
		if (AxesTrackApplication.getUserType(context).equals("2") && (AxesTrackApplication.getLoginType(context) != utils.DEALER)) {
			close.setTextColor(getResources().getColor(R.color.color_darkgrey));
		}


		// Theme 0 shows the dark close icon, any other value the light one.
		if (AxesTrackApplication.getThemenew(context)==0) {
			((ImageView) dialog.getHeaderView().findViewById(R.id.closeHeader)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dark) );
		}else{
			((ImageView) dialog.getHeaderView().findViewById(R.id.closeHeader)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_light) );

		}
		SharedPreferences prefs = Utility.GetSharedPreferences(getActivity());
		Gson gson = new Gson();
		String json = prefs.getString("MyObject", "");
		LogUtils.debug("VehicleList", "json ?" + json);
		// Gson returns null for the empty default string, so obj is null until a MapsModel has
		// been stored. The BASIC branches then hit a NullPointerException, which their catch
		// blocks turn into the logout toast.
		MapsModel obj = gson.fromJson(json, MapsModel.class);
		LogUtils.debug("vehicleList", "obj ? " + json);
		// The holder is a GridView because the content holder is a GridHolder.
		GridView gridView = (GridView) dialog.getHolderView();
		gridView.setVerticalSpacing(30);


		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				String clickedName = ((VListAXNmenu) parent.getAdapter().getItem(position)).names;

				LogUtils.debug(Messages.class.getName(), "Herre>>>>> "+clickedName);

				// Labels must match the menu item names exactly. A name with no case does nothing
				// and leaves the dialog open.
				switch (clickedName) {
				case "Maps":

					dialog.dismiss();

					if (AxesTrackApplication.getLoginType(context) == 0) {
						LogUtils.debug(Messages.class.getName(), "Herre>>>1");
						// parseDouble throws if the stored latitude or longitude is null or not
						// numeric. "Near By" has the same requirement.
						double latitude = Double.parseDouble(vehicleInfo.getLatitude());
						double longitude = Double.parseDouble(vehicleInfo.getLongitude());
						String label = vehicleInfo.getVehicleName();
						// Builds e.g. "geo:12.5,77.1?q=12.5%2C77.1(Truck%201)&z=16". Uri.encode
						// escapes the comma and spaces but keeps the parentheses holding the
						// label. z=16 sets the zoom.
						String uriBegin = "geo:" + latitude + "," + longitude;
						String query = latitude + "," + longitude + "(" + label + ")";
						String encodedQuery = Uri.encode(query);
						String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
						Uri uri = Uri.parse(uriString);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						// The explicit Google Maps class means startActivity throws
						// ActivityNotFoundException when that app is absent.
						intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
						context.startActivity(intent);
					} else if ((AxesTrackApplication.getLoginType(context) == utils.DEALER)) {
						LogUtils.debug(Messages.class.getName(), "Herre>>>2");
						AxesTrackApplication.setVehicleInfo(vehicleInfo);
						Intent i = new Intent(getActivity(), OpenStreetMapActivitySingleMarker.class);
						context.startActivity(i);

					} else if (AxesTrackApplication.getLoginType(context) == utils.BASIC) {
						LogUtils.debug(Messages.class.getName(), "Herre>>>3");
						AxesTrackApplication.setVehicleInfo(vehicleInfo);
						try {
							// The target activity is chosen by a class name stored in preferences,
							// e.g. getOnClick() "MapView" gives
							// "com.talvenix.axestrack.Activities.MapView".
							String onClickMap=".Activities."+obj.getOnClick();
							LogUtils.debug("VehicleList","mapsOnclick? "+onClickMap);
							Intent intent = new Intent();
							intent.setClassName("com.talvenix.axestrack", "com.talvenix.axestrack" + onClickMap);
							intent.putExtra("From_Map","Yes");
							context.startActivity(intent);
						}catch(NullPointerException npe){
							Toast.makeText(context,"A change has been made in the app. Please logout and login again",Toast.LENGTH_SHORT).show();
						}
					} else {

						LogUtils.debug("position",""+R.id.maps);
						AxesTrackApplication.setVehicleInfo(vehicleInfo);
						dialog.dismiss();
						try {

							Home.getActivityInstance().initializations();

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					break;




				case "Playback":
					// Vehicle info is stored before branching, so both the BASIC activity and
					// Home's route mapper read this vehicle.
					AxesTrackApplication.setVehicleInfo(vehicleInfo);
					Intent i = new Intent();
					if (AxesTrackApplication.getLoginType(context) == utils.BASIC) {
						try {
							i.setClassName("com.talvenix.axestrack",
									"com.talvenix.axestrack" + "."+"Activities"+"." +obj.getRouteMapper());
									i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(i);
						}catch(NullPointerException npe){
							Toast.makeText(context,"A change has been made in the app. Please logout and login again",Toast.LENGTH_SHORT).show();
						}
					}else {

						Home.getActivityInstance().RouteMapperClick();
						dialog.dismiss();
					}
					break;

				case "Info":

					dialog.dismiss();

					LogUtils.debug("position",""+R.id.info);
					AxesTrackApplication.setVehicleInfo(vehicleInfo);
					i = new Intent(requireActivity(),
									VehicleDetailActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);

					break;

				case "Near By":

					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);

					LatLng latLng = new LatLng(Double.parseDouble(vehicleInfo.getLatitude()), Double.parseDouble(vehicleInfo.getLongitude()));
					utils.ShowTheConsentDialog(latLng, vehicleInfo, true, getActivity());
					break;

				case "LiveMap":
					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);

					GetCoordinatesMmi();
					break;

				case "Messages":
					dialog.dismiss();

					AxesTrackApplication.setVehicleInfo(vehicleInfo);

					i = new Intent(context, AlertMessageActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);

					break;

				case "Dialer":
					dialog.dismiss();

					AxesTrackApplication.setVehicleInfo(vehicleInfo);

					String mobileNumber = vehicleInfo.getDriverMobile();
					// "Doesn't Exist" marks a missing driver number. ACTION_DIAL only opens the
					// dialer, so no call permission is needed.
					if (mobileNumber.contains("Doesn't Exist")){
						Toast.makeText(context, getResources().getString(R.string.phone), Toast.LENGTH_LONG).show();
					}else{

						i = new Intent(android.content.Intent.ACTION_DIAL);
						i.setData(Uri.parse("tel:" + Uri.encode(mobileNumber.trim())));
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);
					}
					break;

				// Share does not store vehicle info, unlike the other items; everything comes from
				// the local vehicleInfo.
				case "Share":
					dialog.dismiss();
					String map = "http://maps.google.com/maps?q=loc:"
							+ vehicleInfo.getLatitude() + ","
							+ vehicleInfo.getLongitude() + " ("
							+ vehicleInfo.getVehicleName() + ")";
					String message = "Vehicle Name - "
							+ vehicleInfo.getVehicleName() + "\n" + " Location - "
							+ vehicleInfo.getLocation() + "\n" + " mobile - "
							+ vehicleInfo.getDriverMobile() + "\n" + " Date - "
							+ vehicleInfo.getDate();


					// Non-GPS vehicles get their extra info instead of a map link. Each
					// "|"-separated entry must contain ":" or reading non_gps_vals[1] throws.
					// "invoice" and "docnum" are renamed anywhere in the string, values included,
					// so "invoice:123|docnum:9" appends "PGI - 123  DI - 9  " straight after the
					// date.
					if(!Utility.getNonGpsCheck(vehicleInfo)) {
						message = message + "\n" + " Map - "
								+ Uri.parse(map);
					}else{

						if (vehicleInfo.getExtraInfo() != null && vehicleInfo.getExtraInfo().length()>0){

							for (String extraInfo : vehicleInfo.getExtraInfo().replace("invoice","PGI").replace("docnum","DI").split("\\|")) {
								LogUtils.debug("hello", extraInfo);
								String non_gps_vals[] = extraInfo.split(":");
								message = message + non_gps_vals[0] + " - " + non_gps_vals[1] + "  ";
							}
						}
					}

					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);

					sendIntent.putExtra(Intent.EXTRA_TEXT, message);
					sendIntent.setType("text/plain");
					context.startActivity(sendIntent);
					break;

				case "Trip Summary":


					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);



					// Login type 3 opens trip analysis directly. Other types must first pass
					// through the consignee dialog, whose callback opens it.
					if (AxesTrackApplication.getLoginType(getActivity()) == 3) {
						Intent i2 = new Intent(getActivity(), TripAnalysisActivity.class);
						context.startActivity(i2);

					} else {

						ConsineeDialogFragment consineeDialogFragment =
								new ConsineeDialogFragment(getActivity(), new ConsineeDialogFragment.OnFragmentInteractionListener() {
									@Override
									public void onFragmentInteraction(String douMsg) {
										Intent i2 = new Intent(getActivity(), TripAnalysisActivity.class);
										context.startActivity(i2);
									}
								});
						consineeDialogFragment.show(getChildFragmentManager(), "hello");
					}


					break;

				case "Lock":

					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);
					i = new Intent(getActivity(), DeviceCommands.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
					break;

				// These five reports share ReportActivity; the clicked label travels as
				// "reportName" to pick the report.
				case "Geo Fence":
				case "Sensor Report":
				case "Movement Report":
				case "Daily Utilisation":
				case "Day Wise KM":
					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);
					i = new Intent(getActivity(), ReportActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("reportName", clickedName);
					LogUtils.debug("VehicleList","reportName>>> "+clickedName);
					context.startActivity(i);
					break;

				case "Event Log":
					reportClickedFromVehicleList=true;
					dialog.dismiss();
					Home.getActivityInstance().reportClicked();
					break;

				case "Performance":
					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);
					Intent intent = new Intent(getActivity(),PerformanceReportActivity.class);
					context.startActivity(intent);
					break;

				case "Link":
					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);
					createLifeDialog();
					break;

				case "Documents":
					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);
					context.startActivity(new Intent(getActivity(), DocumentUploadNewActivity.class));
					break;

				// Opens the same DeviceCommands screen as "Lock".
				case "Device Command":
					dialog.dismiss();

					i = new Intent(getActivity(),DeviceCommands.class);

					LogUtils.debug("position",""+R.id.info);
					AxesTrackApplication.setVehicleInfo(vehicleInfo);

					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
					break;
				}
			}
		});

	}

	/**
	 * Offers 24, 48 or 72 hour links for the current vehicle. The non-cancelable progress dialog
	 * is shown before the request and the choice dialog is closed after it.
	 */
	private void createLifeDialog() {
		dialog_link = new ProgressDialog(context);
		dialog_link.setMessage("Please wait getting data...");
		dialog_link.setCancelable(false);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final LayoutInflater inflater = context.getLayoutInflater();
		final View dialog_life = inflater.inflate(R.layout.dialog_life_spann, null);

		builder.setView(dialog_life);

		Random ran = new Random();

		int[] geofence = new int[]{R.drawable.geofence_116,R.drawable.geofence_114,R.drawable.geofence_111,
				R.drawable.geofence_110,R.drawable.geofence_108,R.drawable.geofence_106,R.drawable.geofence_105,
				R.drawable.geofence_104,R.drawable.geofence_103,R.drawable.geofence_102,R.drawable.geofence_101,
				R.drawable.geofence_115,
		};

		int geo = ran.nextInt(11);

		ImageView maps = (ImageView) dialog_life.findViewById(R.id.image_map);
		TextView titleText  = (TextView) dialog_life.findViewById(R.id.title);

			// Reads the vehicle from application state, so callers must call setVehicleInfo first,
			// as "Link" does.
			titleText.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());


		FrameLayout title = (FrameLayout) dialog_life.findViewById(R.id.title_layout);



		// The flag section is shown only for country code "IN".
		if(!AxesTrackApplication.getCountryCode(getContext()).equals("IN")){
			RelativeLayout rl = (RelativeLayout) dialog_life.findViewById(R.id.flag);
			rl.setVisibility(View.GONE);
		}
		if (AxesTrackApplication.getUserType(context).equals("2") && (AxesTrackApplication.getLoginType(context) != utils.DEALER)) {
			title.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_yellow_2));
		}

		maps.setImageDrawable(ContextCompat.getDrawable(context, geofence[geo]));
		final AlertDialog dialog = builder.create();


		dialog_life.findViewById(R.id.hr24).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog_link.show();
				getApi(24);
				dialog.dismiss();
			}
		});

		dialog_life.findViewById(R.id.hr48).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog_link.show();
				getApi(48);
				dialog.dismiss();
			}
		});

		dialog_life.findViewById(R.id.hr72).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog_link.show();
				getApi(72);
				dialog.dismiss();
			}
		});



		if (dialog!=null) {
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}
		dialog.show();

	}
	/**
	 * Style 0 is the spinner, so the max and progress values have no visible effect. It cannot be
	 * cancelled by back or outside touch.
	 */
	private void showDailog() {


		progressBar = new ProgressDialog(getActivity());
		progressBar.setMessage("Please Wait ...");
		progressBar.setProgressStyle(0);
		progressBar.setProgress(0);
		progressBar.setCancelable(false);
		progressBar.setMax(100);
		progressBar.setCanceledOnTouchOutside(false);
		progressBar.show();
	}


}
