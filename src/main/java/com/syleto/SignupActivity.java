/*
 * Runs the sign-up screen, where a new user registers and is then logged in. On creation it asks
 * the server for user types, branches and phone country codes, and builds the two gender entries
 * locally. Each list feeds a spinner whose listener stores the chosen id or code in a field of the
 * activity. The submit button checks those fields and the text inputs in a fixed order and sends
 * the registration only when all pass. A successful reply is copied into MyPreferences before the
 * dashboard opens and the activities below it in the task are closed.
 */
package com.syleto;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.GeneralAdapter;
import com.syleto.Custome.MyTextWatcher;
import com.syleto.Custome.Toaster;
import com.syleto.Custome.Validation;
import com.syleto.Model.GeneralModel;
import com.syleto.dialog.YearDialog;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.kaopiz.kprogresshud.KProgressHUD;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends AppCompatActivity implements YearDialog.dialogyearintercommunicator {
    @BindView(R.id.contry_code_spin)
    MaterialSpinner country_spin;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_last_name)
    EditText inputLastName;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_conpassword)
    EditText inputConpassword;
    @BindView(R.id.input_password)
    EditText inputPassword;
    @BindView(R.id.input_branch)
    MaterialSpinner inputBranch;
    @BindView(R.id.input_year_of_passing)
    EditText inputYearOfPassing;
    @BindView(R.id.gender_spin)
    MaterialSpinner genderSpin;
    @BindView(R.id.input_enrollment)
    EditText inputEnrollment;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.female)
    RadioButton female;
    @BindView(R.id.branch_layout)
    LinearLayout branchLayout;
    @BindView(R.id.gender_spin_layout)
    LinearLayout genderSpinLayout;
    @BindView(R.id.type_user)
    Spinner typeUser;
    @BindView(R.id.con_password_layout)
    LinearLayout conPasswordLayout;
    @BindView(R.id.input_layout_phone)
    TextInputLayout inputLayoutPhone;
    @BindView(R.id.input_layout_last_name)
    TextInputLayout inputLayoutLastName;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.input_layout_conpassword)
    TextInputLayout inputLayoutConpassword;
    @BindView(R.id.input_layout_name)
    TextInputLayout inputLayoutName;
    @BindView(R.id.input_layout_year_of_passing)
    TextInputLayout inputLayoutYearOfPassing;
    @BindView(R.id.input_layout_enrollment)
    TextInputLayout inputLayoutEnrollment;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.signup_sumbit)
    CardView signupSumbit;
    @BindView(R.id.password_layout)
    LinearLayout passwordLayout;
    @BindView(R.id.gender_layout)
    LinearLayout genderLayout;
    @BindView(R.id.year_of_passing_layout)
    LinearLayout yearOfPassingLayout;
    @BindView(R.id.enrollment_layout)
    LinearLayout enrollmentLayout;
    @BindView(R.id.signup_linear)
    FrameLayout signupLinear;
    @BindView(R.id.signup_login)
    LinearLayout signupLogin;
    @BindView(R.id.login_finish)
    ImageView loginFinish;
    /**
     * Filled in step with Names by GetUserType: entry i of each list is the same user type, so a
     * spinner position indexes both.
     */
    ArrayList<GeneralModel> UserModelArrayList = new ArrayList<>();
    /**
     * Kept in step with branch_Names in the same way, so a branch spinner position maps straight
     * to the branch id.
     */
    ArrayList<GeneralModel> branch_data = new ArrayList<>();
    ArrayList<String> Names = new ArrayList<>();
    ArrayList<String> branch_Names = new ArrayList<>();
    MyPreferences myPreferences;
    /**
     * Empty means no user type is chosen. The value "3" hides the year and enrollment fields and
     * skips their checks at submit. "2" picks the first kind of year dialog.
     */
    String type_user_id = "";
    String brach_id = "";
    GeneralAdapter countryAdapter;
    /**
     * Set to "1" or "2" by the male and female radio buttons. signUp sends gender_id, which comes
     * from the gender spinner, not this field.
     */
    String gender = "";
    ArrayList<GeneralModel> gender_data = new ArrayList<>();
    ArrayList<GeneralModel> country_data = new ArrayList<>();
    /**
     * "1" for Male or "2" for Female, as built in getGender. It stays empty until the user touches
     * the gender spinner and picks an entry.
     */
    String gender_id = "";
    /**
     * Holds the chosen phone code text, which is the model's name and not its id. While it is
     * empty, submit stops at its first check.
     */
    String country_code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);

        // Created before any request starts, so signUp and the submit handler can write to it.
        myPreferences = new MyPreferences(this);

        // The user-type and branch requests each show their own HUD, so two spinners can be on
        // screen at once until both answer.
        GetUserType();
        getDepartment();
        getGender();


        // Each watcher gets the layout that shows its field's error, the same layout the submit
        // checks call setError on.
        inputName.addTextChangedListener(new MyTextWatcher(inputLayoutName));
        inputLastName.addTextChangedListener(new MyTextWatcher(inputLayoutLastName));
        inputEmail.addTextChangedListener(new MyTextWatcher(inputLayoutEmail));
        inputPassword.addTextChangedListener(new MyTextWatcher(inputLayoutPassword));
        inputConpassword.addTextChangedListener(new MyTextWatcher(inputLayoutConpassword));
        inputEnrollment.addTextChangedListener(new MyTextWatcher(inputLayoutEnrollment));
        inputYearOfPassing.addTextChangedListener(new MyTextWatcher(inputLayoutYearOfPassing));
        inputPhone.addTextChangedListener(new MyTextWatcher(inputLayoutPhone));


        // Closing here returns to whatever activity started sign-up. Nothing entered is kept.
        loginFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        signupLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Country codes are fetched only when a connection is reported. Otherwise a dialog is
        // shown, and the codes wait until a later submit asks for them again.
        if (GlobalElements.isConnectingToInternet(SignupActivity.this)) {
            getCountry();
        } else {
            GlobalElements.showDialog(SignupActivity.this);
        }


        // Checks run top to bottom and stop at the first failure, which marks the field where
        // there is one and shows a toast. Nothing is sent until every check passes. For example, a
        // user with a phone number but no first name sees only "Enter First Name", even if later
        // fields are empty too.
        signupSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (GlobalElements.isConnectingToInternet(SignupActivity.this)) {
					
					if (country_code.equals("")) {
                        Toaster.show(SignupActivity.this, "Select Country Code", false, Toaster.DANGER);
                        // With no codes to choose from (their request failed), they are asked for again.
                        if (country_data.isEmpty()) {
                            getCountry();
                        }

                    } else if (!Validation.isValid(Validation.BLANK_CHECK, inputPhone.getText().toString())) {
                        inputLayoutPhone.setError("Enter Mobile No");
                        Toaster.show(SignupActivity.this, "Enter Mobile No", false, Toaster.DANGER);

                    } else if (inputName.getText().toString().equals("")) {
                        inputLayoutName.setError("Enter First Name");
                        Toaster.show(SignupActivity.this, "Enter First Name", false, Toaster.DANGER);

                    } else if (inputLastName.getText().toString().equals("")) {
                        inputLayoutLastName.setError("Enter Last Name");
                        Toaster.show(SignupActivity.this, "Enter Last Name", false, Toaster.DANGER);

                    } else if (!Validation.isValid(Validation.EMAIL, inputEmail.getText().toString())) {
                        inputLayoutEmail.setError("Enter Valid Email Address");
                        Toaster.show(SignupActivity.this, "Enter Valid Email Address", false, Toaster.DANGER);

                    } else if (!Validation.isValid(Validation.STRONGPASSWORD, inputPassword.getText().toString())) {
                        inputLayoutPassword.setError("Password must contain at least 6 digits with at least one Upper case, a Lower case, a Special character and a Number");
                        Toaster.show(SignupActivity.this, "Password must contain at least 6 digits with at least one Upper case, a Lower case, a Special character and a Number", false, Toaster.DANGER);

                    } else if (inputConpassword.getText().toString().equals("")) {
                        inputLayoutConpassword.setError("Enter Confirm Password");
                        Toaster.show(SignupActivity.this, "Enter Confirm Password", false, Toaster.DANGER);

                    } else if (!inputConpassword.getText().toString().equals(inputPassword.getText().toString())) {
                        inputLayoutConpassword.setError("Password didn't match. Try again.");
                        Toaster.show(SignupActivity.this, "Password didn't match. Try again.", false, Toaster.DANGER);

                    } else if (gender_id.equals("")) {
                        Toaster.show(SignupActivity.this, "Please  Select Gender", false, Toaster.DANGER);

                    } else if (type_user_id.equals("")) {
                        Toaster.show(SignupActivity.this, "Please  Select User", false, Toaster.DANGER);

                    } else if (!type_user_id.equals("3") && inputYearOfPassing.getText().toString().equals("")) {
                        inputLayoutYearOfPassing.setError("Enter Passing Year");
                        Toaster.show(SignupActivity.this, "Enter Passing Year", false, Toaster.DANGER);
                    } else if (!type_user_id.equals("3") && inputEnrollment.getText().toString().equals("")) {
                        inputLayoutEnrollment.setError("Enter Enrollment No");
                        Toaster.show(SignupActivity.this, "Enter Enrollment No", false, Toaster.DANGER);

                    } else if (brach_id.equals("")) {
                        Toaster.show(SignupActivity.this, "Please  Select Branch", false, Toaster.DANGER);
                    } else {
                        // The messaging token is written to preferences first because signUp reads
                        // the token back from there as the last request argument.
                        myPreferences.setPreferences(MyPreferences.refreshedtoken, FirebaseInstanceId.getInstance().getToken());

                        signUp();
                    }
                } else {
                    GlobalElements.showDialog(SignupActivity.this);
                }

            }

        });
        // Each radio listener reacts only when its button becomes checked, so unchecking the other
        // button never clears gender.
        female.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    gender = "2";
                }
            }

        });
        male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    gender = "1";
                }
            }

        });
        // The year comes from a dialog rather than the keyboard, and the dialog needs a user type
        // to choose its kind.
        inputYearOfPassing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the first tap on, the field takes no typed input. Its text then changes
                // only through selectedYear or the user-type handler.
                inputYearOfPassing.setInputType(InputType.TYPE_NULL);
                if (!type_user_id.equals("")) {

                    // User type "2" opens the dialog with type "1". Every other chosen type opens
                    // it with type "2". The current text goes in as "year", and dialog_type is
                    // always empty.
                    if (type_user_id.equals("2")) {

                        YearDialog yearDialog = new YearDialog();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("year", "" + inputYearOfPassing.getText().toString());
                        bundle1.putString("type", "1");
                        bundle1.putString("dialog_type", "");
                        yearDialog.setArguments(bundle1);

                        yearDialog.show(getSupportFragmentManager(), "");
                    } else {

                        YearDialog yearDialog = new YearDialog();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("year", "" + inputYearOfPassing.getText().toString());
                        bundle1.putString("type", "2");
                        bundle1.putString("dialog_type", "");
                        yearDialog.setArguments(bundle1);

                        yearDialog.show(getSupportFragmentManager(), "");
                    }
                } else {

                    Toaster.show(SignupActivity.this, "Please Select User Type First", false, Toaster.DANGER);
                }


            }
        });


    }

    public void getGender() {

        genderSpin.setHint("Select Gender*");
        GeneralModel maleModel = new GeneralModel();
        maleModel.setId("1");
        maleModel.setName("Male");
        gender_data.add(maleModel);
        GeneralModel femaleModel = new GeneralModel();
        femaleModel.setId("2");
        femaleModel.setName("Female");
        gender_data.add(femaleModel);

        GeneralAdapter categories_adapter = new GeneralAdapter(this, gender_data);
        genderSpin.setAdapter(categories_adapter);
		
		// One object serves as both touch and selection listener, so the flag it sets on touch
		// gates the selections it then reports.
		SpinnerInteractionListener_gender spinnerInteractionListenergender = new SpinnerInteractionListener_gender();
        genderSpin.setOnTouchListener(spinnerInteractionListenergender);
        genderSpin.setOnItemSelectedListener(spinnerInteractionListenergender);

    }

    /**
     * Posts the form and, on success, logs the user in by filling MyPreferences. It is called only
     * from submit, after every check has passed.
     */
    private void signUp() {
        try {
            // Cancellable, so the user can dismiss the spinner by hand while the request is still
            // running.
            final KProgressHUD pd = KProgressHUD.create(SignupActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pd.show();

            RequestInterface apiservice = RetrofitClient.getClient().create(RequestInterface.class);
            // All fields are read at send time. For user type "3", year and enrollment go as empty
            // strings because the type handler cleared them.
            Call<ResponseBody> call = apiservice.registrationUser("" + inputName.getText().toString(), "" + inputLastName.getText().toString(),
                    "" + inputEmail.getText().toString(), inputPhone.getText().toString(),country_code, "" + inputPassword.getText().toString(),
                    type_user_id, brach_id, inputYearOfPassing.getText().toString(), gender_id, inputEnrollment.getText().toString(), myPreferences.getPreferences(MyPreferences.refreshedtoken));

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The HUD is dismissed before parsing, so it never stays up when the body
                        // is missing or the JSON is malformed. Those errors reach the catch
                        // below, which asks the user to try again.
                        pd.dismiss();
                        JSONObject jsonObject = new JSONObject(response.body().string());

                        int ack = jsonObject.getInt("ack");

                        if (ack == 1) {
                            JSONArray result = jsonObject.getJSONArray("result");
                            // Every entry writes the same preference keys, so if the result holds
                            // several users the last one's values remain.
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject c = result.getJSONObject(i);
                                myPreferences.setPreferences(MyPreferences.user_id, "" + c.getString("id"));
                                myPreferences.setPreferences(MyPreferences.user_name, "" + c.getString("first_name") + " " + c.getString("last_name"));
                                myPreferences.setPreferences(MyPreferences.user_mobile, "" + c.getString("mobile_no"));
                                myPreferences.setPreferences(MyPreferences.country_code, "" +c.getString("country_code"));
                                myPreferences.setPreferences(MyPreferences.user_email, "" + c.getString("email"));
                                myPreferences.setPreferences(MyPreferences.city, "" + c.getString("city_id"));
                                myPreferences.setPreferences(MyPreferences.user_profile, "" + c.getString("image_path"));
                                myPreferences.setPreferences(MyPreferences.notification_flag, "" + c.getString("notification_flag"));
                                myPreferences.setPreferences(MyPreferences.user_type, "" + c.getString("type_of_user"));
                                myPreferences.setPreferences(MyPreferences.user_type_name, "" + c.getString("type_of_user_name"));
                                // welcomeScreen is set to "1" along with the profile, for whatever
                                // reads it once the dashboard is open.
                                myPreferences.setPreferences(MyPreferences.welcomeScreen, "1");

                            }

                            Intent intent = new Intent(SignupActivity.this, DashboardActivity.class);
                            startActivity(intent);
                            // finishAffinity closes this activity and those below it in the task,
                            // so Back from the dashboard does not return to sign-up or login.
                            finishAffinity();

                        } else {
                            // For any ack other than 1 the server's ack_msg is shown. A missing
                            // ack_msg ends in the catch, which asks the user to try again.
                            Toaster.show(SignupActivity.this, "" + jsonObject.getString("ack_msg"), false, Toaster.DANGER);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toaster.show(SignupActivity.this, "Something went wrong. Try again.", false, Toaster.DANGER);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure dismisses the HUD and asks the user to submit again.
                    pd.dismiss();
                    System.out.print("error" + t.getMessage());
                    Toaster.show(SignupActivity.this, "Something went wrong. Try again.", false, Toaster.DANGER);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads user types into the typeUser spinner and installs the listener that keeps type_user_id
     * and the visibility of the year and enrollment fields in step with it.
     */
    private void GetUserType() {
        final KProgressHUD pd = KProgressHUD.create(SignupActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();
        RequestInterface apiService = RetrofitClient.getClient().create(RequestInterface.class);
        Call<ResponseBody> call = apiService.getUserType();


        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    pd.dismiss();
                    // Any parse error, or a null body, ends in the catch, which only logs it. The
                    // spinner is then left without entries.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    int ack = jsonObject.getInt("ack");


                    if (ack == 1) {


                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            GeneralModel serviceModel = new GeneralModel();
                            JSONObject jsonObject1 = result.getJSONObject(i);
                            serviceModel.setTitle(jsonObject1.getString("name"));
                            serviceModel.setId(jsonObject1.getString("id"));
                            UserModelArrayList.add(serviceModel);
                        }

                        // Names are built from the models after the loop, so position i in the
                        // adapter is UserModelArrayList entry i.
                        for (int i = 0; i < UserModelArrayList.size(); i++) {
                            Names.add(UserModelArrayList.get(i).getTitle());
                        }

                        ArrayAdapter aa = new ArrayAdapter(SignupActivity.this, android.R.layout.simple_spinner_item, Names);
                        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        typeUser.setAdapter(aa);

                        typeUser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // On every change of type the year text is cleared, so a year
                                // picked under one dialog kind is never sent with another type.
                                if (position != -1) {
                                    type_user_id = UserModelArrayList.get(position).getId();
                                    inputYearOfPassing.setText("");
                                    // Type "3" hides both fields and blanks them. Other types show
                                    // them again but leave enrollment text as it was.
                                    if (type_user_id.equals("3")) {
                                        yearOfPassingLayout.setVisibility(View.GONE);
                                        inputYearOfPassing.setText("");
                                        enrollmentLayout.setVisibility(View.GONE);
                                        inputEnrollment.setText("");
                                    } else {
                                        yearOfPassingLayout.setVisibility(View.VISIBLE);
                                        enrollmentLayout.setVisibility(View.VISIBLE);
                                    }


                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                // With nothing selected the id is blanked, so submit stops at
                                // "Please Select User".
                                type_user_id = "";

                            }
                        });


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure only the HUD is closed. The spinner stays empty and no retry is made,
                // so submit cannot get past the user-type check.
                pd.dismiss();
                System.out.print("error" + t.getMessage());


            }
        });
    }

    /**
     * Loads branches into the branch spinner. It mirrors GetUserType, but the chosen id goes to
     * brach_id.
     */
    private void getDepartment() {
        final KProgressHUD pd = KProgressHUD.create(SignupActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();
        RequestInterface apiService = RetrofitClient.getClient().create(RequestInterface.class);
        Call<ResponseBody> call = apiService.getDeparment();


        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    pd.dismiss();
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    int ack = jsonObject.getInt("ack");


                    if (ack == 1) {


                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            GeneralModel serviceModel = new GeneralModel();
                            JSONObject jsonObject1 = result.getJSONObject(i);
                            serviceModel.setTitle(jsonObject1.getString("name"));
                            serviceModel.setId(jsonObject1.getString("id"));
                            branch_data.add(serviceModel);
                        }

                        for (int i = 0; i < branch_data.size(); i++) {
                            branch_Names.add(branch_data.get(i).getTitle());
                        }

                        ArrayAdapter aa = new ArrayAdapter(SignupActivity.this, android.R.layout.simple_spinner_item, branch_Names);
                        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // The branch spinner is a MaterialSpinner fed by a plain ArrayAdapter. Its
                        // listener treats position -1 as no choice and leaves brach_id as it was.
                        inputBranch.setAdapter(aa);

                        inputBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if (position != -1) {
                                    // branch_data and branch_Names share indexes, so the position
                                    // gives the id of the name shown.
                                    brach_id = branch_data.get(position).getId();

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                brach_id = "";

                            }
                        });


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed load leaves branch_data empty and brach_id blank, so submit stops at
                // "Please Select Branch".
                pd.dismiss();
                System.out.print("error" + t.getMessage());


            }
        });
    }

    @Override
    public void selectedYear(String selectedYear, String type) {
        inputYearOfPassing.setText(selectedYear);
    }

    /**
     * Fills the country-code spinner with phone codes. It is called only when a connection is
     * reported: at the start, and at submit while no code has loaded.
     */
    private void getCountry() {
		
		try {
        RequestInterface mServer = RetrofitClient.getClient().create(RequestInterface.class);
        Call<ResponseBody> call = mServer.getCountry("1");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Cleared first, so a load repeated from submit replaces the list instead of
                    // adding the codes a second time.
                    country_data.clear();
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    int ack = jsonObject.getInt("ack");
                    if (ack == 1) {
                        JSONArray result = jsonObject.getJSONArray("result");

                        for (int i = 0; i < result.length(); i++) {
                            JSONObject c = result.getJSONObject(i);
                            GeneralModel countryModel = new GeneralModel();
                            countryModel.setId(c.getString("id"));
                            // The phone code goes into the name slot, which GeneralAdapter shows
                            // and the country listener copies into country_code.
                            countryModel.setName(c.getString("phonecode"));
                            country_data.add(countryModel);
                        }
						
                        countryAdapter = new GeneralAdapter(SignupActivity.this, country_data);
                        country_spin.setAdapter(countryAdapter);
						
						// A fresh listener starts with its flag false, so after a reload a new
						// touch is needed before a code is taken.
						SpinnerInteractionListener_country spinnerInteractionListenercountry = new SpinnerInteractionListener_country();
                        country_spin.setOnTouchListener(spinnerInteractionListenercountry);
                        country_spin.setOnItemSelectedListener(spinnerInteractionListenercountry);



                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No HUD is shown for this request. On failure country_data keeps its old
                // contents, which is empty after a first failure, so the next submit asks again.
                System.out.print("error" + t.getMessage());

            }
        });
		} catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Takes a country code only after the user has touched the spinner, so selection events sent
     * before any touch leave country_code as it was.
     */
    public class SpinnerInteractionListener_country implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        /**
         * Set on the first touch and never reset, so after one touch every later selection counts.
         */
        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect = true;
            // Returning false leaves the touch unconsumed, so the spinner still opens its
            // dropdown.
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (userSelect) {
                try {

                    if (pos != -1) {
                        // Position -1 clears the code. An index outside country_data throws, and
                        // the catch clears it too.
                        country_code = country_data.get(pos).getName();
                    } else {
                        country_code = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    country_code = "";
                }

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
	
	
	/**
	 * Works like the country listener, but stores the gender id from gender_data and puts the
	 * spinner's hint back when the position is -1.
	 */
	public class SpinnerInteractionListener_gender implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect = true;

            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (userSelect) {
                try {

                    if (pos != -1) {
                        gender_id = gender_data.get(pos).getId();
                    } else {
                        gender_id = "";
                        // The hint set back here reads "Select Gender", without the asterisk that
                        // getGender first set.
                        genderSpin.setHint("Select Gender");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    gender_id = "";
                }

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }


}
