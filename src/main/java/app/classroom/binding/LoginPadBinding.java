/*
 * Binds the pad login screen layout, giving typed access to the phone and code inputs, their clear
 * icons, the verify-code and timer labels, the policy agreement views, the back title view and the
 * containers around them. Both inflate overloads inflate the layout resource and delegate to bind.
 * bind resolves all eighteen children in a fixed order under a FrameLayout root and throws on the
 * first one that is absent, so a returned binding has every field non-null. Fields are final and
 * set once in the private constructor.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class LoginPadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved as a descendant with the ID container, so it is a separate view from the FrameLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final EditText etPhoneInput;

  @NonNull
  public final ImageView ivAgreePolicy;

  /**
   * Typed as BaseBackTitleView; the lookup's generic result is cast to this type on assignment, so
   * a view of another class under that ID fails with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final BaseBackTitleView ivBack;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final LinearLayout llImgCodeContainer;

  @NonNull
  public final LinearLayout llInputPhoneContainer;

  @NonNull
  public final LinearLayout llPolicyContainer;

  @NonNull
  public final LinearLayout llVerifyCodeContainer;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvLoginAccount;

  @NonNull
  public final TextView tvLoginAccountTips;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvPolicyTerm;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private LoginPadBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container,
      @NonNull EditText etCodeInput, @NonNull EditText etPhoneInput,
      @NonNull ImageView ivAgreePolicy, @NonNull BaseBackTitleView ivBack,
      @NonNull ImageView ivClearCode, @NonNull ImageView ivClearPhone,
      @NonNull LinearLayout llImgCodeContainer, @NonNull LinearLayout llInputPhoneContainer,
      @NonNull LinearLayout llPolicyContainer, @NonNull LinearLayout llVerifyCodeContainer,
      @NonNull TextView tvCountryCode, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvLoginAccount, @NonNull TextView tvLoginAccountTips,
      @NonNull TextView tvPhoneLogin, @NonNull TextView tvPolicyTerm, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.container = container;
    this.etCodeInput = etCodeInput;
    this.etPhoneInput = etPhoneInput;
    this.ivAgreePolicy = ivAgreePolicy;
    this.ivBack = ivBack;
    this.ivClearCode = ivClearCode;
    this.ivClearPhone = ivClearPhone;
    this.llImgCodeContainer = llImgCodeContainer;
    this.llInputPhoneContainer = llInputPhoneContainer;
    this.llPolicyContainer = llPolicyContainer;
    this.llVerifyCodeContainer = llVerifyCodeContainer;
    this.tvCountryCode = tvCountryCode;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLoginAccount = tvLoginAccount;
    this.tvLoginAccountTips = tvLoginAccountTips;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPolicyTerm = tvPolicyTerm;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, not the nested container field.
    return rootView;
  }

  @NonNull
  public static LoginPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving it to the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params during inflation; attachment happens on the next
    // lines, so attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(LayoutIds.activity_login_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups follow the field order, so when several views are absent only the earliest is
    // reported; with both et_code_input and tv_timer missing, container resolves, the second
    // lookup breaks with id set to et_code_input, and the remaining sixteen lookups are skipped.
    missingId: {
      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.et_code_input;
      EditText etCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = ViewIds.et_phone_input;
      EditText etPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneInput == null) {
        break missingId;
      }

      id = ViewIds.iv_agree_policy;
      ImageView ivAgreePolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreePolicy == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      BaseBackTitleView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_code;
      ImageView ivClearCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCode == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_phone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = ViewIds.ll_img_code_container;
      LinearLayout llImgCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImgCodeContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_input_phone_container;
      LinearLayout llInputPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInputPhoneContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_policy_container;
      LinearLayout llPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPolicyContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_verify_code_container;
      LinearLayout llVerifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCodeContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = ViewIds.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = ViewIds.tv_login_account;
      TextView tvLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccount == null) {
        break missingId;
      }

      id = ViewIds.tv_login_account_tips;
      TextView tvLoginAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccountTips == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = ViewIds.tv_policy_term;
      TextView tvPolicyTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTerm == null) {
        break missingId;
      }

      // This is the last check; passing it means all eighteen lookups returned a view.
      id = ViewIds.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Only the root is cast here; a root that is not a FrameLayout throws ClassCastException
      // even after every child lookup has succeeded.
      return new LoginPadBinding((FrameLayout) rootView, container, etCodeInput, etPhoneInput,
          ivAgreePolicy, ivBack, ivClearCode, ivClearPhone, llImgCodeContainer,
          llInputPhoneContainer, llPolicyContainer, llVerifyCodeContainer, tvCountryCode,
          tvGetVerifyCode, tvLoginAccount, tvLoginAccountTips, tvPhoneLogin, tvPolicyTerm,
          tvTimer);
    }
    // Reachable only by a break, because the block's last statement returns; getResourceName turns
    // the numeric id into a readable resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
