/*
 * Screen where a user requests a free trial of an official course by confirming a phone number.
 * open() packs course id, channel and referrer id into the Intent, and initData reads them back
 * with the same keys alongside a default country code and the account's phone number. Tapping the
 * country-code label opens a region picker page whose answer returns through onActivityResult
 * under request code 1000. Meanwhile a TextWatcher keeps mPhoneNumber equal to the edit box, and
 * the confirm button validates the number, sends every collected field to CourseOperation and
 * closes the screen only on success.
 */
package com.obvalia.course;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.course.operation.CourseOperation;
import com.obvalia.data.EventReporter;
import com.app.log.JsonMap;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import java.util.Locale;

import app.image.ImageLoaderFactory;
import app.router.PageRouter;
import app.toast.ToastActivityTracker;

public class OfficialCourseFreeTrialActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> implements View.OnClickListener {

    /**
     * Extra keys shared by open and initData; both sides must use the same names or the values
     * arrive as defaults.
     */
    private final static String K_OBJECT_COURSE_ID = "course_id";
    private final static String K_OBJECT_CHANNEL = "channel";
    private final static String K_OBJECT_REFER = "refer";
    private long mCourseId;
    private Channel mChannel;
    private long mReferId;

    /**
     * Sent inside the picker page path in onClick and matched again in onActivityResult.
     */
    private static final int K_REQUEST_CODE_GET_COUNTRY_CODE = 1000;

    private ImageView imvBack;
    private TextView tvCountryCode;
    private Button btnFreeTrial;
    private EditText etPhoneNumber;

    private String mCountryCode;
    private String mPhoneNumber;

    @Override
    protected int getLayoutResId() {
        return com.obvalia.course.R.layout.activity_official_course_free_trial;
    }

    @Override
    protected boolean initData() {
        mCourseId = getIntent().getLongExtra(K_OBJECT_COURSE_ID, 0);
        // Missing extras fall back to 0 for both ids and to Channel.kUnKnown for the channel,
        // which open sends as an int and fromValue turns back into a Channel.
        mChannel = Channel.fromValue(getIntent().getIntExtra(K_OBJECT_CHANNEL, Channel.kUnKnown.value()));
        mReferId = getIntent().getLongExtra(K_OBJECT_REFER, 0);

        // The country code starts as 86 and changes only when the picker returns RESULT_OK.
        mCountryCode = "86";
        mPhoneNumber = AccountImpl.instance().getPhoneNumber();

        return true;
    }

    @Override
    protected void getViews() {
        imvBack = findViewById(CourseResourceIds.imvBack);
        tvCountryCode = findViewById(CourseResourceIds.tvCountryCode);
        btnFreeTrial = findViewById(CourseResourceIds.btnFreeTrial);
        etPhoneNumber = findViewById(CourseResourceIds.etPhoneNumber);
    }

    @Override
    protected void initViews() {
        ImageLoaderFactory.INSTANCE.getInstance()
                .displayImage(OnlineConfig.getInstance().getOfficialCourseFreeTrialBg(), imvBack);
        etPhoneNumber.setText(mPhoneNumber);
        initCountryCode();
    }
    @SuppressLint("SetTextI18n")
    private void initCountryCode() {
        // Shown with a leading plus, so a code of "86" is displayed as "+86".
        tvCountryCode.setText("+" + mCountryCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled picker, leave the current country code
        // unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case K_REQUEST_CODE_GET_COUNTRY_CODE: {
                    // 选择国家码
                    mCountryCode = data.getStringExtra("CountryCode");
                    initCountryCode();
                } break;
                default: {
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // One listener serves both the button and the country-code label, so the view id selects
        // the action.
        if (CourseResourceIds.btnFreeTrial == id) {

            EventReporter.reportEvent(this, "official_free_trial_appointment", "确认预约点击");
            doAppointment();
        } else if (CourseResourceIds.tvCountryCode == id) {
            // With its arguments filled in, the path reads
            // "/select/region?merge_china=false&request_code=1000". Locale.US keeps the digits in
            // ASCII whatever the device locale is.
            PageRouter.INSTANCE
                    .openWebPage(this, String.format(Locale.US, "/select/region?merge_china=%b&request_code=%d", false, K_REQUEST_CODE_GET_COUNTRY_CODE), new JsonMap());
        }
    }

    @Override
    protected void registerListeners() {
        btnFreeTrial.setOnClickListener(this);
        tvCountryCode.setOnClickListener(this);
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box maps to the empty string, which doAppointment then rejects.
                if (TextUtils.isEmpty(s)) {
                    mPhoneNumber = "";
                } else {
                    mPhoneNumber = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

    public static void open(Activity activity, int requestCode, long courseId, int channel, long referId) {
        Intent intent = new Intent(activity, OfficialCourseFreeTrialActivity.class);
        intent.putExtra(K_OBJECT_COURSE_ID, courseId);
        intent.putExtra(K_OBJECT_CHANNEL, channel);
        intent.putExtra(K_OBJECT_REFER, referId);
        activity.startActivityForResult(intent, requestCode);
    }

    private void doAppointment() {
        // A number passes only if it is non-empty, contains no space and is exactly 11 characters
        // long, whatever country code is selected. For example, 10 or 12 characters, or any space,
        // show the invalid-phone toast and send nothing.
        if (TextUtils.isEmpty(mPhoneNumber) || mPhoneNumber.contains(" ")) {
            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getString(StringIds.tips_phone_invalid));
            return;
        }
        if (mPhoneNumber.length() != 11) {
            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getString(StringIds.tips_phone_invalid));
            return;
        }

        // The request carries the course id, the chosen country code, the typed number, the
        // channel and the referrer id.
        CourseOperation.officialCourseFreeTrialApply(this,
                mCourseId,
                mCountryCode,
                mPhoneNumber,
                mChannel,
                mReferId,
                new CourseOperation.FreeTrialApplyCallback() {
                    @Override
                    public void onFreeTrialApplyFailed(String tips) {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(tips);
                    }

                    @Override
                    public void onFreeTrialApplySuccess() {
                        // Only success closes the screen. On failure the callback's tips text is
                        // shown and the screen stays open, so the user can edit the number and
                        // retry.
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.official_course_free_trial_success);
                        OfficialCourseFreeTrialActivity.this.finish();
                    }
                });
    }
}
