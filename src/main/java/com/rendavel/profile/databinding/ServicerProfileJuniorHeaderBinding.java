/*
 * Holds one public, final, non-null reference per view of the junior servicer profile header
 * layout, each set once in the constructor from views a subclass has already located and cast.
 * Static inflate methods create that layout through ViewDataBinding.inflateInternal with
 * LayoutIds.view_header_servicer_profile_junior. The bind methods attach a binding to an already
 * inflated view of the same layout. Overloads without a component argument pass DataBindingUtil's
 * default component. The class adds no binding logic of its own, leaving dirty tracking and
 * rebinding to subclasses such as ServicerProfileHeaderBinding.
 */
package com.rendavel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.profile.LayoutIds;

public abstract class ServicerProfileJuniorHeaderBinding extends ViewDataBinding {

    /**
     * Each field is final and set once by the constructor. ServicerProfileHeaderBinding supplies
     * this one from mapped slot 1, and the other fields likewise from the slot registered for the
     * matching view id.
     */
    @NonNull
    public final com.obvalia.baselogic.banner.ShadowedBannerView bannerTopMedias;

    @NonNull
    public final android.widget.FrameLayout flAvatarContainer;

    @NonNull
    public final android.widget.FrameLayout flIntroduction;

    @NonNull
    public final android.widget.FrameLayout flParentScore;

    @NonNull
    public final cn.cydevex.ui.widget.FlowLayout flowLabelContainer;

    @NonNull
    public final cn.cydevex.ui.widget.list.GridViewInScrollView gvTalkedStudents;

    @NonNull
    public final android.widget.ImageView imgAvatar;

    @NonNull
    public final android.widget.ImageView imgChat;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View lineTalkedStudents;

    @NonNull
    public final android.widget.LinearLayout linearAchieveMent;

    @NonNull
    public final android.widget.LinearLayout llTalkedStudents;

    /**
     * Like rvTeacherCertificates, a RecyclerView whose adapter is not set by this class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewAchieveMent;

    @NonNull
    public final android.widget.RelativeLayout rlIntroductionContainer;

    @NonNull
    public final android.widget.RelativeLayout rlTeacherInformation;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTeacherCertificates;

    @NonNull
    public final android.widget.TextView textCertificationTitle;

    @NonNull
    public final android.widget.TextView textCountry;

    @NonNull
    public final android.widget.TextView textCountryTitle;

    @NonNull
    public final android.widget.TextView textFanCount;

    @NonNull
    public final android.widget.TextView textFollowStatus;

    @NonNull
    public final android.widget.TextView textFullName;

    @NonNull
    public final android.widget.TextView textFullNameTitle;

    @NonNull
    public final android.widget.TextView textIntroductionController;

    @NonNull
    public final android.widget.TextView textIntroductionFull;

    @NonNull
    public final android.widget.TextView textIntroductionPart;

    @NonNull
    public final android.widget.TextView textIntroductionTitle;

    @NonNull
    public final android.widget.TextView textLabelTitle;

    @NonNull
    public final android.widget.TextView textMoreStudents;

    @NonNull
    public final android.widget.TextView textRating;

    @NonNull
    public final android.widget.TextView textTalkedStudents;

    @NonNull
    public final android.widget.TextView textTeachTime;

    @NonNull
    public final android.widget.TextView textTeacherInformationTitle;

    @NonNull
    public final android.widget.TextView textTeacherMoments;

    @NonNull
    public final android.widget.TextView textTeacherName;

    @NonNull
    public final android.widget.TextView textTeacherTitle;

    @NonNull
    public final android.widget.TextView textTitleTitle;

    /**
     * Declared with the imported TextView, the same android.widget.TextView type its neighbours
     * spell out in full.
     */
    @NonNull
    public final TextView tvAchieveMent;

    @NonNull
    public final android.widget.TextView tvIpRegion;

    @NonNull
    public final android.widget.TextView tvPUid;

    /**
     * Last constructor parameter; ServicerProfileHeaderBinding fills it from slot 34, registered
     * for voice_introduction.
     */
    @NonNull
    public final com.obvalia.talk.baseui.utils.voice.view.VoicePlayView voiceIntroduction;

    protected ServicerProfileJuniorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obvalia.baselogic.banner.ShadowedBannerView bannerTopMedias
        , android.widget.FrameLayout flAvatarContainer
        , android.widget.FrameLayout flIntroduction
        , android.widget.FrameLayout flParentScore
        , cn.cydevex.ui.widget.FlowLayout flowLabelContainer
        , cn.cydevex.ui.widget.list.GridViewInScrollView gvTalkedStudents
        , android.widget.ImageView imgAvatar
        , android.widget.ImageView imgChat
        , android.view.View lineTalkedStudents
        , LinearLayout linearAchieveMent, android.widget.LinearLayout llTalkedStudents
        , RecyclerView recyclerViewAchieveMent, android.widget.RelativeLayout rlIntroductionContainer
        , android.widget.RelativeLayout rlTeacherInformation
        , RecyclerView rvTeacherCertificates, android.widget.TextView textCertificationTitle
        , android.widget.TextView textCountry
        , android.widget.TextView textCountryTitle
        , android.widget.TextView textFanCount
        , android.widget.TextView textFollowStatus
        , android.widget.TextView textFullName
        , android.widget.TextView textFullNameTitle
        , android.widget.TextView textIntroductionController
        , android.widget.TextView textIntroductionFull
        , android.widget.TextView textIntroductionPart
        , android.widget.TextView textIntroductionTitle
        , android.widget.TextView textLabelTitle
        , android.widget.TextView textMoreStudents
        , android.widget.TextView textRating
        , android.widget.TextView textTalkedStudents
        , android.widget.TextView textTeachTime
        , android.widget.TextView textTeacherInformationTitle
        , android.widget.TextView textTeacherMoments
        , android.widget.TextView textTeacherName
        , android.widget.TextView textTeacherTitle
        , android.widget.TextView textTitleTitle
        , TextView tvAchieveMent, android.widget.TextView tvIpRegion
        , android.widget.TextView tvPUid
        , com.obvalia.talk.baseui.utils.voice.view.VoicePlayView voiceIntroduction
        ) {
        // The base constructor receives the root and component before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerTopMedias = bannerTopMedias;
        this.flAvatarContainer = flAvatarContainer;
        this.flIntroduction = flIntroduction;
        this.flParentScore = flParentScore;
        this.flowLabelContainer = flowLabelContainer;
        this.gvTalkedStudents = gvTalkedStudents;
        this.imgAvatar = imgAvatar;
        this.imgChat = imgChat;
        this.lineTalkedStudents = lineTalkedStudents;
        this.linearAchieveMent = linearAchieveMent;
        this.llTalkedStudents = llTalkedStudents;
        this.recyclerViewAchieveMent = recyclerViewAchieveMent;
        this.rlIntroductionContainer = rlIntroductionContainer;
        this.rlTeacherInformation = rlTeacherInformation;
        this.rvTeacherCertificates = rvTeacherCertificates;
        this.textCertificationTitle = textCertificationTitle;
        this.textCountry = textCountry;
        this.textCountryTitle = textCountryTitle;
        this.textFanCount = textFanCount;
        this.textFollowStatus = textFollowStatus;
        this.textFullName = textFullName;
        this.textFullNameTitle = textFullNameTitle;
        this.textIntroductionController = textIntroductionController;
        this.textIntroductionFull = textIntroductionFull;
        this.textIntroductionPart = textIntroductionPart;
        this.textIntroductionTitle = textIntroductionTitle;
        this.textLabelTitle = textLabelTitle;
        this.textMoreStudents = textMoreStudents;
        this.textRating = textRating;
        this.textTalkedStudents = textTalkedStudents;
        this.textTeachTime = textTeachTime;
        this.textTeacherInformationTitle = textTeacherInformationTitle;
        this.textTeacherMoments = textTeacherMoments;
        this.textTeacherName = textTeacherName;
        this.textTeacherTitle = textTeacherTitle;
        this.textTitleTitle = textTitleTitle;
        this.tvAchieveMent = tvAchieveMent;
        this.tvIpRegion = tvIpRegion;
        this.tvPUid = tvPUid;
        this.voiceIntroduction = voiceIntroduction;
    }

    /**
     * Creates a detached binding with no parent and attachToRoot false, so the caller must add
     * getRoot() to a view group itself. Uses DataBindingUtil's default component.
     */
    @NonNull
    public static ServicerProfileJuniorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets the caller choose the component, typed here as Object and passed unchanged to
     * inflateInternal along with the junior header layout id.
     */
    @Deprecated
    @NonNull
    public static ServicerProfileJuniorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ServicerProfileJuniorHeaderBinding>inflateInternal(inflater, LayoutIds.view_header_servicer_profile_junior, null, false, component);
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static ServicerProfileJuniorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ServicerProfileJuniorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ServicerProfileJuniorHeaderBinding>inflateInternal(inflater, LayoutIds.view_header_servicer_profile_junior, root, attachToRoot, component);
    }
    /**
     * For a view already inflated from the junior header layout; uses the default component.
     */
    @NonNull
    public static ServicerProfileJuniorHeaderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ServicerProfileJuniorHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding class by layout id and returns it as a generic
        // binding. The cast requires that class to extend ServicerProfileJuniorHeaderBinding, or
        // it fails with ClassCastException.
        return (ServicerProfileJuniorHeaderBinding)bind(component, view, LayoutIds.view_header_servicer_profile_junior);
    }

}
