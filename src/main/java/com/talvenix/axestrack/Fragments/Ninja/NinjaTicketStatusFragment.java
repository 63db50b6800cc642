/*
 * Shows the user's support tickets, filtered by status and date range. The user picks a from-date
 * and a to-date in a bottom-sheet date picker. Its callback, onDateSet, fills both a display
 * string and a yyyy-MM-dd query string, and selectionType, set by whichever calendar control was
 * tapped, decides which end gets filled. The submit button maps the spinner label to a status code
 * and, once both date fields have text, calls getStatus, which sends the credentials, filter and
 * dates through Retrofit and parses the JSON "Table" array into NinjaSupportVo rows. setAdapter
 * then shows the rows in the RecyclerView, or a toast if there are none, and closes the progress
 * dialog that the submit handler opened.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.NinjaSupportAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.NinjaSupportVo;
import com.talvenix.axestrack.apis.ApiList;
import com.philliphsu.bottomsheetpickers.date.DatePickerDialog;

import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements the bottom-sheet picker's OnDateSetListener so createdialog can pass this fragment as
 * the callback target.
 */
public class NinjaTicketStatusFragment extends Fragment implements DatePickerDialog.OnDateSetListener{
    private static String ARG_PARAM1 = "param1";
    private static String ARG_PARAM2 = "param2";
    private Context context;
    private ImageView back;
    private RecyclerView recyclerView;
    private TextView fromtxt, totext, timefromtxt, timetotxt;
    private ImageView fromcal, tocal;
    private Retrofit retrofit;
    private Spinner spinner;
    /**
     * Maps each spinner label to the status code sent to the server; the lookup is by label text,
     * so the order of the types list need not match these codes.
     */
    private Map<String,Integer> typesMap;
    private Button status;
    private List<NinjaSupportVo> issue_list;
    private ProgressDialog dialog;
    private List<String> types;
    /**
     * 1 means the next picked date fills the from-field and 2 the to-field; the click handlers set
     * it just before showing a picker, and onDateSet reads it.
     */
    public int selectionType = 0;
    Calendar c;
    /**
     * The assignment inside the initializer lets all three fields share one Calendar read, so the
     * picker first opens on today's date; onDateSet later overwrites them with the last picked
     * date.
     */
    int startYear = (c = Calendar.getInstance()).get(Calendar.YEAR);
    int startMonth = c.get(Calendar.MONTH);
    int startDay = c.get(Calendar.DAY_OF_MONTH);
    public Date fromDate;
    public Date toDate;
    /**
     * Dates in yyyy-MM-dd form as sent to the server; each is set only together with its matching
     * text view in onDateSet.
     */
    String from_d, to_d;
    private String url = "https://fleet-portal.example/ninja/";

    public NinjaTicketStatusFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the two strings into the argument Bundle under ARG_PARAM1 and ARG_PARAM2.
     */
    public static NinjaTicketStatusFragment newInstance(String param1, String param2) {
        NinjaTicketStatusFragment fragment = new NinjaTicketStatusFragment();
        LogUtils.debug("Raise Ticket","Here");
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ticket_status, container, false);
        // With Level.NONE the interceptor logs nothing, so request and response bodies stay out of
        // the log.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logging).build();
        // The scalars converter makes the call return the body as a raw string, which getStatus
        // parses itself with org.json.
        retrofit = new Retrofit.Builder().baseUrl(url)
                .client(httpClient)
                .addConverterFactory(ScalarsConverterFactory.create()).build();
        context = getActivity();
        typesMap = new HashMap<>();
        issue_list = new ArrayList<NinjaSupportVo>();
        fromcal = (ImageView) view.findViewById(R.id.calimg);
        fromtxt = (TextView) view.findViewById(R.id.calfromtxt);
        tocal = (ImageView) view.findViewById(R.id.caltoimg);
        totext = (TextView) view.findViewById(R.id.caltotxt);
        timefromtxt = (TextView) view.findViewById(R.id.timefromtxt);
        timetotxt = (TextView) view.findViewById(R.id.timetotxt);
        // Not cancelable, so it stays up until one of the response paths in getStatus or
        // setAdapter dismisses it.
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait..");
        dialog.setCancelable(false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_ticket);
        // Turns off the list's own nested scrolling so it scrolls together with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        status = (Button) view.findViewById(R.id.submit_ticket);
        back = (ImageView) view.findViewById(R.id.back);
        spinner = (Spinner) view.findViewById(R.id.spinner);
        types = new ArrayList<String>();
        types.add("Completed");
        types.add("Pending");
        types.add("All");
        // These codes differ from the spinner positions: picking "Completed", at position 0, sends
        // 1, and "Pending", at position 1, sends 0.
        typesMap.put("Pending",0);
        typesMap.put("Completed",1);
        typesMap.put("All",2);
        //type adapter
        ArrayAdapter typeadapter = new ArrayAdapter<>(getActivity().getApplicationContext(), R.layout.register_drop_down, types);
        typeadapter.setDropDownViewResource(R.layout.register_drop_down_item);
        // Asks for the last entry, "All", as the preselected status.
        spinner.setSelection(types.size()-1);
        spinner.setSelected(true);
        spinner.setAdapter(typeadapter);
        spinner.setPrompt("Ticket Status");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        fromcal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideTheKeyboard();
                selectionType = 1;
                // A new picker is built on each tap, seeded with the last picked date or with
                // today's date.
                createdialog().show(getFragmentManager(),"start_date_picker");
            }
        });
        tocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideTheKeyboard();
                selectionType = 2;
                createdialog().show(getFragmentManager(),"end_date_picker");
            }
        });
        fromtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideTheKeyboard();
                selectionType = 1;
                createdialog().show(getFragmentManager(),"start_date_picker");
            }
        });
        totext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideTheKeyboard();
                selectionType = 2;
                createdialog().show(getFragmentManager(),"end_date_picker");
            }
        });
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the rows of any earlier query before the new one runs.
                recyclerView.setAdapter(null);
                    types = new ArrayList<String>();
                    // A fresh list, so the callback in getStatus appends only this response's
                    // rows.
                    issue_list = new ArrayList<>();
                    // Looks up the code by the selected label's text; for example "All" gives 2.
                    int spinnerval = typesMap.get(spinner.getSelectedItem().toString());
                    // The request goes out only when both date fields have text, and the progress
                    // dialog is shown first.
                    if(!fromtxt.getText().toString().equals("") && !totext.getText().toString().equals("")) {
                        dialog.show();
                        getStatus(spinnerval, from_d, to_d);
                    }else{
                        Toast.makeText(context,"Please enter the dates",Toast.LENGTH_SHORT).show();
                    }
            }
        });
        return view;
    }

    /**
     * Hides the soft keyboard for the view that has focus, if there is one, so it does not cover
     * the picker.
     */
    private void HideTheKeyboard() {
        // Check if no view has focus:
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // Storing the pick makes the next picker open on this date instead of today.
        startYear = year;
        startMonth = monthOfYear;
        startDay = dayOfMonth;
        // Any other value leaves both fields unchanged.
        switch (selectionType) {
            case 1:
                fromDate = mdy_to_date(dayOfMonth,monthOfYear,year);
                final String dateStr1 = date_to_str(fromDate,"dd-MMM-yyyy");
                from_d = date_to_str(fromDate,"yyyy-MM-dd");
                fromtxt.setText(dateStr1);
                break;
            case 2:
                toDate = mdy_to_date(dayOfMonth,monthOfYear,year);
                final String dateStr2 = date_to_str(toDate,"dd-MMM-yyyy");
                to_d = date_to_str(toDate,"yyyy-MM-dd");
                totext.setText(dateStr2);
                break;

        }

    }
    /**
     * Builds the bottom-sheet date picker with this fragment as its listener, seeded from
     * startYear, startMonth and startDay, and sets its header text colors.
     */
    private DialogFragment createdialog() {
        Calendar.getInstance();
        final com.philliphsu.bottomsheetpickers.date.DatePickerDialog dpd = com.philliphsu.bottomsheetpickers.date.DatePickerDialog.newInstance(this, startYear, startMonth, startDay);
        dpd.setHeaderTextColorSelected(0xFFFF4081);
        dpd.setHeaderTextColorUnselected(0x4AFF4081);
        dpd.setDayOfWeekHeaderTextColorSelected(0xFFFF4081);
        dpd.setDayOfWeekHeaderTextColorUnselected(0x4AFF4081);
        return dpd;

    }
    /**
     * Months are zero-based here, so month 0 is January; the result is midnight of that day in the
     * default time zone.
     */
    public Date mdy_to_date(int day, int month, int year){
        Calendar calendar = new GregorianCalendar(year, month, day);
        return calendar.getTime();
    }
    /**
     * Takes a one-based month, so 1 gives the first month name in the default locale; 0 or a
     * negative value throws ArrayIndexOutOfBoundsException.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month-1];
    }

    public String date_to_str(Date date, String format){
        // Locale.ENGLISH keeps MMM as English month abbreviations whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        String formattedDate = sdf.format(date);
        return formattedDate;
    }
    /**
     * Sends the stored user name, password, web user id and company id with the status code and
     * both dates. Results arrive in the callback, which fills issue_list and calls setAdapter.
     */
    private void getStatus(int spinner, String from_d, String to_d) {
        LogUtils.debug("Ticket Date","from > "+from_d+"to >"+to_d);
        // Retrofit builds a new ApiList implementation on each call from the instance configured
        // in onCreateView.
        ApiList service = retrofit.create(ApiList.class);
        Call<ResponseBody> cutissue = service.gettickets(AxesTrackApplication.getUserName(context),
                AxesTrackApplication.getPassword(context), String.valueOf(AxesTrackApplication.getWebUserId(context)),
                String.valueOf(AxesTrackApplication.getWebCompanyId(context)),spinner,from_d,"1028",to_d);
        cutissue.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtils.debug("NinjaTicket","url is >>"+call.request().url()+" "+response);
                    try {
                        // An unsuccessful status or a null body becomes an IOException, so it
                        // takes the same error path as a read failure.
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new IOException("HTTP " + response.code());
                        }
                        String jsonLine = response.body().string();
                        LogUtils.debug("NinjaTicket", "response ?" +jsonLine);
                        JSONObject jobj = new JSONObject(jsonLine);
                        // Rows are read from the "Table" array; a missing key or a wrong type
                        // throws JSONException.
                        JSONArray jsonArray = jobj.getJSONArray("Table");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json_obj = jsonArray.getJSONObject(i);
                            NinjaSupportVo nst = new NinjaSupportVo();
                            int id = json_obj.getInt("ID");
                            String details = json_obj.getString("Details");
                            String entrytime = json_obj.getString("Entrytime");
                            // When the value has a date and a time separated by a space, only the
                            // part before the first space is stored as the entry time.
                            String[] separated = entrytime.split(" ");
                            LogUtils.debug("Ninja Ticket", "time ?" + separated[0]);
                            String issue = json_obj.getString("Type1");
                            int completed = json_obj.getInt("Completed");
                            String Remarks = json_obj.getString("Remark");
                            nst.setID(id);
                            nst.setDetails(details);
                            nst.setEntrytime(separated[0]);
                            nst.setIssue(issue);
                            nst.setStatus(completed);
                            nst.setRemarks(Remarks);
                            issue_list.add(nst);
                        }
                        // Called once, after the whole array is parsed; setAdapter also dismisses
                        // the progress dialog.
                        setAdapter();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Both catch blocks close the dialog and show a toast; rows already added
                        // to issue_list before the error are not displayed.
                        dialog.dismiss();
                        Toast.makeText(context,"Unable to load tickets",Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        Toast.makeText(context,"Unable to load tickets",Toast.LENGTH_SHORT).show();
                    }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.debug("NinjaTicket","url is >>"+call.request().url());
                dialog.dismiss();
            }
        });
    }
    private void setAdapter() {
        // An empty result shows a "No issues" toast, and the dialog is still dismissed below.
        if(issue_list != null && issue_list.size() != 0) {

            // The adapter wraps the same issue_list that the callback just filled.
            recyclerView.setAdapter(new NinjaSupportAdapter(context, issue_list));
        }else{
            Toast.makeText(context,"No issues ",Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
    //Basic Date picker
    public class StartDatePicker extends android.app.DialogFragment
            implements android.app.DatePickerDialog.OnDateSetListener {

        /**
         * A platform DatePickerDialog variant seeded from the same stored date; as an inner class
         * it writes straight into the enclosing fragment's fields, with the same selectionType
         * logic as onDateSet.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            android.app.DatePickerDialog tpd = new android.app.DatePickerDialog(getActivity(), this,
                    startYear, startMonth, startDay);
            return tpd;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            startYear = year;
            startMonth = monthOfYear;
            startDay = dayOfMonth;
            switch (selectionType){
                case 1:
                    fromDate = mdy_to_date(dayOfMonth,monthOfYear,year);
                    final String dateStr1 = date_to_str(fromDate,"dd-MMM-yyyy");
                    from_d = date_to_str(fromDate,"yyyy-MM-dd");
                    fromtxt.setText(dateStr1);
                    break;
                case 2:
                    toDate = mdy_to_date(dayOfMonth,monthOfYear,year);
                    final String dateStr2 = date_to_str(toDate,"dd-MMM-yyyy");
                    to_d = date_to_str(toDate,"yyyy-MM-dd");
                    totext.setText(dateStr2);
                    break;
            }
        }
    }
    //New date Picker
    public class StartDatePickerNew extends android.app.DialogFragment
            implements com.philliphsu.bottomsheetpickers.date.DatePickerDialog.OnDateSetListener {

        public StartDatePickerNew() {
        }

        /**
         * Builds a bottom-sheet picker whose listener is this inner class; its onDateSet fills the
         * enclosing fragment's fields the same way the outer onDateSet does.
         */
        public DialogFragment createDialog(){
            final com.philliphsu.bottomsheetpickers.date.DatePickerDialog dpd = com.philliphsu.bottomsheetpickers.date.DatePickerDialog.newInstance(this, startYear, startMonth, startDay);
            Calendar instance = Calendar.getInstance();
            // The minimum is the current moment, so earlier days can't be picked; the maximum
            // below is ten years ahead.
            dpd.setMinDate(instance);
            Calendar maxInstance = Calendar.getInstance();
            maxInstance.add(Calendar.YEAR, 10);
            dpd.setMaxDate(maxInstance);
            // Limits the year list shown in the picker to 1970 through 2032.
            dpd.setYearRange(1970,2032);
            return dpd;

        }

        @Override
        public void onDateSet(com.philliphsu.bottomsheetpickers.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            startYear = year;
            startMonth = monthOfYear;
            startDay = dayOfMonth;
            switch (selectionType){
                case 1:
                    fromDate = mdy_to_date(dayOfMonth,monthOfYear,year);
                    final String dateStr1 = date_to_str(fromDate,"dd-MMM-yyyy");
                    from_d = date_to_str(fromDate,"yyyy-MM-dd");
                    fromtxt.setText(dateStr1);
                    break;
                case 2:
                    toDate = mdy_to_date(dayOfMonth,monthOfYear,year);
                    final String dateStr2 = date_to_str(toDate,"dd-MMM-yyyy");
                    to_d = date_to_str(toDate,"yyyy-MM-dd");
                    totext.setText(dateStr2);
                    break;
            }
        }
    }
}
