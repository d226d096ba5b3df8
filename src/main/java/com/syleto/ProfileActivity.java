/*
 * Binds the layout's views with ButterKnife, decides in onCreate whether the shown profile is the
 * user's own, and reloads it on every onResume through getProfile. getProfile hands the last
 * result object to show. show fills the text rows, hiding empty ones through line, and sets up the
 * social icons through link. show also stores the e-mail address and e-iCard path that the
 * send-message and e-iCard clicks read later, and for one's own profile it saves the e-iCard
 * status in preferences.
 */
package com.syleto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syleto.Custome.CustomBottombar;
import com.syleto.Custome.Toaster;
import com.syleto.netutils.GlobalElements;
import com.syleto.netutils.MyPreferences;
import com.syleto.netutils.RequestInterface;
import com.syleto.netutils.RetrofitClient;

import org.json.JSONArray;
import org.json.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A member's profile: personal, other, job and social details. Extra user_id "" shows one's own
 * profile, with edit and e-iCard; another member's private contact data comes masked, and send
 * message mails the member.
 */
public class ProfileActivity extends AppCompatActivity {

    @BindView(R.id.icard_img)
    ImageView icard_img;
    @BindView(R.id.bottomBar)
    SpaceNavigationView bottomBar;
    @BindView(R.id.edit_profile)
    LinearLayout editProfile;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.send_msg)
    Button sendMsg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.personal_detail_title)
    TextView personalDetailTitle;
    @BindView(R.id.enrollment_title)
    TextView enrollmentTitle;
    @BindView(R.id.enrollment)
    TextView enrollment;
    @BindView(R.id.mobile_title)
    TextView mobileTitle;
    @BindView(R.id.mobil_no)
    TextView mobilNo;
    @BindView(R.id.email_tilte)
    TextView emailTilte;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.gender_title)
    TextView genderTitle;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.user_type_title)
    TextView userTypeTitle;
    @BindView(R.id.user_type)
    TextView userType;
    @BindView(R.id.brach_title)
    TextView brachTitle;
    @BindView(R.id.branch)
    TextView branch;
    @BindView(R.id.passingyear_title)
    TextView passingyearTitle;
    @BindView(R.id.passing_year)
    TextView passingYear;
    @BindView(R.id.other_title)
    TextView otherTitle;
    @BindView(R.id.whatsapp_title)
    TextView whatsappTitle;
    @BindView(R.id.whatsapp_no)
    TextView whatsappNo;
    @BindView(R.id.address_title)
    TextView addressTitle;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.country_title)
    TextView countryTitle;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.state_title)
    TextView stateTitle;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.city_title)
    TextView cityTitle;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.birthdate_title)
    TextView birthdateTitle;
    @BindView(R.id.birthdate)
    TextView birthdate;
    @BindView(R.id.bloodgroup_title)
    TextView bloodgroupTitle;
    @BindView(R.id.bloodgroup)
    TextView bloodgroup;
    @BindView(R.id.job_business_title)
    TextView jobBusinessTitle;
    @BindView(R.id.job_title)
    TextView jobTitle;
    @BindView(R.id.job_sector)
    TextView jobSector;
    @BindView(R.id.industry)
    TextView industry;
    @BindView(R.id.employee_name)
    TextView employeeName;
    @BindView(R.id.designation)
    TextView designation;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.enrollment_layout)
    LinearLayout enrollmentLayout;
    @BindView(R.id.passing_year_layout)
    LinearLayout passingYearLayout;
    @BindView(R.id.youtube)
    ImageView youtube;
    @BindView(R.id.facebook)
    ImageView facebook;
    @BindView(R.id.linkden)
    ImageView linkden;
    @BindView(R.id.instagram)
    ImageView instagram;
    @BindView(R.id.whatsapp)
    ImageView whatsapp;
    @BindView(R.id.other_detail_layout)
    LinearLayout otherDetailLayout;
    @BindView(R.id.job_layout)
    LinearLayout jobLayout;
    @BindView(R.id.icard)
    LinearLayout icard;
    @BindView(R.id.tweter)
    ImageView tweter;
    @BindView(R.id.website)
    ImageView website;

    MyPreferences myPreferences;
    /**
     * The profile to request; it is replaced by the stored id when the profile is one's own.
     */
    String user_id;
    /**
     * True for one's own profile. It decides the mask flag, which buttons show, and whether the
     * e-iCard status is saved.
     */
    boolean own;
    /**
     * Both this and icard_path are filled by show from the latest response. Until then they are
     * "", so send message addresses no one and the e-iCard click shows the not-issued toast.
     */
    String email_id = "";
    String icard_path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Must follow setContentView so that the @BindView ids exist; a missing id makes the bind
        // throw.
        ButterKnife.bind(this);
        myPreferences = new MyPreferences(this);
        user_id = getIntent().getStringExtra("user_id");
        // A missing extra, "", or the user's own stored id all count as own, so passing one's own
        // id gives the own view with edit and e-iCard.
        own = user_id == null || user_id.equals("") || user_id.equals(myPreferences.getPreferences(MyPreferences.user_id));
        if (own) {
            user_id = myPreferences.getPreferences(MyPreferences.user_id);
        }
        editProfile.setVisibility(own ? View.VISIBLE : View.GONE);
        icard.setVisibility(own ? View.VISIBLE : View.GONE);
        sendMsg.setVisibility(own ? View.GONE : View.VISIBLE);
        new CustomBottombar(this, bottomBar, savedInstanceState);

        editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProfileActivity.this, MyProfileActivity.class));
            }
        });
        icard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = myPreferences.getPreferences(MyPreferences.icard_status);
                // Opens the card only when the stored status is "2" or "3" and a path has loaded.
                // Any other status, "1" or "" for example, shows the toast.
                if ((status.equals("2") || status.equals("3")) && !icard_path.equals("")) {
                    Intent intent = new Intent(ProfileActivity.this, EICARDActivity.class);
                    intent.putExtra("link", icard_path);
                    startActivity(intent);
                } else {
                    Toaster.show(ProfileActivity.this, "Your e-iCard is not issued yet", false, Toaster.INFO);
                }
            }
        });
        sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // createChooser lists only apps that handle a mailto address.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email_id)), "Send message"));
            }
        });
    }

    @Override
    protected void onResume() {
        // Fetching here rather than in onCreate reloads the profile after returning from the edit
        // screen, so changes show at once.
        super.onResume();
        if (GlobalElements.isConnectingToInternet(this)) {
            getProfile();
        } else {
            GlobalElements.showDialog(this);
        }
    }

    /**
     * s=48 with mask_type "no" for one's own profile and "yes" for another member's.
     */
    private void getProfile() {
        final KProgressHUD pd = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        pd.show();
        RequestInterface requestInterface = RetrofitClient.getClient().create(RequestInterface.class);
        Call<ResponseBody> call = requestInterface.getProfile(user_id, own ? "no" : "yes");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pd.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getInt("ack") == 1) {
                        JSONArray result = jsonObject.getJSONArray("result");
                        // Uses the last element of result. An empty array makes getJSONObject(-1)
                        // throw, which the catch logs with the screen unchanged.
                        show(result.getJSONObject(result.length() - 1));
                    } else {
                        // A non-success ack shows the server's message and leaves the earlier
                        // values on screen.
                        Toaster.show(ProfileActivity.this, jsonObject.getString("ack_msg"), false, Toaster.DANGER);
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

    private void show(JSONObject p) throws Exception {
        name.setText(p.getString("first_name") + " " + p.getString("last_name"));
        // An empty path skips loading, so the view keeps its layout image.
        if (!p.getString("image_path").equals("")) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
            // The user drawable stands in for an empty URI or a failed load. Memory and disk
            // caching keep repeat visits off the network.
            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.user).showImageOnFail(R.drawable.user)
                    .cacheInMemory(true).cacheOnDisk(true).build();
            imageLoader.displayImage(p.getString("image_path"), profileImage, options);
        }
        email_id = p.getString("email");
        icard_path = p.getString("icard_path");
        if (own) {
            // Only one's own profile updates the saved status that the e-iCard click checks;
            // another member's status is never written.
            myPreferences.setPreferences(MyPreferences.icard_status, p.getString("icard_status"));
        }

        // type_of_user "3" hides enrollment and passing year whatever their values. For other
        // types, each row hides only when its value is empty.
        boolean noYear = p.getString("type_of_user").equals("3");
        enrollmentLayout.setVisibility(noYear || p.getString("enrollment_number").equals("") ? View.GONE : View.VISIBLE);
        passingYearLayout.setVisibility(noYear || p.getString("passing_year").equals("") ? View.GONE : View.VISIBLE);
        enrollment.setText(p.getString("enrollment_number"));
        passingYear.setText(p.getString("passing_year"));
        // Joined and then trimmed, so no stray space is left: "+91" and "9876543210" give "+91
        // 9876543210", an empty code gives just the number, and both empty give "".
        mobilNo.setText((p.getString("country_code") + " " + p.getString("mobile_no")).trim());
        email.setText(email_id);
        gender.setText(p.getString("gender"));
        userType.setText(p.getString("type_of_user_name"));
        branch.setText(p.getString("branch_name"));

        // Unlike ||, |= evaluates every call, so each row's visibility and text are set even after
        // a shown row is found. The section shows if any row has text.
        boolean other = line(whatsappTitle, whatsappNo, p.getString("whatsapp_no"));
        other |= line(addressTitle, address, p.getString("address"));
        other |= line(countryTitle, country, p.getString("country_name"));
        other |= line(stateTitle, state, p.getString("state_name"));
        other |= line(cityTitle, city, p.getString("city_name"));
        other |= line(birthdateTitle, birthdate, p.getString("dob"));
        other |= line(bloodgroupTitle, bloodgroup, p.getString("blood_group"));
        otherDetailLayout.setVisibility(other ? View.VISIBLE : View.GONE);

        // Job rows pass no label, so only the values are toggled, and the section hides when all
        // six are empty.
        boolean job = line(null, jobTitle, p.getString("job_bussiness_title"));
        job |= line(null, employeeName, p.getString("owner_employee"));
        job |= line(null, designation, p.getString("designation_name"));
        job |= line(null, jobSector, p.getString("sector_name"));
        job |= line(null, industry, p.getString("industry_name"));
        // The prefix is added only to a non-empty date, so an empty start_date stays "" and its
        // row hides.
        job |= line(null, startDate, p.getString("start_date").equals("") ? "" : "Since " + p.getString("start_date"));
        jobLayout.setVisibility(job ? View.VISIBLE : View.GONE);

        link(linkden, p.getString("linkedin"));
        link(facebook, p.getString("facebook"));
        link(instagram, p.getString("instagram"));
        link(youtube, p.getString("youtube"));
        link(tweter, p.getString("twitter"));
        link(website, p.getString("website"));
        // The chat link keeps only the digits, so "+91 98765-43210" becomes 919876543210 after the
        // wa.me prefix. An empty number, or a masked one marked by "*", gives "" and hides the
        // icon.
        link(whatsapp, p.getString("whatsapp_no").equals("") || p.getString("whatsapp_no").contains("*")
                ? "" : "https://wa.me/" + p.getString("whatsapp_no").replaceAll("[^0-9]", ""));
    }

    /**
     * Shows the value, or hides it and its label when it is empty; true when shown.
     */
    private boolean line(TextView title, TextView value, String text) {
        // The text is set even when it is empty, so a value from an earlier load is cleared.
        int visibility = text.equals("") ? View.GONE : View.VISIBLE;
        if (title != null) {
            title.setVisibility(visibility);
        }
        value.setVisibility(visibility);
        value.setText(text);
        return !text.equals("");
    }

    /**
     * Shows an icon only for a non-empty URL, and a click opens that URL in any app handling
     * ACTION_VIEW.
     */
    private void link(ImageView icon, final String url) {
        icon.setVisibility(url.equals("") ? View.GONE : View.VISIBLE);
        // The listener is attached regardless, but a hidden icon cannot be clicked, so an empty
        // URL is never opened.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }
}
