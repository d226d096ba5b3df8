/*
 * Dialog with a search box over a list of departments fetched from the server. onCreateView binds
 * the views, starts the department request and connects the search box to the adapter's filter.
 * When the response arrives, each item becomes a GeneralModel with a title and an id inside a
 * SpinnerAdapter. When the adapter reports a pick through selected, the name and id go to the host
 * activity's dialogintercommunicator and the dialog closes; the close icon just dismisses.
 */
package com.syleto.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Adapter.SpinnerAdapter;
import com.syleto.Model.GeneralModel;
import com.syleto.R;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchDEPTDialog extends DialogFragment implements SpinnerAdapter.intercommunicator {


    public interface customerintercommunicator {
        public void customer_select(String name, String id);
    }

    /**
     * The host activity must implement this, because selected casts getActivity() to it.
     */
    public interface dialogintercommunicator {
        public void selected(String name, String id);
    }

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    SpinnerAdapter adapter;

    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.close)
    ImageView close;

    String id;
    String target_screen;
    ArrayList<GeneralModel> ListData = new ArrayList<>();
    String customer_type, selectedName;

    String dealer_id = "";
    String class_id = "";
    String area_id = "";
    String brach_id = "";
    /**
     * Department items as parsed, in server order; the adapter is built on this list.
     */
    ArrayList<GeneralModel> branch_data = new ArrayList<>();

    /**
     * Called by SpinnerAdapter with the picked item's name and id. Concatenating with "" turns a
     * null argument into the text "null".
     */
    @Override
    public void selected(String data, String id) {
        ((dialogintercommunicator) getActivity()).selected(data + "", id + "");
        dismiss();
    }


    MyPreferences myPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_spinner, container, false);
        ButterKnife.bind(this, view);


        myPreferences = new MyPreferences(getContext());


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The request runs asynchronously and its callback comes only after onCreateView returns,
        // so the text watcher below is already attached by then.
        getDepartment();


        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // adapter is null until the department response arrives. Text typed before then
                // throws, is caught, and is applied once the list loads.
                try {
                    adapter.filter(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }


    /**
     * Builds the plain Dialog that this DialogFragment shows, with its window sized to full screen
     * width and content height.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_spinner, null);
        final Dialog dialog = new Dialog(getActivity());

        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setTitleColor(getResources().getColor(R.color.white));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        return dialog;
    }


    /**
     * Fetches departments. On ack 1 it builds the adapter with this fragment as the pick listener.
     * A null body, bad JSON or missing keys end in the catch, which leaves the list empty and
     * adapter null, so typing keeps throwing and being caught.
     */
    private void getDepartment() {
        KProgressHUD pd = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        pd.show();
        RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
        Call<ResponseBody> call = requestInterface.getDeparment();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Dismissed first, so the HUD closes whatever the outcome of the parse.
                    pd.dismiss();
                    String resp = response.body().string();
                    JSONObject jsonObject = new JSONObject(resp);
                    int ack = jsonObject.getInt("ack");
                    if (ack == 1) {
                        JSONArray result_array = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result_array.length(); i++) {
                            GeneralModel model = new GeneralModel();
                            JSONObject object = result_array.getJSONObject(i);
                            model.setTitle(object.getString("name"));
                            model.setId(object.getString("id"));

                            branch_data.add(model);
                        }

                        adapter = new SpinnerAdapter(getActivity(), branch_data, SearchDEPTDialog.this);
                        recycleView.setAdapter(adapter);
                        // Text typed before the list arrived is applied now.
                        adapter.filter(searchEdt.getText().toString());
                        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure only the message is printed. The dialog stays open with an empty
                // list, and the close button still works.
                pd.dismiss();
                System.out.print("error" + t.getMessage());
            }
        });
    }
}
