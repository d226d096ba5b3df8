/*
 * Collects an inquiry (name, email, mobile and message) for the event whose id arrives in the "id"
 * intent extra, and posts it to the server. The submit card checks the fields in order and stops
 * at the first invalid one. Only when all fields pass and a connection is present does addInquery
 * send them along with the stored user id. The server's JSON reply then either closes the screen
 * or leaves the form in place for another try.
 */
package com.syleto;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.MyTextWatcher;
import com.syleto.Custome.Toaster;
import com.syleto.Custome.Validation;
import com.syleto.netutils.GlobalElements;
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

public class InquiryActivity extends AppCompatActivity {

    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_layout_first)
    TextInputLayout inputLayoutFirst;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.input_layout_mobile)
    TextInputLayout inputLayoutMobile;
    @BindView(R.id.input_desc)
    EditText inputDesc;
    @BindView(R.id.sumbit)
    CardView sumbit;
    @BindView(R.id.input_mobile)
    EditText inputMobile;
    MyPreferences myPreferences;
    /**
     * Read from the "id" extra. It is null if the launching intent had no such extra, and it is
     * sent to the server as is.
     */
    String event_id;
    @BindView(R.id.input_layout_desc)
    TextInputLayout inputLayoutDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Inquiry");
        // Must exist before submit can be tapped, because addInquery reads the user id from it.
        myPreferences = new MyPreferences(this);
        event_id = getIntent().getStringExtra("id");
        // Each field's watcher is tied to the same TextInputLayout that shows that field's error
        // on submit.
        inputName.addTextChangedListener(new MyTextWatcher(inputLayoutFirst));
        inputEmail.addTextChangedListener(new MyTextWatcher(inputLayoutEmail));
        inputMobile.addTextChangedListener(new MyTextWatcher(inputLayoutMobile));
        inputDesc.addTextChangedListener(new MyTextWatcher(inputLayoutDesc));

        sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing field gets an error. For example, an empty name together
                // with a bad email marks just the name. Errors already set on other fields are not
                // cleared here. The name is only tested against the empty string, while the other
                // fields go through Validation.
                if (inputName.getText().toString().equals("")) {

                    inputLayoutFirst.setError("Enter Name");
                } else if (!Validation.isValid(Validation.EMAIL, inputEmail.getText().toString())) {
                    inputLayoutEmail.setError("Enter Email");
                } else if (!Validation.isValid(Validation.BLANK_CHECK, inputMobile.getText().toString())) {
                    inputLayoutMobile.setError("Enter Mobile Number");
                } else if (!Validation.isValid(Validation.BLANK_CHECK, inputDesc.getText().toString())) {
                    inputLayoutDesc.setError("Enter Message");
                } else {
                    // With no connection, no request is made and a dialog is shown instead. The
                    // typed values stay in the form.
                    if (GlobalElements.isConnectingToInternet(InquiryActivity.this)) {
                        addInquery();
                    } else {
                        GlobalElements.showDialog(InquiryActivity.this);
                    }

                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void addInquery() {
        try {
            // The spinner is cancellable, so the user can dismiss it. This does not cancel the
            // request, and its callbacks still run.
            final KProgressHUD pd = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pd.show();

            // A new service proxy is created from the shared client on each submit.
            RequestInterface apiInterface = RetrofitClient.getClient().create(RequestInterface.class);
            // The argument order must match the parameters of addInquery in RequestInterface: user
            // id, event id, name, email, mobile and message.
            Call<ResponseBody> call = apiInterface.addInquery(myPreferences.getPreferences(MyPreferences.user_id), event_id, inputName.getText().toString(), inputEmail.getText().toString(), inputMobile.getText().toString(), inputDesc.getText().toString());
            // enqueue runs the call off the main thread. On Android, Retrofit delivers onResponse
            // and onFailure on the main thread, so they can update views and show toasts.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                     try {
                        // Dismissed first, so the spinner closes on every response, including
                        // replies that fail to parse.
                        pd.dismiss();
                         // Retrofit's body() is null for non-2xx responses. The resulting
                         // exception is caught below, which asks the user to try again.
                         String responseString = response.body().string();
                         JSONObject jObject = null;
                         jObject = new JSONObject(responseString);
                         // An ack of 1 shows ack_msg as success and closes the form. Any other
                         // value shows it as an error and keeps the form open. A missing key
                         // throws into the same catch.
                         if (jObject.getInt("ack") == 1) {
                             Toaster.show(InquiryActivity.this,""+jObject.getString("ack_msg"),false,Toaster.SUCCESS);
                             InquiryActivity.this.finish();
                         } else {
                             Toaster.show(InquiryActivity.this,""+jObject.getString("ack_msg"),false,Toaster.DANGER);

                         }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toaster.show(InquiryActivity.this, "Something went wrong. Try again.", false, Toaster.DANGER);
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure the HUD is dismissed and the user is asked to try
                    // again.
                    pd.dismiss();
                    Toaster.show(InquiryActivity.this, "Something went wrong. Try again.", false, Toaster.DANGER);
                }
            });
        } catch (Exception e) {
            // Errors while building or queuing the call are only printed to the log, and no
            // message is shown to the user.
            e.printStackTrace();
        }
    }
}
