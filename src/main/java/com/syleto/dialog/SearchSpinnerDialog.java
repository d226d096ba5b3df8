package com.syleto.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.syleto.Adapter.SpinnerAdapter;
import com.syleto.Model.GeneralModel;
import com.syleto.R;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searchable list of countries (argument type "country") or of the states of a country (type
 * "state", argument country_id). The pick goes to the target fragment if it listens, else to the
 * host activity, as (type, name, id).
 */
public class SearchSpinnerDialog extends DialogFragment implements SpinnerAdapter.intercommunicator {

    public interface OnInputListener {
        void selected(String type, String name, String id);
    }

    public interface dialogintercommunicator {
        void selected(String key, String name, String id);
    }

    RecyclerView recycleView;
    SpinnerAdapter adapter;
    String type;
    ArrayList<GeneralModel> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_spinner, container, false);
        recycleView = view.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        EditText searchEdt = view.findViewById(R.id.search_edt);
        TextView dialogTitle = view.findViewById(R.id.dialog_title);

        type = getArguments().getString("type", "");
        dialogTitle.setText(type.equals("state") ? "Select State" : "Select Country");
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        load();
        return view;
    }

    private void load() {
        final KProgressHUD pd = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();
        RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
        Call<ResponseBody> call = type.equals("state")
                ? requestInterface.getState(getArguments().getString("country_id", ""))
                : requestInterface.getCountry();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pd.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getInt("ack") == 1) {
                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            GeneralModel model = new GeneralModel();
                            model.setId(result.getJSONObject(i).getString("id"));
                            model.setTitle(result.getJSONObject(i).getString("name"));
                            data.add(model);
                        }
                        adapter = new SpinnerAdapter(getActivity(), data, SearchSpinnerDialog.this);
                        recycleView.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pd.dismiss();
            }
        });
    }

    @Override
    public void selected(String name, String id) {
        if (getTargetFragment() instanceof OnInputListener) {
            ((OnInputListener) getTargetFragment()).selected(type, name, id);
        } else if (getActivity() instanceof OnInputListener) {
            ((OnInputListener) getActivity()).selected(type, name, id);
        } else if (getActivity() instanceof dialogintercommunicator) {
            ((dialogintercommunicator) getActivity()).selected(type, name, id);
        }
        dismiss();
    }
}
