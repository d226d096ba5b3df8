/*
 * Shows one of two contact-detail pages, chosen by the "type" extra: it fetches an address, phone,
 * email, website and coordinates from the server, and lets the user send a contact message.
 * onCreate wires views, fonts, watchers and click handlers, then starts at most one fetch. The
 * fetch callbacks fill the detail views and the latitude, longitude and website_text fields, which
 * the map and website click handlers read later. The submit handler checks the form fields in
 * order and, when all pass and the device is online, posts them together with type through
 * submitfunction. Each network call shows a spinner that its callbacks dismiss.
 */
package com.syleto;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.CustomBottombar;
import com.syleto.Custome.FontSource;
import com.syleto.Custome.MyTextWatcher;
import com.syleto.Custome.Toaster;
import com.syleto.Custome.Validation;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.google.android.material.textfield.TextInputLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luseen.spacenavigation.SpaceNavigationView;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Contact_Aluminy_info extends AppCompatActivity {

    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;
    @BindView(R.id.card1)
    CardView Card1;
    @BindView(R.id.card2)
    CardView Card2;
    @BindView(R.id.cardsubmit)
    CardView CardSubmit;
    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.Contact_form)
    TextView ContactForm;
    @BindView(R.id.Contact_Details)
    TextView ContactDetails;
    @BindView(R.id.reach_us)
    TextView reachUs;
    @BindView(R.id.mail)
    TextView mail;
    @BindView(R.id.phoneno)
    TextView phoneno;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_layout_first)
    TextInputLayout inputLayoutFirst;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.input_title)
    EditText inputTitle;
    @BindView(R.id.input_layout_last)
    TextInputLayout inputLayoutLast;
    @BindView(R.id.input_disc)
    EditText inputDisc;
    @BindView(R.id.profile_sumbit)
    TextView profileSumbit;
    @BindView(R.id.input_phoneno)
    EditText inputPhoneno;
    @BindView(R.id.disc_layout)
    TextInputLayout discLayout;
    @BindView(R.id.mobile_layout)
    TextInputLayout mobile_layout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Value of the "type" extra: "1" or "2" picks which contact details are fetched, and it is
     * sent with every submitted message. Submit refuses to post while it is empty.
     */
    String type;
    @BindView(R.id.view)
    Button view;
    /**
     * Coordinates copied as strings from the last fetched result. Both stay empty until a fetch
     * succeeds, so a map click before then builds the URI "geo:,".
     */
    String latitude = "";
    String longitude = "";
    @BindView(R.id.website)
    TextView website;

    String website_text = "";
    @BindView(R.id.map_layout)
    FrameLayout mapLayout;
    ProgressDialog progressDialog;

    /**
     * Supplies the stored user id sent with every request in this screen.
     */
    MyPreferences myPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before ButterKnife.bind, which looks the bound views up in the content set
        // here.
        setContentView(R.layout.activity_contact__aluminy);
        ButterKnife.bind(this);


        new CustomBottombar(this, bottomBar, savedInstanceState);
        myPreferences = new MyPreferences(this);

        // One animation instance is started on all three views, so they slide in together.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_up);
        Card1.startAnimation(animation);
        Card2.startAnimation(animation);
        l1.startAnimation(animation);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");


        // Callers must always pass "scroll"; only the exact value "1" asks for the view to start
        // at the bottom, once it has been laid out.
        String scroll = intent.getStringExtra("scroll");
        if (scroll.equals("1")) {
            // Posting delays the scroll until after layout. Before layout the view's bottom is
            // still 0, so an immediate scrollTo would not move it.
            nestedScrollView.post(new Runnable() {
                @Override
                public void run() {
                    nestedScrollView.scrollTo(0, nestedScrollView.getBottom());
                }
            });
        }
        // The title comes from the "title" extra. The up arrow enabled here is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        ContactForm.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        ContactDetails.setTypeface(FontSource.process(this, R.raw.poppins_bold));
        reachUs.setTypeface(FontSource.process(this, R.raw.poppins_bold));

        phoneno.setTypeface(FontSource.process(this, R.raw.poppins_regular));
        mail.setTypeface(FontSource.process(this, R.raw.poppins_regular));
        address.setTypeface(FontSource.process(this, R.raw.poppins_regular));

        // Each watcher is given the layout whose error the submit check sets for that field.
        inputName.addTextChangedListener(new MyTextWatcher(inputLayoutFirst));
        inputEmail.addTextChangedListener(new MyTextWatcher(inputLayoutEmail));
        inputDisc.addTextChangedListener(new MyTextWatcher(discLayout));
        inputPhoneno.addTextChangedListener(new MyTextWatcher(mobile_layout));
        inputTitle.addTextChangedListener(new MyTextWatcher(inputLayoutLast));


        // At most one fetch runs, chosen by type. Any type other than "1" or "2" fetches nothing
        // and leaves the layouts as inflated. When offline, a dialog is shown instead and no retry
        // is made here.
        if (GlobalElements.isConnectingToInternet(this)) {
            if (type.equals("1")) {
                getcontactaluminy();
            } else if (type.equals("2")) {
                getcontactgecr();
            }

        } else {
            GlobalElements.showDialog(this);
        }


        // The button and the map frame below open the same geo: URI. It is built at click time, so
        // it reflects the latest fetch; for example, latitude "12.5" and longitude "77.1" give
        // "geo:12.5,77.1".
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri gmmIntentUri = Uri.parse("geo:" + latitude + "," + longitude);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                startActivity(mapIntent);
            }
        });


        mapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri gmmIntentUri = Uri.parse("geo:" + latitude + "," + longitude);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                startActivity(mapIntent);
            }
        });


        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    if (!website_text.equals("")) {

                        if (!website_text.startsWith("http://") && !website_text.startsWith("https://")) {
                            website_text = "http://" + website_text;
                        }

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(website_text));
                        startActivity(browserIntent);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        profileSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run top to bottom and stop at the first failure, so only one error is set
                // per click. The phone check goes through Validation.BLANK_CHECK instead of a
                // direct empty-string test. The post is sent only when every check passes and the
                // device is online.
                if (!type.equals("")) {


                    if (inputName.getText().toString().equals("")) {
                        inputLayoutFirst.setError("Enter Name");
                    } else if (inputEmail.getText().toString().equals("")) {
                        inputLayoutEmail.setError("Enter Email");
                    } else if (!Validation.isValid(Validation.EMAIL, inputEmail.getText().toString())) {
                        inputLayoutEmail.setError("Enter Valid Email");
                    } else if (inputTitle.getText().toString().equals("")) {
                        inputLayoutLast.setError("Enter Subject");
                    } else if (inputDisc.getText().toString().equals("")) {
                        discLayout.setError("Enter Message");
                    } else if (!Validation.isValid(Validation.BLANK_CHECK, inputPhoneno.getText().toString())) {
                        mobile_layout.setError("Enter Mobile No");
                    } else {


                        if (GlobalElements.isConnectingToInternet(Contact_Aluminy_info.this)) {
                            submitfunction();

                        } else {
                            GlobalElements.showDialog(Contact_Aluminy_info.this);
                        }

                    }
                } else {
                    // Reached only when type is the empty string; nothing is validated or sent.
                    Toaster.show(Contact_Aluminy_info.this, " Errorr", false, Toaster.DANGER);
                }


            }
        });

    }

    /**
     * Fetches the contact details used when type is "2". Apart from the endpoint it calls, it
     * follows the same steps as getcontactaluminy.
     */
    private void getcontactgecr() {

        try {

            // Because the spinner is cancellable, the user can close it early. The callbacks still
            // run afterwards and still update the views.
            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();


            RequestInterface apiService = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = apiService.getcontactgecr(myPreferences.getPreferences(MyPreferences.user_id));


            // enqueue returns at once. Retrofit on Android delivers both callbacks on the main
            // thread, which is why they can touch views directly.
            call.enqueue(new Callback<ResponseBody>() {
                @Override

                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        // The spinner is dismissed before parsing, so it closes even if parsing
                        // throws. The catch dismisses it again for the same reason.
                        pds.dismiss();
                        // body() is null for a non-success HTTP status. The resulting exception
                        // lands in the catch, which only logs it, leaving the views as they were.
                        String jsonResponse = response.body().string();


                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        // When ack is 1, the details are shown and filled. Otherwise the scroll
                        // view is hidden and the server's ack_msg is shown in the empty layout.
                        if (jsonObject.getInt("ack") == 1) {
                            nestedScrollView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");


                            // Every entry overwrites the same views and fields, so with several
                            // entries the last one's values remain. An empty array changes nothing
                            // but the visibility.
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                                // Concatenating with "" turns the rendered Spanned into a plain
                                // String, so the address shows the HTML's text without its
                                // styling. The website view below keeps the Spanned.
                                address.setText("" + GlobalElements.fromHtml(jsonObject2.getString("address")));
                                phoneno.setText(jsonObject2.getString("phone"));
                                mail.setText(jsonObject2.getString("email"));
                                website_text = jsonObject2.getString("website");
                                website.setText(GlobalElements.fromHtml(jsonObject2.getString("website")));
                                latitude = jsonObject2.getString("latitude");
                                longitude = jsonObject2.getString("longitude");


                            }
                        } else {
                            nestedScrollView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyText.setText("" + jsonObject.getString("ack_msg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a transport failure, the spinner is dismissed and the message is printed.
                    // The user gets no message, and the layouts stay as inflated.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the contact details used when type is "1", with the same response handling as
     * getcontactgecr.
     */
    private void getcontactaluminy() {

        try {

            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();


            RequestInterface apiService = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = apiService.getcontactaluminy(myPreferences.getPreferences(MyPreferences.user_id));


            call.enqueue(new Callback<ResponseBody>() {
                @Override

                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        pds.dismiss();
                        String jsonResponse = response.body().string();


                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        if (jsonObject.getInt("ack") == 1) {
                            nestedScrollView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");


                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                                address.setText("" + GlobalElements.fromHtml(jsonObject2.getString("address")));
                                phoneno.setText(jsonObject2.getString("phone"));
                                mail.setText(jsonObject2.getString("email"));
                                website_text = jsonObject2.getString("website");
                                website.setText(GlobalElements.fromHtml(jsonObject2.getString("website")));
                                latitude = jsonObject2.getString("latitude");
                                longitude = jsonObject2.getString("longitude");


                            }
                        } else {
                            nestedScrollView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyText.setText("" + jsonObject.getString("ack_msg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes -1 rather than an item's index each time the screen resumes, so no bar item is
        // set as current for this screen.
        bottomBar.changeCurrentItem(-1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the result of the superclass is still returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Posts the user id, name, email, subject, message, type and phone in that order. It reads the
     * fields at call time, so it relies on the checks done in the submit handler.
     */
    public void submitfunction() {
        try {

            final KProgressHUD pds = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();


            RequestInterface apiService = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = apiService.getPostContactus(myPreferences.getPreferences(MyPreferences.user_id),
                    inputName.getText().toString(), inputEmail.getText().toString(), inputTitle.getText().toString(),
                    inputDisc.getText().toString(), type, inputPhoneno.getText().toString());


            call.enqueue(new Callback<ResponseBody>() {
                @Override

                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        pds.dismiss();
                        String jsonResponse = response.body().string();


                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        // On success, all five inputs are cleared and the server's ack_msg is
                        // shown. On refusal, the input is kept so the user can edit and resend.
                        if (jsonObject.getInt("ack") == 1) {

                            try {

                                inputName.setText("");
                                inputEmail.setText("");
                                inputDisc.setText("");
                                inputPhoneno.setText("");
                                inputTitle.setText("");

                                Toaster.show(Contact_Aluminy_info.this, "" + jsonObject.getString("ack_msg"), false, Toaster.SUCCESS);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Toaster.show(Contact_Aluminy_info.this, "" + jsonObject.getString("ack_msg"), false, Toaster.DANGER);


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reached for a null body, invalid JSON or a missing key. The user gets a
                        // generic message, and the form is left untouched.
                        Toaster.show(Contact_Aluminy_info.this, "Something went wrong. Try again.", false, Toaster.DANGER);
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                    // Unlike the fetches, a failed post tells the user, since their typed message
                    // was not sent.
                    Toaster.show(Contact_Aluminy_info.this, "Something went wrong. Try again.", false, Toaster.DANGER);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
