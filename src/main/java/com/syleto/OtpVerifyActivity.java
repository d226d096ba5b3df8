/*
 * Runs the screen where a signed-in user confirms an email address and a mobile number with
 * one-time codes. onCreate fills the fields from MyPreferences, uses the "email_verify" and
 * "mobile_verify" intent extras to hide any part that is already confirmed, and wires the buttons.
 * Send and resend clicks call findEmailAccount or findMobileAccount, which ask the server for a
 * code through verify_email_mobile and, on ack 1, reveal the code field and verify button. Verify
 * clicks then call checkEmailSecurity or checkMobileSecurity, which post the typed code to
 * checkOtpVerify. Both send requests also pass the shared country_id field, which only selected()
 * changes.
 */
package com.syleto;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.MyTextWatcher;
import com.syleto.Custome.Toaster;
import com.syleto.Custome.Validation;
import com.syleto.dialog.SearchSpinnerDialog;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements SearchSpinnerDialog.OnInputListener; its selected() method is the only place in this
 * class where country_id changes.
 */
public class OtpVerifyActivity extends AppCompatActivity implements SearchSpinnerDialog.OnInputListener {
    /**
     * Created in onCreate before any handler can run; the prefill and every request read user_id,
     * user_email, user_mobile or country_code from it.
     */
    MyPreferences myPreferences;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_mobile)
    EditText inputMobile;
    @BindView(R.id.input_email_otp)
    EditText inputEmailOtp;
    @BindView(R.id.input_mobile_otp)
    EditText inputMobileOtp;
    @BindView(R.id.submit)
    LinearLayout submit;
    @BindView(R.id.submit_txt)
    TextView submitTxt;
    @BindView(R.id.contact_us)
    LinearLayout contactUs;
    @BindView(R.id.send_mobile_otp)
    TextView send_mobile_otp;
    @BindView(R.id.send_email_otp)
    TextView send_email_otp;
    @BindView(R.id.email_otp_layout)
    TextInputLayout emailOtpLayout;
    @BindView(R.id.email_data_layout)
    LinearLayout emailDataLayout;
    @BindView(R.id.mobile_otp_layout)
    TextInputLayout mobileOtpLayout;
    @BindView(R.id.mobile_data_layout)
    LinearLayout mobileDataLayout;
    @BindView(R.id.mobile_layout)
    TextInputLayout mobileLayout;
    @BindView(R.id.email_layout)
    TextInputLayout emailLayout;
    @BindView(R.id.verify_email)
    TextView verify_email;
    @BindView(R.id.verify_mobile)
    TextView verify_mobile;
    @BindView(R.id.verified_mobile)
    TextView verifiedMobile;
    @BindView(R.id.verified_email_id)
    TextView verifiedEmailId;
    /**
     * Unlike the fields above, these six views are not bound by ButterKnife and stay null until
     * the findViewById calls in onCreate assign them.
     */
    TextView email_error;
    TextView mobile_error;
    TextView contact_txt;
    TextView note;
    TextView resend_mobile;
    TextView resend_email;
    @BindView(R.id.country_edt)
    EditText countryEdt;
    @BindView(R.id.country_layout)
    TextInputLayout country_layout;

    /**
     * Set from the intent extras in onCreate; only the value "1" hides the matching input block
     * and shows it as already verified.
     */
    String email_verify = "";
    String mobile_verify = "";
    /**
     * Stays empty until selected() stores the chosen id; both verify_email_mobile calls send
     * whatever it holds at click time, so a send before any country is picked sends an empty
     * string.
     */
    String country_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verify);
        // Binding must follow setContentView, because ButterKnife looks up the @BindView ids in
        // the inflated layout; any bound field used before this line is null.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Verification");
        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myPreferences = new MyPreferences(this);
        contact_txt = findViewById(R.id.contact_txt);
        resend_email = findViewById(R.id.resend_email);
        resend_mobile = findViewById(R.id.resend_mobile);
        email_error = findViewById(R.id.email_error_msg);
        mobile_error = findViewById(R.id.mobile_error_msg);
        note = findViewById(R.id.note);
        inputEmail.setText(myPreferences.getPreferences(MyPreferences.user_email));
        // Joins the stored country code and number with one space, so code "91" and number "12345"
        // show as "91 12345"; the mobile requests never read this text back and send the stored
        // number instead.
        inputMobile.setText(myPreferences.getPreferences(MyPreferences.country_code)+" "+myPreferences.getPreferences(MyPreferences.user_mobile));
        // Each watcher is handed the TextInputLayout that wraps its field; the two code fields get
        // no watcher.
        inputEmail.addTextChangedListener(new MyTextWatcher(emailLayout));
        inputMobile.addTextChangedListener(new MyTextWatcher(mobileLayout));
        countryEdt.addTextChangedListener(new MyTextWatcher(country_layout));
        // Both extras are read with getStringExtra and then compared with equals below, so the
        // launching intent must carry them.
        Intent intent = getIntent();
        email_verify = intent.getStringExtra("email_verify");
        mobile_verify = intent.getStringExtra("mobile_verify");
        contact_txt.setText(Html.fromHtml("Kindly contact us the Administrator <b> support@college.example </b> for any AAG APP related query"));
        note.setText(Html.fromHtml("<b>Click here<b>"));
        // Opens ProfileActivity with an empty "user_id" and "type_display" set to "1".
        note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(OtpVerifyActivity.this, ProfileActivity.class);
                intent1.putExtra("user_id", "");
                intent1.putExtra("type_display", "1");
                startActivity(intent1);
            }
        });

        // Each tap builds a new SearchSpinnerDialog with type "country" and an empty country_id
        // argument, shown under an empty fragment tag.
        countryEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchSpinnerDialog countryDialog = new SearchSpinnerDialog();
                Bundle mBundle = new Bundle();
                mBundle.putString("type", "country");
                mBundle.putString("country_id", "");
                countryDialog.setArguments(mBundle);
                countryDialog.show(getSupportFragmentManager(), "");
            }
        });
        // Opens a chooser for an ACTION_SEND intent; EXTRA_EMAIL takes an array of recipients,
        // here a single address.
        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(Intent.ACTION_SEND);
                intent1.setType("plain/text");
                intent1.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@college.example"});
                startActivity(Intent.createChooser(intent1, ""));
            }
        });
        // "1" hides the whole email input block and shows the stored address as verified; any
        // other value leaves the block visible so a code can be requested.
        if (email_verify.equals("1")) {
            verifiedEmailId.setVisibility(View.VISIBLE);
            verifiedEmailId.setText(myPreferences.getPreferences(MyPreferences.user_email));
            emailDataLayout.setVisibility(View.GONE);
        } else {
            emailDataLayout.setVisibility(View.VISIBLE);
        }
        // Same rule for the mobile part, except the verified label shows the stored number without
        // the country code.
        if (mobile_verify.equals("1")) {
            verifiedMobile.setVisibility(View.VISIBLE);
            verifiedMobile.setText(myPreferences.getPreferences(MyPreferences.user_mobile));
            mobileDataLayout.setVisibility(View.GONE);
        } else {
            mobileDataLayout.setVisibility(View.VISIBLE);
        }

        // The first send passes an empty flag, so the resend link stays enabled after it succeeds.
        send_email_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the error only when the field holds text that fails Validation.EMAIL;
                // otherwise the request goes out with the field's current text.
                if (!inputEmail.getText().toString().equals("") && !Validation.isValid(Validation.EMAIL, inputEmail.getText().toString())) {
                    emailLayout.setError("Enter Email Address");
                    Toaster.show(OtpVerifyActivity.this, "Enter Valid Email Address", false, Toaster.DANGER);
                } else {
                    findEmailAccount("");
                }
            }
        });

        verify_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code stops here with an error on the code layout, and no request is
                // made.
                if (inputEmailOtp.getText().toString().equals("")) {
                    emailOtpLayout.setError("Enter Email Verification code");
                } else {
                    // checkEmailSecurity runs only when GlobalElements reports a connection;
                    // otherwise its no-connection dialog is shown and nothing is sent.
                    if (GlobalElements.isConnectingToInternet(OtpVerifyActivity.this))
                        checkEmailSecurity();
                    else
                        GlobalElements.showDialog(OtpVerifyActivity.this);
                }
            }
        });

        verify_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty mobile code stops here with an error on its layout, and no request is
                // made.
                if (inputMobileOtp.getText().toString().equals("")) {
                    mobileOtpLayout.setError("Enter Mobile OTP");
                } else {
                    if (GlobalElements.isConnectingToInternet(OtpVerifyActivity.this))
                        checkMobileSecurity();
                    else
                        GlobalElements.showDialog(OtpVerifyActivity.this);
                }

            }
        });

        // Checks connectivity before findMobileAccount; without a connection GlobalElements shows
        // its dialog and nothing is sent.
        send_mobile_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation.BLANK_CHECK is applied to the displayed text, which includes the
                // country code prefix, while findMobileAccount sends the stored number rather than
                // this text.
                if (!inputMobile.getText().toString().equals("") && !Validation.isValid(Validation.BLANK_CHECK, inputMobile.getText().toString())) {
                    mobileLayout.setError("Enter Mobile Number");
                    Toaster.show(OtpVerifyActivity.this, "Enter Mobile Number", false, Toaster.DANGER);
                } else {
                    if (GlobalElements.isConnectingToInternet(OtpVerifyActivity.this)) {
                        findMobileAccount("");
                    } else {
                        GlobalElements.showDialog(OtpVerifyActivity.this);
                    }
                }
            }
        });

        // Follows the send path but passes "resend", which makes findMobileAccount disable and
        // grey this link after a successful request.
        resend_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!inputMobile.getText().toString().equals("") && !Validation.isValid(Validation.BLANK_CHECK, inputMobile.getText().toString())) {
                    mobileLayout.setError("Enter Mobile Number");
                    Toaster.show(OtpVerifyActivity.this, "Enter Mobile Number", false, Toaster.DANGER);
                } else {
                    if (GlobalElements.isConnectingToInternet(OtpVerifyActivity.this)) {
                        findMobileAccount("resend");
                    } else {
                        GlobalElements.showDialog(OtpVerifyActivity.this);
                    }
                }
            }
        });

        // Email twin of the mobile resend: passing "resend" makes findEmailAccount disable this
        // link once the request succeeds.
        resend_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!inputEmail.getText().toString().equals("") && !Validation.isValid(Validation.EMAIL, inputEmail.getText().toString())) {
                    emailLayout.setError("Enter Email Address");
                    Toaster.show(OtpVerifyActivity.this, "Enter Valid Email Address", false, Toaster.DANGER);
                } else {
                    if (GlobalElements.isConnectingToInternet(OtpVerifyActivity.this)) {
                        findEmailAccount("resend");
                    } else {
                        GlobalElements.showDialog(OtpVerifyActivity.this);
                    }
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Reached through the up arrow enabled in onCreate; any other item goes to the
                // superclass.
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the server to issue an email code through verify_email_mobile, passing the user id, an
     * empty mobile slot, the email field's text and country_id. resend_or_not is compared with
     * "resend" inside the callback, so it must not be null. On ack 1 it swaps the send button for
     * the code field, verify button and resend link; otherwise it shows only the red message and a
     * toast.
     */
    private void findEmailAccount(String resend_or_not) {
        try {
            // A new cancelable dialog is made for each call and dismissed in both callbacks.
            final ProgressDialog pd = new ProgressDialog(this);
            pd.setTitle("Please Wait");
            pd.setMessage("Loading");
            pd.setCancelable(true);
            pd.show();
            // A fresh RequestInterface is created from RetrofitClient on every call.
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // enqueue runs the request asynchronously; Retrofit on Android delivers onResponse and
            // onFailure on the main thread, which is why they can change views directly.
            requestInterface.verify_email_mobile(myPreferences.getPreferences(MyPreferences.user_id), "", inputEmail.getText().toString(), country_id).enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Dismissed before the body is read, so the dialog closes even when
                        // reading or parsing throws into the catch below.
                        pd.dismiss();
                        // response.body() is null for non-2xx replies, so such a reply ends in the
                        // catch below, which only prints the stack trace.
                        String json = response.body().string();
                        JSONObject jobject = new JSONObject(json);
                        // "ack" must be present and numeric; otherwise getInt throws and the catch
                        // swallows it.
                        if (jobject.getInt("ack") == 1) {
                            // Only a resend disables and greys the link; nothing in this class
                            // enables it again, so each resend link allows one successful resend
                            // per screen.
                            if (resend_or_not.equals("resend")) {
                                resend_email.setEnabled(false);
                                resend_email.setTextColor(getResources().getColor(R.color.gray));
                            }
                            // Reveals the code field and verify button and hides the send button,
                            // so the next step goes through verify_email.
                            emailOtpLayout.setVisibility(View.VISIBLE);
                            send_email_otp.setVisibility(View.GONE);
                            verify_email.setVisibility(View.VISIBLE);
                            email_error.setVisibility(View.VISIBLE);
                            resend_email.setVisibility(View.VISIBLE);
                            email_error.setTextColor(getResources().getColor(R.color.green));
                            email_error.setText(jobject.getString("ack_msg"));
                            Toaster.show(OtpVerifyActivity.this, jobject.getString("ack_msg"), true, Toaster.SUCCESS);

                        } else {
                            email_error.setTextColor(getResources().getColor(R.color.red));
                            email_error.setText(jobject.getString("ack_msg"));
                            Toaster.show(OtpVerifyActivity.this, jobject.getString("ack_msg"), false, Toaster.DANGER);
                        }
                    } catch (Exception e) {
                        // Any parse or view error lands here, after the progress dialog has
                        // already been dismissed.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure only the dialog closes; the error is printed to
                    // standard output and the screen stays as it was.
                    pd.dismiss();
                    System.out.print("error" + t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mobile twin of findEmailAccount. It sends the stored mobile number from MyPreferences, not
     * the field text, along with an empty email slot and country_id, and on ack 1 shows the mobile
     * code field, verify button and resend link.
     */
    private void findMobileAccount(String resend_or_not) {
        try {

            final ProgressDialog pd = new ProgressDialog(this);
            pd.setTitle("Please Wait");
            pd.setMessage("Loading");
            pd.setCancelable(true);
            pd.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            requestInterface.verify_email_mobile(myPreferences.getPreferences(MyPreferences.user_id), myPreferences.getPreferences(MyPreferences.user_mobile), "", country_id).enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Dismissed first for the same reason as in findEmailAccount: a null body
                        // or bad JSON then still closes the dialog.
                        pd.dismiss();
                        String json = response.body().string();
                        JSONObject jobject = new JSONObject(json);
                        if (jobject.getInt("ack") == 1) {
                            // As with email, only a successful resend disables this link, and
                            // nothing here enables it again.
                            if (resend_or_not.equals("resend")) {
                                resend_mobile.setEnabled(false);
                                resend_mobile.setTextColor(getResources().getColor(R.color.gray));
                            }
                            mobileOtpLayout.setVisibility(View.VISIBLE);
                            send_mobile_otp.setVisibility(View.GONE);
                            verify_mobile.setVisibility(View.VISIBLE);
                            resend_mobile.setVisibility(View.VISIBLE);
                            mobile_error.setVisibility(View.VISIBLE);
                            Toaster.show(OtpVerifyActivity.this, jobject.getString("ack_msg"), true, Toaster.SUCCESS);
                            mobile_error.setTextColor(getResources().getColor(R.color.green));
                            mobile_error.setText(jobject.getString("ack_msg"));
                        } else {
                            mobile_error.setTextColor(getResources().getColor(R.color.red));
                            mobile_error.setText(jobject.getString("ack_msg"));
                            Toaster.show(OtpVerifyActivity.this, jobject.getString("ack_msg"), false, Toaster.DANGER);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pd.dismiss();
                    System.out.print("error" + t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the typed email code to checkOtpVerify with the user id, an empty mobile slot, the
     * email field's text, the code in the fourth slot and an empty fifth slot, which
     * checkMobileSecurity fills instead. On ack 1 the email input block is replaced by the
     * verified stored address.
     */
    private void checkEmailSecurity() {
        try {
            final ProgressDialog pd = new ProgressDialog(this);
            pd.setTitle("Please Wait");
            pd.setMessage("Loading");
            pd.setCancelable(true);
            pd.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            requestInterface.checkOtpVerify(myPreferences.getPreferences(MyPreferences.user_id), "", inputEmail.getText().toString(), inputEmailOtp.getText().toString(), "").enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pd.dismiss();
                        String json = response.body().string();
                        JSONObject jobject = new JSONObject(json);
                        if (jobject.getInt("ack") == 1) {
                            // Hiding the data block also hides the code field and buttons inside
                            // it, so a verified email cannot be sent again from this screen.
                            emailDataLayout.setVisibility(View.GONE);
                            verifiedEmailId.setVisibility(View.VISIBLE);
                            verifiedEmailId.setText(myPreferences.getPreferences(MyPreferences.user_email));
                            email_error.setTextColor(getResources().getColor(R.color.green));
                            email_error.setText(jobject.getString("ack_msg"));
                            Toaster.show(OtpVerifyActivity.this, jobject.getString("ack_msg"), false, Toaster.SUCCESS);

                        } else {
                            email_error.setTextColor(getResources().getColor(R.color.red));
                            email_error.setText(jobject.getString("ack_msg"));
                            Toaster.show(OtpVerifyActivity.this, jobject.getString("ack_msg"), false, Toaster.DANGER);
                        }
                        // Read after the ack branch, so the success or error UI above already
                        // stands if this key is missing and getString throws into the catch. "1"
                        // disables both verify and resend for email; any other value re-enables
                        // verify only and leaves resend as it was.
                        if (jobject.getString("otp_wrong_count_flag").equals("1")) {
                            verify_email.setEnabled(false);
                            verify_email.setBackground(getResources().getDrawable(R.drawable.button_disable));
                            resend_email.setEnabled(false);
                            resend_email.setTextColor(getResources().getColor(R.color.gray));
                        } else {
                            // Re-enabling restores the normal verify background; the lockout
                            // branch above swaps it for button_disable.
                            verify_email.setEnabled(true);
                            verify_email.setBackground(getResources().getDrawable(R.drawable.buttion_verify_background));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pd.dismiss();
                    System.out.print("error" + t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as checkEmailSecurity for the mobile part, with both email slots empty and the
     * typed code in the fifth checkOtpVerify slot.
     */
    private void checkMobileSecurity() {
        try {
            final ProgressDialog pd = new ProgressDialog(this);
            pd.setTitle("Please Wait");
            pd.setMessage("Loading");
            pd.setCancelable(true);
            pd.show();
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // This sends the stored number, the one the code was sent for (the field shows it
            // behind the country code).
            requestInterface.checkOtpVerify(myPreferences.getPreferences(MyPreferences.user_id), myPreferences.getPreferences(MyPreferences.user_mobile), "", "", inputMobileOtp.getText().toString()).enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pd.dismiss();
                        String json = response.body().string();
                        JSONObject jobject = new JSONObject(json);
                        if (jobject.getInt("ack") == 1) {
                            // On success the mobile block is hidden and the label shows the stored
                            // number without its country code.
                            mobileDataLayout.setVisibility(View.GONE);
                            verifiedMobile.setVisibility(View.VISIBLE);
                            verifiedMobile.setText(myPreferences.getPreferences(MyPreferences.user_mobile));
                            mobile_error.setTextColor(getResources().getColor(R.color.green));
                            mobile_error.setText(jobject.getString("ack_msg"));
                            Toaster.show(OtpVerifyActivity.this, jobject.getString("ack_msg"), false, Toaster.SUCCESS);

                        } else {
                            mobile_error.setTextColor(getResources().getColor(R.color.red));
                            mobile_error.setText(jobject.getString("ack_msg"));
                            Toaster.show(OtpVerifyActivity.this, jobject.getString("ack_msg"), false, Toaster.DANGER);
                        }
                        // Same lockout rule as for email: "1" disables verify and resend for
                        // mobile, and any other value re-enables verify only.
                        if (jobject.getString("otp_wrong_count_flag").equals("1")) {
                            verify_mobile.setEnabled(false);
                            verify_mobile.setBackground(getResources().getDrawable(R.drawable.button_disable));
                            resend_mobile.setEnabled(false);
                            resend_mobile.setTextColor(getResources().getColor(R.color.gray));
                        } else {
                            verify_mobile.setEnabled(true);
                            verify_mobile.setBackground(getResources().getDrawable(R.drawable.buttion_verify_background));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pd.dismiss();
                    System.out.print("error" + t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * OnInputListener callback: key is ignored, the id is kept for the next send request, and text
     * is shown in the country field.
     */
    @Override
    public void selected(String key, String text, String country_id) {
        // Kept only in this field, not in MyPreferences, so it lasts as long as this activity
        // instance.
        this.country_id = country_id;
        countryEdt.setText(text);
    }

}
