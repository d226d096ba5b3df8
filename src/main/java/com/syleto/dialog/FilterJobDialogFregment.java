/*
 * Bottom-sheet job filter built on AAH_FabulousFragment, with a search text box and two
 * MaterialSpinner lists, industry and sector, each filled by its own network call. Starting values
 * come from the fragment arguments search_text, industry_id and sector_id. When a loaded item's id
 * matches the incoming id, that item is preselected. Later user picks update industry_id and
 * sector_id through the two listener classes. The submit button hands the text and both ids to the
 * host activity's JobFilter callback, clear hands over three empty strings, and both buttons then
 * close the sheet.
 */
package com.syleto.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.allattentionhere.fabulousfilter.AAH_FabulousFragment;
import com.syleto.Adapter.GeneralAdapter;
import com.syleto.Model.GeneralModel;
import com.syleto.R;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.kaopiz.kprogresshud.KProgressHUD;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterJobDialogFregment extends AAH_FabulousFragment {


    MyPreferences myPreferences;

    /**
     * Callback the host activity must implement. Both buttons cast getActivity() to it, so any
     * other host throws ClassCastException on click.
     */
    public interface JobFilter {
        public void jobFilter(String filter, String industry, String sector);
    }

    EditText editText;
    MaterialSpinner industry_spinner, sector_spinner;

    /**
     * Current filter ids. They start as the argument values, are replaced by user spinner picks,
     * are set to empty strings by clear, and are what submit sends.
     */
    String industry_id, sector_id;


    /**
     * Loaded items in server order. The spinner listeners use their pos directly as an index into
     * these lists.
     */
    private ArrayList<GeneralModel> IndustryArrayList = new ArrayList<>();
    private ArrayList<GeneralModel> SectorArrayList = new ArrayList<>();
    private ArrayList<String> SectorNames = new ArrayList<>();
    private ArrayList<String> IndustryNames = new ArrayList<>();


    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.filter_job_dialog_fregment, null);
        RelativeLayout rl_content = contentView.findViewById(R.id.rl_content);

        myPreferences = new MyPreferences(getContext());
        editText = contentView.findViewById(R.id.edittext);
        industry_spinner = contentView.findViewById(R.id.industry_spn);
        sector_spinner = contentView.findViewById(R.id.sector_spn);

        Button combine_btn = contentView.findViewById(R.id.submit);
        Button clear_btn = contentView.findViewById(R.id.clear);

        // getArguments() must be non-null here; a fragment created without arguments fails on the
        // next line with NullPointerException.
        Bundle args = this.getArguments();

        // A missing key gives null. A null id makes the preselection loop in the matching response
        // handler throw; that exception is caught after the spinner already has its adapter, so
        // only the preselection is lost.
        industry_id = args.getString("industry_id");
        sector_id = args.getString("sector_id");

        editText.setText(args.getString("search_text"));
        industry_spinner.setHint("Select Industry");
        sector_spinner.setHint("Select Sector");

        // Both requests are enqueued at once and may finish in either order. Each handler touches
        // only its own spinner, list and id, so the order does not matter.
        getindustry_data();
        getsector_data();


        combine_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((JobFilter) getActivity()).jobFilter(editText.getText().toString(), industry_id, sector_id);
                closeFilter("closed");

            }
        });

        clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                industry_id = "";
                sector_id = "";

                ((JobFilter) getActivity()).jobFilter("", "", "");
                closeFilter("closed");


            }
        });


        //params to set
        setAnimationDuration(600);
        setPeekHeight(300);

        setViewMain(rl_content); // main bottomsheet content view
        setMainContentView(contentView); // call at end before super
        super.setupDialog(dialog, R.style.filterDialogStyle); //call super at last
    }

    /**
     * Fetches sectors, fills SectorArrayList and the sector spinner, attaches the touch-gated
     * listener, then preselects the item whose id equals sector_id.
     */
    private void getsector_data() {
        KProgressHUD pd = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        pd.show();
        RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
        Call<ResponseBody> call = requestInterface.getSector();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The progress HUD is dismissed before parsing, so it closes even when the
                    // body is unusable and the parse fails into the catch below.
                    pd.dismiss();
                    // response.body() is null for a non-2xx response. Such a response ends in the
                    // catch with a NullPointerException, and the spinner stays empty.
                    String resp = response.body().string();
                    JSONObject jsonObject = new JSONObject(resp);
                    int ack = jsonObject.getInt("ack");
                    // Any ack other than 1 leaves the spinner with no adapter and no listener.
                    if (ack == 1) {
                        JSONArray result_array = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result_array.length(); i++) {
                            GeneralModel model = new GeneralModel();
                            JSONObject object = result_array.getJSONObject(i);
                            model.setName(object.getString("name"));
                            model.setId(object.getString("id"));

                            SectorArrayList.add(model);
                        }

                        GeneralAdapter adapter = new GeneralAdapter(getActivity(), SectorArrayList);
                        sector_spinner.setAdapter(adapter);

                        SpinnerInteractionListener_sector listener = new SpinnerInteractionListener_sector();
                        sector_spinner.setOnTouchListener(listener);
                        sector_spinner.setOnItemSelectedListener(listener);



                        // Selection positions are one higher than list indexes. For example,
                        // sector_id "7" matching the third item (j = 2) selects position 3. The
                        // loop has no break, so if ids repeat, the last match wins. The selection
                        // event this causes arrives with userSelect still false, so the listener
                        // does not rewrite sector_id.
                        for (int j = 0; j < SectorArrayList.size(); j++) {
                            if (sector_id.equals(SectorArrayList.get(j).getId())) {
                                sector_id = SectorArrayList.get(j).getId();
                                sector_spinner.setSelection(j + 1);
                            }
                        }




                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the spinner stays empty and sector_id keeps its argument value, so
                // submit still sends that value.
                pd.dismiss();
                System.out.print("error" + t.getMessage());
            }
        });
    }

    /**
     * Same flow as getsector_data, applied to industries, IndustryArrayList, industry_spinner and
     * industry_id.
     */
    private void getindustry_data() {
        KProgressHUD pd = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        pd.show();
        RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
        Call<ResponseBody> call = requestInterface.getIndustry();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    pd.dismiss();
                    String resp = response.body().string();
                    JSONObject jsonObject = new JSONObject(resp);
                    int ack = jsonObject.getInt("ack");
                    if (ack == 1) {
                        JSONArray result_array = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result_array.length(); i++) {
                            GeneralModel model = new GeneralModel();
                            JSONObject object = result_array.getJSONObject(i);
                            model.setName(object.getString("name"));
                            model.setId(object.getString("id"));
                            IndustryArrayList.add(model);
                        }

                        GeneralAdapter adapter = new GeneralAdapter(getActivity(), IndustryArrayList);
                        industry_spinner.setAdapter(adapter);

                        SpinnerInteractionListener_industry listener = new SpinnerInteractionListener_industry();
                        industry_spinner.setOnTouchListener(listener);
                        industry_spinner.setOnItemSelectedListener(listener);




                        for (int j = 0; j < IndustryArrayList.size(); j++) {
                            if (industry_id.equals(IndustryArrayList.get(j).getId())) {
                                industry_id = IndustryArrayList.get(j).getId();
                                industry_spinner.setSelection(j + 1);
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
     * Links touch and selection, so that only selections made after the user has touched the
     * spinner change industry_id. The programmatic setSelection during preselection arrives with
     * the flag still false and is ignored.
     */
    public class SpinnerInteractionListener_industry implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false lets the spinner still handle the touch and open its list. The flag
            // is never reset, so once the spinner has been touched, every later selection counts.
            userSelect = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (userSelect) {
                try {
                    // pos -1 is the hint row and clears the filter; any other pos is taken as an
                    // index into IndustryArrayList.
                    if (pos == -1) {
                        industry_id = "";
                        industry_spinner.setHint("Select Industry");
                    } else {
                        industry_id = IndustryArrayList.get(pos).getId();
                    }

                } catch (Exception ex) {
                    // An out-of-range pos lands here as well and also clears the id.
                    ex.printStackTrace();
                    industry_id ="";
                }
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    /**
     * Mirror of the industry listener, applied to sector_id, sector_spinner and SectorArrayList.
     */
    public class SpinnerInteractionListener_sector implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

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
                    if (pos == -1) {
                        sector_id = "";
                        sector_spinner.setHint("Select Sector");
                    } else {
                        sector_id = SectorArrayList.get(pos).getId();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    sector_id="";
                }
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

}
