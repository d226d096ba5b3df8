/*
 * Shows and edits the profile of the user whose id is stored in MyPreferences. On creation it
 * loads the profile, fills the form, and then fetches user types, branches and countries so those
 * spinners can preselect the stored ids. Country, state and city spinners form a cascade: picking
 * a country loads its states, picking a state loads its cities, and each pick clears the ids below
 * it. The id fields (type_user_id, brach_id, country_id, state_id, city_id) are shared by the
 * network callbacks, the spinner listeners and the submit handler, and an empty string means
 * nothing is chosen. Submitting checks the fields in a fixed order and posts the update, while a
 * separate card checks and sends a password change; both close the screen when the server answers
 * ack 1.
 */
package com.syleto;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.GeneralAdapter;
import com.syleto.Adapter.ProfilePagerAdapter;
import com.syleto.Custome.MyTextWatcher;
import com.syleto.Custome.Toaster;
import com.syleto.Custome.Validation;
import com.syleto.Model.GeneralModel;
import com.syleto.dialog.SearchSpinnerDialog;
import com.syleto.dialog.YearDialog;
import com.syleto.fragment.Profile_OtherDetailFragment;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.kaopiz.kprogresshud.KProgressHUD;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the YearDialog callback (selectedYear) and the SearchSpinnerDialog callback
 * (selected), so both dialogs report their picks back into this activity rather than into a
 * listener object.
 */
public class MyProfileActivity extends AppCompatActivity implements YearDialog.dialogyearintercommunicator, SearchSpinnerDialog.dialogintercommunicator {

    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.type_user)
    MaterialSpinner typeUser;
    @BindView(R.id.input_enrollment)
    EditText inputEnrollment;
    @BindView(R.id.input_layout_enrollment)
    TextInputLayout inputLayoutEnrollment;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_layout_name)
    TextInputLayout inputLayoutName;
    @BindView(R.id.input_last_name)
    EditText inputLastName;
    @BindView(R.id.input_layout_last_name)
    TextInputLayout inputLayoutLastName;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_layout_phone)
    TextInputLayout inputLayoutPhone;
    @BindView(R.id.input_old_psd)
    TextInputLayout inputOldPsd;
    @BindView(R.id.change_old_password)
    EditText changeOldPassword;
    @BindView(R.id.change_new_password)
    EditText changeNewPassword;
    @BindView(R.id.change_layout_new)
    TextInputLayout changeLayoutNew;
    @BindView(R.id.change_con_password)
    EditText changeConPassword;
    @BindView(R.id.change_layout_con)
    TextInputLayout changeLayoutCon;
    @BindView(R.id.psd_sumbit)
    TextView psdSumbit;
    @BindView(R.id.chagepsd_layout)
    CardView chagepsdLayout;
    @BindView(R.id.enrollment_layout)
    LinearLayout enrollmentLayout;
    @BindView(R.id.address_layout)
    TextInputLayout addressLayout;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.country)
    MaterialSpinner country;
    @BindView(R.id.country_layout)
    LinearLayout countryLayout;
    @BindView(R.id.state)
    MaterialSpinner state;
    @BindView(R.id.state_layout)
    LinearLayout stateLayout;
    @BindView(R.id.city)
    MaterialSpinner city;
    @BindView(R.id.city_layout)
    LinearLayout cityLayout;
    @BindView(R.id.birthdate)
    EditText birthdate;
    @BindView(R.id.input_year_of_passing)
    EditText inputYearOfPassing;
    @BindView(R.id.input_layout_year_of_passing)
    TextInputLayout inputLayoutYearOfPassing;
    @BindView(R.id.year_of_passing_layout)
    LinearLayout yearOfPassingLayout;

    @BindView(R.id.birthdate_layout)
    TextInputLayout birthdateLayout;
    @BindView(R.id.type_user_layout)
    LinearLayout typeUserLayout;
    @BindView(R.id.input_branch)
    MaterialSpinner inputBranch;
    @BindView(R.id.branch_layout)
    LinearLayout branchLayout;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.female)
    RadioButton female;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.gender_layout)
    LinearLayout genderLayout;
    @BindView(R.id.bloodgroup)
    EditText bloodgroup;
    @BindView(R.id.whatsapp_no)
    EditText whatsappNo;
    @BindView(R.id.whatsapp_no_layout)
    TextInputLayout whatsappNoLayout;
    @BindView(R.id.bloodgroup_layout)
    TextInputLayout bloodgroupLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_layout)
    ViewPager viewpagerLayout;
    @BindView(R.id.update_profile)
    CardView updateProfile;
    @BindView(R.id.signup_sumbit)
    TextView signupSumbit;
    /**
     * Created in onCreate before any request. It supplies the user_id sent with the profile load,
     * the password change and the update, and it receives the refreshed token just before an
     * update.
     */
    MyPreferences myPreferences;
    /**
     * Each adapter is rebuilt on every load of its level, over the matching list (country_data,
     * state_data or city_data), and replaces the adapter that was set before.
     */
    GeneralAdapter countryAdapter, stateAdapter, cityAdapter;
    /**
     * User types parsed from the server. Names holds their titles at the same indexes, so a
     * spinner position i maps back to UserModelArrayList.get(i).getId().
     */
    ArrayList<GeneralModel> UserModelArrayList = new ArrayList<>();
    /**
     * Branches parsed from the server. branch_Names holds their titles at the same indexes, so a
     * branch spinner position indexes straight into this list.
     */
    ArrayList<GeneralModel> branch_data = new ArrayList<>();
    /**
     * Cleared at the start of each country response and then refilled, so positions reported by
     * the country spinner always index the list that is currently shown.
     */
    ArrayList<GeneralModel> country_data = new ArrayList<>();
    /**
     * Cleared at the start of each state response and also cleared by the country listener when
     * the country is reset.
     */
    ArrayList<GeneralModel> state_data = new ArrayList<>();
    /**
     * Cleared whenever the country or state changes and again before each city response is parsed,
     * so it never keeps cities of an earlier state.
     */
    ArrayList<GeneralModel> city_data = new ArrayList<>();
    ArrayList<String> Names = new ArrayList<>();
    ArrayList<String> branch_Names = new ArrayList<>();
    /**
     * Server id of the chosen user type. It is first set from the profile so GetUserType can
     * preselect it, then kept current by the spinner listener; an empty value makes submit stop
     * with a toast.
     */
    String type_user_id = "";
    /**
     * Server id of the chosen branch. It is set from the profile first so getDepartment can
     * preselect it, and submit refuses to send while it is empty.
     */
    String brach_id = "";
    /**
     * Ids for the cascade. Whenever a higher level changes, the lower ids are reset to empty, so a
     * city id never outlives the state it belongs to.
     */
    String country_id = "", state_id = "", city_id = "";
    /**
     * Built after the touch listener that shows it has been registered. This order works because
     * the listener only reads the field when a touch arrives, which is after onCreate has
     * finished.
     */
    private DatePickerDialog birthdatePickerDialog;
    /**
     * Formats picked birth dates as day-month-year, so 5 March 2001 becomes 05-03-2001. A fixed
     * locale keeps the output independent of the device language.
     */
    private SimpleDateFormat dateFormatter;
    /**
     * Set on every submit press: "1" when male is checked, otherwise "2".
     */
    String gender = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        // Binding has to follow setContentView, because ButterKnife looks up the @BindView ids in
        // the layout that was just inflated.
        ButterKnife.bind(this);

        myPreferences = new MyPreferences(MyProfileActivity.this);

        getSupportActionBar().setTitle("My Profile");

        // Shows the up arrow in the action bar. Its press arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each password field gets a watcher bound to its own TextInputLayout. These are the same
        // layouts that receive errors from the change-password checks below.
        changeNewPassword.addTextChangedListener(new MyTextWatcher(changeLayoutNew));
        changeOldPassword.addTextChangedListener(new MyTextWatcher(inputOldPsd));
        changeConPassword.addTextChangedListener(new MyTextWatcher(changeLayoutCon));

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Links the tabs to the pager. The call is repeated below, after the adapter has been set.
        tabLayout.setupWithViewPager(viewpagerLayout);
        ArrayList<String> title = new ArrayList<>();
        title.clear();
        title.add("Personal Detail");
        title.add("Other Detail");
        title.add("Social Media");
        title.add("Job/Business Detail");
        // The four titles are handed to ProfilePagerAdapter in tab order, together with the
        // support fragment manager.
        ProfilePagerAdapter pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager(), title);
        viewpagerLayout.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewpagerLayout);
        // Starts the profile load asynchronously. The spinner hints below are set at once, before
        // any response has arrived.
        getProfile();
        country.setHint("Select Country");
        state.setHint("Select state");
        city.setHint("Select City");

        // newCalendar_from seeds the picker with today's date. newDate_from is reused for every
        // pick and only provides the value that gets formatted.
        Calendar newCalendar_from = Calendar.getInstance();
        Calendar newDate_from = Calendar.getInstance();
        birthdate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The dialog opens only when the finger lifts, and that event is consumed; every
                // other action returns false. The maximum date is reset to the current time on
                // each opening, so a future birth date can never be chosen.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    birthdatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    birthdatePickerDialog.show();
                    return true;
                }
                return false;
            }
        });


        try {
            birthdatePickerDialog = new DatePickerDialog(MyProfileActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                    try {

                        // monthOfYear is zero-based, the same as Calendar's month, so it passes
                        // straight through. For example, (2001, 2, 5) formats as 05-03-2001.
                        newDate_from.set(year, monthOfYear, dayOfMonth);
                        birthdate.setText(dateFormatter.format(newDate_from.getTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }, newCalendar_from.get(Calendar.YEAR), newCalendar_from.get(Calendar.MONTH), newCalendar_from.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The field, its TextInputLayout and the outer layout all open the same YearDialog. Each
        // passes the current text under "year", and the pick comes back through selectedYear.
        inputYearOfPassing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YearDialog yearDialog = new YearDialog();
                Bundle args = new Bundle();
                args.putString("year", "" + inputYearOfPassing.getText().toString());
                yearDialog.setArguments(args);
                yearDialog.show(getSupportFragmentManager(), "");
            }
        });

        inputLayoutYearOfPassing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YearDialog yearDialog = new YearDialog();
                Bundle args = new Bundle();
                args.putString("year", "" + inputYearOfPassing.getText().toString());
                yearDialog.setArguments(args);
                yearDialog.show(getSupportFragmentManager(), "");
            }
        });

        yearOfPassingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YearDialog yearDialog = new YearDialog();
                Bundle args = new Bundle();
                args.putString("year", "" + inputYearOfPassing.getText().toString());
                yearDialog.setArguments(args);
                yearDialog.show(getSupportFragmentManager(), "");
            }
        });

        updateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any state other than male being checked, including neither button checked,
                // yields "2".
                if (male.isChecked()) {
                    gender = "1";
                } else {
                    gender = "2";
                }

                // With no connection, only GlobalElements.showDialog runs, and none of the fields
                // are checked.
                if (GlobalElements.isConnectingToInternet(MyProfileActivity.this)) {
                    // The checks run in this order and stop at the first failure, so each press
                    // shows one error: phone, first name, email format, last name, enrollment,
                    // passing year, then the branch, user type and gender ids.
                    if (inputPhone.getText().toString().equals("")) {
                        inputLayoutPhone.setError("Enter Mobile");
                    } else if (inputName.getText().toString().equals("")) {
                        inputLayoutName.setError("Enter First Name");
                    } else if (!Validation.isValid(Validation.EMAIL, inputEmail.getText().toString())) {
                        inputLayoutEmail.setError("Enter Email Address");
                    } else if (inputLastName.getText().toString().equals("")) {
                        inputLayoutLastName.setError("Enter Last Name");
                    } else if (inputEnrollment.getText().toString().equals("")) {
                        inputLayoutEnrollment.setError("Enter Enrollment");
                    } else if (inputYearOfPassing.getText().toString().equals("")) {
                        inputLayoutYearOfPassing.setError("Enter Passing Year");
                    } else if (brach_id.equals("")) {
                        Toaster.show(MyProfileActivity.this, "Please  Select Branch", false, Toaster.DANGER);
                    } else if (type_user_id.equals("")) {
                        Toaster.show(MyProfileActivity.this, "Please  Select User", false, Toaster.DANGER);
                    } else if (gender.equals("")) {
                        Toaster.show(MyProfileActivity.this, "Please  Select Gender", false, Toaster.DANGER);
                    } else {
                        // The current Firebase token is written to preferences right before the
                        // update request is built.
                        myPreferences.setPreferences(MyPreferences.refreshedtoken, FirebaseInstanceId.getInstance().getToken());
                        profileUpdate();
                    }
                } else {
                    GlobalElements.showDialog(MyProfileActivity.this);
                }
            }
        });

        chagepsdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Old, new and confirm passwords must each be non-empty, and confirm must equal
                // new. A mismatch puts the error on the confirm field and sends nothing.
                if (changeOldPassword.getText().toString().equals("")) {
                    inputOldPsd.setError("Enter old Password");
                } else if (changeNewPassword.getText().toString().equals("")) {
                    changeLayoutNew.setError("Enter New Password");
                } else if (changeConPassword.getText().toString().equals("")) {
                    changeLayoutCon.setError("Enter Confirm Password");
                } else if (!changeConPassword.getText().toString().equals(changeNewPassword.getText().toString())) {
                    changeLayoutCon.setError("Password Miss Matched");
                } else {
                    // Arguments go in as new, then old. changePassword reorders them to old, then
                    // new, when it builds the request.
                    changePassword(changeNewPassword.getText().toString(), changeOldPassword.getText().toString());
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the activity. The item is still passed to super, which supplies the
        // return value.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the profile by the stored user_id, fills the form and records type_user_id and
     * brach_id. It then starts the user type, branch and country loads from inside the callback,
     * so those ids are already set when the lists try to preselect them.
     */
    private void getProfile() {
        try {
            // The HUD is cancellable, so the user can dismiss it. Nothing cancels the request,
            // which keeps running.
            final KProgressHUD pds = KProgressHUD.create(MyProfileActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            Retrofit retrofit = RetrofitClient.getClient();

            RequestInterface requestInterface = retrofit.create(RequestInterface.class);

            Call<ResponseBody> call = requestInterface.getProfile(myPreferences.getPreferences(MyPreferences.user_id), "no");

            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // Retrofit gives a null body for a non-2xx response. That exception, like
                        // any JSON error, lands in the catch, which dismisses the HUD and does not
                        // start the list loads.
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        int ack = jsonObject.getInt("ack");

                        if (ack == 1) {
                            JSONArray resultArray = jsonObject.getJSONArray("result");

                            // Every result object writes to the same fields, so when there are
                            // several entries, the last one is what stays on screen and in the
                            // ids.
                            for (int i = 0; i < resultArray.length(); i++) {
                                JSONObject object = resultArray.getJSONObject(i);
                                inputName.setText("" + object.getString("first_name"));
                                inputLastName.setText("" + object.getString("last_name"));
                                inputPhone.setText("" + object.getString("mobile_no"));
                                inputEmail.setText("" + object.getString("email"));
                                inputEnrollment.setText("" + object.getString("enrollment_number"));

                                // Any gender value other than exactly "Male" checks the female
                                // button.
                                if (object.getString("gender").equals("Male")) {
                                    male.setChecked(true);
                                } else {
                                    female.setChecked(true);
                                }
                                type_user_id = object.getString("type_of_user");
                                brach_id = object.getString("branch");
                                inputYearOfPassing.setText("" + object.getString("passing_year"));
                            }
                            // Called after the loop so that type_user_id and brach_id hold the
                            // profile's values when each list response looks for a match.
                            GetUserType();
                            getDepartment();
                            getCountry();

                        } else {
                            // On any other ack the lists still load so the form stays usable, the
                            // ids keep whatever they held before, and ack_msg is shown as an
                            // error.
                            GetUserType();
                            getDepartment();
                            getCountry();
                            String msg = jsonObject.getString("ack_msg");
                            Toaster.show(MyProfileActivity.this, "" + msg, false, Toaster.DANGER);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure only dismisses the HUD and prints the message. The form
                    // stays empty and no list is requested.
                    pds.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts user_id, the old password and the new password. Ack 1 shows the message and closes the
     * screen; any other ack shows ack_msg as an error and keeps the form open.
     */
    private void changePassword(String newpassword, String oldpassword) {
        try {
            final KProgressHUD pd = KProgressHUD.create(MyProfileActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pd.show();
            Retrofit retrofit = RetrofitClient.getClient();
            RequestInterface requestInterface = retrofit.create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.changePassword(myPreferences.getPreferences(MyPreferences.user_id), oldpassword, newpassword);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Dismissed before parsing, so a null or malformed body still clears the
                        // HUD; the exception is only printed.
                        pd.dismiss();
                        String getResult = response.body().string();
                        JSONObject jsonObject = new JSONObject(getResult);
                        int ack = jsonObject.getInt("ack");
                        if (ack == 1) {

                            Toaster.show(MyProfileActivity.this, jsonObject.getString("ack_msg"), false, Toaster.SUCCESS);
                            finish();
                        } else if (ack == 2) {
                            Toaster.show(MyProfileActivity.this, jsonObject.getString("ack_msg"), false, Toaster.DANGER);
                        } else {
                            Toaster.show(MyProfileActivity.this, jsonObject.getString("ack_msg"), false, Toaster.DANGER);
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
     * Loads user types into UserModelArrayList and their titles into Names, binds them to
     * typeUser, and selects the entry whose id equals type_user_id. Only after that is the
     * listener attached that keeps the id in step with the user's picks.
     */
    private void GetUserType() {
        final KProgressHUD pd = KProgressHUD.create(MyProfileActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();
        Retrofit retrofit = RetrofitClient.getClient();

        RequestInterface requestInterface = retrofit.create(RequestInterface.class);

        Call<ResponseBody> call = requestInterface.getUserType();
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    pd.dismiss();
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);

                    int ack = jsonObject.getInt("ack");
                    if (ack == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GeneralModel userTypeModel = new GeneralModel();
                            JSONObject subObject = jsonArray.getJSONObject(i);
                            userTypeModel.setTitle("" + subObject.getString("name"));
                            userTypeModel.setId("" + subObject.getString("id"));
                            UserModelArrayList.add(userTypeModel);
                        }

                        for (int i = 0; i < UserModelArrayList.size(); i++) {
                            Names.add(UserModelArrayList.get(i).getTitle());
                        }

                        // A plain ArrayAdapter over Names, so the row for list index i shows
                        // Names.get(i), the title of UserModelArrayList.get(i).
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(MyProfileActivity.this, android.R.layout.simple_spinner_item, Names);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        typeUser.setAdapter(adapter);

                        // MaterialSpinner keeps its hint row ahead of the items, so list index i
                        // is selected as i + 1. For example, if type_user_id is "7" and that id is
                        // third in the list (index 2), setSelection(3) runs.
                        for (int i = 0; i < UserModelArrayList.size(); i++) {
                            String id = UserModelArrayList.get(i).getId();
                            if (type_user_id.equals(id)) {
                                typeUser.setSelection(i + 1);
                                type_user_id = UserModelArrayList.get(i).getId();
                                break;
                            }
                        }

                        // Registered after the preselection. From then on each change writes the
                        // chosen id, and onNothingSelected clears it.
                        typeUser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // The listener reads pos as a list index and treats -1 as the hint
                                // row, which leaves type_user_id unchanged.
                                if (i != -1) {
                                    type_user_id = UserModelArrayList.get(i).getId();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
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
                pd.dismiss();
                System.out.print("error" + t.getMessage());
            }
        });

    }

    /**
     * Same flow as GetUserType, applied to branches: it fills branch_data and branch_Names, binds
     * them to inputBranch, preselects from brach_id, and keeps brach_id current through the
     * listener.
     */
    private void getDepartment() {
        final KProgressHUD pd = KProgressHUD.create(MyProfileActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();
        Retrofit retrofit = RetrofitClient.getClient();

        RequestInterface requestInterface = retrofit.create(RequestInterface.class);

        Call<ResponseBody> call = requestInterface.getDeparment();
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    pd.dismiss();
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    int ack = jsonObject.getInt("ack");
                    if (ack == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GeneralModel branchModel = new GeneralModel();
                            JSONObject subObject = jsonArray.getJSONObject(i);
                            branchModel.setTitle("" + subObject.getString("name"));
                            branchModel.setId("" + subObject.getString("id"));
                            branch_data.add(branchModel);
                        }

                        for (int i = 0; i < branch_data.size(); i++) {
                            branch_Names.add(branch_data.get(i).getTitle());
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(MyProfileActivity.this, android.R.layout.simple_spinner_item, branch_Names);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        inputBranch.setAdapter(adapter);

                        for (int i = 0; i < branch_data.size(); i++) {
                            String id = branch_data.get(i).getId();
                            if (brach_id.equals(id)) {
                                // The same offset of one applies: the branch at list index i is
                                // selected as position i + 1.
                                inputBranch.setSelection(i + 1);
                                brach_id = branch_data.get(i).getId();
                                break;
                            }
                        }

                        inputBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // -1 is the hint row; any other position is used directly as an
                                // index into branch_data.
                                if (i != -1) {
                                    brach_id = branch_data.get(i).getId();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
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
                pd.dismiss();
                System.out.print("error" + t.getMessage());
            }
        });

    }

    /**
     * Loads countries without a progress HUD and binds them through GeneralAdapter with a
     * touch-gated listener. If country_id already matches an entry, that entry is selected and its
     * states are fetched, which carries the cascade on to the cities.
     */
    private void getCountry() {
        try {
            Retrofit retrofit = RetrofitClient.getClient();
            RequestInterface requestInterface = retrofit.create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.getCountry();
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Cleared before parsing, so a repeated load replaces the list rather than
                        // adding to it.
                        country_data.clear();
                        String getResult = response.body().string();
                        JSONObject object = new JSONObject(getResult);
                        int ack = object.getInt("ack");
                        if (ack == 1) {
                            JSONArray resultArray = object.getJSONArray("result");
                            for (int i = 0; i < resultArray.length(); i++) {
                                JSONObject jsonObject = resultArray.getJSONObject(i);
                                GeneralModel generalModel = new GeneralModel();
                                generalModel.setId("" + jsonObject.getString("id"));
                                generalModel.setName("" + jsonObject.getString("name"));
                                country_data.add(generalModel);
                            }
                            countryAdapter = new GeneralAdapter(MyProfileActivity.this, country_data);
                            country.setAdapter(countryAdapter);
                            // One listener instance serves both touch and selection, so its
                            // userSelect flag can see the touch that comes before a user's choice.
                            SpinnerInteractionListener_super_class listener_super_class = new SpinnerInteractionListener_super_class();
                            country.setOnTouchListener(listener_super_class);
                            country.setOnItemSelectedListener(listener_super_class);
                            for (int i = 0; i < country_data.size(); i++) {
                                if (country_id.equals("" + country_data.get(i).getId())) {
                                    // Offset by one for the hint row. A freshly created listener
                                    // has not seen a touch yet, so this programmatic selection
                                    // does not trigger its reset of state and city.
                                    country.setSelection(i + 1);
                                    country_id = country_data.get(i).getId();
                                    state.setVisibility(View.VISIBLE);
                                    getState(country_id);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Listener for the country spinner. A spinner also reports selections when an adapter is set
     * or setSelection is called, and gating on a touch keeps those reports from wiping the state
     * and city ids. Once touched, the flag stays true for the life of the instance.
     */
    public class SpinnerInteractionListener_super_class implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        // Selections are only handled once the user has touched the spinner
        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false lets the spinner still handle the touch and open its dropdown.
            userSelect = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id) {
            if (userSelect) {
                try {
                    // A real pick resets both lower levels: the state and city ids are emptied,
                    // the city list is cleared and its layout hidden, the state layout is shown,
                    // and the states for the new country are requested.
                    if (pos != -1) {
                        country_id = country_data.get(pos).getId();
                        stateLayout.setVisibility(View.VISIBLE);
                        cityLayout.setVisibility(View.GONE);
                        city_data.clear();
                        state.setHint("Select State");
                        state_id = "";
                        city_id = "";
                        getState(country_id);
                    } else {
                        country_id = "";
                        state_id = "";
                        city_id = "";
                        city_data.clear();
                        state_data.clear();
                        cityLayout.setVisibility(View.GONE);
                        stateLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any exception, such as pos falling outside country_data, falls back to the
                    // same cleared and hidden state.
                    e.printStackTrace();
                    country_id = "";
                    city_data.clear();
                    state_data.clear();
                    stateLayout.setVisibility(View.GONE);
                    cityLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }

    /**
     * The country_id parameter hides the field of the same name, so the request uses the value
     * passed in. On success the state list is rebuilt and a new touch-gated listener is attached;
     * if state_id matches an entry, it is selected and that state's cities are fetched.
     */
    private void getState(final String country_id) {
        try {
            Retrofit retrofit = RetrofitClient.getClient();
            RequestInterface requestInterface = retrofit.create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.getState(country_id);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Cleared first, so stale states from an earlier country are gone even
                        // when the new response has no entries.
                        state_data.clear();
                        String getResult = response.body().string();
                        JSONObject jsonObject = new JSONObject(getResult);
                        int ack = jsonObject.getInt("ack");
                        if (ack == 1) {
                            JSONArray resultArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < resultArray.length(); i++) {
                                JSONObject jsonObject1 = resultArray.getJSONObject(i);
                                GeneralModel generalModel = new GeneralModel();
                                generalModel.setId("" + jsonObject1.getString("id"));
                                generalModel.setName("" + jsonObject1.getString("name"));
                                state_data.add(generalModel);
                            }
                            stateAdapter = new GeneralAdapter(MyProfileActivity.this, state_data);
                            state.setAdapter(stateAdapter);
                            SpinnerInteractionListener_state listener_state = new SpinnerInteractionListener_state();
                            state.setOnTouchListener(listener_state);
                            state.setOnItemSelectedListener(listener_state);
                            for (int i = 0; i < state_data.size(); i++) {
                                if (state_id.equals("" + state_data.get(i).getId())) {
                                    // Offset by one for the hint row. The new listener has not
                                    // been touched, so this selection does not reload the cities a
                                    // second time.
                                    state.setSelection(i + 1);
                                    state_id = state_data.get(i).getId();
                                    city.setVisibility(View.VISIBLE);
                                    getCity(state_id);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same touch gating as the country listener, one level down: a picked state resets
     * city_id and reloads the cities, and the hint clears both state and city.
     */
    public class SpinnerInteractionListener_state implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the touch for the spinner, so the dropdown still opens.
            userSelect = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id) {
            if (userSelect) {
                try {
                    if (pos != -1) {
                        // The city hint is reset and the city layout shown before the new cities
                        // arrive. city_id is emptied so no earlier city is reselected.
                        state_id = state_data.get(pos).getId();
                        city.setHint("Select City");
                        cityLayout.setVisibility(View.VISIBLE);
                        city_id = "";
                        city_data.clear();
                        getCity(state_id);
                    } else {
                        // The hint row clears the state and city ids and hides the city layout,
                        // while the state list itself stays as it is.
                        city_id = "";
                        state_id = "";
                        cityLayout.setVisibility(View.GONE);
                        city_data.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    state_id = "";
                    cityLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }

    /**
     * Same load pattern for cities, with no level below. The parameter hides the state_id field
     * and is only used for the request, and after the list is rebuilt, a matching city_id is
     * selected again.
     */
    private void getCity(String state_id) {
        try {
            Retrofit retrofit = RetrofitClient.getClient();
            RequestInterface requestInterface = retrofit.create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.getCity(state_id);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Cleared before parsing, so the spinner never mixes cities from two
                        // states.
                        city_data.clear();
                        String getResult = response.body().string();
                        JSONObject jsonObject = new JSONObject(getResult);
                        int ack = jsonObject.getInt("ack");
                        if (ack == 1) {
                            JSONArray resultArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < resultArray.length(); i++) {
                                JSONObject jsonObject1 = resultArray.getJSONObject(i);
                                GeneralModel generalModel = new GeneralModel();
                                generalModel.setId("" + jsonObject1.getString("id"));
                                generalModel.setName("" + jsonObject1.getString("name"));
                                city_data.add(generalModel);
                            }
                            cityAdapter = new GeneralAdapter(MyProfileActivity.this, city_data);
                            city.setAdapter(cityAdapter);
                            SpinnerInteractionListener_city listener_city = new SpinnerInteractionListener_city();
                            city.setOnTouchListener(listener_city);
                            city.setOnItemSelectedListener(listener_city);

                            for (int i = 0; i < city_data.size(); i++) {
                                if (city_id.equals("" + city_data.get(i).getId())) {
                                    // Offset by one for the hint row, as at the other levels.
                                    city.setSelection(i + 1);
                                    city_id = city_data.get(i).getId();
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the picked city's id once the spinner has been touched. There is no -1 branch here,
     * so a position outside city_data ends up in the catch.
     */
    public class SpinnerInteractionListener_city implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id) {
            if (userSelect) {
                try {
                    city_id = city_data.get(pos).getId();
                } catch (Exception e) {
                    e.printStackTrace();
                    state_id = "";
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }

    /**
     * SearchSpinnerDialog callback: passes key, name and name_id to test on a newly constructed
     * Profile_OtherDetailFragment. Any exception is printed and swallowed.
     */
    @Override
    public void selected(String key, String name, String name_id) {
        try {

            Profile_OtherDetailFragment myFragmentTest = new Profile_OtherDetailFragment();
            myFragmentTest.test(key, name, name_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface mintercommunicator {
        void selected(String key, String id, String type);
    }


    /**
     * Sends user_id, first name, last name, email, phone, an empty string, type_user_id, brach_id,
     * passing year, gender and enrollment, in positional order matching
     * RequestInterface.updateProfile. Ack 1 shows the message and closes the activity; any other
     * ack shows ack_msg as an error and keeps the form.
     */
    private void profileUpdate() {
        try {
            final KProgressHUD pd = KProgressHUD.create(MyProfileActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pd.show();
            Retrofit retrofit = RetrofitClient.getClient();
            RequestInterface requestInterface = retrofit.create(RequestInterface.class);
            Call<ResponseBody> call = requestInterface.updateProfile(myPreferences.getPreferences(MyPreferences.user_id),
                    "" + inputName.getText().toString(), "" + inputLastName.getText().toString(),
                    "" + inputEmail.getText().toString(), inputPhone.getText().toString(),
                    "", type_user_id, brach_id,
                    inputYearOfPassing.getText().toString(), gender, inputEnrollment.getText().toString());
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Dismissed before the body is read, so a null or malformed body still
                        // clears the HUD, and the exception is only printed.
                        pd.dismiss();
                        String getResult = response.body().string();
                        JSONObject jsonObject = new JSONObject(getResult);
                        int ack = jsonObject.getInt("ack");
                        if (ack == 1) {
                            Toaster.show(MyProfileActivity.this, "" + jsonObject.getString("ack_msg"), false, Toaster.SUCCESS);
                            finish();
                        } else {
                            Toaster.show(MyProfileActivity.this, "" + jsonObject.getString("ack_msg"), false, Toaster.DANGER);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure dismisses the HUD and prints the message. The form stays
                    // filled so the user can press submit again.
                    pd.dismiss();
                    System.out.print("error" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * YearDialog callback: writes the chosen year into the field, and key is not used. That text
     * is what the submit check reads and what profileUpdate sends.
     */
    @Override
    public void selectedYear(String year, String key) {
        inputYearOfPassing.setText(year);
    }
}
