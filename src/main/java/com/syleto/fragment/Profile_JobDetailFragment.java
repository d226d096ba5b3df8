/*
 * Shows and edits the signed-in user's job details. On open it fetches the saved record, then
 * loads the industry, sector and designation lists one after another. Each request starts from the
 * previous one's response, so the saved ids are already set when each spinner is filled and
 * preselected. Date fields open pickers capped at the current moment, and the ongoing checkbox
 * hides and blanks the end date. The submit card checks the "Other" name fields and the date
 * order, then sends every field in one update call, while network callbacks and spinner listeners
 * share the id, list and ongoing-flag fields.
 */
package com.syleto.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.GeneralAdapter;
import com.syleto.Custome.Toaster;
import com.syleto.Model.GeneralModel;
import com.syleto.R;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.google.android.material.textfield.TextInputLayout;
import com.kaopiz.kprogresshud.KProgressHUD;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are injected by ButterKnife in onCreateView, so every bound field below stays unset until
 * that bind call runs; nothing may touch them before it.
 */
public class Profile_JobDetailFragment extends Fragment {

    /**
     * Wraps the free-text job type field; the type listener shows it only when the entry with id
     * "3" is picked.
     */
    @BindView(R.id.input_layout_other_job_type)
    TextInputLayout inputLayoutOtherJobType;
    @BindView(R.id.input_layout_jobtitle)
    TextInputLayout inputLayoutJobtitle;
    /**
     * Wraps the free-text sector name; it is visible only while the sector id is "-1", the id this
     * code treats as an "Other" entry.
     */
    @BindView(R.id.input_layout_sector)
    TextInputLayout inputLayoutSector;
    @BindView(R.id.input_layout_industry)
    TextInputLayout inputLayoutIndustry;
    @BindView(R.id.input_layout_designation)
    TextInputLayout inputLayoutDesignation;
    @BindView(R.id.input_layout_name)
    TextInputLayout inputLayoutName;
    @BindView(R.id.input_layout_start_date)
    TextInputLayout inputLayoutStartDate;
    @BindView(R.id.input_layout_end_date)
    TextInputLayout inputLayoutEndDate;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Spinners from the MaterialSpinner library draw a hint row at position 0, so list index i
     * appears at position i + 1 when selected in code.
     */
    @BindView(R.id.type)
    MaterialSpinner type;
    @BindView(R.id.job_industry)
    MaterialSpinner industry_spinner;
    @BindView(R.id.job_sector)
    MaterialSpinner jobSector;
    @BindView(R.id.designation)
    MaterialSpinner designation;
    @BindView(R.id.signup_sumbit)
    TextView signupSumbit;
    @BindView(R.id.input_other_jobtype)
    EditText inputOtherJobtype;
    @BindView(R.id.input_jobtitle)
    EditText inputJobtitle;
    @BindView(R.id.input_sector)
    EditText inputOtherSector;
    @BindView(R.id.input_industry)
    EditText inputOtherIndustry;
    @BindView(R.id.input_designation)
    EditText inputOtherDesignation;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_start_date)
    EditText inputStartDate;
    @BindView(R.id.input_end_date)
    EditText inputEndDate;
    /**
     * Its state is mirrored into is_job_ongoing by the listener in onCreateView and by the saved
     * record in getProfile.
     */
    @BindView(R.id.ongoing_job)
    CheckBox ongoing_job;
    /**
     * Acts as the submit button; its click runs the validation chain and then profileUpdate.
     */
    @BindView(R.id.update_profile)
    CardView updateProfile;
    @BindView(R.id.layout)
    ConstraintLayout layout;
    /**
     * Created in onCreateView and used to read the stored user id for every request.
     */
    MyPreferences myPreferences;
    /**
     * Filled only from the getIndustry response; spinner listeners read it by the reported
     * position, and it backs the adapter built in getindustry_data.
     */
    private ArrayList<GeneralModel> IndustryNames = new ArrayList<>();
    private ArrayList<GeneralModel> Type_data = new ArrayList<>();
    private ArrayList<GeneralModel> job_sector_data = new ArrayList<>();
    private ArrayList<GeneralModel> designation_data = new ArrayList<>();
    /**
     * Writes the picked dates as dd-MM-yyyy; the submit check parses with the same pattern, so the
     * two must stay identical.
     */
    private SimpleDateFormat dateFormatter;
    /**
     * Both pickers are built later in onCreateView than the touch listeners that show them;
     * touches only arrive after onCreateView returns, so they exist by then.
     */
    private DatePickerDialog startPickerDialog;
    private DatePickerDialog enddatePickerDialog;
    /**
     * An empty string means nothing is chosen, and "-1" marks an "Other" entry whose typed name
     * submit requires; the value comes first from the saved record and then from user picks.
     */
    String industry_id = "";
    String job_sector_id = "";
    String designation_id = "";
    /**
     * Holds a type name such as "Job", or "3" when the user picks Other, as set by
     * SpinnerInteractionListener_type.
     */
    String type_id = "";
    GeneralAdapter typeAdapter;
    GeneralAdapter designationAdapter;
    /**
     * Sent as the string "1" or "0" in profileUpdate; it is kept in step with the checkbox by its
     * listener and by getProfile.
     */
    String is_job_ongoing = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.profile_job_detail_fragment, container, false);
        // Binding must come before any bound view is used below, including inside the callbacks
        // these listeners register.
        ButterKnife.bind(this, root);
        myPreferences = new MyPreferences(getActivity());
        // A fixed Locale.US keeps the numeric output independent of the device locale, so the
        // submit-time parse reads it back.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // Offline, only a dialog appears and no request is made, so the form and all three
        // spinners stay empty until the fragment is recreated.
        if (GlobalElements.isConnectingToInternet(getActivity())) {
            getProfile();

        } else {
            GlobalElements.showDialog(getActivity());
        }

        Calendar newCalendar = Calendar.getInstance();
        Calendar to_newCalendar = Calendar.getInstance();

        // Both pickers write into this one Calendar. Each pick sets year, month and day and
        // formats at once, so sharing it does not carry a value from one field into the other.
        final Calendar newDate_from = Calendar.getInstance();

        // On release the picker opens and the event is consumed, so the field's own handling never
        // runs for the release; the press returns false and is left to the field.
        inputStartDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The cap is reset to the current time on every show, so days after today are
                    // never selectable, even if the screen stays open past midnight.
                    startPickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    startPickerDialog.show();
                    return true;
                }
                return false;
            }
        });
        inputEndDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    enddatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    enddatePickerDialog.show();
                    return true;
                }
                return false;
            }
        });

        // Both branches blank the end date, so toggling always drops a picked end date. When
        // checked, submit then sees an empty end date and skips the order check.
        ongoing_job.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    inputLayoutEndDate.setVisibility(View.GONE);
                    inputEndDate.setText("");
                    is_job_ongoing = "1";

                } else {
                    inputLayoutEndDate.setVisibility(View.VISIBLE);
                    inputEndDate.setText("");
                    is_job_ongoing="0";

                }
            }
        });


        try {
            // Both pickers open on today's date, taken from the Calendar instances created above.
            startPickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    try {
                        newDate_from.set(year, monthOfYear, dayOfMonth);
                        inputStartDate.setText(dateFormatter.format(newDate_from.getTime()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));


            enddatePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    try {
                        newDate_from.set(year, monthOfYear, dayOfMonth);
                        inputEndDate.setText(dateFormatter.format(newDate_from.getTime()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }, to_newCalendar.get(Calendar.YEAR), to_newCalendar.get(Calendar.MONTH), to_newCalendar.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Only the first failing rule shows a toast, in the order sector, industry, designation,
        // then dates. A check fires only when an id is "-1" and its typed name is empty.
        updateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (job_sector_id.equals("-1")
                        && inputOtherSector.getText().toString().equals("")) {
                    Toaster.show(getActivity(), "Please Add Other Sector name", false, Toaster.DANGER);

                } else if (industry_id.equals("-1")
                        && inputOtherIndustry.getText().toString().equals("")) {
                    Toaster.show(getActivity(), "Please Add Other Industy name", false, Toaster.DANGER);

                } else if (designation_id.equals("-1")
                        && inputOtherDesignation.getText().toString().equals("")) {
                    Toaster.show(getActivity(), "Please Add Other Designation name", false, Toaster.DANGER);

                } else if (!inputStartDate.getText().toString().equals("") && !inputEndDate.getText().toString().equals("")) {
                    try {
                        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        DateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
                        // Each text is parsed as dd-MM-yyyy and passed through a yyyy-MM-dd round
                        // trip, leaving midnight Dates of those days to compare.
                        Date date_2 = dateFormat.parse("" + inputEndDate.getText().toString());
                        Date date_1 = dateFormat.parse("" + inputStartDate.getText().toString());
                        Date Edate = datef.parse("" + datef.format(date_2));
                        Date Sdate = datef.parse("" + datef.format(date_1));

                        // A start one day after the end shows the error toast and sends nothing.
                        // Equal days fail both tests and reach profileUpdate.
                        if (Sdate.after(Edate)) {
                            Toaster.show(getActivity(), "Start Date Should Be Less then End Date", false, Toaster.DANGER);
                        } else if (Edate.before(Sdate)) {
                            Toaster.show(getActivity(), "End Date  Should Be Big then Start Date", false, Toaster.DANGER);
                        } else {
                            profileUpdate();


                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    profileUpdate();
                }


            }
        });



        return root;
    }

    /**
     * Loads the saved job record and fills the form. From its response it starts the list chain
     * industry, sector, designation, whose preselection depends on the ids stored here.
     */
    private void getProfile() {
        try {
            // Being cancellable, the progress dialog can be dismissed by the user while the
            // request keeps running.
            KProgressHUD pds = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pds.show();
            RequestInterface mApiService = RetrofitClient.getClient().create(RequestInterface.class);
            Call<ResponseBody> responseBodyCall = mApiService.getUserJobDetail(myPreferences.getPreferences(MyPreferences.user_id));
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pds.dismiss();
                        // Retrofit's body() is null for a non-success HTTP status. The exception
                        // then lands in the catch below, which dismisses the dialog, and the list
                        // chain never starts.
                        String json_string = response.body().string();
                        JSONObject obj = new JSONObject(json_string);
                        int ack = obj.getInt("ack");
                        if (ack == 1) {
                            JSONArray js = obj.getJSONArray("result");
                            // Every row overwrites the same fields, so with several rows only the
                            // last one stays on screen.
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject json = js.getJSONObject(i);

                                // These ids must be stored before getindustry_data runs, because
                                // each list response matches its saved id against the loaded
                                // entries.
                                industry_id = json.getString("job_industry");
                                job_sector_id = json.getString("job_sector");
                                designation_id = json.getString("job_designation");
                                inputName.setText("" + json.getString("owner_employee"));
                                inputJobtitle.setText("" + json.getString("job_bussiness_title"));
                                inputStartDate.setText("" + json.getString("start_date"));
                                inputEndDate.setText("" + json.getString("end_date"));
                                inputOtherJobtype.setText("" + json.getString("type"));

                                // When the state actually changes, setChecked also fires the
                                // checkbox listener, which repeats this hide-or-show and blanks
                                // the end date.
                                if (json.getString("is_job_ongoing").equals("1")) {
                                    inputLayoutEndDate.setVisibility(View.GONE);
                                    inputEndDate.setText("");
                                    is_job_ongoing="1";
                                    ongoing_job.setChecked(true);
                                }else {
                                    ongoing_job.setChecked(false);
                                    inputLayoutEndDate.setVisibility(View.VISIBLE);
                                    is_job_ongoing="0";
                                }


                            }
                        }
                        // Runs for any ack value once the JSON parsed, so the lists load even when
                        // no saved record came back.
                        getindustry_data();
                    } catch (Exception e) {
                        e.printStackTrace();
                        pds.dismiss();
                    }
                }

                // On transport failure the chain is not started, so no list is ever loaded into
                // its spinner.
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


    /**
     * Sends the whole form in one request and reports the server's message; the form is not
     * reloaded afterwards.
     */
    private void profileUpdate() {
        try {
            KProgressHUD pd = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pd.show();
            RequestInterface mApiService = RetrofitClient.getClient().create(RequestInterface.class);
            // Every argument is a String, so a swapped position against updateUserJobDetail's
            // parameter order would still compile. The order here must follow that interface: user
            // id, type text, title, sector id and name, industry id and name, designation id and
            // name, owner name, start, end, ongoing flag.
            Call<ResponseBody> responseBodyCall = mApiService.updateUserJobDetail(myPreferences.getPreferences(MyPreferences.user_id), inputOtherJobtype.getText().toString(), inputJobtitle.getText().toString(), job_sector_id, inputOtherSector.getText().toString(), industry_id, inputOtherIndustry.getText().toString(), designation_id, inputOtherDesignation.getText().toString(), inputName.getText().toString(), inputStartDate.getText().toString(), inputEndDate.getText().toString(), is_job_ongoing);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pd.dismiss();
                        String json_string = response.body().string();
                        JSONObject obj = new JSONObject(json_string);
                        int ack = obj.getInt("ack");
                        // The toast text is always the server's ack_msg; ack decides only whether
                        // it uses the success or the danger style.
                        if (ack == 1) {
                            Toaster.show(getActivity(), "" + obj.getString("ack_msg"), false, Toaster.SUCCESS);

                        } else {
                            Toaster.show(getActivity(), "" + obj.getString("ack_msg"), false, Toaster.DANGER);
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
     * Builds three fixed entries with ids "1", "2" and "3", where "3" is the one the type listener
     * treats as Other, and attaches them with a fresh listener.
     */
    public void getType() {
        Type_data.clear();
        GeneralModel generalModel = new GeneralModel();
        generalModel.setName("Job");
        generalModel.setId("1");
        Type_data.add(generalModel);

        GeneralModel generalModel1 = new GeneralModel();
        generalModel1.setName("Bussiness");
        generalModel1.setId("2");
        Type_data.add(generalModel1);

        GeneralModel generalModel_other = new GeneralModel();
        generalModel_other.setName("Other");
        generalModel_other.setId("3");
        Type_data.add(generalModel_other);

        typeAdapter = new GeneralAdapter(getActivity(), Type_data);
        type.setAdapter(typeAdapter);

        SpinnerInteractionListener_type spinnerInteractionListener = new SpinnerInteractionListener_type();
        type.setOnTouchListener(spinnerInteractionListener);
        type.setOnItemSelectedListener(spinnerInteractionListener);

        // The match is on entry names, not ids. For example, type_id "Job" selects position 1,
        // because the hint takes position 0.
        for (int i = 0; i < Type_data.size(); i++) {
            if (type_id.equals("" + Type_data.get(i).getName())) {
                type.setSelection(i + 1);
                type_id = Type_data.get(i).getName();

                break;
            }
        }

    }


    /**
     * Loads industries as the second step of the load chain and preselects the saved industry_id;
     * it then starts getsector_data.
     */
    private void getindustry_data() {
        final KProgressHUD pd = KProgressHUD.create(getContext()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();

        RequestInterface mApiService = RetrofitClient.getClient().create(RequestInterface.class);
        Call<ResponseBody> responseBodyCall = mApiService.getIndustry();
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // The list is emptied before ack is checked, so a response with ack other than
                    // 1 leaves it with no entries.
                    IndustryNames.clear();
                    pd.dismiss();
                    String json_string = response.body().string();
                    JSONObject obj = new JSONObject(json_string);
                    int ack = obj.getInt("ack");
                    if (ack == 1) {

                        GeneralModel model;
                        JSONArray js = obj.getJSONArray("result");
                        for (int i = 0; i < js.length(); i++) {
                            JSONObject json = js.getJSONObject(i);
                            model = new GeneralModel();
                            model.setName(json.getString("name"));
                            model.setId(json.getString("id"));
                            IndustryNames.add(model);
                        }

                        GeneralAdapter industryAdapter = new GeneralAdapter(getActivity(), IndustryNames);
                        industry_spinner.setAdapter(industryAdapter);

                        // The listener is attached before the preselection below, but its
                        // userSelect flag is still false. The setSelection call therefore never
                        // reaches its logic, so this loop sets the id and the field visibility
                        // itself.
                        SpinnerInteractionListener_industry spinnerInteractionListener = new SpinnerInteractionListener_industry();
                        industry_spinner.setOnTouchListener(spinnerInteractionListener);
                        industry_spinner.setOnItemSelectedListener(spinnerInteractionListener);
                        // For example, a saved id "7" found at index 2 gives setSelection(3). When
                        // no entry matches, the spinner stays on its hint and industry_id keeps
                        // the saved value, which profileUpdate then sends.
                        for (int i = 0; i < IndustryNames.size(); i++) {
                            if (industry_id.equals("" + IndustryNames.get(i).getId())) {
                                industry_spinner.setSelection(i + 1);
                                industry_id = IndustryNames.get(i).getId();
                                // A saved "Other" shows its name field, which submit asks to be filled.
                                inputLayoutIndustry.setVisibility(industry_id.equals("-1") ? View.VISIBLE : View.GONE);
                                break;
                            }
                        }

                    }
                    // The next step runs for any ack value, so a failed industry list does not
                    // block the sector list.
                    getsector_data();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // A transport failure here ends the chain, so sectors and designations are never
            // requested.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pd.dismiss();
                System.out.print("error" + t.getMessage());
            }

        });
    }

    /**
     * Third step of the load chain, built the same way as the industry step: it fills
     * job_sector_data, preselects job_sector_id, then starts getdesignation.
     */
    private void getsector_data() {
        final KProgressHUD pd = KProgressHUD.create(getContext()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();

        RequestInterface mApiService = RetrofitClient.getClient().create(RequestInterface.class);
        Call<ResponseBody> responseBodyCall = mApiService.getSector();
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    pd.dismiss();
                    job_sector_data.clear();
                    String json_string = response.body().string();
                    JSONObject obj = new JSONObject(json_string);
                    int ack = obj.getInt("ack");
                    if (ack == 1) {

                        GeneralModel model;
                        JSONArray js = obj.getJSONArray("result");
                        for (int i = 0; i < js.length(); i++) {
                            model = new GeneralModel();
                            JSONObject json = js.getJSONObject(i);
                            model.setName(json.getString("name"));
                            model.setId(json.getString("id"));
                            job_sector_data.add(model);

                        }

                        GeneralAdapter sectorAdapter = new GeneralAdapter(getActivity(), job_sector_data);
                        jobSector.setAdapter(sectorAdapter);


                        SpinnerInteractionListener_sector spinnerInteractionListener = new SpinnerInteractionListener_sector();
                        jobSector.setOnTouchListener(spinnerInteractionListener);
                        jobSector.setOnItemSelectedListener(spinnerInteractionListener);

                        // As with industries, an unmatched saved id leaves the spinner on its hint
                        // while job_sector_id keeps the saved value.
                        for (int i = 0; i < job_sector_data.size(); i++) {
                            if (job_sector_id.equals("" + job_sector_data.get(i).getId())) {
                                jobSector.setSelection(i + 1);
                                job_sector_id = job_sector_data.get(i).getId();
                                inputLayoutSector.setVisibility(job_sector_id.equals("-1") ? View.VISIBLE : View.GONE);
                                break;
                            }
                        }

                    }
                    // Runs whatever ack was, so the designation list loads even if sectors did
                    // not.
                    getdesignation();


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
     * Last step of the load chain: it fills designation_data, keeps the adapter in a field,
     * preselects designation_id, and calls nothing further.
     */
    private void getdesignation() {
        final KProgressHUD pd = KProgressHUD.create(getContext()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();

        RequestInterface mApiService = RetrofitClient.getClient().create(RequestInterface.class);
        Call<ResponseBody> responseBodyCall = mApiService.getDesignation();
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    pd.dismiss();
                    designation_data.clear();
                    String json_string = response.body().string();
                    JSONObject obj = new JSONObject(json_string);
                    int ack = obj.getInt("ack");
                    if (ack == 1) {

                        GeneralModel model;
                        JSONArray js = obj.getJSONArray("result");
                        for (int i = 0; i < js.length(); i++) {
                            model = new GeneralModel();
                            JSONObject json = js.getJSONObject(i);
                            model.setName(json.getString("name"));
                            model.setId(json.getString("id"));
                            designation_data.add(model);

                        }

                        designationAdapter = new GeneralAdapter(getActivity(), designation_data);
                        designation.setAdapter(designationAdapter);


                        SpinnerInteractionListener_designation spinnerInteractionListener = new SpinnerInteractionListener_designation();
                        designation.setOnTouchListener(spinnerInteractionListener);
                        designation.setOnItemSelectedListener(spinnerInteractionListener);


                        // Adapter index i shows at spinner position i + 1. An unmatched saved id
                        // leaves designation_id as it was loaded.
                        for (int i = 0; i < designation_data.size(); i++) {
                            if (designation_id.equals("" + designation_data.get(i).getId())) {
                                designation.setSelection(i + 1);
                                designation_id = designation_data.get(i).getId();
                                inputLayoutDesignation.setVisibility(designation_id.equals("-1") ? View.VISIBLE : View.GONE);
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
                pd.dismiss();
                System.out.print("error" + t.getMessage());
            }

        });
    }

    /**
     * One object serves as both touch and selection listener. The first touch sets userSelect and
     * nothing resets it, so after that every selection is handled, including later ones made in
     * code.
     */
    public class SpinnerInteractionListener_industry implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false lets the spinner still open its dropdown on the same touch.
            userSelect = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

            if (userSelect) {
                try {
                    // Position -1 is handled as the hint row: the id is cleared to an empty
                    // string, so submit sends no stale industry, and the hint text is set again.
                    if (pos == -1) {
                        industry_id = "";
                        industry_spinner.setHint("Select Industry");
                    } else {
                        // pos indexes IndustryNames directly; for example, pos 0 is the first
                        // industry from the response.
                        industry_id = IndustryNames.get(pos).getId();
                        if (IndustryNames.get(pos).getId().equals("-1")) {
                            inputLayoutIndustry.setVisibility(View.VISIBLE);
                        } else {
                            inputLayoutIndustry.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    // If the position has no entry, for example after the list was emptied, the id
                    // falls back to an empty string.
                    e.printStackTrace();
                    industry_id = "";
                }
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    /**
     * Same pattern as the industry listener, applied to the sector spinner, job_sector_data and
     * job_sector_id.
     */
    public class SpinnerInteractionListener_sector implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

            if (userSelect) {
                try {
                    // Choosing the hint clears job_sector_id, which keeps the "Other Sector" check
                    // on submit from firing.
                    if (pos == -1) {
                        job_sector_id = "";
                        jobSector.setHint("Select Sector");
                    } else {
                        job_sector_id = job_sector_data.get(pos).getId();
                        if (job_sector_data.get(pos).getId().equals("-1")) {
                            inputLayoutSector.setVisibility(View.VISIBLE);
                        } else {
                            inputLayoutSector.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    job_sector_id = "";
                }
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    /**
     * Same pattern as the industry listener, applied to the designation spinner, designation_data
     * and designation_id.
     */
    public class SpinnerInteractionListener_designation implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

            if (userSelect) {
                try {
                    if (pos == -1) {
                        designation_id = "";
                        designation.setHint("Select Designation");
                    } else {
                        designation_id = designation_data.get(pos).getId();

                        // A "-1" entry reveals the designation name field, which submit then
                        // requires when it is empty.
                        if (designation_data.get(pos).getId().equals("-1")) {
                            inputLayoutDesignation.setVisibility(View.VISIBLE);
                        } else {
                            inputLayoutDesignation.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    designation_id = "";
                }
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    /**
     * Same touch-gated pattern for the fixed type list, except that it stores names instead of
     * ids.
     */
    public class SpinnerInteractionListener_type implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

            if (userSelect) {
                try {
                    if (pos == -1) {
                        type_id = "";
                        type.setHint("Select Type");
                    } else {
                        // type_id first takes the entry's name. For the entry with id "3" it is
                        // then replaced by "3", so Other yields "3" while the rest yield "Job" or
                        // "Bussiness".
                        type_id = Type_data.get(pos).getName();
                        if (Type_data.get(pos).getId().equals("3")) {
                            type_id = "3";
                            inputLayoutOtherJobType.setVisibility(View.VISIBLE);

                        } else {
                            inputLayoutOtherJobType.setVisibility(View.GONE);

                        }

                    }
                } catch (Exception e) {
                    // A failed lookup falls back to an empty type_id, the same value as choosing
                    // the hint.
                    e.printStackTrace();
                    type_id = "";
                }
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }


}
