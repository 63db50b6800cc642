/*
 * Shows the signed-in commerce user's profile and lets them change the profile picture. Creating
 * the view binds the widgets, wires the edit icon to a file chooser and at once sends a Volley GET
 * whose JSON fills the name, phone, e-mail and image. A chosen picture comes back through
 * onActivityResult, is size-checked and goes to Submit_post, which uploads it and then shows the
 * picked image locally. Both network paths check connectivity first. When offline, they replace
 * container_body with a TapToRetry screen on the back stack.
 */
package com.talvenix.axestrack.Fragments.Tcommerse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.SendTheImageToServer;
import com.talvenix.axestrack.Utilities.Utility;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.net.URLEncoder;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    TextView pro_name, pro_email, pro_phone;
    ImageView edit;
    RoundedImageView image;
    ProgressBar pbr;

    /**
     * Stores the two strings in the arguments Bundle rather than only in fields, so onCreate can
     * read them back after the system recreates the fragment through the empty constructor.
     */
    public static ProfileFragment newInstance(String param1, String param2) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragmenty_profile, container, false);
        pro_name = view.findViewById(R.id.pro_name);
        pro_email = view.findViewById(R.id.pro_email);
        pro_phone = view.findViewById(R.id.pro_phone);
        edit = view.findViewById(R.id.edit);
        image = view.findViewById(R.id.image);
        // All six views must be bound before GetProfileByVolley runs, because its callbacks write
        // straight into these fields.
        pbr = view.findViewById(R.id.pbr);

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenImageGallery();
            }
        });

        GetProfileByVolley();
        return view;
    }

    /**
     * Request code that ties the chooser's result back to this fragment in onActivityResult.
     */
    int IMAGE_GALLERY_REQUEST = 945;

    private void OpenImageGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // setAction replaces ACTION_PICK, and setType has already cleared the media URI given to
        // the constructor. What is sent is a GET_CONTENT request for any openable image, wrapped
        // in a chooser titled "Select File".
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(Intent.createChooser(intent, "Select File"), IMAGE_GALLERY_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is handled, so a cancelled chooser does nothing. The content URI is
            // turned into a file path so its length can be measured and the path handed to the
            // uploader.
            String filePath = Utility.getTheAbsolutePath(getActivity(), data.getData());

            File file = new File(filePath);
            // Size is in whole kilobytes, truncated. For example, 2,048,000 bytes gives 2000 KB,
            // which is over the 1500 limit, and the toast reports 2000 / 1024 = 1.953125 Mb.
            int files = Integer.parseInt(String.valueOf(file.length() / 1024));
            if (files > 1500 || requestCode != IMAGE_GALLERY_REQUEST) {
                Toast.makeText(getActivity(), "File size is " + files / 1024.0F + " Mb. It should be Less than 1.5 Mb", Toast.LENGTH_LONG).show();
            } else {
                LogUtils.debug("filePath", "" + filePath);
                // The Intent is passed along so the upload callback can later display the picked
                // content URI.
                Submit_post(filePath, data);
            }
        }
    }

    public void Submit_post(String filePath, Intent data) {
        LogUtils.debug("Work", "started");
        if (Utility.isConnectedToInternet(getActivity())) {
            // The anonymous subclass hooks the upload's completion. The callback loads the picked
            // image URI into the round image view whatever value Uploaded carries.
            SendTheImageToServer vcp = new SendTheImageToServer(getActivity(), filePath) {
                @Override
                public void DoSomeThingWhenPicUploads(Boolean Uploaded) {
                    Picasso.get()
                            .load(data.getData())
                            .into(image);
                }
            };
            // The upload starts only here; building the object above just prepares it.
            vcp.ShootTheMessage();
        } else {
            // Offline, the current screen is swapped for TapToRetry and the transaction goes on
            // the back stack, so Back returns here.
            TapToRetry trp = new TapToRetry();
            FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
            fragmentManager.addToBackStack(null);
            fragmentManager.replace(R.id.container_body, trp);
            fragmentManager.commit();
        }
    }

    public void GetProfileByVolley() {
        if (Utility.isConnectedToInternet(getActivity()) == true) {
            pbr.setVisibility(View.VISIBLE);
            try {
                // Credentials come from the stored commerce settings and are URL-encoded as UTF-8,
                // so characters such as @ or & cannot break the query string.
                String url = "" + Axestrack.Url_Path + "axestrack/tcommerce/getmyprofile?usr=" + URLEncoder.encode(Utility.getTheTCommerceUser(getActivity()), "UTF-8") + "&pwd=" +
                        URLEncoder.encode(Utility.getTheTCommercePwd(getActivity()), "UTF-8");

                StringRequest strRequest = new StringRequest(Request.Method.GET, url,
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The spinner is hidden before parsing, so it disappears even when
                                // the JSON below fails and the catch only prints the trace.
                                pbr.setVisibility(View.GONE);
                                try {
                                    JSONArray jarray = new JSONArray(response.toString());
                                    // Only the first object of the returned array is used. An
                                    // empty array makes getJSONObject throw, which leaves the
                                    // fields as they were.
                                    JSONObject json = jarray.getJSONObject(0);
                                    LogUtils.debug("jarray ", "" + jarray.toString());
                                    LogUtils.debug("json ", "" + json.toString());

                                    pro_name.setText("" + json.getString("fullName"));
                                    pro_phone.setText("" + json.getString("mobile"));

                                    String email = "" + json.getString("email");
                                    email = email.replace("%40","@");

                                    pro_email.setText(email);
                                    Random randomGenerator = new Random();
                                    String imgath = json.getString("imgPath");
                                    String replaced_image = "";
                                    // Tildes are stripped from the server path before it is
                                    // appended to Url_Path; for example, "~/img/u1.png" becomes
                                    // Url_Path + "/img/u1.png".
                                    replaced_image = imgath.replace("~", "");
                                    // random fragment makes every load a distinct URL
                                    replaced_image = Axestrack.Url_Path + replaced_image + "#" + randomGenerator.nextInt();

                                    Picasso.get()
                                            .load(replaced_image)
                                            .resize(250, 250)
                                            .fit()
                                            .placeholder(R.drawable.noimage)
                                            .error(R.drawable.noimage)
                                            .into(image);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The response may arrive after the fragment is detached, when
                                // getActivity returns null, so the toast is shown only while
                                // attached.
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
                                }
                                // hide the progress bar
                                pbr.setVisibility(View.GONE);
                            }
                        });
                // Waits up to 90000 ms (90 s) per attempt, with Volley's default retry count and
                // backoff multiplier.
                strRequest.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Adding request to volley request queue
                AxesTrackApplication.getInstance(getActivity()).addToRequestQueue(strRequest, "Home");
            } catch (Exception e) {
            }
        } else {
            TapToRetry trp = new TapToRetry();
            FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
            fragmentManager.addToBackStack(null);
            fragmentManager.replace(R.id.container_body, trp);
            fragmentManager.commit();
        }
    }

}
