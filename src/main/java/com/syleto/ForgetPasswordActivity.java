/*
 * Walks a user through resetting a forgotten password on one screen in three card steps: an email
 * lookup that sends a security code, a check of that code, and the submission of a new password.
 * The find, continue and change handlers each check their input locally, store it in a field and
 * call one of three Retrofit requests. Each callback parses a JSON body whose integer ack picks
 * the outcome: 1 advances to the next card (or closes the screen after the password change), 2
 * puts the server message on a field as an error, and any other value shows it in a toast. The
 * email captured at lookup is reused by the later two requests, so the steps depend on running in
 * order.
 */
package com.syleto;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.MyTextWatcher;
import com.syleto.Custome.Toaster;
import com.syleto.Custome.Validation;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends AppCompatActivity {
    /**
     * The callbacks move between cards only by visibility. A successful lookup hides c1 and shows
     * c2, and a successful code check hides c1 and c2 and shows c3.
     */
    CardView c1, c2, c3,c4;
    EditText edt_email, edt_security_code, edt_password, edt_r_password;
    TextView tv_resend_code, contact_txt;
    Button btn_find_account, btn_change_password,btn_continue,btn_login;
    TextView tv_code_send_email;
    MyPreferences myPreferences;
    /**
     * email holds the address that passed validation when btn_find_account was pressed.
     * checkSecurity and changeForgetPassword send this value, not the live field text, so they
     * depend on that button having run first.
     */
    String email, code, password, rpassword;
    NestedScrollView nsv;
    LinearLayoutManager layoutManager;
    LinearLayout contact_us;
    @BindView(R.id.password_layout)
    TextInputLayout passwordLayout;
    @BindView(R.id.retype_password_layout)
    TextInputLayout retypePasswordLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Fills passwordLayout and retypePasswordLayout through
        // ForgetPasswordActivity_ViewBinding. It must run before the text watchers below are given
        // those layouts, since until then both fields are null.
        ButterKnife.bind(this);

        getSupportActionBar().setTitle("Forget Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        nsv = findViewById(R.id.nsv);
        myPreferences = new MyPreferences(ForgetPasswordActivity.this);

        //Otp Card
        tv_resend_code = findViewById(R.id.tv_resend_code);
        contact_us=findViewById(R.id.contact_us);
        //Security Code Card
        tv_code_send_email = findViewById(R.id.tv_code_send_email);

        //Password Change
        edt_email = findViewById(R.id.signup_mobile);
        edt_password = findViewById(R.id.signup_new_password);
        edt_r_password = findViewById(R.id.signup_new_password_retype);
        edt_security_code = findViewById(R.id.edt_security_code);
         btn_find_account = findViewById(R.id.btn_find_account);
        btn_change_password = findViewById(R.id.btn_change_password);
        btn_continue=findViewById(R.id.btn_continue);
        btn_login=findViewById(R.id.btn_login);

        c1 = findViewById(R.id.card_view_1);
        c2 = findViewById(R.id.card_view_2);
        c3 = findViewById(R.id.card_view_3);
        c4 = findViewById(R.id.card_view_4);
        contact_txt=findViewById(R.id.contact_txt);

        // Each password field gets a watcher built on its own layout, the same layouts the change
        // handler sets errors on.
        edt_password.addTextChangedListener(new MyTextWatcher(passwordLayout));
        edt_r_password.addTextChangedListener(new MyTextWatcher(retypePasswordLayout));


        // Resend reruns the lookup with whatever is in the email field now, without revalidating
        // it or updating email.
        tv_resend_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findAccount();
            }
        });

        // Html.fromHtml turns the b tags into bold styling, so the contact address stands out
        // inside the sentence.
        contact_txt.setText(Html.fromHtml("Kindly contact the Administrator on " + "<b>" + " admin@college.example " + "</b>" + " for any AAG APP related query"));
        contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // ACTION_SEND with EXTRA_EMAIL given as a String array fills in the recipient.
                // createChooser makes the system show an app picker instead of going straight to a
                // default handler.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("plain/text");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"admin@college.example"});
                startActivity(Intent.createChooser(emailIntent, ""));
            }
        });

        btn_find_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a value that passes the EMAIL rule is stored in email and sent.
                if(!Validation.isValid(Validation.EMAIL,edt_email.getText().toString()))
                {
                    edt_email.setError("Enter Email");
                }
                else
                {
                    email = edt_email.getText().toString();
                    findAccount();
                }



            }
        });

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty code stops here with a field error. Any other text is stored in code
                // and sent to the server without further local checks.
                code=edt_security_code.getText().toString();
                boolean isValid=true;

                if(code==null || code.equals(""))
                {
                    isValid=false;
                    edt_security_code.setError("Enter Security Code");
                }
                if(isValid)
                {
                    checkSecurity();
                }
            }
        });

        btn_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                password=edt_password.getText().toString();
                rpassword=edt_r_password.getText().toString();
                boolean isValid=true;

                // The match check runs only once the password passes STRONGPASSWORD. A weak
                // password shows only the strength error, on the layout and in a toast. For
                // example, "abc" with retype "xyz" reports strength, not mismatch. A strong
                // password with a different retype sets only the retype layout error.
                if(Validation.isValid(Validation.STRONGPASSWORD,password)) {
                    if (!rpassword.equals(password)) {
                        isValid = false;
                        retypePasswordLayout.setError("Password didn't match. Try again.");
                    }
                }
                else
                {
                    isValid=false;
                    passwordLayout.setError("Password must contain at least 6 digits with at least one Upper case, a Lower case, a Special character and a Number");
                    Toaster.show(ForgetPasswordActivity.this, "Password must contain at least 6 digits with at least one Upper case, a Lower case, a Special character and a Number", false,Toaster.DANGER);
                }

                if(isValid)
                {
                    // Reaches the server only when both checks passed, with password holding the
                    // text just read.
                    changeForgetPassword();
                }
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The action bar up arrow, enabled in onCreate, closes this screen the same way the login
     * button does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Sends the email field's current text to the lookup endpoint and, on ack 1, swaps c1 for c2.
     * It is shared by the find button, which validates first, and the resend link, which does not.
     */
    private void findAccount() {
        try {
            final ProgressDialog pd = new ProgressDialog(ForgetPasswordActivity.this);
            pd.setTitle("Please Wait");
            pd.setMessage("Loading");
            // A cancelable dialog can be closed with back, but nothing cancels the call, so the
            // callback still runs and updates the cards.
            pd.setCancelable(true);
            pd.show();
            RequestInterface apiService =
                    RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> call = apiService.findAccount(edt_email.getText().toString());
            // enqueue returns at once. Retrofit delivers onResponse or onFailure later on the
            // Android main thread, which is why the callbacks can touch views directly.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Closing the dialog first means it goes away whatever the parsing below
                        // does, including when it throws.
                        pd.dismiss();
                        // Retrofit's body() is null for a non-2xx response. The resulting
                        // exception falls into the catch below, which asks the user to try again.
                        String str = response.body().string();
                        JSONObject jsonObject = new JSONObject(str);
                        // A body without an integer ack throws a JSONException, which the catch
                        // turns into the retry toast.
                        int ack = jsonObject.getInt("ack");
                        if (ack == 1) {
                            c1.setVisibility(View.GONE);
                            c2.setVisibility(View.VISIBLE);
                            // Shows the user which address the code went to, read from the field
                            // as it is at response time.
                            tv_code_send_email.setText(edt_email.getText().toString());
                            Toaster.show(ForgetPasswordActivity.this, jsonObject.getString("ack_msg"),true,Toaster.SUCCESS);
                        }
                        else if(ack==2) {
                            edt_email.setError(jsonObject.getString("ack_msg"));
                        }
                        else {
                            Toaster.show(ForgetPasswordActivity.this, jsonObject.getString("ack_msg"), false,Toaster.DANGER);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toaster.show(ForgetPasswordActivity.this, "Something went wrong. Try again.", false, Toaster.DANGER);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network or conversion failure the dialog closes and the user is asked
                    // to try again.
                    pd.dismiss();
                    System.out.print("error" + t.getMessage());
                    Toaster.show(ForgetPasswordActivity.this, "Something went wrong. Try again.", false, Toaster.DANGER);
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Asks the server to verify the entered code for the stored email. On ack 1 it reveals the
     * new-password card c3. On ack 2 the server message is set as an error on the code field.
     */
    private void checkSecurity() {
        try {
            final ProgressDialog pd = new ProgressDialog(ForgetPasswordActivity.this);
            pd.setTitle("Please Wait");
            pd.setMessage("Loading");
            pd.setCancelable(true);
            pd.show();
            RequestInterface apiService =
                    RetrofitClient.getClient().create(RequestInterface.class);
            // Sends the stored email with the code, so a lookup must have succeeded first.
            Call<ResponseBody> call = apiService.checkOtp(email,code);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pd.dismiss();
                        String str = response.body().string();
                        JSONObject jsonObject = new JSONObject(str);
                        int ack = jsonObject.getInt("ack");
                        // The lookup card is hidden again as well as the code card, so c3 is left
                        // as the only one of the three step cards shown.
                        if (ack == 1) {
                            c1.setVisibility(View.GONE);
                            c2.setVisibility(View.GONE);
                            c3.setVisibility(View.VISIBLE);
                            Toaster.show(ForgetPasswordActivity.this, jsonObject.getString("ack_msg"), false,Toaster.SUCCESS);

                        }
                        else if(ack==2) {
                            edt_security_code.setError(jsonObject.getString("ack_msg"));
                        }
                        else {
                            Toaster.show(ForgetPasswordActivity.this, jsonObject.getString("ack_msg"), false,Toaster.DANGER);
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
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Submits the stored email and new password. On ack 1 it shows the server message and
     * finishes, returning to the previous screen. On ack 2 the message goes on the email field,
     * which lies on the hidden c1 card once the flow reaches c3.
     */
    private void changeForgetPassword() {
        try {
            final ProgressDialog pd = new ProgressDialog(ForgetPasswordActivity.this);
            pd.setTitle("Please Wait");
            pd.setMessage("Loading");
            pd.setCancelable(true);
            pd.show();
            RequestInterface apiService =
                    RetrofitClient.getClient().create(RequestInterface.class);
            // Sends the stored email and the password that passed the checks in the
            // change-password handler.
            Call<ResponseBody> call = apiService.changeForgetPassword(email,password);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pd.dismiss();
                        String str = response.body().string();
                        JSONObject jsonObject = new JSONObject(str);
                        int ack = jsonObject.getInt("ack");
                        if (ack == 1) {
                            Toaster.show(ForgetPasswordActivity.this, jsonObject.getString("ack_msg"), false,Toaster.SUCCESS);
                            // The toast is shown with the activity as context just before finish,
                            // so it is still visible as the screen closes.
                            finish();
                        }
                        else if(ack==2) {
                            edt_email.setError(jsonObject.getString("ack_msg"));
                        }
                        else {
                            Toaster.show(ForgetPasswordActivity.this, jsonObject.getString("ack_msg"), false,Toaster.DANGER);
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
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
