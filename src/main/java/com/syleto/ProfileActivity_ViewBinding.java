/*
 * Ties the 56 view fields of ProfileActivity to views in its layout by id, and later clears them.
 * The two-argument constructor does every lookup against a given root view, and the one-argument
 * form supplies the activity's decor view. unbind reverses all assignments once. Most fields are
 * TextViews, many in title and value pairs, alongside seven LinearLayouts, eight ImageViews, one
 * Button, one CircleImageView and one SpaceNavigationView.
 */
package com.syleto;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.spacenavigation.SpaceNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
    /**
     * This is held only between construction and unbind; unbind uses null here to detect a second
     * call.
     */
    private ProfileActivity target;

    /**
     * Uses the decor view as the search root, so the activity's content view has to be set before
     * this runs, or every lookup fails.
     */
    public ProfileActivity_ViewBinding(ProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view that contains all 56 ids. Lookups search only below it, so binding
     * against a smaller subtree fails on ids outside it.
     */
    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        this.target = target;

        // Assignments run top to bottom and stop at the first id that is missing or has the wrong
        // type. Earlier fields are left set and later ones null.
        target.icard_img = Utils.findRequiredViewAsType(source, R.id.icard_img, "field 'icard_img'", ImageView.class);
        // The layout's view for bottomBar must be a SpaceNavigationView, and the one for
        // profileImage a CircleImageView; any other class fails the type check at bind time.
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", SpaceNavigationView.class);
        target.editProfile = Utils.findRequiredViewAsType(source, R.id.edit_profile, "field 'editProfile'", LinearLayout.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
        // sendMsg is the only Button field, so the view with id send_msg must be a Button or a
        // subclass.
        target.sendMsg = Utils.findRequiredViewAsType(source, R.id.send_msg, "field 'sendMsg'", Button.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
        // From here the TextViews mostly alternate a title field and its value, such as
        // mobileTitle then mobilNo. The quoted name in each call only feeds the error message, and
        // it must match the field for that message to point at the right member.
        target.personalDetailTitle = Utils.findRequiredViewAsType(source, R.id.personal_detail_title, "field 'personalDetailTitle'", TextView.class);
        target.enrollmentTitle = Utils.findRequiredViewAsType(source, R.id.enrollment_title, "field 'enrollmentTitle'", TextView.class);
        target.enrollment = Utils.findRequiredViewAsType(source, R.id.enrollment, "field 'enrollment'", TextView.class);
        target.mobileTitle = Utils.findRequiredViewAsType(source, R.id.mobile_title, "field 'mobileTitle'", TextView.class);
        target.mobilNo = Utils.findRequiredViewAsType(source, R.id.mobil_no, "field 'mobilNo'", TextView.class);
        // The field name, the R.id name and the quoted text are three separate spellings here, so
        // a rename has to touch each of them and the matching unbind line.
        target.emailTilte = Utils.findRequiredViewAsType(source, R.id.email_tilte, "field 'emailTilte'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.genderTitle = Utils.findRequiredViewAsType(source, R.id.gender_title, "field 'genderTitle'", TextView.class);
        target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
        target.userTypeTitle = Utils.findRequiredViewAsType(source, R.id.user_type_title, "field 'userTypeTitle'", TextView.class);
        target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", TextView.class);
        target.brachTitle = Utils.findRequiredViewAsType(source, R.id.brach_title, "field 'brachTitle'", TextView.class);
        target.branch = Utils.findRequiredViewAsType(source, R.id.branch, "field 'branch'", TextView.class);
        target.passingyearTitle = Utils.findRequiredViewAsType(source, R.id.passingyear_title, "field 'passingyearTitle'", TextView.class);
        target.passingYear = Utils.findRequiredViewAsType(source, R.id.passing_year, "field 'passingYear'", TextView.class);
        target.otherTitle = Utils.findRequiredViewAsType(source, R.id.other_title, "field 'otherTitle'", TextView.class);
        target.whatsappTitle = Utils.findRequiredViewAsType(source, R.id.whatsapp_title, "field 'whatsappTitle'", TextView.class);
        target.whatsappNo = Utils.findRequiredViewAsType(source, R.id.whatsapp_no, "field 'whatsappNo'", TextView.class);
        target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.countryTitle = Utils.findRequiredViewAsType(source, R.id.country_title, "field 'countryTitle'", TextView.class);
        target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
        target.stateTitle = Utils.findRequiredViewAsType(source, R.id.state_title, "field 'stateTitle'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.cityTitle = Utils.findRequiredViewAsType(source, R.id.city_title, "field 'cityTitle'", TextView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
        target.birthdateTitle = Utils.findRequiredViewAsType(source, R.id.birthdate_title, "field 'birthdateTitle'", TextView.class);
        target.birthdate = Utils.findRequiredViewAsType(source, R.id.birthdate, "field 'birthdate'", TextView.class);
        target.bloodgroupTitle = Utils.findRequiredViewAsType(source, R.id.bloodgroup_title, "field 'bloodgroupTitle'", TextView.class);
        target.bloodgroup = Utils.findRequiredViewAsType(source, R.id.bloodgroup, "field 'bloodgroup'", TextView.class);
        // jobBusinessTitle heads six value fields, jobTitle through startDate, and none of them
        // has a title field of its own.
        target.jobBusinessTitle = Utils.findRequiredViewAsType(source, R.id.job_business_title, "field 'jobBusinessTitle'", TextView.class);
        target.jobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'jobTitle'", TextView.class);
        target.jobSector = Utils.findRequiredViewAsType(source, R.id.job_sector, "field 'jobSector'", TextView.class);
        target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
        target.employeeName = Utils.findRequiredViewAsType(source, R.id.employee_name, "field 'employeeName'", TextView.class);
        target.designation = Utils.findRequiredViewAsType(source, R.id.designation, "field 'designation'", TextView.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
        // enrollmentLayout and passingYearLayout are bound as LinearLayout, so their views in the
        // layout must be LinearLayout or a subclass.
        target.enrollmentLayout = Utils.findRequiredViewAsType(source, R.id.enrollment_layout, "field 'enrollmentLayout'", LinearLayout.class);
        target.passingYearLayout = Utils.findRequiredViewAsType(source, R.id.passing_year_layout, "field 'passingYearLayout'", LinearLayout.class);
        // These five fields, together with tweter, website and icard_img, are the eight ImageView
        // fields of this binding; a non-ImageView under any of those ids fails at bind time.
        target.youtube = Utils.findRequiredViewAsType(source, R.id.youtube, "field 'youtube'", ImageView.class);
        target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", ImageView.class);
        target.linkden = Utils.findRequiredViewAsType(source, R.id.linkden, "field 'linkden'", ImageView.class);
        target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", ImageView.class);
        target.whatsapp = Utils.findRequiredViewAsType(source, R.id.whatsapp, "field 'whatsapp'", ImageView.class);
        // otherDetailLayout, jobLayout and icard complete the LinearLayout containers, seven in
        // all with editProfile, mainLayout and the two bound above.
        target.otherDetailLayout = Utils.findRequiredViewAsType(source, R.id.other_detail_layout, "field 'otherDetailLayout'", LinearLayout.class);
        target.jobLayout = Utils.findRequiredViewAsType(source, R.id.job_layout, "field 'jobLayout'", LinearLayout.class);
        target.icard = Utils.findRequiredViewAsType(source, R.id.icard, "field 'icard'", LinearLayout.class);
        target.tweter = Utils.findRequiredViewAsType(source, R.id.tweter, "field 'tweter'", ImageView.class);
        target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", ImageView.class);
    }

    /**
     * Clears the same 56 fields in the order they were bound, after first detaching target so that
     * a repeated call is rejected.
     */
    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        // This throws on a second call, because the first call sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind every one of these fields is null, so any later use of them from
        // ProfileActivity sees null.
        target.icard_img = null;
        target.bottomBar = null;
        target.editProfile = null;
        target.profileImage = null;
        target.sendMsg = null;
        target.name = null;
        target.mainLayout = null;
        target.personalDetailTitle = null;
        target.enrollmentTitle = null;
        target.enrollment = null;
        target.mobileTitle = null;
        target.mobilNo = null;
        target.emailTilte = null;
        target.email = null;
        target.genderTitle = null;
        target.gender = null;
        target.userTypeTitle = null;
        target.userType = null;
        target.brachTitle = null;
        target.branch = null;
        target.passingyearTitle = null;
        target.passingYear = null;
        target.otherTitle = null;
        target.whatsappTitle = null;
        target.whatsappNo = null;
        target.addressTitle = null;
        target.address = null;
        target.countryTitle = null;
        target.country = null;
        target.stateTitle = null;
        target.state = null;
        target.cityTitle = null;
        target.city = null;
        target.birthdateTitle = null;
        target.birthdate = null;
        target.bloodgroupTitle = null;
        target.bloodgroup = null;
        target.jobBusinessTitle = null;
        target.jobTitle = null;
        target.jobSector = null;
        target.industry = null;
        target.employeeName = null;
        target.designation = null;
        target.startDate = null;
        target.enrollmentLayout = null;
        target.passingYearLayout = null;
        target.youtube = null;
        target.facebook = null;
        target.linkden = null;
        target.instagram = null;
        target.whatsapp = null;
        target.otherDetailLayout = null;
        target.jobLayout = null;
        target.icard = null;
        target.tweter = null;
        target.website = null;
    }
}
