/*
 * Shows one load's bid details fetched from the server and lets the user post a new bid price for
 * it. onCreate reads the order ID from the launching intent and starts BiddingDetailsTask. That
 * task POSTs the order, user and company IDs, parses the JSON array into BidInfo objects and, on
 * success, fills the text views from the first one and enables the confirm button. Tapping the
 * heading text view runs that fetch again, while tapping confirm runs BiddingUpdateTask with the
 * first bid's ID and the typed price. The update task clears the screen, posts the update, shows a
 * toast for the returned status and finishes the activity. The tasks pass results back through the
 * shared fields errorType, currentBid, myBidInfoList and bidUpdateStatus.
 */
package com.talvenix.axestrack.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.BidInfo;
import com.talvenix.axestrack.Vo.OrderIDInfo;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TruckBookingDetails extends Activity {

	/**
	 * Latest details task. onCreate and each heading tap replace it, so onDestroy can cancel only
	 * the most recent one.
	 */
	BiddingDetailsTask bidingtask;
	Button lConfirmButton;
	private String orderDetailURL = Axestrack.Url_Path+"api/tb/seetheorderdetails/";
	private String biddingDetailURL = Axestrack.Url_Path+"api/tb/seebiddingdetails/";	
	private String bidupdateUrl = Axestrack.Url_Path+"api/tb/updatemybidprice/";
	/**
	 * Text taken from the bid box at the moment of the confirm tap; only a non-empty value reaches
	 * BiddingUpdateTask.
	 */
	private String bidPrice=null;
	/**
	 * Status read from the last update response. It starts at 0 and keeps its previous value when
	 * a request fails before any element is parsed.
	 */
	private long bidUpdateStatus = 0;
	/**
	 * Static, so it outlives this activity instance. It is replaced each time a non-empty reply is
	 * parsed, including one cut short by an error code.
	 */
	private static ArrayList<BidInfo> myBidInfoList;
	EditText bidText;
	/**
	 * Stays null until a fetch parses a first element that is not an error code; the confirm
	 * button is only enabled after such a fetch.
	 */
	private BidInfo currentBid=null;
	TextView bidDetails;
	private String orderIdFromIntent=null;
	/**
	 * Outcome shared between doInBackground and onPostExecute of the details task: 1 means at
	 * least one bid was parsed, 0 means a network or parse failure, and negative values are server
	 * codes.
	 */
	private int errorType = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_truckconfirm);
				
		this.setTitle("Load Alert");
		bidingtask=new BiddingDetailsTask();
		
		lConfirmButton = (Button)findViewById(R.id.buttonYesTruck);
		// Kept disabled until BiddingDetailsTask succeeds, which guarantees currentBid is set
		// before the click handler below reads its ID.
		lConfirmButton.setEnabled(false);
		lConfirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bidPrice=bidText.getText().toString();
				if(bidPrice.length()>0)
				{
					BiddingUpdateTask up=new BiddingUpdateTask();
					// Packs URL, bid ID and price into one '#'-joined string that doInBackground
					// splits; for "url#57#1200", params[1] is "57" and params[2] is "1200".
					up.execute(new String[]{bidupdateUrl+"#"+currentBid.getBidID()+"#"+bidPrice});
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Please make some entry in BID BOX", Toast.LENGTH_LONG).show();
				}
			}
		});
		Intent i=getIntent();
		bidText=(EditText)findViewById(R.id.bidprice);
		bidDetails=(TextView)findViewById(R.id.TextView_Heading3);
		bidDetails.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Guards against a missing order ID, but the first fetch in onCreate runs without
				// this check.
				if(orderIdFromIntent!=null && orderIdFromIntent.length()>0)
				{
					// A fresh task is created because an AsyncTask instance can be executed only
					// once.
					bidingtask=new BiddingDetailsTask();
					bidingtask.execute(new String[]{biddingDetailURL+"#"+orderIdFromIntent+"#"+AxesTrackApplication.getWebUserId(getApplicationContext())+"#"+AxesTrackApplication.getWebCompanyId(getApplicationContext())});
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Unable to Fetch The order ID", Toast.LENGTH_LONG).show();
				}
				
			}
		});
		// Null when the intent has no extra under this key; the concatenation below then posts the
		// text "null" as the order ID.
		orderIdFromIntent=(String)i.getSerializableExtra("OrdeID");
		bidingtask=new BiddingDetailsTask();
		bidingtask.execute(new String[]{biddingDetailURL+"#"+orderIdFromIntent+"#"+AxesTrackApplication.getWebUserId(getApplicationContext())+"#"+AxesTrackApplication.getWebCompanyId(getApplicationContext())});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel(true) interrupts the background thread, and AsyncTask then calls onCancelled
		// instead of onPostExecute, so a late reply doesn't touch the views.
		if (!(bidingtask.isCancelled())){
			bidingtask.cancel(true);
		}
	}
	private class BiddingDetailsTask extends AsyncTask<String, Integer, Boolean> {

		/**
		 * Built when the task object is constructed, so every new task brings its own dialog;
		 * setCancelable(false) below keeps it up until onPostExecute dismisses it.
		 */
		final ProgressDialog progressDialog = new ProgressDialog(TruckBookingDetails.this);		

		@Override
		protected void onPreExecute() {
			progressDialog.setIndeterminate(true);		       
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Please Wait Getting The Bid Details...");

			progressDialog.show();
			// Reset to 0 before each fetch. doInBackground sets 1 for each bid it parses, 0 on
			// network or JSON failure, or the server code (0 to -5), and onPostExecute reads it.
			errorType = 0;
		}

		@Override
		protected Boolean doInBackground(String... param) {
			
			StringBuilder response = new StringBuilder();				
			ArrayList<BidInfo> bidInfoList = new ArrayList<BidInfo>();
			boolean result = true;				
			try {
				// param[0] is "url#orderId#userId#companyId"
				String[] params = param[0].split("#");
				
				// The connection uses the field URL directly; the URL part in params[0] is not
				// read.
				URL url = new URL(biddingDetailURL);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				
				// 60-second connect and read timeouts; a timeout throws into the catch below,
				// which returns false with errorType 0.
				conn.setConnectTimeout(60000);
				conn.setReadTimeout(60000);
				conn.setDoOutput(true);
				conn.setDoInput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type",	"application/x-www-form-urlencoded;");
				conn.setUseCaches(false);

				conn.connect();

				// writeBytes keeps only the low byte of each char, which loses nothing here
				// because URL-encoded text is all ASCII.
				DataOutputStream os = new DataOutputStream(conn.getOutputStream());
				StringBuilder postValues = new StringBuilder();

				// Each value is URL-encoded as UTF-8, so a '&' or '=' inside an ID can't split or
				// merge form fields.
				postValues.append("orderID=").append(URLEncoder.encode(params[1], "UTF-8"));
				postValues.append("&userId=").append(URLEncoder.encode(params[2], "UTF-8"));
				postValues.append("&cId=").append(URLEncoder.encode(params[3], "UTF-8"));
				
				os.writeBytes(postValues.toString());
		        os.flush();
		        os.close();
				
		        InputStream in = conn.getInputStream();
				BufferedReader rd = new BufferedReader(new InputStreamReader(in));
				String line;
				// readLine drops line breaks, so a reply spread over several lines is joined into
				// one string that still parses as JSON.
				while ((line = rd.readLine()) != null) {
					response.append(line);
				}
				try {
					rd.close();
				} catch (IOException exception) {
					exception.printStackTrace();
					errorType = 0;
					return false;
				}				
			
			} catch (Exception e) {
				e.printStackTrace();
				errorType = 0;
				return false;
			}

			try {		
				// A reply that is not a JSON array throws JSONException, which is handled below as
				// errorType 0.
				JSONArray jArray = new JSONArray(response.toString());
				// An empty array leaves errorType at 0 and myBidInfoList unchanged.
				if(jArray.length()>0)
				{
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject json_data = jArray.getJSONObject(i);
						String BidId = json_data.getString("bidId");
						long errBidId = Long.valueOf(BidId);
						// A bidId from 0 to -5 marks the reply as an error: its value goes into
						// errorType and parsing stops. For example, [{"bidId":"-2"}] gives result
						// false and errorType -2, and onPostExecute shows the red message.
						if(errBidId == 0 || errBidId == -1 || errBidId == -2 || errBidId == -3 || errBidId == -4 || errBidId == -5) 
						{
							result = false;
							errorType = (int)errBidId;
							break;
						}
						// Set for each parsed bid, so a later error element overwrites it with
						// that element's code.
						errorType = 1;
						String pickDate = json_data.getString("pickDate");
						String SourceCity = json_data.getString("sourceCity");
						String DestCity = json_data.getString("destCity");
						String truckType = json_data.getString("truckType");
						String GoodTy = json_data.getString("GoodsType");
						String Gooddet = json_data.getString("gooddetail");
						String LoadingT = json_data.getString("LoadingType");
						String TotalWeig = json_data.getString("totalweight");
						String NoofTruck = json_data.getString("noOfTruck");
						String PriceG = json_data.getString("price");
						String REmarks = json_data.getString("remarks");
						String ORderB = json_data.getString("order");
												
						BidInfo info = new BidInfo(BidId, pickDate, SourceCity, DestCity, truckType, GoodTy, Gooddet, LoadingT, TotalWeig, NoofTruck, PriceG, REmarks, ORderB);
						// This holds the first element parsed, the one shown, and its bid ID is the
						// one sent on confirm.
						if(i == 0)
							currentBid=info;
						bidInfoList.add(info);			
						}
					// Assigned even when the loop stopped on an error code after some bids were
					// parsed; that partial list is never shown because result is false.
					myBidInfoList = new ArrayList<BidInfo>();	
					myBidInfoList = bidInfoList;									
					}
										
			} catch (JSONException e) {
				e.printStackTrace();
				errorType = 0;
				return false;
			}
			return result;
		}
		@Override
		protected void onPostExecute(Boolean result) {
			progressDialog.dismiss();
			// Both checks are needed: an empty array returns true but leaves errorType at 0, so it
			// falls through to the error branch.
			if(result && errorType == 1) {
				
				lConfirmButton.setEnabled(true);
				// Non-empty here, because errorType 1 means at least one bid was added before the
				// list was stored.
				BidInfo currentBidInfo = myBidInfoList.get(0); 
				ImageView image =  (ImageView)findViewById(R.id.truckImage);
				image.setVisibility(View.VISIBLE);
				TextView textView3 =  (TextView)findViewById(R.id.TextView3);
				TextView textView6 =  (TextView)findViewById(R.id.TextView6);
				TextView textView9 =  (TextView)findViewById(R.id.TextView9);
				TextView textView10 =  (TextView)findViewById(R.id.TextView10);
				TextView textView11 =  (TextView)findViewById(R.id.TextView11);
				TextView textView12 =  (TextView)findViewById(R.id.TextView12);
				TextView textView13 =  (TextView)findViewById(R.id.TextView13);
				textView3.setText("From: "+currentBidInfo.getSourceCity());
				textView6.setText("To: "+currentBidInfo.getDestCity());
				textView9.setText("Pick Up Date: "+currentBidInfo.getPickUpDate());
				textView10.setText("Current Price: "+currentBidInfo.getPrice()+" "+getResources().getString(R.string.rs));
				textView11.setText("Goods Type: "+currentBidInfo.getGoodsType());
				textView12.setText("Truck Type: "+currentBidInfo.getTruckType());
				textView13.setText("Total Estimated Weight: "+currentBidInfo.getTotalEstimatedWeight());
			} else if (errorType != 1) {
				TextView textView = (TextView)findViewById(R.id.TextView3);
				textView.setText("Unable to Retrieve the Load Details, Please click on Load Details again!");
				textView.setTextColor(Color.RED);
			}

		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
			updateProgressBar(progress[0]);
		}

		protected void updateProgressBar(int i) {

		}


	}
	private class BiddingUpdateTask extends AsyncTask<String, Integer, Boolean> {

		final ProgressDialog progressDialog = new ProgressDialog(TruckBookingDetails.this);		

		@Override
		protected void onPreExecute() {
			progressDialog.setIndeterminate(true);		       
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Please Wait We are Uploading Your BID Details...");

			progressDialog.show();
			// onPostExecute of this task decides its message from bidUpdateStatus, not from
			// errorType.
			errorType = 1;
			TextView textView3 =  (TextView)findViewById(R.id.TextView3);
			TextView textView6 =  (TextView)findViewById(R.id.TextView6);
			TextView textView9 =  (TextView)findViewById(R.id.TextView9);
			TextView textView10 =  (TextView)findViewById(R.id.TextView10);
			TextView textView11 =  (TextView)findViewById(R.id.TextView11);
			TextView textView12 =  (TextView)findViewById(R.id.TextView12);
			TextView textView13 =  (TextView)findViewById(R.id.TextView13);
			textView3.setText("");
			textView6.setText("");
			textView9.setText("");
			textView10.setText("");
			textView11.setText("");
			textView12.setText("");
			textView13.setText("");
			// With the bid box and confirm button hidden, no second update can start; they are
			// never shown again because onPostExecute finishes the activity.
			bidText.setVisibility(View.GONE);
			lConfirmButton.setVisibility(View.GONE);
		}

		@Override
		protected Boolean doInBackground(String... param) {
			
			StringBuilder response = new StringBuilder();				
			boolean result = true;				
			try {
				// param[0] is "url#bidId#bidPrice"
				String[] params = param[0].split("#");
				
				// As in the details task, the field URL is used and params[0] is not read.
				URL url = new URL(bidupdateUrl);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				
				conn.setConnectTimeout(60000);
				conn.setReadTimeout(60000);
				conn.setDoOutput(true);
				conn.setDoInput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type",	"application/x-www-form-urlencoded;");
				conn.setUseCaches(false);

				conn.connect();

				DataOutputStream os = new DataOutputStream(conn.getOutputStream());
				StringBuilder postValues = new StringBuilder();

				// Form fields are Bid_ID and BidPrice, taken from the currentBid ID and the typed
				// price that onClick packed into param[0].
				postValues.append("Bid_ID=").append(URLEncoder.encode(params[1], "UTF-8"));
				postValues.append("&BidPrice=").append(URLEncoder.encode(params[2], "UTF-8"));
				os.writeBytes(postValues.toString());
		        os.flush();
		        os.close();
				
		        InputStream in = conn.getInputStream();
				BufferedReader rd = new BufferedReader(new InputStreamReader(in));
				String line;
				while ((line = rd.readLine()) != null) {
					response.append(line);
				}
				try {
					rd.close();
				} catch (IOException exception) {
					exception.printStackTrace();
					errorType = 0;
					return false;
				}				
			
			} catch (Exception e) {
				e.printStackTrace();
				errorType = 0;
				return false;
			}

			try {		
				JSONArray jArray = new JSONArray(response.toString());
				if(jArray.length()>0)
				{
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject json_data = jArray.getJSONObject(i);
						String r = "";
						// An element without bidId is recorded as -6, which onPostExecute reports
						// as a server exception.
						if(json_data.has("bidId"))
							r=json_data.getString("bidId");
						else
							r="-6";
						// Each element overwrites the status. When no element carries an error
						// code, the loop runs to the end and the last element's value decides the
						// message.
						bidUpdateStatus=Long.valueOf(r);
						
						// Codes 0 to -6 stop parsing at the first match; any other value, such as
						// 1, lets the loop continue.
						if(bidUpdateStatus == 0 || bidUpdateStatus == -1 || bidUpdateStatus == -2 || bidUpdateStatus == -3 || bidUpdateStatus == -4 || bidUpdateStatus == -5 ||
								bidUpdateStatus == -6) 
						{
							result = false;
							errorType = (int)bidUpdateStatus;
							break;
						}
						}												
					}
										
			} catch (JSONException e) {
				e.printStackTrace();
				errorType = 0;
				return false;
			}
			return result;
		}
		@Override
		protected void onPostExecute(Boolean result) {
			String message="";
			// Only 1, 0, -1 and -6 get text; for -2 to -5 or any other value the message stays
			// empty. After a network failure the status keeps its earlier value, which is 0 on
			// first use, so the toast reads "Error In Updating The Bid..".
			if(bidUpdateStatus == 1)
			{
				message="Your Bid Has been updated Successfully...";
				// The dialog is dismissed right after this, so the toast is what actually shows
				// the message.
				progressDialog.setMessage(message);
			}
			else if(bidUpdateStatus == 0)
			{
				message="Error In Updating The Bid..";
				progressDialog.setMessage(message);
			}
			else if(bidUpdateStatus == -1)
			{
				message="Bid ID Does not exist..";
				progressDialog.setMessage(message);
			}
			else if(bidUpdateStatus == -6)
			{
				message="Exception occured at server...";
				progressDialog.setMessage(message);
			}
			progressDialog.dismiss();
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
			// Runs on every outcome, so after any update attempt the user returns to the previous
			// screen.
			finish();

		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
			updateProgressBar(progress[0]);
		}

		protected void updateProgressBar(int i) {

		}


	}

	

	
	/**
	 * Posts an order ID to the order details URL, parses the reply into OrderIDInfo objects and
	 * stores them application-wide. It has no dialog and sets errorType only for server error
	 * codes.
	 */
	private class OrderDetailsTask extends AsyncTask<String, Integer, Boolean> {			

		@Override
		protected void onPreExecute() {			
		}

	
		@Override
		protected Boolean doInBackground(String... param) {
			StringBuilder response = new StringBuilder();			
			ArrayList<OrderIDInfo> orderInfoList = new ArrayList<OrderIDInfo>();
			boolean result = true;				
			try {
				// param[0] is "url#orderId"
				String[] params = param[0].split("#");
				
				// Uses the field URL; params[1] is the only part of the split input that is read.
				URL url = new URL(orderDetailURL);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				
				conn.setConnectTimeout(60000);
				conn.setReadTimeout(60000);
				conn.setDoOutput(true);
				conn.setDoInput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type",	"application/x-www-form-urlencoded;");
				conn.setUseCaches(false);

				conn.connect();

				DataOutputStream os = new DataOutputStream(conn.getOutputStream());
				StringBuilder postValues = new StringBuilder();

				postValues.append("orderID=").append(URLEncoder.encode(params[1], "UTF-8"));
				os.writeBytes(postValues.toString());
		        os.flush();
		        os.close();
				
		        InputStream in = conn.getInputStream();
				BufferedReader rd = new BufferedReader(new InputStreamReader(in));
				String line;
				while ((line = rd.readLine()) != null) {
					response.append(line);
				}
				try {
					rd.close();
				} catch (IOException exception) {
					exception.printStackTrace();
					return false;
				}				
			
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

			try {		
				JSONArray jArray = new JSONArray(response.toString());
				if(jArray.length()>0)
				{
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject json_data = jArray.getJSONObject(i);
						String OrderIDRespose = json_data.getString("orderId");
						long errorCode = Long.valueOf(OrderIDRespose);
						// Same error codes as the bid reply, but a network or JSON failure here
						// returns false without touching errorType.
						if(errorCode == 0 || errorCode == -1 || errorCode == -2 || errorCode == -3 || errorCode == -4 || errorCode == -5) {
							result = false;
							errorType = (int)errorCode;
							break;
						}
						String OrderDate = json_data.getString("orderDate");
						String SourceCity = json_data.getString("sourceCity");
						String pickUpCAddress = json_data.getString("pickUpCAddress");
						String pickUpDate = json_data.getString("pickUpDate");
						String DDate = json_data.getString("destCity");
						String DropAddress = json_data.getString("dropAddress");
						String DropDate = json_data.getString("dropDate");
						String TruckT = json_data.getString("truckType");
						String goodT = json_data.getString("GoodsType");
						String goodCa = json_data.getString("GoodsCategory");
						String loadT = json_data.getString("LoadingType");
						String totalWeight = json_data.getString("totalweight");
						String noOfTruck = json_data.getString("noOfTruck");
						String CStatus = json_data.getString("curentstatus");
						String lastSDate = json_data.getString("lastStatusDate");
						
						OrderIDInfo info = new OrderIDInfo(OrderIDRespose, OrderDate, SourceCity,pickUpCAddress,pickUpDate, DDate,DropAddress,DropDate,TruckT,goodT,goodCa,loadT,totalWeight,noOfTruck,CStatus,lastSDate);						 
						orderInfoList.add(info);			
						}
					// Stored even if the loop stopped on a later error code; an empty array skips
					// storing and makes result false.
					AxesTrackApplication.SetOrderList(orderInfoList);					
					}
				else
					result = false;
										
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
			return result;
		}
		@Override
		protected void onPostExecute(Boolean result) {			
			if(result) {
				
				lConfirmButton.setEnabled(true);
				// Reads the list back from the application store rather than from a field, and
				// shows its first order.
				OrderIDInfo currentOrderInfo = AxesTrackApplication.GetOrderList().get(0); 
				TextView textView3 =  (TextView)findViewById(R.id.TextView3);
				TextView textView6 =  (TextView)findViewById(R.id.TextView6);
				TextView textView9 =  (TextView)findViewById(R.id.TextView9);
				TextView textView10 =  (TextView)findViewById(R.id.TextView10);
				TextView textView11 =  (TextView)findViewById(R.id.TextView11);
				TextView textView12 =  (TextView)findViewById(R.id.TextView12);
				TextView textView13 =  (TextView)findViewById(R.id.TextView13);
				textView3.setText("From: "+currentOrderInfo.getSourceCity()+"("+currentOrderInfo.getPickUpDate()+")");
				textView6.setText("To: "+currentOrderInfo.getDestCity()+"("+currentOrderInfo.getDropDate()+")");
				textView10.setText("Last status update: "+currentOrderInfo.getLastStatusDate());
				textView11.setText("Goods Type: "+currentOrderInfo.getGoodsType());
				textView12.setText("Truck Type: "+currentOrderInfo.getTruckType());
				textView13.setText("Total Estimated Weight: "+currentOrderInfo.getTotalEstimatedWeight());
			}
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
			updateProgressBar(progress[0]);
		}

		protected void updateProgressBar(int i) {

		}

	}
}
