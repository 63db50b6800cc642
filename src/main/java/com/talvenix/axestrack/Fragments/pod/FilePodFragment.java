/*
 * Collects a proof-of-delivery filing for one trip, or shows one that was already filed. The
 * fragment is built with a trip record and a mode flag. onCreateView binds the views and fills in
 * the trip details, and when the flag is 1 it fetches the stored filing and shows it with its
 * fields disabled. In filing mode the user picks images, signs, rates and submits. getData checks
 * the inputs and a re-entered password, uploads the signature, then uploads each picked image one
 * after another, and sends the save request only after the last upload completes; that chain
 * shares state through signatureURL, pod_image, count and MYFILES.
 */
package com.talvenix.axestrack.Fragments.pod;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Activities.TripAnalysisActivity;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.CustomViews.DrawSign;
import com.talvenix.axestrack.Fragments.TripAnalysis.MainListFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.AWS_ImageUpload;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.extra;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.Pod_recieved;
import com.talvenix.axestrack.Vo.TripAnalysis;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.constant.ImageProvider;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FilePodFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FilePodFragment extends Fragment implements View.OnClickListener
{

	
	
	/**
	 * The system re-creates fragments through this no-argument constructor, so newInstance passes
	 * the trip and the mode in the arguments Bundle.
	 */
	public FilePodFragment()
	{
		// Required empty public constructor
	}

	/**
	 * Request code given to requestPermissions; onRequestPermissionsResult ignores every other
	 * code.
	 */
	public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 10;
	// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	/**
	 * In filing mode, changes to this bar write Recieved through the listener set in setup; in
	 * view mode it is set from the stored status and disabled.
	 */
	AppCompatRatingBar ratingbar;
	TextView Destination;
	TextView Origin;

	EditText bad_qlty_qty_et;
	ImageView clearandclose;
	EditText different_qty_et;
	ProgressBar pbr;
	/**
	 * Written only by getPath, as the index of the MediaStore DATA column.
	 */
	private int column_index;
	EditText open_qty_et;
	ImageView iv_smily;
	ImageView others_iv;
	EditText others_qty_et;
	LinearLayout others_qty_ll;
	/**
	 * Filled on a background thread in FetchForTrips and read in onPostExecute; if parsing fails
	 * it keeps its previous value, and any exception from reading it there is caught.
	 */
	Pod_recieved pod_recieved;
	TextView qty_num;

	LinearLayout received_issues;
	EditText recieved_qty_et;


	private TextView vehicle;
	EditText short_qty_et;
	TextView Recieved_date_time;
	EditText Remarks;
	private ArrayList<String> stringArrayList = new ArrayList<String>();
	static final int REQUEST_IMAGE_CAPTURE = 1;
	/**
	 * Whole-star rating as text, sent as recieved_status; "0" means not rated, and getData refuses
	 * to submit while it is "0".
	 */
	public String Recieved = "0";
	// Thumbs up "1" or down "0"; Recieved holds the rating alone.
	String GoodsRecieved = "0";
	// The screen's activity, kept so that a filing still uploading when the user leaves is completed.
	private Activity activity;
	public String SignatureImageUrl = "";
	public String Pod_Image_Url = "";
	/**
	 * Formatted once with the yyyyMMdd_HHmmss pattern when the fragment is created, so every
	 * upload of one filing shares it in its key and only the S or P_n suffix tells the uploads
	 * apart.
	 */
	public String date = (new SimpleDateFormat("yyyyMMdd_HHmmss")).
			format(new Date());
	/**
	 * Built in two steps: the date picker sets the date part and the time picker appends the time.
	 */
	String DateTime;
	/**
	 * Holds the copied signature drawing that was written to SignatureImageUrl.
	 */
	Bitmap signatureBitmap = null;
	/**
	 * Both the index of the next image to upload and the number already uploaded; sendImagesofPod
	 * resets it to 0.
	 */
	int count = 0;
	ArrayList<Uri> url = new ArrayList<>();
	/**
	 * Evaluates to "String"; both Volley requests are queued under this tag.
	 */
	private String TAG = String.class.getSimpleName();
	/**
	 * The five image slots show the first five files of MYFILES in pick order.
	 */
	SimpleDraweeView pod_iv1;
	private ImageView pod_iv11;
	SimpleDraweeView pod_iv2, pod_iv3, pod_iv4, pod_iv5;
	ImageView recieved_no;
	ImageView recieved_yes;

	TextView invoice;
	TextView invoice_date;
	TextView submit;

	/**
	 * Picked image files in pick order, with large ones replaced by compressed copies. At least
	 * one is required to submit, and the file at index k is uploaded with the suffix P_(k+1).
	 */
	private ArrayList<File> MYFILES = new ArrayList<>();
	RadioButton good;
	RadioButton bad;
	private InputStream in;
	LinearLayout recieve_container;
	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment FilePodFragment.
	 */
	public static FilePodFragment newInstance(TripAnalysis param1, int param2)
	{
		// TripAnalysis goes in through putSerializable, so it must be Serializable.
		FilePodFragment fragment = new FilePodFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_PARAM1, param1);
		args.putInt(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Every listener set here goes to this fragment's onClick, which acts only on the ids it has
	 * cases for; clicks from other views, such as the quantity fields, match no case and do
	 * nothing.
	 */
	private void initialise(View rootView)
	{
		ratingbar = rootView.findViewById(R.id.ratingbar);
		vehicle = rootView.findViewById(R.id.vehicle);
		pbr = rootView.findViewById(R.id.pbr);
		recieved_qty_et = rootView.findViewById(R.id.recieved_qty_et);
		invoice = rootView.findViewById(R.id.invoice);
		invoice.setOnClickListener(this);
		invoice_date = rootView.findViewById(R.id.invoice_date);
		invoice_date.setOnClickListener(this);
		qty_num = rootView.findViewById(R.id.qty_num);
		qty_num.setOnClickListener(this);
		Origin = rootView.findViewById(R.id.Origin);
		Origin.setOnClickListener(this);
		Destination = rootView.findViewById(R.id.Destination);
		Destination.setOnClickListener(this);
		Recieved_date_time = rootView.findViewById(R.id.Received_date_time);
		Recieved_date_time.setOnClickListener(this);
		submit = rootView.findViewById(R.id.submit);
		submit.setOnClickListener(this);
		recieved_yes = rootView.findViewById(R.id.recieved_yes);
		recieved_yes.setOnClickListener(this);
		recieved_no = rootView.findViewById(R.id.received_no);
		recieved_no.setOnClickListener(this);
		// signature_iv is a field declared further down, beside mParam1.
		signature_iv = rootView.findViewById(R.id.signature_iv);
		signature_iv.setOnClickListener(this);
		pod_iv1 = rootView.findViewById(R.id.pod_iv1);
		pod_iv2 = rootView.findViewById(R.id.pod_iv2);
		pod_iv3 = rootView.findViewById(R.id.pod_iv3);
		pod_iv4 = rootView.findViewById(R.id.pod_iv4);
		pod_iv5 = rootView.findViewById(R.id.pod_iv5);
		pod_iv1.setOnClickListener(this);
		pod_iv2.setOnClickListener(this);
		pod_iv3.setOnClickListener(this);
		pod_iv4.setOnClickListener(this);
		pod_iv5.setOnClickListener(this);
		recieve_container = rootView.findViewById(R.id.recieve_container);
		recieve_container.setOnClickListener(this);
		received_issues = rootView.findViewById(R.id.received_issues);
		received_issues.setOnClickListener(this);
		others_qty_ll =rootView. findViewById(R.id.others_qty_ll);
		others_qty_ll.setOnClickListener(this);
		Remarks = rootView.findViewById(R.id.Remarks);
		short_qty_et = rootView.findViewById(R.id.short_qty_et);
		short_qty_et.setOnClickListener(this);
		open_qty_et = rootView.findViewById(R.id.open_qty_et);
		open_qty_et.setOnClickListener(this);
		different_qty_et = rootView.findViewById(R.id.different_qty_et);
		different_qty_et.setOnClickListener(this);
		bad_qlty_qty_et = rootView.findViewById(R.id.bad_qlty_qty_et);
		bad_qlty_qty_et.setOnClickListener(this);
		others_qty_et = rootView.findViewById(R.id.others_qty_et);
		others_qty_et.setOnClickListener(this);
		clearandclose = rootView.findViewById(R.id.clearandclose);
		clearandclose.setOnClickListener(this);
		good = rootView.findViewById(R.id.good);
		bad = rootView.findViewById(R.id.bad);
		iv_smily = rootView.findViewById(R.id.iv_smily);

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Fresco has to be initialised before onCreateView inflates the SimpleDraweeView image
		// slots.
		Fresco.initialize(getActivity());
		if (getArguments() != null)
		{
			// setup reads mParam1 directly, so the fragment expects arguments from newInstance.
			mParam1 = (TripAnalysis) getArguments().getSerializable(ARG_PARAM1);
			mParam2 = getArguments().getInt(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_file_pod, container, false);
		activity = getActivity();
		// initialise binds the views before setup writes to them, and FetchForTrips runs after
		// setup so the stored values replace the defaults setup filled in.
		initialise(rootView);
		setup();
		// Mode 1 views an existing filing; any other value leaves the form open for a new one.
		if (mParam2 == 1)
		{
			FetchForTrips();
			LogUtils.debug("pod_recieved"," pod_recieved   ");

		}
		return rootView;
	}

	/**
	 * Sends a GET to gettrippod with the stored credentials, the destination track number and the
	 * invoice. An empty reply or "Trip details did not found" closes the host activity; any other
	 * reply is parsed off the main thread and shown in the views.
	 */
	private void FetchForTrips()
	{
		pbr.setVisibility(View.VISIBLE);
		String url = Axestrack.Url_Path + "axestrack/gettrippod/?uname=" + AxesTrackApplication.getUserName(getActivity()) + "&pwd=" + AxesTrackApplication.getPassword(getActivity()) + "&utype=D&tracknum=" + mParam1.dest_tracknumb +"&invoice=" + mParam1.invoice ;
		LogUtils.debug("pod_recieved"," pod_recieved   ");
		// The password is masked before the url is logged
		LogUtils.debug("   url", "" + url.replace("&pwd=" + AxesTrackApplication.getPassword(getActivity()) + "&", "&pwd=***&"));
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>()
		{
			@Override
			public void onResponse(final String response)
			{
				pbr.setVisibility(View.GONE);
				if (response.trim().isEmpty())
				{
					Toast.makeText(getActivity(), "No Trips Found", Toast.LENGTH_SHORT).show();
					getActivity().finish();
				} else if (response.trim().equalsIgnoreCase("Trip details did not found"))
				{
					Toast.makeText(getActivity(), "Trip details did not found", Toast.LENGTH_SHORT).show();

					getActivity().finish();
				} else
				{
					// JSON parsing runs in doInBackground, and onPostExecute updates the views
					// back on the main thread.
					new AsyncTask<Void, Void, ArrayList<TripAnalysis>>()
					{

						@Override
						protected ArrayList<TripAnalysis> doInBackground(Void... params)
						{
							try
							{
								// This first parse only logs tracknumb; if it fails, the failure
								// is logged and the Gson parse below still runs on its own.
								JSONObject json = new JSONObject(response.toString());

								LogUtils.debug("pod_recieved", " pod_recieved      " + json.get("tracknumb"));
							} catch (Exception e)
							{
								LogUtils.debug("Error", String.valueOf(e.getMessage()));
							}


							try
							{
								// Keeps only the first element of the parsed list; an empty list
								// throws here, the exception is caught, and pod_recieved keeps its
								// previous value.
								pod_recieved = TripAnalysisActivity.getModalFromGsonpod_recieved(response.toString(), getActivity()).get(0);
								LogUtils.debug("pod_recieved", "pod_recieved -- " + pod_recieved.invoice + pod_recieved.pod_imgurl);
							} catch (Exception e)
							{
								LogUtils.debug("Error", String.valueOf(e.getMessage()));
							}

							// Returns the shared static list from MainListFragment, which
							// onPostExecute uses only to log its size.
							return MainListFragment.tripAnalysises;
						}

						@Override
						protected void onPostExecute(ArrayList<TripAnalysis> trip)
						{
							super.onPostExecute(trip);
							LogUtils.debug("inflated", "" + trip.size());
							try
							{

								// Each stored value fills a field, and the field is then disabled
								// so the shown filing cannot be edited; invoice_date instead loses
								// its click listener.
								open_qty_et.setText(pod_recieved.pod_openqty);
								open_qty_et.setEnabled(false);
								short_qty_et.setText(pod_recieved.pod_shortqty);
								short_qty_et.setEnabled(false);
								bad_qlty_qty_et.setText(pod_recieved.pod_badqualityqty);
								bad_qlty_qty_et.setEnabled(false);
								others_qty_et.setText(pod_recieved.pod_otherissue);
								others_qty_et.setEnabled(false);
								invoice_date.setText(pod_recieved.pod_dttime);
								invoice_date.setOnClickListener(null);
								ratingbar.setRating(pod_recieved.pod_recstatus);
								ratingbar.setEnabled(false);
								// The placeholder image and background are cleared so that only
								// the signature Picasso loads is shown.
								signature_iv.setImageResource(0);
								signature_iv.setBackgroundResource(0);
								Picasso.get().load(pod_recieved.pod_signurl).fit().into(signature_iv);

								SimpleDraweeView[] images = {pod_iv1, pod_iv2, pod_iv3, pod_iv4, pod_iv5};
								// Image urls are joined with a literal "||"
								String[] imgpath = pod_recieved.pod_imgurl.replaceFirst("^\\|\\|", "").split("\\|\\|");
								if (imgpath.length > 0)
								{
									// The loop is bounded by both lengths, so with seven urls only
									// the first five are shown.
									for (int i = 0; i < imgpath.length && i < images.length; i++)
									{
										utils.ChangeUserImage(images[i], imgpath[i]);
									}
								}


							} catch (Exception e)
							{
								LogUtils.debug("Exc", String.valueOf(e));
							}
						}
					}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				pbr.setVisibility(View.GONE);
				Toast.makeText(getActivity(), "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
			}
		});
		// Each attempt may take up to 90000 ms, with Volley's default retry count and backoff
		// multiplier.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// Adding request to request queue
		AxesTrackApplication.getInstance(getActivity()).addToRequestQueue(stringRequest, TAG);
	}

	/**
	 * Setting the initial parameters
	 */

	private void setup()
	{
		Calendar dateandtime = Calendar.getInstance();
		int cYear = dateandtime.get(Calendar.YEAR);
		int cMonth = dateandtime.get(Calendar.MONTH);
		int cDay = dateandtime.get(Calendar.DAY_OF_MONTH);
		int cHour = dateandtime.get(Calendar.HOUR_OF_DAY);
		int cMinute = dateandtime.get(Calendar.MINUTE);
		// The parts are not zero-padded, so 9:05 on the third day of the third month shows as
		// "...-3-3 9:5"; months are 0-based in Calendar, hence the +1.
		Recieved_date_time.setText(String.valueOf(cYear + "-" + (cMonth + 1) + "-" + (cDay) + " " + cHour + ":" + cMinute));
		others_qty_ll.setVisibility(View.VISIBLE);

		ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
		{
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
			{
				// The cast drops half stars, so 3.5 becomes "3" and 0.5 becomes "0", which getData
				// treats as no rating.
				Recieved=String.valueOf((int) rating);
			}
		});

		invoice.setText("Invoice : " + mParam1.invoice);
		try
		{
			// Keeps only the first space-separated token, which is the date part of a value such
			// as "<date> <time>".
			invoice_date.setText("" + mParam1.invoicedate.split(" ")[0]);
			try
			{
				// Keeps the first three space-separated tokens. A value with fewer tokens throws
				// an index exception, which is caught here so that qty_num is still filled.
				Origin.setText(mParam1.startdttime.split(" ")[0] + " " + mParam1.startdttime.split(" ")[1] + " " + mParam1.startdttime.split(" ")[2]);
				LogUtils.debug("FilePod", mParam1.startdttime.split(" ")[0]);
				Destination.setText(mParam1.enddttime.split(" ")[0]+" "+mParam1.enddttime.split(" ")[1]+" "+mParam1.enddttime.split(" ")[2]);
				LogUtils.debug("FilePod", mParam1.enddttime.split(" ")[0]);
			} catch (IndexOutOfBoundsException e)
			{
				e.printStackTrace();
			}
			qty_num.setText(""+mParam1.quantity);
		} catch (Exception e)
		{
			LogUtils.debug("exc", e.getMessage());
		}
		// Set outside the try, so the vehicle name is shown even when the date fields fail.
		vehicle.setText("Vehicle : " + mParam1.vehicle_name);
	}

	/**
	 * Clears The Image
	 */

	public void clear_recieved_type()
	{
		others_iv.setImageResource(0);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.signature_iv:
			{
				// Opens the signing dialog. Its clear button wipes the canvas, and Finish copies
				// the drawing into a new mutable ARGB_8888 bitmap, which is shown and then saved
				// to a file.
				final View signaure_layout = LayoutInflater.from(getActivity()).inflate(R.layout.signing_layout, null, false);
				final DrawSign ds = signaure_layout.findViewById(R.id.ds);
				ImageView clear = signaure_layout.findViewById(R.id.clear);
				clear.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						ds.clearCanvas();
					}
				});
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setView(signaure_layout).setNegativeButton("Finish", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								LogUtils.debug("fin", "ish");
								signatureBitmap = ds.getCanvasBitmap();
								signatureBitmap = signatureBitmap.copy(Bitmap.Config.ARGB_8888, true);
								signature_iv.setBackgroundColor(Color.WHITE);
								signature_iv.setImageBitmap(signatureBitmap);
								try
								{
									// The saved file's path becomes SignatureImageUrl. If the save
									// throws, the field keeps its old value, so a first failed
									// save leaves it empty and getData asks for a signature again.
									SignatureImageUrl = String.valueOf(Utility.createImageFile(getActivity(), signatureBitmap).getAbsolutePath());
								} catch (IOException e)
								{
									e.printStackTrace();
								}
							}
						}
				).show();
			}
			break;
			case R.id.clearandclose:
			{
				// Closing hands off to the activity's back handling.
				getActivity().onBackPressed();
			}
			break;
			case R.id.Received_date_time:
			{
				datePicker();
			}
			break;
			// All five slots open the same picker. New picks are appended to MYFILES rather than
			// placed in the slot that was tapped.
			case R.id.pod_iv5:
			case R.id.pod_iv4:
			case R.id.pod_iv3:
			case R.id.pod_iv2:
			case R.id.pod_iv1:
			{
				dispatchTakePictureIntent();

			}
			break;
			case R.id.received_no:
			{
				// Thumbs down hides the received-details container and swaps both icons to show
				// the choice.
				GoodsRecieved = "0";
				recieve_container.setVisibility(View.GONE);
				recieved_yes.setImageResource(R.drawable.ic_thumbs_up_grey);
				recieved_no.setImageResource(R.drawable.ic_thumbs_down);
			}
			break;
			case R.id.recieved_yes:
			{
				GoodsRecieved = "1";
				recieve_container.setVisibility(View.VISIBLE);
				recieved_yes.setImageResource(R.drawable.ic_thumbs_up);
				recieved_no.setImageResource(R.drawable.ic_thumbs_down_grey);
			}
			break;

			case R.id.submit:
			{

				// Submission goes through the checks in getData before anything is uploaded.
				getData();

			}
			break;
		}
	}


	/**
	 * Trip record from the arguments; its invoice, track numbers, dates, quantity and vehicle name
	 * feed the views, the upload keys and both requests.
	 */
	private TripAnalysis mParam1;
	/**
	 * Mode flag from the arguments; 1 means view the existing filing.
	 */
	private int mParam2;
	ImageView signature_iv;
	/**
	 * Remote URL of the uploaded signature, set when that upload completes and sent as
	 * signatureURL in the save request.
	 */
	public String signatureURL;


	/**
	 * Checks, in order, the received quantity, the rating, the signature and at least one image,
	 * and stops at the first that fails with a toast. It then asks for the password and compares
	 * the trimmed input, ignoring case, with the stored one; on a match it starts the upload chain
	 * with the signature.
	 */
	private void getData()
	{
		if (recieved_qty_et.length() == 0)
		{
			Toast.makeText(getActivity(), "Please Add Recieved Quantity", Toast.LENGTH_SHORT).show();
		} else if (Recieved.equalsIgnoreCase("0"))
		{
			Toast.makeText(getActivity(), "Please Add Rating", Toast.LENGTH_SHORT).show();
		} else if (SignatureImageUrl.length() == 0)
		{
			Toast.makeText(getActivity(), "Please Add Signature", Toast.LENGTH_SHORT).show();
		} else if (MYFILES.size() == 0)
		{
			Toast.makeText(getActivity(), "Please Add POD Image", Toast.LENGTH_SHORT).show();
		} else
		{
			View et_layout = LayoutInflater.from(getActivity()).inflate(R.layout.et_layout, null, false);
			final EditText pass = et_layout.findViewById(R.id.pass);
			AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());

			adb.setView(et_layout).setPositiveButton("Confirm", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					String password = pass.getText().toString().trim();
					if (password.isEmpty())
					{
						Toast.makeText(getActivity(), "Password Field can not be empty", Toast.LENGTH_SHORT).show();
					} else if (!password.equalsIgnoreCase(AxesTrackApplication.getPassword(getActivity())))
					{
						Toast.makeText(getActivity(), "Password do not match", Toast.LENGTH_SHORT).show();
					} else
					{
						// The dialog is dismissed and the progress bar shown before the first
						// upload, and the bar stays up until the chain ends or fails.
						dialog.dismiss();
						pbr.setVisibility(View.VISIBLE);
						// The signature goes up first under the key user_tracknumb_date_S.
						// COMPLETED stores its URL and starts the image uploads, FAILED hides the
						// progress bar and shows the state, and other states are ignored.
						new AWS_ImageUpload(getActivity(), "pods", new AWS_ImageUpload.Workdone()
						{
							@Override
							public void WorkFinish(int progress, TransferState state, Uri url)
							{
								if (state.toString().equalsIgnoreCase("COMPLETED"))
								{
									signatureURL = String.valueOf(url);
									Log.d("My_Tag_", "Signature : " + signatureURL);
									sendImagesofPod();
								} else if (state.toString().equalsIgnoreCase("FAILED"))
								{
									pbr.setVisibility(View.GONE);
									Toast.makeText(activity, state.toString(), Toast.LENGTH_SHORT).show();
								}
							}
						}).execute(SignatureImageUrl, AxesTrackApplication.getUserName(getActivity()) + "_" + mParam1.tracknumb + "_" + date + "_" + "S");
					}
				}
			}).show();


		}
	}

	/**
	 * Relative image keys, each preceded by "||", so two images give "||pods/x||pods/y";
	 * FetchForTrips strips the leading separator when reading them back.
	 */
	public String pod_image;

	/**
	 * Uploads MYFILES one at a time, passing the same callback again so each completion starts the
	 * next upload. With two files: index 0 completes, count becomes 1, 1 is not 2, so index 1 goes
	 * up as P_2; when it completes, count becomes 2 and the save request is sent.
	 */
	private void sendImagesofPod()
	{
		pod_image = "";
		count = 0;
		AWS_ImageUpload.Workdone workdone = new AWS_ImageUpload.Workdone()
		{
			@Override
			public void WorkFinish(int progress, TransferState state, Uri url)
			{
				if (state.toString().equalsIgnoreCase("COMPLETED"))
				{
					String ImgProf = String.valueOf(url);
					// Strips AWS_ImageUpload.Path from the returned URL and adds the "pods/"
					// prefix, so only a relative key is stored.
					ImgProf = ImgProf.replace(AWS_ImageUpload.Path, "");
					pod_image = pod_image + "||" + String.valueOf("pods/" + ImgProf);
					Log.d("My_Tag_", "ImageProf : " + pod_image);
					count++;
					if (MYFILES.size() == count)
					{
						sendServerRequest();
					} else
					{
						// Here this is the anonymous Workdone itself, which is what keeps the
						// chain going.
						sendtheData(count, this, MYFILES.get(count).getAbsolutePath());
					}
				} else if (state.toString().equalsIgnoreCase("FAILED"))
				{
					// A failed upload ends the chain: the progress bar is hidden and no save
					// request is sent.
					pbr.setVisibility(View.GONE);
				}
			}
		};
		sendtheData(count, workdone, MYFILES.get(count).getAbsolutePath());
	}

	/**
	 * The key suffix is 1-based, so index 0 is uploaded as "..._P_1".
	 */
	private void sendtheData(int final_count, AWS_ImageUpload.Workdone workdone, String images)
	{
		new AWS_ImageUpload(activity, "pods", workdone).execute(images, AxesTrackApplication.getUserName(activity) + "_" + mParam1.tracknumb + "_" + date + "_" + "P_" + (final_count + 1));
	}

	/**
	 * Empty quantity fields are sent as "0". The remark packs the received quantity and the
	 * remarks into one text: quantity 10 and remarks "ok" give "{ { recieved_qty : 10 }, { remarks
	 * : ok } }" before URL encoding.
	 */
	private void sendServerRequest()
	{
		String url = null;
		try
		{
			String url_open_qty = open_qty_et.getText().toString().trim().isEmpty() ? "0" : open_qty_et.getText().toString().trim(),
					url_short_qty = short_qty_et.getText().toString().trim().isEmpty() ? "0" : short_qty_et.getText().toString().trim(),
					url_bad_qty = bad_qlty_qty_et.getText().toString().trim().isEmpty() ? "0" : bad_qlty_qty_et.getText().toString().trim(),
					differentproduct_qty = different_qty_et.getText().toString().trim().isEmpty() ? "0" : different_qty_et.getText().toString().trim();

			url = Axestrack.Url_Path +"axestrack/savetrippod/?uname=" + AxesTrackApplication.getUserName(activity) + "&pwd=" + AxesTrackApplication.getPassword(activity) +
					"&utype=D&invoice=" + mParam1.invoice +
					"&trackNum=" + mParam1.dest_tracknumb +
					"&recieved_status=" + Recieved +
					"&short_qty=" + URLEncoder.encode(url_short_qty, "UTF-8") +
					"&open_qty=" + URLEncoder.encode(url_open_qty, "UTF-8") +
					"&different_product_qty=" + URLEncoder.encode(differentproduct_qty, "UTF-8") +
					"&bad_quality_qty=" + URLEncoder.encode(url_bad_qty, "UTF-8") +
					"&otherIssue=" + URLEncoder.encode(others_qty_et.getText().toString().trim() + "", "UTF-8") +
					"&recieved_time=" + URLEncoder.encode(Recieved_date_time.getText().toString().trim(), "UTF-8") +
					"&remark=" + URLEncoder.encode(String.valueOf("{ { recieved_qty : " + recieved_qty_et.getText().toString().trim() + " }, { remarks : " + Remarks.getText().toString().trim() + " } }"), "UTF-8") +
					"&signatureURL=" + signatureURL +
					"&pod_image=" + URLEncoder.encode(pod_image, "UTF-8");

		} catch (UnsupportedEncodingException e)
		{
			// Every Java platform is required to support UTF-8, so this catch, which would leave
			// url null, is not expected to run.
			e.printStackTrace();
		}

		// The password is masked before the url is logged
		LogUtils.debug("url", "<--> " + (url == null ? null : url.replace("&pwd=" + AxesTrackApplication.getPassword(activity) + "&", "&pwd=***&")));

		StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>()
		{
			@Override
			public void onResponse(final String response)
			{
				LogUtils.debug("String ", "response -----------> " + response);
				// The server answers "1" on success, which closes the activity and toasts; any
				// other body is shown to the user as it is.
				if (response.toString().trim().equalsIgnoreCase("1"))
				{
					activity.finish();
					Toast.makeText(activity, "Pod Filled", Toast.LENGTH_SHORT).show();

				} else
				{
					Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();
				}
				pbr.setVisibility(View.GONE);
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				pbr.setVisibility(View.GONE);
				Toast.makeText(activity, "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
			}
		});
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// Adding request to request queue
		AxesTrackApplication.getInstance(activity).addToRequestQueue(stringRequest, TAG);
	}


	/**
	 * Without camera permission it only asks for it, and onRequestPermissionsResult calls back
	 * here once the permission is granted. With permission it opens a picker that offers both
	 * camera and gallery, allows multiple picks, outputs PNG and limits the gallery to PNG and
	 * JPEG types.
	 */
	private void dispatchTakePictureIntent()
	{
		if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
		{
			requestCameraPermission();
		} else
		{
			launcher.launch(ImagePicker.with(getActivity()).provider(ImageProvider.BOTH).setMultipleAllowed(true).setOutputFormat(Bitmap.CompressFormat.PNG).galleryMimeTypes(new String[]{"image/png", "image/jpeg", "image/jpg"}).createIntent());
		}
	}

	/**
	 * Returns true only when camera permission is already held. The runtime request is made only
	 * on Android M and later, where runtime permissions exist.
	 */
	private boolean requestCameraPermission()
	{
		List<String> listPermissionsNeeded = new ArrayList<>();
		if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
		{
			listPermissionsNeeded.add(Manifest.permission.CAMERA);
		}

		if (!listPermissionsNeeded.isEmpty())
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
						REQUEST_ID_MULTIPLE_PERMISSIONS);
			}
			return false;
		}

		return true;
	}

	/**
	 * Looks for CAMERA among the returned permissions; a grant reopens the picker and a denial
	 * shows a toast.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS)
		{
			if (grantResults.length > 0)
			{
				for (int i = 0; i < permissions.length; i++)
				{
					if (permissions[i].equals(Manifest.permission.CAMERA))
					{
						if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
						{
							LogUtils.debug("msg", "location granted");
							dispatchTakePictureIntent();

						} else
						{
							Toast.makeText(getActivity(), "Please give camera permission to proceed", Toast.LENGTH_SHORT).show();
						}
					}
				}

			}
		}

	}

	/**
	 * Looks up the MediaStore DATA column for the uri and returns its path; when the query finds
	 * no row, it returns the uri's own string instead.
	 */
	public String getPath(Uri uri)
	{
		String[] projection = {MediaStore.Images.Media.DATA};
		Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
		if (cursor == null || !cursor.moveToFirst())
		{
			return uri.toString();
		} else
		{
			getActivity().startManagingCursor(cursor);
			column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();

			return cursor.getString(column_index);
		}
	}

	/**
	 * Picker results arrive through launcher, so this override only passes the call to super.
	 */
	@Override
	public void onActivityResult(final int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Registered as a field initializer, so it exists before the fragment starts, as
	 * registerForActivityResult requires. Only RESULT_OK results are handled.
	 */
	ActivityResultLauncher<Intent> launcher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(), result ->
			{
				if (result.getResultCode() == Activity.RESULT_OK)
				{
					try
					{
						synchronized (this)
						{
							// The picker marks a single result with "extra.file_path" and a
							// multiple one with "extra.multiple_file_path"; both branches turn
							// each result into a File, compress it if large and append it.
							if (result.getData().hasExtra("extra.file_path"))
							{
								File file = extra.getFile(getActivity(), result.getData().getData());
								LogUtils.debug("Image Uploaded", "part 1 -> " + file.length());
								// Images larger than 2 MB are compressed before upload
								if ((file.length()) / 1024.0 / 1024.0 > 2)
								{
									try
									{
										// file.length() is in bytes, so 3,145,728 bytes gives 3.0
										// and is compressed, while exactly 2,097,152 gives 2.0 and
										// is kept. If compression throws, the original file is
										// kept.
										file = new File(Utility.compressImage(file.getAbsolutePath(), requireContext()));
										LogUtils.debug("Image Uploaded", "par 2 -> " + file.length());
									} catch (Exception e)
									{
										e.printStackTrace();
									}

								}
								MYFILES.add(file);
								try
								{
									// Slots are filled in order. With fewer than five files, the
									// first missing index throws, the exception is caught below,
									// and the remaining slots stay as they were.
									setImageRequestInView(pod_iv1, MYFILES.get(0).getAbsoluteFile());
									setImageRequestInView(pod_iv2, MYFILES.get(1).getAbsoluteFile());
									setImageRequestInView(pod_iv3, MYFILES.get(2).getAbsoluteFile());
									setImageRequestInView(pod_iv4, MYFILES.get(3).getAbsoluteFile());
									setImageRequestInView(pod_iv5, MYFILES.get(4).getAbsoluteFile());
								} catch (Exception e)
								{
									e.printStackTrace();
								}

							} else if (result.getData().hasExtra("extra.multiple_file_path"))
							{
								for (Uri uri : ImagePicker.getAllFile(result.getData()))
								{
									File file = extra.getFile(getActivity(), uri);
									LogUtils.debug("Image Uploaded", "part 1 -> " + file.length());
									// Images larger than 2 MB are compressed before upload
									if ((file.length()) / 1024.0 / 1024.0 > 2)
									{
										try
										{
											file = new File(Utility.compressImage(file.getAbsolutePath(), requireContext()));
											LogUtils.debug("Image Uploaded", "par 2 -> " + file.length());
										} catch (Exception e)
										{
											e.printStackTrace();
										}

									}
									MYFILES.add(file);
								}
								try
								{
									// Same order and stopping rule as the single-pick branch: slot
									// i shows MYFILES index i until an index is missing.
									for (int i = 0; i < 5; i++)
									{
										if (i == 0)
										{
											setImageRequestInView(pod_iv1, MYFILES.get(0).getAbsoluteFile());
										} else if (i == 1)
										{
											setImageRequestInView(pod_iv2, MYFILES.get(1).getAbsoluteFile());
										} else if (i == 2)
										{
											setImageRequestInView(pod_iv3, MYFILES.get(2).getAbsoluteFile());
										} else if (i == 3)
										{
											setImageRequestInView(pod_iv4, MYFILES.get(3).getAbsoluteFile());
										} else if (i == 4)
										{
											setImageRequestInView(pod_iv5, MYFILES.get(4).getAbsoluteFile());
										}
									}
								} catch (Exception e)
								{
									e.printStackTrace();
								}

							}

						}

					} catch (IOException e)
					{
						e.printStackTrace();
					}

				}
			});


	private void setImageRequestInView(final SimpleDraweeView view, File file)
	{
		view.setImageURI(Uri.fromFile(file));
	}

	/**
	 * The invoice date, parsed with the "yyyy-MM-dd hh:mm:ss.SSS" pattern, becomes the earliest
	 * date that can be picked; a null, empty or unparseable value falls back to now. After a date
	 * is chosen, a 24-hour time picker opens at the current hour and minute.
	 */
	private void datePicker()
	{
		final Calendar c = Calendar.getInstance();
		int mYear = c.get(Calendar.YEAR); // current year
		int mMonth = c.get(Calendar.MONTH); // current month
		int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
		Date date;
		SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS");

		try
		{
			date = mParam1.invoicedate != null && !mParam1.invoicedate.equalsIgnoreCase("") ? inputFormat.parse("" + mParam1.invoicedate) : new Date();
		} catch (Exception e)
		{
			date = new Date();
			LogUtils.debug("check", "  -- " + e.getMessage());
		}
		DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener()
		{

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
								  int dayOfMonth)
			{
				// DatePicker months are 0-based, so the seventh day of the third month arrives as
				// 2 and is written as "...-3-7".
				DateTime = String.valueOf(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
				int hour = c.get(Calendar.HOUR_OF_DAY);
				int minute = c.get(Calendar.MINUTE);
				final TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener()
				{

					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute)
					{
						// Appended to the date part, without padding, so 14:05 gives "...-3-7
						// 14:5", and the combined text replaces the received time.
						DateTime += " " + hourOfDay + ":" + minute;
						Recieved_date_time.setText(DateTime);
					}
				}, hour, minute, true);
				timePickerDialog.show();
			}

		}, mYear, mMonth, mDay);
		try
		{
			// If the minimum date cannot be set, the failure is logged and the picker opens with
			// no lower limit.
			datePickerDialog.getDatePicker().setMinDate(date.getTime());

		} catch (Exception e)
		{
			LogUtils.debug("hello","--"+e.getMessage());
		}
		datePickerDialog.show();
	}
}
