/*
 * Signs a user in: the submit button checks connectivity and that both fields are filled, stores
 * the push-messaging token, then posts the credentials with Retrofit. A reply with ack equal to 1
 * copies the returned profile into MyPreferences and opens the dashboard, closing this screen and
 * those below it. Any other reply, or a failure, shows an error toast and keeps the user here.
 * Other controls open sign-up or password recovery, or close the screen. The views must be bound
 * in onCreate before any listener runs, and myPreferences is shared by the click handler and the
 * network callbacks.
 */
package com.syleto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.Toaster;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.login_finish)
    ImageView loginFinish;
    @BindView(R.id.login_forgot)
    TextView loginForgot;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.input_password)
    EditText inputPassword;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.password_layout)
    LinearLayout passwordLayout;
    @BindView(R.id.signup_sumbit)
    TextView signupSumbit;
    @BindView(R.id.login_sign_up)
    LinearLayout loginSignUp;
    @BindView(R.id.signup_linear)
    FrameLayout signupLinear;
    /**
     * Created in onCreate; holds the token that is written before the request and read back to
     * build it, plus the profile saved on success.
     */
    MyPreferences myPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; a required view that is missing makes the bind throw.
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(LoginActivity.this);
        loginSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoginActivity.this, SignupActivity.class);
                startActivity(i);
            }
        });
        signupSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalElements.isConnectingToInternet(LoginActivity.this)) {

                    // Fields are checked in order, so when both are empty only the email field
                    // shows an error and takes focus; text made only of spaces does not count as
                    // empty.
                    if (inputEmail.getText().toString().equals("")) {
                        inputLayoutEmail.setError("Enter Mobile Number/Email Address");
                        requestFocus(inputEmail);
                    } else if (inputPassword.getText().toString().equals("")) {
                        inputLayoutPassword.setError("Enter Password");
                        requestFocus(inputPassword);
                    } else {
                        // The token is saved first so that loginUser can read it back from
                        // preferences when it builds the request.
                        myPreferences.setPreferences(myPreferences.refreshedtoken, FirebaseInstanceId.getInstance().getToken());
                        loginUser(inputEmail.getText().toString(), inputPassword.getText().toString());
                    }
                } else {
                    GlobalElements.showDialog(LoginActivity.this);
                }


            }
        });
        loginFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loginForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Raises the keyboard only when the view actually took focus; the soft input mode applies to
     * the whole window.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void loginUser(String username, String password) {
        try {
            // The progress indicator is shown before the call is queued and is dismissed in both
            // callbacks; because it is cancellable, the user can hide it while the request is
            // still running.
            final KProgressHUD pd = KProgressHUD.create(LoginActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pd.show();

            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // Appending an empty string turns a stored null token into the text "null" rather than
            // passing null to the request.
            retrofit2.Call<ResponseBody> call = requestInterface.LoginUser(username, password, myPreferences.getPreferences(myPreferences.refreshedtoken)+"");
            // enqueue returns at once and the callbacks run later on the main thread, so
            // exceptions thrown inside them are not caught by the outer try.
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Any parse error or missing key ends up in the catch below, which asks the
                    // user to try again on this screen.
                    try {
                        pd.dismiss();
                        // A non-success HTTP status leaves body() null, which throws here and
                        // falls into the catch.
                        String str = response.body().string();
                        JSONObject jsonObj = new JSONObject(str);
                        if (jsonObj.getInt("ack") == 1) {
                            JSONObject jsonObject = jsonObj.getJSONObject("result");
                            // Values are saved one at a time, so if a later key is missing,
                            // getString throws after the earlier values are already stored.
                            myPreferences.setPreferences(myPreferences.user_id, jsonObject.getString("id") + "");
                            // The display name joins the two parts with a space, e.g. "X" and "Y"
                            // give "X Y".
                            myPreferences.setPreferences(myPreferences.user_name, jsonObject.getString("first_name") + " " + jsonObject.getString("last_name"));
                            myPreferences.setPreferences(myPreferences.user_mobile, jsonObject.getString("mobile_no") + "");
                            myPreferences.setPreferences(myPreferences.user_email, jsonObject.getString("email") + "");
                            myPreferences.setPreferences(myPreferences.city, jsonObject.getString("city_id") + "");
                            myPreferences.setPreferences(myPreferences.user_profile, jsonObject.getString("image_path") + "");
                            myPreferences.setPreferences(myPreferences.notification_flag, jsonObject.getString("notification_flag") + "");
                            myPreferences.setPreferences(myPreferences.user_type, jsonObject.getString("type_of_user") + "");
                            myPreferences.setPreferences(myPreferences.user_type_name, jsonObject.getString("type_of_user_name") + "");
                            myPreferences.setPreferences(myPreferences.welcomeScreen, "1");
                            Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                            startActivity(intent);
                            // finishAffinity closes this activity and the ones below it in the
                            // task that share its affinity, so pressing back on the dashboard does
                            // not return to login.
                            finishAffinity();
                        } else {
                            // Any ack other than 1 shows the server's ack_msg; if ack_msg is
                            // missing, the call throws and the generic message is shown instead.
                            Toaster.show(LoginActivity.this, jsonObj.getString("ack_msg") + "", false, Toaster.DANGER);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toaster.show(LoginActivity.this, "Something went wrong. Try again.", false, Toaster.DANGER);
                    }

                }

                @Override
                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                    // A transport failure closes the spinner and asks the user to try again.
                    pd.dismiss();
                    System.out.print("error" + t.getMessage());
                    Toaster.show(LoginActivity.this, "Something went wrong. Try again.", false, Toaster.DANGER);
                }
            });
        } catch (Exception e) {
            // Only failures while building the progress indicator or the call reach here, and they
            // are logged without telling the user.
            e.printStackTrace();
        }
    }
}
