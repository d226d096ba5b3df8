/*
 * Lets the user whose id is stored in MyPreferences change the password and switch notifications
 * on or off. onCreate binds the views, wires the submit card to a chain of field checks that ends
 * in changePassword, and sets the switch from the saved flag before wiring it to UpdateFlag. Both
 * requests go through Retrofit asynchronously. The saved notification flag is the state the switch
 * falls back to whenever an update does not succeed.
 */
package com.syleto;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.MyTextWatcher;
import com.syleto.Custome.Toaster;
import com.syleto.Custome.Validation;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.google.android.material.textfield.TextInputLayout;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacySettingActivity extends AppCompatActivity {
    /**
     * These fields are filled in by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.notification_switch)
    SwitchCompat notificationSwitch;
    @BindView(R.id.change_old_password)
    EditText changeOldPassword;
    @BindView(R.id.input_old_psd)
    TextInputLayout inputOldPsd;
    @BindView(R.id.change_new_password)
    EditText changeNewPassword;
    @BindView(R.id.change_layout_new)
    TextInputLayout changeLayoutNew;
    @BindView(R.id.change_con_password)
    EditText changeConPassword;
    @BindView(R.id.change_layout_con)
    TextInputLayout changeLayoutCon;
    @BindView(R.id.psd_sumbit)
    CardView psdSumbit;


    MyPreferences myPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);

        // setContentView has to come first, because bind searches the window's decor view, and
        // that view holds the layout only once it is set.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Settings");
        myPreferences = new MyPreferences(PrivacySettingActivity.this);

        changeNewPassword.addTextChangedListener(new MyTextWatcher(changeLayoutNew));
        changeOldPassword.addTextChangedListener(new MyTextWatcher(inputOldPsd));
        changeConPassword.addTextChangedListener(new MyTextWatcher(changeLayoutCon));

        psdSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure, so one tap sets at most
                // one error. For example, an empty old field with new "abc" flags only the old
                // field; the weak new password is reported on a later tap. Only an exactly empty
                // string fails here, so spaces pass.
                if (changeOldPassword.getText().toString().equals("")) {
                    inputOldPsd.setError("Enter old Password");
                } else if (!Validation.isValid(Validation.STRONGPASSWORD, changeNewPassword.getText().toString())) {
                    // The new password is checked before the confirm field, so a weak new password
                    // gets both a field error and a toast even while confirm is still empty.
                    changeLayoutNew.setError("Password must contain at least 6 digits with at least one Upper case, a Lower case, a Special character and a Number");
                    Toaster.show(PrivacySettingActivity.this, "Password must contain at least 6 digits with at least one Upper case, a Lower case, a Special character and a Number", false, Toaster.DANGER);
                } else if (changeConPassword.getText().toString().equals("")) {
                    changeLayoutCon.setError("Enter Confirm Password");
                } else if (!changeConPassword.getText().toString().equals(changeNewPassword.getText().toString())) {
                    // The compare uses exact equals, so a confirm value that differs only in case
                    // or in a trailing space is rejected.
                    changeLayoutCon.setError("Password didn't match. Try again.");
                } else {

                    // Arguments go new first, then old, matching changePassword's parameter order.
                    // It hands them on to the request as user id, old, new.
                    changePassword(changeNewPassword.getText().toString(), changeOldPassword.getText().toString());
                }

            }
        });

        if (myPreferences.getPreferences(MyPreferences.notification_flag).equals("1")) {
            notificationSwitch.setChecked(true);
        } else {
            notificationSwitch.setChecked(false);
        }

        // This is an OnClickListener, not a checked-change listener, so it fires only on a user
        // tap. The setChecked calls above and in UpdateFlag's callbacks therefore never send
        // another request.
        notificationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch has already toggled when onClick runs, so isChecked is the state the
                // user asked for.
                if (notificationSwitch.isChecked()) {
                    UpdateFlag("1");
                } else {
                    UpdateFlag("0");
                }
            }
        });
    }


    /**
     * Sends "1" or "0" for the stored user id. On ack 1 the flag the server returns is saved and
     * applied to the switch, so the server's value replaces the tapped one. Any other ack shows
     * ack_msg, and like a failure puts the switch back to the saved preference.
     */
    public void UpdateFlag(String flag) {
        try {
            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            retrofit2.Call<ResponseBody> call = requestInterface.updateNotificationFlag(myPreferences.getPreferences(MyPreferences.user_id), flag);
            // On Android, Retrofit runs the call off the main thread and delivers onResponse and
            // onFailure on the main thread, so the callbacks can update the switch directly.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // string() reads the body once. A parse error or a missing key drops into
                        // the catch, which puts the switch back to the saved preference.
                        String responseString = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseString);


                        // getInt throws if ack is absent or not numeric, and that lands in the
                        // catch below.
                        if (jsonObject.getInt("ack") == 1) {
                            Toaster.show(PrivacySettingActivity.this, "" + jsonObject.getString("ack_msg"), false, Toaster.SUCCESS);
                            JSONObject object = jsonObject.getJSONObject("result");
                            // The preference is written before the switch is set, so any later
                            // restore reads the server's value.
                            myPreferences.setPreferences(MyPreferences.notification_flag, object.getString("notification_flag"));

                            if (object.getString("notification_flag").equals("1")) {

                                notificationSwitch.setChecked(true);
                            } else {
                                notificationSwitch.setChecked(false);
                            }
                        } else {
                            Toaster.show(PrivacySettingActivity.this, "" + jsonObject.getString("ack_msg"), false, Toaster.DANGER);
                            notificationSwitch.setChecked(myPreferences.getPreferences(MyPreferences.notification_flag).equals("1"));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        Toaster.show(PrivacySettingActivity.this, "Something went wrong. Try again.", false, Toaster.DANGER);
                        notificationSwitch.setChecked(myPreferences.getPreferences(MyPreferences.notification_flag).equals("1"));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    // On a network failure the preference is kept and the switch shows it again.
                    System.out.print("error" + t.getMessage());
                    Toaster.show(PrivacySettingActivity.this, "Something went wrong. Try again.", false, Toaster.DANGER);
                    notificationSwitch.setChecked(myPreferences.getPreferences(MyPreferences.notification_flag).equals("1"));
                }
            });
        } catch (Exception e) {
            // This is reached only if building or enqueuing the call throws. Nothing restores the
            // switch here, so it keeps the tapped state.
            e.printStackTrace();
        }
    }


    /**
     * Shows a spinner, posts the change for the stored user id, and closes the screen on ack 1.
     * Any other ack shows ack_msg as an error and leaves the fields filled for another try.
     */
    private void changePassword(String newPassword, String oldPassword) {
        try {
            // Being cancellable lets the user dismiss the spinner with back. The Retrofit call is
            // not cancelled, so its callbacks still run.
            final KProgressHUD pd = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pd.show();


            RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
            retrofit2.Call<ResponseBody> call = requestInterface.changePassword(myPreferences.getPreferences(MyPreferences.user_id), oldPassword, newPassword);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The spinner is dismissed before the body is read, so a failed read or
                        // parse, which only prints the stack trace, never leaves it showing.
                        pd.dismiss();
                        String responseString = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseString);

                        // ack is read once as an int; a missing or non-numeric value throws into
                        // the catch, and no toast appears.
                        int ack = jsonObject.getInt("ack");

                        if (ack == 1) {
                            Toaster.show(PrivacySettingActivity.this, jsonObject.getString("ack_msg"), false, Toaster.SUCCESS);
                            finish();
                        } else if (ack == 2) {

                            // ack 2 and every other non-1 value take the same path: an error toast
                            // with ack_msg while the screen stays open.
                            Toaster.show(PrivacySettingActivity.this, jsonObject.getString("ack_msg"), false, Toaster.DANGER);

                        } else {
                            Toaster.show(PrivacySettingActivity.this, jsonObject.getString("ack_msg"), false, Toaster.DANGER);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure the spinner closes and the error is only printed; the
                    // fields keep their text.
                    pd.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // This is the up arrow enabled in onCreate, and finish simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
