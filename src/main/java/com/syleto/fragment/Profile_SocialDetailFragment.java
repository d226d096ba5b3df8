/*
 * Fragment for viewing and editing a user's six social links (LinkedIn, Facebook, Instagram,
 * YouTube, Twitter, website). When the view is created it binds the views, loads the saved links
 * from the server when online, and wires the update card to a validate-then-upload flow.
 * getProfile and profileUpdate both read the stored user_id from MyPreferences, show a spinner
 * while a Retrofit call runs, and report problems with a Toaster message. myPreferences must be
 * set in onCreateView before either request is started.
 */
package com.syleto.fragment;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.MyTextWatcher;
import com.syleto.Custome.Toaster;
import com.syleto.R;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.google.android.material.textfield.TextInputLayout;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Profile_SocialDetailFragment extends Fragment {


    @BindView(R.id.input_linkedin)
    EditText inputLinkedin;
    @BindView(R.id.input_layout_inkedin)
    TextInputLayout inputLayoutInkedin;
    @BindView(R.id.input_facebook)
    EditText inputFacebook;
    @BindView(R.id.input_layout_facebook)
    TextInputLayout inputLayoutFacebook;
    @BindView(R.id.input_instagram)
    EditText inputInstagram;
    @BindView(R.id.input_layout_instagram)
    TextInputLayout inputLayoutInstagram;
    @BindView(R.id.input_youtube)
    EditText inputYoutube;
    @BindView(R.id.input_layout_youtube)
    TextInputLayout inputLayoutYoutube;
    @BindView(R.id.signup_sumbit)
    TextView signupSumbit;
    @BindView(R.id.update_profile)
    CardView updateProfile;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.layout)
    ConstraintLayout layout;
    @BindView(R.id.input_twitter)
    EditText inputTwitter;
    @BindView(R.id.input_layout_twitter)
    TextInputLayout inputLayoutTwitter;
    @BindView(R.id.input_website)
    EditText inputWebsite;
    @BindView(R.id.input_layout_website)
    TextInputLayout inputLayoutWebsite;

    /**
     * Built in onCreateView and used by both requests to read the stored user_id.
     */
    MyPreferences myPreferences;

    public Profile_SocialDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.profile_social_detail_fragment, container, false);
        // Binding has to happen before any field is used, because the listeners and requests below
        // dereference the bound views.
        ButterKnife.bind(this, v);
        myPreferences = new MyPreferences(getActivity());

        if (GlobalElements.isConnectingToInternet(getActivity())) {
            // Loading happens only while online; offline, the fields start empty and a dialog is
            // shown instead.
            getProfile();
        } else {
            GlobalElements.showDialog(getActivity());
        }

        //all edit text extra code
        inputLinkedin.addTextChangedListener(new MyTextWatcher(inputLayoutInkedin));
        // Each EditText gets its own watcher tied to its matching TextInputLayout, so each field
        // has its own error display.
        inputFacebook.addTextChangedListener(new MyTextWatcher(inputLayoutFacebook));
        inputInstagram.addTextChangedListener(new MyTextWatcher(inputLayoutInstagram));
        inputYoutube.addTextChangedListener(new MyTextWatcher(inputLayoutYoutube));
        inputTwitter.addTextChangedListener(new MyTextWatcher(inputLayoutTwitter));
        inputWebsite.addTextChangedListener(new MyTextWatcher(inputLayoutWebsite));


        // If every field is empty the click does nothing, with no message and no request.
        updateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //validate error
                if (!inputLinkedin.getText().toString().equals("") || !inputFacebook.getText().toString().equals("") || !inputInstagram.getText().toString().equals("") || !inputYoutube.getText().toString().equals("") || !inputTwitter.getText().toString().equals("") || !inputWebsite.getText().toString().equals("")) {
                    // Fields are checked in a fixed order, and a field is tested only when it is
                    // non-empty. Only the first non-empty field that fails Patterns.WEB_URL gets
                    // an error, and the chain stops there. For example, with LinkedIn empty,
                    // Facebook valid and Instagram and YouTube both invalid, only Instagram is
                    // marked.
                    if (!inputLinkedin.getText().toString().equals("") && !Patterns.WEB_URL.matcher(inputLinkedin.getText().
                            toString()).matches()) {
                        inputLayoutInkedin.setError("Please add valid link");

                    } else if (!inputFacebook.getText().toString().equals("") && !Patterns.WEB_URL.matcher(inputFacebook.getText().
                            toString()).matches()) {
                        inputLayoutFacebook.setError("Please add valid link");

                    } else if (!inputInstagram.getText().toString().equals("") && !Patterns.WEB_URL.matcher(inputInstagram.getText().
                            toString()).matches()) {
                        inputLayoutInstagram.setError("Please add valid link");

                    } else if (!inputYoutube.getText().toString().equals("") && !Patterns.WEB_URL.matcher(inputYoutube.getText().
                            toString()).matches()) {
                        inputLayoutYoutube.setError("Please add valid link");

                    } else if (!inputTwitter.getText().toString().equals("") && !Patterns.WEB_URL.matcher(inputTwitter.getText().
                            toString()).matches()) {
                        inputLayoutTwitter.setError("Please add valid link");

                    } else if (!inputWebsite.getText().toString().equals("") && !Patterns.WEB_URL.matcher(inputWebsite.getText().
                            toString()).matches()) {
                        inputLayoutWebsite.setError("Please add valid link");

                    } else {
                        // The upload is reached only when every non-empty field matched WEB_URL;
                        // the connectivity check is repeated because it may have changed since the
                        // view was created.
                        if (GlobalElements.isConnectingToInternet(getActivity())) {
                            profileUpdate();
                        } else {
                            GlobalElements.showDialog(getActivity());
                        }
                    }
                }
            }
        });
        return v;
    }


    private void getProfile() {
        try {
            // A cancellable spinner; cancelling it only hides it, and the enqueued call still
            // completes and fills the fields.
            final KProgressHUD pds = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // The callback runs after the request finishes, so the field writes below happen then,
            // not during onCreateView.
            Call<ResponseBody> call = requestInterface.getUserSocialDetail(myPreferences.getPreferences(MyPreferences.user_id));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // On a non-success HTTP status body() can be null; the resulting exception
                        // lands in the catch below and shows the generic error toast.
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        // Any ack other than 1 leaves the fields untouched and shows no message.
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            // Every array element overwrites all six fields, so with several
                            // entries the last one wins. A missing key makes getString throw,
                            // which falls into the catch, and fields already set stay filled.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                inputLinkedin.setText("" + object.getString("linkedin"));
                                inputFacebook.setText("" + object.getString("facebook"));
                                inputInstagram.setText("" + object.getString("instagram"));
                                inputYoutube.setText("" + object.getString("youtube"));
                                inputTwitter.setText("" + object.getString("twitter"));
                                inputWebsite.setText("" + object.getString("website"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toaster.show(getActivity(), "Something went wrong. Try again.", false, Toaster.DANGER);
                        // This dismiss also runs when the one above already ran, for example after
                        // a JSON parse error.
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    // On a network failure the fields stay empty and the user is asked to try
                    // again.
                    pds.dismiss();
                    System.out.print("error" + throwable.getMessage());
                    Toaster.show(getActivity(), "Something went wrong. Try again.", false, Toaster.DANGER);
                }
            });

        } catch (Exception e) {
            // Only catches errors raised while building and enqueueing the call; errors inside the
            // callbacks are handled there.
            e.printStackTrace();
        }
    }

    /**
     * Sends all six texts as they stand, empty strings included, together with the stored user_id;
     * validation in the click handler has already run.
     */
    private void profileUpdate() {
        try {
            final KProgressHUD pd = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pd.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.updateSocialMediaDetailProfile(myPreferences.
                            getPreferences(MyPreferences.user_id), inputLinkedin.getText().toString(),
                    inputFacebook.getText().toString(), inputInstagram.getText().toString(), inputYoutube.getText().toString(),
                    inputTwitter.getText().toString(), inputWebsite.getText().toString()
            );
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pd.dismiss();
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        // The server's ack_msg is shown in both branches; only the toast style
                        // depends on whether ack is 1. If ack_msg is missing, getString throws and
                        // the generic error toast appears instead.
                        if (jsonObject.getInt("ack") == 1) {
                            Toaster.show(getActivity(), "" + jsonObject.getString("ack_msg"), false, Toaster.SUCCESS);
                        } else {
                            Toaster.show(getActivity(), "" + jsonObject.getString("ack_msg"), false, Toaster.DANGER);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toaster.show(getActivity(), "Something went wrong. Try again.", false, Toaster.DANGER);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    // The spinner is dismissed before the toast so that a failed upload does not
                    // leave it spinning.
                    pd.dismiss();
                    System.out.print("error" + throwable.getMessage());
                    Toaster.show(getActivity(), "Something went wrong. Try again.", false, Toaster.DANGER);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
