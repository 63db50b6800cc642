/*
 * Shows the company's sites in a two-column grid. It reuses the list held by AxesTrackApplication
 * when that list is non-empty, and otherwise fetches sites from the server with Volley. A fetch
 * sends the last saved modification time, stores each returned site in the local database, and
 * saves the newest ModifyDT as the next starting time. It then reloads the whole list from the
 * database and hands it back to the application. A bottom tab bar refreshes, opens the map, or
 * swaps in sell and buy screens, and it slides away while the grid scrolls. A menu search view
 * filters the loaded sites by name, and with no connection the screen is replaced by TapToRetry.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Activities.SellProductsActivity;
import com.talvenix.axestrack.Activities.SiteDetailsMapActivity;
import com.talvenix.axestrack.Adapter.SiteDetailsAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.CustomObserver.SiteDetailsListInterface;
import com.talvenix.axestrack.Fragments.Tcommerse.BuyProductFragment;
import com.talvenix.axestrack.Fragments.Tcommerse.SellProductsFragment;
import com.talvenix.axestrack.Listeners.HidingScrollListener;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class siteDetailsFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	public Context context;
	View siteView;
	String siteURL = Axestrack.Url_Path + "getcompanysite/";
	RecyclerView recyclerView;
	private SiteDetailsAdapter adapter;
	FloatingActionButton optionFab;
	private LinearLayout myTabs;
	private TabLayout tabs;

	private OnFragmentInteractionListener mListener;
	/**
	 * Full list behind the grid; searchsite filters this list, never the subset on screen, and
	 * each fetch replaces the reference instead of changing the old list.
	 */
	private ArrayList<SiteInfo> siteList = new ArrayList<SiteInfo>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		siteView = inflater.inflate(R.layout.fragment_sitedetails, container, false);
		context=siteView.getContext();
		recyclerView = siteView.findViewById(R.id.siteList);
		int numberOfColumns = 2;
		GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), numberOfColumns);
		// With two columns, a span of 2 fills the whole row and a span of 1 puts two items side by
		// side; until an adapter exists every position takes the full row.
		mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				if(adapter!=null){
					return adapter.getcolumNum(position);}
				else{
					return 2;}

			}
		});
		recyclerView.setLayoutManager(mGridLayoutManager);
		// Must run after recyclerView is assigned, because setupTabBar attaches its hide-on-scroll
		// listener to it.
		setupTabBar( siteView);
		this.setHasOptionsMenu(true);
		// Tapping a site opens the map with that site passed under "OBJECT_SITE_INFO"; it is
		// assigned before any adapter is built, since each adapter is given this listener.
		mSiteDetailsListner = new SiteDetailsListInterface() {
			@Override
			public void callback(SiteInfo objsite, View v) {
				Intent intent = new Intent(siteView.getContext(), SiteDetailsMapActivity.class);
				intent.putExtra("OBJECT_SITE_INFO", objsite);
				startActivity(intent);
			}
		};
		// Looked up before setTheRefreshToPullEnabled and GetSitesThroughVolley, which both use
		// it.
		swipeContainerSites = (SwipeRefreshLayout) siteView.findViewById(R.id.AxestrackSiteContainer);
		setTheRefreshToPullEnabled();
		// A non-empty list kept by the application is shown without a network call, so only the
		// first load, or one made while that list is empty, starts a fetch here.
		if(AxesTrackApplication.GetSiteList().size()>0){
			try {
				siteList = AxesTrackApplication.GetSiteList();
				adapter = new SiteDetailsAdapter(siteView.getContext(),
						siteList, mSiteDetailsListner, "Other");
				recyclerView.setAdapter(adapter);
			}
			catch (Exception ex){
				Toast.makeText(context.getApplicationContext(), "Please refresh the list", Toast.LENGTH_SHORT).show();
			}

		}
		else{
		// Posted so the spinner is switched on from the UI thread's queue after the current layout
		// work, rather than inside onCreateView.
		swipeContainerSites.post(new Runnable() { @Override public void run() { swipeContainerSites.setRefreshing(true); }});
		GetSitesThroughVolley();
		}

		return siteView;
	}

	private void setupTabBar(final View currentView) {
		myTabs = currentView.findViewById(R.id.myTabs);
		tabs = currentView.findViewById(R.id.tabs);
		// Refresh and map tabs sit at positions 0 and 1; Sell and Buy are added at 2 and 3 only
		// when commerce is enabled and a commerce user string is stored, and the switch below
		// relies on these positions.
		tabs.addTab(tabs.newTab());
		tabs.getTabAt(0).setIcon(R.drawable.w_refresh);
		tabs.getTabAt(0).setText("Refresh");
		tabs.addTab(tabs.newTab());
		tabs.getTabAt(1).setIcon(R.drawable.w_webview);
		tabs.getTabAt(1).setText("MAp View");
		if(Utility.IsEcomerceEnabled(getActivity())) {
			if (Utility.getTheTCommerceUser(getActivity()).length() > 0) {
				tabs.addTab(tabs.newTab());
				tabs.addTab(tabs.newTab());
				tabs.setTabTextColors(ColorStateList.valueOf(Color.WHITE));
				tabs.getTabAt(2).setIcon(R.drawable.w_add);
				tabs.getTabAt(3).setIcon(R.drawable.w_buy);
				tabs.getTabAt(2).setText("Sell");
				tabs.getTabAt(3).setText("Buy");
			}
		}
		tabs.setSelected(false);
		// Selecting and reselecting run the same action per position, so tapping the current tab
		// again repeats it; leaving a tab does nothing.
		tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {

				int positiontab=tab.getPosition();
				switch (positiontab) {
					case 0:
						swipeContainerSites.setRefreshing(true);
						GetSitesThroughVolley();
						break;
					case 1:
						// The map is opened after confirmation and without a site extra, unlike a
						// tap on one site in the grid.
						new AlertDialog.Builder(getActivity()).setMessage("Do You want to View your all Sites?").
								setPositiveButton("Yes", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										Intent intent = new Intent(siteView.getContext(), SiteDetailsMapActivity.class);
										startActivity(intent);
									}
								}).setNegativeButton("Cancel", null).show();
						break;
					case 2:
						// Replaces the main container and adds the change to the back stack, so
						// Back returns to this list; the new fragment is tagged "TECommerce".
						getFragmentManager().beginTransaction().replace(R.id.container_body, SellProductsFragment.newInstance("", ""), "TECommerce").addToBackStack(SellProductsFragment.class.getName()).commit();
						break;
					case 3:
						getFragmentManager().beginTransaction().replace(R.id.container_body, BuyProductFragment.newInstance("", ""), "TECommerce").addToBackStack(BuyProductFragment.class.getName()).commit();
					break;
				}

			}
			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				switch (tab.getPosition()) {
					case 0:
						swipeContainerSites.setRefreshing(true);
						GetSitesThroughVolley();
						break;
					case 1:
						new AlertDialog.Builder(getActivity()).setMessage("Do You want to View your all Sites?").
								setPositiveButton("Yes", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										Intent intent = new Intent(siteView.getContext(), SiteDetailsMapActivity.class);
										startActivity(intent);
									}
								}).setNegativeButton("Cancel", null).show();
						break;
					case 2:
						getFragmentManager().beginTransaction().replace(R.id.container_body, SellProductsFragment.newInstance("", ""), "TECommerce").addToBackStack(SellProductsActivity.class.getName()).commit();
						break;
					case 3:
						getFragmentManager().beginTransaction().replace(R.id.container_body, BuyProductFragment.newInstance("", ""), "TECommerce").addToBackStack(BuyProductFragment.class.getName()).commit();
						break;
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}
		});
		// Hiding moves the bar down by its own height, off the bottom edge; showing moves it back
		// to zero offset.
		recyclerView.addOnScrollListener(new HidingScrollListener() {

			@Override
			public void onHide() {
				myTabs.animate().translationY(myTabs.getHeight()).setInterpolator(new AccelerateInterpolator(2));
			}

			@Override
			public void onShow() {
				myTabs.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
			}
		});

	}

	private SwipeRefreshLayout swipeContainerSites;
	SiteDetailsListInterface mSiteDetailsListner;
	/**
	 * On ICE_CREAM_SANDWICH and later, pulling down calls refreshTheListContent; a missing refresh
	 * layout only shows a toast.
	 */
	public void setTheRefreshToPullEnabled() {


		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (null != swipeContainerSites) {
				swipeContainerSites.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						refreshTheListContent();
					}
				});
			}
			if (null != swipeContainerSites) {
				swipeContainerSites.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
			}
			if (null == swipeContainerSites) {
				Toast.makeText(context.getApplicationContext(), "Swipe To Refresh is not supported on your Android Version!", Toast.LENGTH_SHORT).show();
			}


		}
	}
	/**
	 * new Handler() uses the current thread's looper, so the fetch runs on a later pass of that
	 * queue with no extra delay, outside the onRefresh callback itself.
	 */
	private void refreshTheListContent() {

		new Handler().postDelayed(new Runnable()

		{
			@Override
			public void run() {
				GetSitesThroughVolley();
			}
		}, 0);
	}
	/*************************
	 * Search View Started
	 *****/
	private SearchView searchview;
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.vehiclelist_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.searchView:

				// The search view is set up each time the item is selected, and the query listener
				// is attached again each time.
				searchview = (SearchView) item.getActionView();
				EditText searchEditText = (EditText) searchview.findViewById(R.id.search_src_text);
				searchEditText.setTextColor(getResources().getColor(R.color.white));
				searchEditText.setHintTextColor(getResources().getColor(R.color.white));
				// An empty list gets one of two messages: wait if a refresh is running, otherwise
				// pull to refresh.
				if (siteList.size() == 0) {

					if (swipeContainerSites.isRefreshing()) {
						Toast.makeText(siteView.getContext(),
								"Please wait for processing completed", Toast.LENGTH_LONG)
								.show();
					} else {
						Toast.makeText(siteView.getContext(),
								"There is no item in list please pull to refresh the list",
								Toast.LENGTH_LONG).show();
					}

				}

				if (siteList.size() != 0) {
					// The hint shows the count, e.g. 12 loaded sites give "12 Geo Fences".
					searchview.setQueryHint(siteList.size() + " Geo Fences");
				}
				// Both submitting and each typed change filter the list, so results update while
				// typing.
				searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

					@Override
					public boolean onQueryTextSubmit(String query) {
						searchsite(query);
						return true;
					}

					@Override
					public boolean onQueryTextChange(String query) {
						searchsite(query);
						return true;
					}
				});

				break;

			default:
				break;
		}

		return true;
	}
	/**
	 * Collapses and unfocuses the search view first, so no filtered view stays open over the list
	 * being reloaded.
	 */
	public void GetSitesThroughVolley() {


		if(null!=searchview) {
			searchview.setIconified(true);
			searchview.clearFocus();
		}
		if(Utility.isConnectedToInternet(siteView.getContext())) {
			// siteList is emptied before the request, so until a response arrives, search finds no
			// sites and shows the empty-list messages.
			siteList=new ArrayList<SiteInfo>();
			try {
				// The saved last-modified time is URL-encoded into fdt, so the server is asked for
				// changes since then; tdt is sent empty.
				String encodeLastModifiedTime = URLEncoder.encode(Utility.getLastModifiedTimeSites(context), "utf-8");
				final String web_service_url = Axestrack.Url_Path + "getcompanysite/?cid=" + AxesTrackApplication.getWebCompanyId(context) + "&uid=" + AxesTrackApplication.getWebUserId(context) + "&fdt=" + encodeLastModifiedTime + "&tdt=";
				LogUtils.debug("site url---", web_service_url);

				StringRequest jsonArrayRequest = new StringRequest(Request.Method.GET, web_service_url, new Response.Listener<String>() {
							JSONArray jsonArray;

							@Override
							public void onResponse(String response) {
								try {
									DatabaseHandler dbInstance = DatabaseHandler.getInstance(siteView.getContext().getApplicationContext());
									final DatabaseContentHelper dbHandler = new DatabaseContentHelper(siteView.getContext());
									jsonArray = new JSONArray(response.toString());
									LogUtils.debug("site response---", response.toString());
									String refreshDateToSet = "";
									// Long.MIN_VALUE marks "no time seen"; with an empty response
									// it stays, and the saved time is left unchanged.
									long timeInMiliSecond = Long.MIN_VALUE;
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject obj = jsonArray.getJSONObject(i);
										String SiteID = obj.getString("SiteId");
										String SiteName = obj.getString("SiteName");
										// SiteType is read and discarded; getString still throws
										// JSONException when it is missing, sending the whole
										// response to the catch below.
										obj.getString("SiteType");
										double Lati = obj.getDouble("Lati");
										double Longi = obj.getDouble("Longi");
										double RadLati = obj.getDouble("DistLat");
										double RadLong = obj.getDouble("DistLong");
										String RadIn = obj.getString("ModifyDT");
										// Each site is written to the database before its date is
										// parsed, so a date that fails to parse does not stop the
										// insert.
										dbHandler.InsertSiteData(new SiteInfo(SiteID, Lati, Longi, RadLati, RadLong, RadIn, SiteName));
										Date d = new Date();
										// ModifyDT is parsed as day/month/year with a 12-hour
										// clock; if parsing fails, d keeps the current time, which
										// then counts as the newest time.
										SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.ENGLISH);
										try {
											d = sdf.parse(RadIn);
										} catch (ParseException e) {
											e.printStackTrace();
										}

										// Keeps the largest parsed time across all records, so the
										// next request starts from the newest change in this
										// batch.
										if (d.getTime() > timeInMiliSecond) {
											timeInMiliSecond = d.getTime();
										}
									}
									dbInstance.close();
									if (timeInMiliSecond != Long.MIN_VALUE) {
										Date d = new Date(timeInMiliSecond);
										// Saved with a 24-hour clock in year-month-day order,
										// unlike the incoming format; this string becomes fdt on
										// the next fetch.
										SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
										refreshDateToSet = f.format(d);
										Utility.setLastModifiedTimeSites(siteView.getContext(), refreshDateToSet);
									}

									if (swipeContainerSites.isRefreshing()) {
										swipeContainerSites.setRefreshing(false);
									}


									// The grid is built from the database, not from the response,
									// so sites from earlier incremental fetches still appear.
									siteList = dbHandler.getAllSites();
									AxesTrackApplication.SetSiteList(siteList);
									adapter = new SiteDetailsAdapter(siteView.getContext(),
											siteList, mSiteDetailsListner, "other");
									recyclerView.setAdapter(adapter);
								} catch (JSONException e) {
									LogUtils.debug("Error", String.valueOf(e));
									Toast.makeText(siteView.getContext(), "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
									if (swipeContainerSites.isRefreshing()) {
										swipeContainerSites.setRefreshing(false);
									}
									// On bad JSON the grid falls back to the sites already stored
									// in the database.
									siteList = new DatabaseContentHelper(siteView.getContext()).getAllSites();
									adapter = new SiteDetailsAdapter(siteView.getContext(),
											siteList, mSiteDetailsListner, "other");
									recyclerView.setAdapter(adapter);
								}
								// Runs even after a JSONException, which reads the list back from
								// the database too.
								AxesTrackApplication.SetSiteList(siteList);
							}


						}, new Response.ErrorListener()

						{

							@Override
							public void onErrorResponse(VolleyError error) {
								LogUtils.debug("Volley error", String.valueOf(error));
								Toast.makeText(siteView.getContext(), "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
								DatabaseHandler.getInstance(siteView.getContext().getApplicationContext());
								final DatabaseContentHelper dbHandler = new DatabaseContentHelper(siteView.getContext());
								if (swipeContainerSites.isRefreshing()) {
									swipeContainerSites.setRefreshing(false);
								}


								siteList = dbHandler.getAllSites();
								AxesTrackApplication.SetSiteList(siteList);
								adapter = new SiteDetailsAdapter(siteView.getContext(),
										siteList, mSiteDetailsListner, "other");
								recyclerView.setAdapter(adapter);
							}
						}

				);
				// The request runs on the application's shared Volley queue under the tag
				// "SiteList".
				AxesTrackApplication.getInstance(siteView.getContext()).

						addToRequestQueue(jsonArrayRequest, "SiteList");
			}
			catch (Exception e){
				// Reached if encoding the time or building the request throws; the spinner is not
				// stopped on this path.
				e.printStackTrace();
				Toast.makeText(siteView.getContext(), "Error in Retrieving Data", Toast.LENGTH_SHORT).show();}
		}else{
			// Offline, the list is replaced by TapToRetry and the change is added to the back
			// stack.
			Fragment fragment = new TapToRetry();
			FragmentManager manager = getActivity().getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.addToBackStack(null);
			transaction.replace(R.id.container_body,fragment);
			transaction.commit();

		}
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	@Override
	public void onDetach() {
		super.onDetach();
	}

	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}



	private ArrayList<SiteInfo> searchlist;
	/**
	 * Case-insensitive substring match on site names; e.g. "dep" matches "Main Depot", and an
	 * empty query matches every site.
	 */
	public void searchsite(String query)
	{
		// A new list on each call, so results come only from the current query.
		searchlist = new ArrayList<SiteInfo>();

		for (int i = 0; i < siteList.size(); i++) {
			String siteName = siteList.get(i).getSiteName();
			// typed text is matched literally, so characters like "(" don't break the search
			Pattern p = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);
			Matcher m = p.matcher(siteName);
			boolean b = m.find();

			if(b){
				searchlist.add(siteList.get(i));
			}

			// The adapter is rebuilt inside the loop, so the last pass shows every match; with an
			// empty siteList the loop never runs and the grid is left as it was.
			adapter = new SiteDetailsAdapter(siteView.getContext(),
					searchlist, mSiteDetailsListner, "other");
			recyclerView.setAdapter(adapter);
		}



	}
}
