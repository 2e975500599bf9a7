/*
 * Holds typed references to the views of the customer profile header layout so callers can fill
 * them without lookups. These include the photo grid, the course list, the label flow container
 * and the voice player, along with the text views and groups for badges, groups, moments and
 * signature. A concrete subclass finds the views and passes them to the protected constructor. The
 * static inflate and bind factories use the default component where none is given and let
 * ViewDataBinding create that subclass for this layout id.
 */
package com.rendavel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.FlowLayout;
import cn.cydevex.ui.widget.list.GridViewInScrollView;
import cn.cydevex.ui.widget.list.ListViewInScrollView;

import com.rendavel.profile.LayoutIds;
import com.obvalia.talk.baseui.utils.voice.view.VoicePlayView;

public abstract class CustomerProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final GridViewInScrollView gvPhoto;

  @NonNull
  public final ListViewInScrollView lisCourse;

  @NonNull
  public final TextView textPuid;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvBadgeMore;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupMore;

  @NonNull
  public final TextView tvLessonMore;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvPhotoMore;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignLong;

  @NonNull
  public final LinearLayout vgBadge;

  @NonNull
  public final LinearLayout vgCourse;

  @NonNull
  public final LinearLayout vgCourseTitle;

  @NonNull
  public final LinearLayout vgGroup;

  /**
   * vgGroup1 and vgGroup2 are typed as plain View, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View vgGroup1;

  @NonNull
  public final View vgGroup2;

  @NonNull
  public final LinearLayout vgLabel;

  @NonNull
  public final FlowLayout vgLabelContainer;

  @NonNull
  public final LinearLayout vgMoment;

  @NonNull
  public final LinearLayout vgOtherInfo;

  @NonNull
  public final LinearLayout vgPhotos;

  @NonNull
  public final FrameLayout vgSign;

  @NonNull
  public final VoicePlayView viewVoicePlay;

  /**
   * Parameters arrive in alphabetical order of the field names, not in layout order. A subclass
   * must pass each located view in exactly this position, because neighbouring TextView parameters
   * share a type and a swap would still compile but fill the wrong fields.
   */
  protected CustomerProfileHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout badgeContainer, GridViewInScrollView gvPhoto,
      ListViewInScrollView lisCourse, TextView textPuid, TextView tvBadge, TextView tvBadgeMore,
      TextView tvCourseTitle, TextView tvGroup, TextView tvGroupMore, TextView tvLessonMore,
      TextView tvMoment, TextView tvMore, TextView tvPhoto, TextView tvPhotoMore, TextView tvSign,
      TextView tvSignLong, LinearLayout vgBadge, LinearLayout vgCourse, LinearLayout vgCourseTitle,
      LinearLayout vgGroup, View vgGroup1, View vgGroup2, LinearLayout vgLabel,
      FlowLayout vgLabelContainer, LinearLayout vgMoment, LinearLayout vgOtherInfo,
      LinearLayout vgPhotos, FrameLayout vgSign, VoicePlayView viewVoicePlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContainer = badgeContainer;
    this.gvPhoto = gvPhoto;
    this.lisCourse = lisCourse;
    this.textPuid = textPuid;
    this.tvBadge = tvBadge;
    this.tvBadgeMore = tvBadgeMore;
    this.tvCourseTitle = tvCourseTitle;
    this.tvGroup = tvGroup;
    this.tvGroupMore = tvGroupMore;
    this.tvLessonMore = tvLessonMore;
    this.tvMoment = tvMoment;
    this.tvMore = tvMore;
    this.tvPhoto = tvPhoto;
    this.tvPhotoMore = tvPhotoMore;
    this.tvSign = tvSign;
    this.tvSignLong = tvSignLong;
    this.vgBadge = vgBadge;
    this.vgCourse = vgCourse;
    this.vgCourseTitle = vgCourseTitle;
    this.vgGroup = vgGroup;
    this.vgGroup1 = vgGroup1;
    this.vgGroup2 = vgGroup2;
    this.vgLabel = vgLabel;
    this.vgLabelContainer = vgLabelContainer;
    this.vgMoment = vgMoment;
    this.vgOtherInfo = vgOtherInfo;
    this.vgPhotos = vgPhotos;
    this.vgSign = vgSign;
    this.viewVoicePlay = viewVoicePlay;
  }

  @NonNull
  public static CustomerProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout parameters; with attachToRoot true the inflated tree is
    // also added to it, and the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomerProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding with the header layout id, which creates the concrete
    // binding for that layout and returns it as this type.
    return ViewDataBinding.<CustomerProfileHeaderBinding>inflateInternal(inflater, LayoutIds.view_header_customer_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomerProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree stays unattached and its root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<CustomerProfileHeaderBinding>inflateInternal(inflater, LayoutIds.view_header_customer_profile, null, false, component);
  }

  public static CustomerProfileHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerProfileHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a header view that is already inflated: the library's bind is given the header
    // layout id, and its result is downcast to this type.
    return (CustomerProfileHeaderBinding)bind(component, view, LayoutIds.view_header_customer_profile);
  }
}
