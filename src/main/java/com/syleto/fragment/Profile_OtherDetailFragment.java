/*
 * Shows and edits a user's extra profile details: WhatsApp number with phone code, address,
 * country, state, city, birth date and blood group. When the view is created it requests the saved
 * details and the country list with Retrofit, and neither request waits for the other. The detail
 * response fills the text fields and the shared id fields, and the phone code and blood group
 * spinners then preselect from those stored values. Country and state are picked through
 * SearchSpinnerDialog, which reports back through selected. The update button runs a chain of
 * checks over the fields and ids, and only when every check passes does profileUpdate post them
 * and show the server's message.
 */
package com.syleto.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.syleto.Custome.CustomerDatePicker;
import com.syleto.Custome.MyTextWatcher;
import com.syleto.Custome.Toaster;
import com.syleto.Custome.Validation;
import com.syleto.Model.GeneralModel;
import com.syleto.R;
import com.syleto.dialog.SearchSpinnerDialog;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.google.android.material.textfield.TextInputLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the current selections in plain string fields that the network callbacks, the spinner
 * listeners and the dialog callback all read and write. The update request sends whatever those
 * fields hold once validation passes.
 */
public class Profile_OtherDetailFragment extends Fragment implements SearchSpinnerDialog.OnInputListener {

    /**
     * Created in onCreateView before any request is made, because getOtherDetail and profileUpdate
     * read the user id from it.
     */
    MyPreferences myPreferences;
    @BindView(R.id.layout)
    ConstraintLayout layout;
    @BindView(R.id.contry_code_spin)
    MaterialSpinner contry_code_spin;
    @BindView(R.id.whatsapp_no_layout)
    TextInputLayout whatsappNoLayout;
    @BindView(R.id.address_layout)
    TextInputLayout addressLayout;
    @BindView(R.id.country_edt)
    EditText countryEdt;
    @BindView(R.id.country_layout)
    TextInputLayout countryLayout;
    @BindView(R.id.state_edt)
    EditText stateEdt;
    @BindView(R.id.state_layout)
    TextInputLayout stateLayout;
    @BindView(R.id.state)
    MaterialSpinner state;
    @BindView(R.id.city_input_layout)
    TextInputLayout cityInputLayout;
    @BindView(R.id.city)
    MaterialSpinner city;
    @BindView(R.id.city_layout)
    LinearLayout cityLayout;
    @BindView(R.id.birthdate_layout)
    TextInputLayout birthdateLayout;
    @BindView(R.id.whatsapp_no)
    EditText whatsappNo;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.country)
    MaterialSpinner country;
    @BindView(R.id.input_city)
    EditText inputCity;
    @BindView(R.id.birthdate)
    EditText birthdate;
    @BindView(R.id.bloodgroup)
    MaterialSpinner bloodgroup;
    @BindView(R.id.bloodgroup_layout)
    LinearLayout bloodgroupLayout;
    @BindView(R.id.update_profile)
    CardView updateProfile;
    @BindView(R.id.signup_sumbit)
    TextView signupSumbit;

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;

    ArrayList<GeneralModel> UserModelArrayList = new ArrayList<>();
    ArrayList<GeneralModel> branch_data = new ArrayList<>();
    /**
     * Filled by getCountry with one entry per country whose name is the phone code, not the
     * country name; contry_code_spin indexes into this list.
     */
    ArrayList<GeneralModel> country_data = new ArrayList<>();
    /**
     * Filled by getState and read by position in the state listener.
     */
    ArrayList<GeneralModel> state_data = new ArrayList<>();
    /**
     * Rebuilt by getCity, and cleared by the state listener when the state changes so a city from
     * the old state cannot be matched.
     */
    ArrayList<GeneralModel> city_data = new ArrayList<>();
    /**
     * Fixed list of eight names built by getBloodgroup; its entries carry no id.
     */
    ArrayList<GeneralModel> bloodgroup_data = new ArrayList<>();
    GeneralAdapter countryAdapter, stateAdapter, cityAdapter, bloodgroupAdapter;

    /**
     * Selection state shared across callbacks. An empty string means nothing is chosen, and the
     * update checks also reject "0" for country_id and state_id.
     */
    String country_id = "";
    /**
     * Holds a phone code string as returned in the phonecode field, not an id. It is set from the
     * saved details and by the phone code spinner.
     */
    String country_code = "";
    String state_id = "";
    String city_id = "";
    String country_name = "";
    String state_name = "";
    String city_name = "";
    /**
     * Holds the blood group name itself, such as "AB+", because the blood group list has no ids.
     */
    String bloodgroup_id = "";

    ArrayList<String> Names = new ArrayList<>();
    ArrayList<String> branch_Names = new ArrayList<>();

    String type_user_id = "";
    String brach_id = "";
    String gender = "";
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Receives the date from the datedob listener before it is formatted into the birthdate field.
     */
    Calendar myCalendarfordob = Calendar.getInstance();
    /**
     * Replaced with a new picker on every click of the birthdate field.
     */
    CustomerDatePicker datePicker;

    /**
     * Binds the views first, because every listener and callback below writes to bound fields. It
     * then starts the two loads and wires the pickers and the update button. The view is returned
     * right away, and the field values arrive later from the network callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_other_detail_fragment, container, false);
        ButterKnife.bind(this, view);
        myPreferences = new MyPreferences(getActivity());

        // The asterisk marks required choices; country and state are checked before an update is
        // sent.
        country.setHint("Select Country*");
        state.setHint("Select State*");
        city.setHint("Select City*");

        // Each watcher gets the layout that shows its field's error, which is the same layout the
        // update checks set errors on.
        inputCity.addTextChangedListener(new MyTextWatcher(cityInputLayout));
        birthdate.addTextChangedListener(new MyTextWatcher(birthdateLayout));
        whatsappNo.addTextChangedListener(new MyTextWatcher(whatsappNoLayout));


        // The detail request and the country request below are both enqueued without waiting, so
        // their callbacks may run in either order. The phone code preselection matches only if
        // this response has already set country_code.
        getOtherDetail();


        getCountry();

        // Country is picked through a search dialog rather than the spinner. The dialog returns
        // the choice to selected because this fragment is set as its target.
        countryEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SearchSpinnerDialog easyDialog = new SearchSpinnerDialog();

                Bundle bundle = new Bundle();
                // An empty country_id is passed for the country list, since that list does not
                // depend on another choice.
                bundle.putString("type", "country");
                bundle.putString("country_id", "");

                easyDialog.setArguments(bundle);
                easyDialog.setTargetFragment(Profile_OtherDetailFragment.this, 22);

                easyDialog.show(getActivity().getSupportFragmentManager(), "");
            }
        });


        // The state list depends on the country, so the dialog opens only once country_id is set;
        // an empty id shows a toast instead.
        stateEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!country_id.equals("")) {
                    SearchSpinnerDialog easyDialog = new SearchSpinnerDialog();

                    Bundle bundle = new Bundle();
                    bundle.putString("type", "state");
                    bundle.putString("country_id", country_id);

                    easyDialog.setArguments(bundle);
                    easyDialog.setTargetFragment(Profile_OtherDetailFragment.this, 22);

                    easyDialog.show(getActivity().getSupportFragmentManager(), "");
                } else {
                    Toaster.show(getActivity(), "Select Country First", false, Toaster.DANGER);
                }
            }
        });


        // Any error from the picker is logged and the field is left as it was.
        birthdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    datePicker = new CustomerDatePicker(getContext());
                    datePicker.setToDate(datePicker.birthdate, birthdate, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Converts the picked date to dd-MM-yyyy with the US locale. monthOfYear is zero-based as
        // Calendar expects, so year 1990, month 0, day 5 becomes "05-01-1990".
        DatePickerDialog.OnDateSetListener datedob = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendarfordob.set(Calendar.YEAR, year);
                myCalendarfordob.set(Calendar.MONTH, monthOfYear);
                myCalendarfordob.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                birthdate.setText(sdf.format(myCalendarfordob.getTime()));
            }

        };


        // Checks run in a fixed order and only the first failure is reported, so the user fixes
        // one field per press: WhatsApp number, address, country, state, city text, birth date,
        // blood group.
        updateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number passes when it is empty or when Validation.isValid with BLANK_CHECK
                // returns true for it. Any other value puts an error on its layout in the else
                // branch.
                if (whatsappNo.getText().toString().equals("") || Validation.isValid(Validation.BLANK_CHECK, whatsappNo.getText().toString())) {
                    if (address.getText().toString().equals("")) {
                        addressLayout.setError("Enter address");
                    } else {
                        // "0" is treated the same as empty, so a zero id loaded from the server
                        // still counts as no choice.
                        if (country_id.equals("") || country_id.equals("0")) {
                            Toaster.show(getActivity(), "Select Country", false, Toaster.DANGER);
                        } else {
                            if (state_id.equals("") || state_id.equals("0")) {
                                Toaster.show(getActivity(), "Select State", false, Toaster.DANGER);
                            } else {
                                // City is taken from the free text field, not from city_id.
                                if (inputCity.getText().toString().equals("")) {
                                    cityInputLayout.setError("Add City");
                                } else {
                                    if (birthdate.getText().toString().equals("")) {
                                        birthdateLayout.setError("Select Birth Date");
                                    } else {
                                        if (bloodgroup_id.equals("")) {
                                            Toaster.show(getActivity(), "Select Blood Group", false, Toaster.DANGER);
                                        } else {
                                            // Reached only when every check above passes.
                                            profileUpdate();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    whatsappNoLayout.setError("Enter valid number");
                }
            }
        });


        return view;
    }

    /**
     * Handles country and state the same way as selected, except that choosing a country here
     * clears state_id but leaves the old state name showing in stateEdt.
     */
    public void test(String type, String name, String id) {
        if (type.equals("country")) {
            country_id = id;
            state_id = "";
            Log.d("=", "test: " + name);
            countryEdt.setText("" + name);
        } else if (type.equals("state")) {
            stateEdt.setText("" + name);
            state_id = id;
        }
    }

    /**
     * Fetches the countries with the fixed argument "1". When ack is 1, it rebuilds the phone code
     * spinner from them. A parse error or a missing body is caught and logged, and a network
     * failure only prints a message.
     */
    private void getCountry() {
        try {

            RetrofitClient.getClient().create(RequestInterface.class).getCountry("1").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Cleared before parsing so entries from an earlier response are not kept.
                        country_data.clear();

                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("ack") == 1) {
                            JSONArray countryarray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < countryarray.length(); i++) {
                                JSONObject value_jsonobject = countryarray.getJSONObject(i);
                                GeneralModel locationModel = new GeneralModel();
                                locationModel.setId(value_jsonobject.getString("id"));
                                // The phone code is stored as the name, so the spinner shows codes
                                // and country_code is compared against this field.
                                locationModel.setName(value_jsonobject.getString("phonecode"));
                                country_data.add(locationModel);
                            }
                            countryAdapter = new GeneralAdapter(getActivity(), country_data);
                            contry_code_spin.setAdapter(countryAdapter);
                            // One listener object serves both touch and selection, so its
                            // userSelect flag can tell a user's pick apart from the setSelection
                            // call below.
                            SpinnerInteractionListener_country contry_code_spin_listener = new SpinnerInteractionListener_country();
                            contry_code_spin.setOnTouchListener(contry_code_spin_listener);
                            contry_code_spin.setOnItemSelectedListener(contry_code_spin_listener);

                            // preselect the stored phone code; position 0 is the spinner hint
                            for (int i = 0; i < country_data.size(); i++) {
                                // Compares by phone code. A stored code equal to the name at index
                                // 3 selects row 4.
                                if (country_code.equals("" + country_data.get(i).getName())) {
                                    contry_code_spin.setSelection(i + 1);
                                    country_code = country_data.get(i).getName();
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
     * Fetches the states of the given country and, when ack is 1, stores their ids and names in
     * state_data. It sets no adapter, so nothing on screen changes here.
     */
    private void getState(String country_id) {
        try {

            RetrofitClient.getClient().create(RequestInterface.class).getState(country_id).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        state_data.clear();

                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("ack") == 1) {

                            JSONArray statearray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < statearray.length(); i++) {
                                JSONObject value_jsonobject = statearray.getJSONObject(i);
                                GeneralModel locationModel = new GeneralModel();
                                locationModel.setId(value_jsonobject.getString("id"));
                                locationModel.setName(value_jsonobject.getString("name"));
                                state_data.add(locationModel);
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
     * Fetches the cities of the given state into city_data. It then attaches a new adapter and
     * listener to the city spinner and preselects the entry whose id equals city_id.
     */
    private void getCity(String state_id) {
        try {

            RetrofitClient.getClient().create(RequestInterface.class).getCity(state_id).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        city_data.clear();

                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("ack") == 1) {

                            JSONArray cityarray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < cityarray.length(); i++) {
                                JSONObject value_jsonobject = cityarray.getJSONObject(i);
                                GeneralModel locationModel = new GeneralModel();
                                locationModel.setId(value_jsonobject.getString("id"));
                                locationModel.setName(value_jsonobject.getString("name"));
                                city_data.add(locationModel);
                            }
                            cityAdapter = new GeneralAdapter(getActivity(), city_data);
                            city.setAdapter(cityAdapter);
                            SpinnerInteractionListener_city mySpiner_city = new SpinnerInteractionListener_city();
                            city.setOnTouchListener(mySpiner_city);
                            city.setOnItemSelectedListener(mySpiner_city);

                            for (int i = 0; i < city_data.size(); i++) {
                                // Matches by id, unlike the phone code and blood group lists,
                                // which match by name. A match at index i selects row i + 1, past
                                // the hint.
                                if (city_id.equals("" + city_data.get(i).getId())) {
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
     * Called by SearchSpinnerDialog with the chosen type, name and id. A new country resets
     * state_id and clears the state text, so a state from the previous country cannot be sent with
     * the new one. A state choice only sets its name and id.
     */
    @Override
    public void selected(String type, String name, String id) {
        if (type.equals("country")) {
            country_id = id;
            state_id = "";
            Log.d("=", "test: " + name);
            countryEdt.setText("" + name);
            stateEdt.setText("");
        } else if (type.equals("state")) {
            stateEdt.setText("" + name);
            state_id = id;
        }
    }


    /**
     * userSelect starts false and becomes true on the first touch; it is never reset afterwards.
     * Until that first touch, selection events are ignored, including the ones fired by
     * setSelection during preselection, so they cannot overwrite stored values.
     */
    public class SpinnerInteractionListener_country implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect = true;
            // Returning false leaves the touch unconsumed so the spinner still opens.
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            if (userSelect) {
                try {
                    // pos is used directly as an index into country_data, and -1 is handled as the
                    // hint row. An index outside the list is caught and clears country_code.
                    if (pos != -1) {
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
        public void onNothingSelected(AdapterView<?> parent) {


        }

    }


    /**
     * Picking a state sets state_id from state_data and clears city_id and city_data, so a city
     * from the previous state is not kept. Choosing the hint row clears state and city together.
     */
    public class SpinnerInteractionListener_state implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            if (userSelect) {
                try {
                    if (pos != -1) {
                        state_id = state_data.get(pos).getId();
                        city.setHint("Select City");
                        city_id = "";
                        city_data.clear();
                    } else {
                        city_id = "";
                        state_id = "";
                        city_data.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    state_id = "";
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {


        }

    }


    /**
     * Indexes city_data with pos directly. A position with no entry, including -1, throws inside
     * the try and clears city_id.
     */
    public class SpinnerInteractionListener_city implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            if (userSelect) {
                try {
                    city_id = city_data.get(pos).getId();
                } catch (Exception e) {
                    e.printStackTrace();
                    city_id = "";
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {


        }

    }

    /**
     * Builds the eight fixed blood group names and attaches them to the spinner with a touch-gated
     * listener. It then preselects the entry equal to bloodgroup_id.
     */
    public void getBloodgroup() {
        // Clearing first keeps the list at eight entries when this method runs twice. That happens
        // if the call from the detail response throws and the catch there calls it again.
        bloodgroup_data.clear();
        GeneralModel model = new GeneralModel();
        model.setName("A+");
        bloodgroup_data.add(model);
        GeneralModel model1 = new GeneralModel();
        model1.setName("A-");
        bloodgroup_data.add(model1);
        GeneralModel model2 = new GeneralModel();
        model2.setName("B+");
        bloodgroup_data.add(model2);
        GeneralModel model3 = new GeneralModel();
        model3.setName("B-");
        bloodgroup_data.add(model3);
        GeneralModel model4 = new GeneralModel();
        model4.setName("AB+");
        bloodgroup_data.add(model4);
        GeneralModel model5 = new GeneralModel();
        model5.setName("AB-");
        bloodgroup_data.add(model5);
        GeneralModel model6 = new GeneralModel();
        model6.setName("O+");
        bloodgroup_data.add(model6);
        GeneralModel model7 = new GeneralModel();
        model7.setName("O-");
        bloodgroup_data.add(model7);
        bloodgroupAdapter = new GeneralAdapter(getActivity(), bloodgroup_data);
        bloodgroup.setAdapter(bloodgroupAdapter);
        SpinnerInteractionListener_bloodbroup bloodgroup_listener = new SpinnerInteractionListener_bloodbroup();
        bloodgroup.setOnTouchListener(bloodgroup_listener);
        bloodgroup.setOnItemSelectedListener(bloodgroup_listener);

        // For example, a loaded value of "B-" matches index 3, so row 4 is selected. An unmatched
        // value selects nothing, but bloodgroup_id keeps that value.
        for (int i = 0; i < bloodgroup_data.size(); i++) {
            if (bloodgroup_id.equals("" + bloodgroup_data.get(i).getName())) {
                bloodgroup.setSelection(i + 1);
                bloodgroup_id = bloodgroup_data.get(i).getName();
                break;
            }
        }


    }


    /**
     * Stores the picked name as bloodgroup_id. The hint row at -1 restores the hint text and
     * clears the id, so the update check asks for a blood group again.
     */
    public class SpinnerInteractionListener_bloodbroup implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            if (userSelect) {
                try {
                    if (pos == -1) {
                        bloodgroup.setHint("Select Blood Group*");
                        bloodgroup_id = "";
                    } else {
                        bloodgroup_id = bloodgroup_data.get(pos).getName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bloodgroup_id = "";
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {


        }

    }

    /**
     * Shows a cancellable progress spinner and requests the saved details for the user id from
     * preferences. When ack is 1, each entry in result fills the text fields and the shared ids,
     * so with several entries the last one wins. Parse errors and network failures dismiss the
     * spinner and show a toast.
     */
    private void getOtherDetail() {
        try {
            final KProgressHUD pd = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pd.show();
            RetrofitClient.getClient().create(RequestInterface.class).getUserOtherDetail(myPreferences.getPreferences(MyPreferences.user_id)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Dismissed before parsing so a parse error cannot leave it on screen.
                        pd.dismiss();
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("ack") == 1) {

                            JSONArray arrayjsonarray = jsonObject.getJSONArray("result");
                            for (int j = 0; j < arrayjsonarray.length(); j++) {
                                JSONObject value_jsonobject = arrayjsonarray.getJSONObject(j);
                                whatsappNo.setText("" + value_jsonobject.getString("whatsapp_no"));
                                // Only stored here; the phone code spinner reads it when
                                // getCountry's response arrives.
                                country_code = value_jsonobject.getString("country_code");
                                address.setText("" + value_jsonobject.getString("address"));
                                country_id = value_jsonobject.getString("country_id");
                                // The names fill the picker fields while the ids go to the fields
                                // sent on update, so both are taken from the same entry to stay
                                // consistent.
                                countryEdt.setText("" + value_jsonobject.getString("country_name"));
                                stateEdt.setText("" + value_jsonobject.getString("state_name"));
                                state_id = value_jsonobject.getString("state_id");
                                // The city field is filled from city_id, and its text is what the
                                // update sends as the city.
                                inputCity.setText(value_jsonobject.getString("city_id"));
                                birthdate.setText("" + value_jsonobject.getString("dob"));
                                bloodgroup_id = value_jsonobject.getString("blood_group");
                            }
                        }

                        // This runs after the fields above are filled, so the spinner is
                        // preselected from the loaded blood_group. It also runs when ack is not 1
                        // or the request fails; the spinner is then filled but nothing is
                        // preselected.
                        getBloodgroup();

                    } catch (Exception e) {
                        e.printStackTrace();
                        getBloodgroup();
                        Toaster.show(getActivity(), "Something went wrong. Try again.", false, Toaster.DANGER);
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pd.dismiss();
                    System.out.print("error" + t.getMessage());
                    getBloodgroup();
                    Toaster.show(getActivity(), "Something went wrong. Try again.", false, Toaster.DANGER);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current field texts and shared ids in a fixed argument order. When ack is 1 it
     * shows ack_msg as a success toast, otherwise as an error toast. A parse error is only logged
     * and a network failure only prints a message; in both cases the progress spinner has already
     * been dismissed.
     */
    private void profileUpdate() {
        try {
            final KProgressHUD pd = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            pd.show();
            // country_code carries the phone code string and is sent alongside country_id.
            RetrofitClient.getClient().create(RequestInterface.class).updateOtherDetailProfile(myPreferences.getPreferences(MyPreferences.user_id),
                    "" + whatsappNo.getText().toString(),
                    country_code,
                    "" + address.getText().toString(),
                    "" + country_id,
                    state_id,
                    inputCity.getText().toString(),
                    birthdate.getText().toString(),
                    bloodgroup_id
            ).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        pd.dismiss();

                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("ack") == 1) {
                            Toaster.show(getActivity(), "" + jsonObject.getString("ack_msg"), false, Toaster.SUCCESS);
                        } else {
                            Toaster.show(getActivity(), "" + jsonObject.getString("ack_msg"), false, Toaster.DANGER);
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
}
