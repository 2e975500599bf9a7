/*
 * Binds the login screen layout, whose root is a FrameLayout rather than a ConstraintLayout. It
 * exposes eighteen child views: two edit fields, clear and agree images, a back title view, four
 * linear containers, seven text views and a ConstraintLayout container. inflate builds the tree
 * and passes the root to bind. bind looks up each id in declaration order and stops at the first
 * missing one, throwing with that id's resource name. Every field is final and set once through
 * the private constructor, so a successfully built binding never holds a null view.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class LoginActivityBinding implements ViewBinding {
    /**
     * getRoot returns FrameLayout, matching the cast in bind. A root of any other type throws
     * ClassCastException when the binding is built.
     */
    private final FrameLayout rootView;

    /**
     * A child found by id, unlike the roots reused as fields in the empty-state and course record
     * bindings.
     */
    public final ConstraintLayout container;

    public final EditText etCodeInput;

    public final EditText etPhoneInput;

    public final ImageView ivAgreePolicy;

    /**
     * Typed as the custom BaseBackTitleView even though the id reads like an image. The lookup
     * result is cast to this class on assignment.
     */
    public final BaseBackTitleView ivBack;

    public final ImageView ivClearCode;

    public final ImageView ivClearPhone;

    public final LinearLayout llImgCodeContainer;

    public final LinearLayout llInputPhoneContainer;

    public final LinearLayout llPolicyContainer;

    public final LinearLayout llVerifyCodeContainer;

    public final TextView tvCountryCode;

    public final TextView tvGetVerifyCode;

    public final TextView tvLoginAccount;

    public final TextView tvLoginAccountTips;

    public final TextView tvPhoneLogin;

    public final TextView tvPolicyTerm;

    public final TextView tvTimer;

    /**
     * The arguments follow field declaration order. bind passes them in the same order, and since
     * many share a type, a swapped argument would compile and wire the wrong view.
     */
    private LoginActivityBinding(FrameLayout rootView, ConstraintLayout container,
            EditText etCodeInput, EditText etPhoneInput, ImageView ivAgreePolicy,
            BaseBackTitleView ivBack, ImageView ivClearCode, ImageView ivClearPhone,
            LinearLayout llImgCodeContainer, LinearLayout llInputPhoneContainer,
            LinearLayout llPolicyContainer, LinearLayout llVerifyCodeContainer,
            TextView tvCountryCode, TextView tvGetVerifyCode, TextView tvLoginAccount,
            TextView tvLoginAccountTips, TextView tvPhoneLogin, TextView tvPolicyTerm,
            TextView tvTimer) {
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
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the view is inflated detached and without container layout params.
     */
    public static LoginActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params. attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(LayoutIds.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginActivityBinding bind(View rootView) {
        int id;
        // The first null lookup breaks out of the labelled block with id still holding that view's
        // id. For example, if container and et_code_input are found but et_phone_input is not, the
        // exception names et_phone_input and the remaining fifteen ids are never checked.
        missingId: {
            id = ViewIds.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The same id appears in the image verify code layout. The lookup is confined to this
            // root's subtree, and if the id occurs more than once there, the first match
            // findViewById returns is used.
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
            // findChildViewById is generic, so a view of the wrong class under iv_back throws
            // ClassCastException here rather than the missing-view exception.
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

            // The four LinearLayout containers are only checked for presence. Their children are
            // not bound here, except those whose ids appear among the lookups that follow.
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

            // The last lookup. Passing it means all eighteen ids resolved.
            id = ViewIds.tv_timer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            // The root cast happens only after all lookups have passed, so a wrongly typed root is
            // reported after any missing id.
            return new LoginActivityBinding((FrameLayout) rootView, container, etCodeInput,
                    etPhoneInput, ivAgreePolicy, ivBack, ivClearCode, ivClearPhone, llImgCodeContainer,
                    llInputPhoneContainer, llPolicyContainer, llVerifyCodeContainer, tvCountryCode,
                    tvGetVerifyCode, tvLoginAccount, tvLoginAccountTips, tvPhoneLogin, tvPolicyTerm,
                    tvTimer);
        }
        // Reached only through a break. getResourceName converts the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
