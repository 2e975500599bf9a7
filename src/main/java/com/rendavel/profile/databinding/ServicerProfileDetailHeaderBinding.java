/*
 * Holds typed references to the views of the servicer profile detail header layout. These cover
 * the photo and talked-student grids and the rating and review text. They also cover the comment,
 * badge, group, moment, label and signature areas and a voice player. A concrete subclass locates
 * these views and passes them to the protected constructor, which only stores them. The static
 * inflate and bind factories fill in DataBindingUtil's default component where none is given and
 * let ViewDataBinding create that subclass for this layout id. Callers therefore receive the
 * abstract type with every field already set.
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

import com.rendavel.profile.LayoutIds;
import com.obvalia.talk.baseui.utils.voice.view.VoicePlayView;

public abstract class ServicerProfileDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final GridViewInScrollView gvPhoto;

  @NonNull
  public final GridViewInScrollView gvTalkedStudents;

  /**
   * lisRating is a LinearLayout, unlike lisCourse in the customer header, so rating rows go in as
   * child views rather than through an adapter.
   */
  @NonNull
  public final LinearLayout lisRating;

  @NonNull
  public final TextView textReviewDetail;

  @NonNull
  public final TextView textReviewScore;

  @NonNull
  public final TextView textReviewTitle;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvBadgeMore;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupMore;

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
  public final TextView tvTalkedStudent;

  @NonNull
  public final TextView tvTalkedStudentMore;

  @NonNull
  public final LinearLayout vgAllComment;

  @NonNull
  public final LinearLayout vgBadge;

  @NonNull
  public final LinearLayout vgBottom;

  @NonNull
  public final LinearLayout vgGroup;

  /**
   * vgGroup1 and vgGroup2 are plain View, so only View methods such as visibility changes are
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
  public final LinearLayout vgPhotos;

  @NonNull
  public final LinearLayout vgRating;

  @NonNull
  public final FrameLayout vgSign;

  @NonNull
  public final LinearLayout vgStudents;

  @NonNull
  public final VoicePlayView viewVoicePlay;

  /**
   * Parameters follow the alphabetical order of the field names. Many neighbours are TextViews, so
   * a subclass passing views in the wrong position still compiles but silently swaps fields, for
   * example textReviewScore with textReviewTitle.
   */
  protected ServicerProfileDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout badgeContainer, GridViewInScrollView gvPhoto,
      GridViewInScrollView gvTalkedStudents, LinearLayout lisRating, TextView textReviewDetail,
      TextView textReviewScore, TextView textReviewTitle, TextView tvAllComment, TextView tvBadge,
      TextView tvBadgeMore, TextView tvGroup, TextView tvGroupMore, TextView tvMoment,
      TextView tvMore, TextView tvPhoto, TextView tvPhotoMore, TextView tvSign, TextView tvSignLong,
      TextView tvTalkedStudent, TextView tvTalkedStudentMore, LinearLayout vgAllComment,
      LinearLayout vgBadge, LinearLayout vgBottom, LinearLayout vgGroup, View vgGroup1,
      View vgGroup2, LinearLayout vgLabel, FlowLayout vgLabelContainer, LinearLayout vgMoment,
      LinearLayout vgPhotos, LinearLayout vgRating, FrameLayout vgSign, LinearLayout vgStudents,
      VoicePlayView viewVoicePlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContainer = badgeContainer;
    this.gvPhoto = gvPhoto;
    this.gvTalkedStudents = gvTalkedStudents;
    this.lisRating = lisRating;
    this.textReviewDetail = textReviewDetail;
    this.textReviewScore = textReviewScore;
    this.textReviewTitle = textReviewTitle;
    this.tvAllComment = tvAllComment;
    this.tvBadge = tvBadge;
    this.tvBadgeMore = tvBadgeMore;
    this.tvGroup = tvGroup;
    this.tvGroupMore = tvGroupMore;
    this.tvMoment = tvMoment;
    this.tvMore = tvMore;
    this.tvPhoto = tvPhoto;
    this.tvPhotoMore = tvPhotoMore;
    this.tvSign = tvSign;
    this.tvSignLong = tvSignLong;
    this.tvTalkedStudent = tvTalkedStudent;
    this.tvTalkedStudentMore = tvTalkedStudentMore;
    this.vgAllComment = vgAllComment;
    this.vgBadge = vgBadge;
    this.vgBottom = vgBottom;
    this.vgGroup = vgGroup;
    this.vgGroup1 = vgGroup1;
    this.vgGroup2 = vgGroup2;
    this.vgLabel = vgLabel;
    this.vgLabelContainer = vgLabelContainer;
    this.vgMoment = vgMoment;
    this.vgPhotos = vgPhotos;
    this.vgRating = vgRating;
    this.vgSign = vgSign;
    this.vgStudents = vgStudents;
    this.viewVoicePlay = viewVoicePlay;
  }

  @NonNull
  public static ServicerProfileDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, if given, provides layout parameters; attachToRoot true also adds the inflated tree to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServicerProfileDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicerProfileDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding builds the concrete binding for the servicer header layout id and returns it
    // as this type.
    return ViewDataBinding.<ServicerProfileDetailHeaderBinding>inflateInternal(inflater, LayoutIds.view_header_servicer_profile_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ServicerProfileDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned root is unattached and has no layout parameters from
    // a parent.
    return ViewDataBinding.<ServicerProfileDetailHeaderBinding>inflateInternal(inflater, LayoutIds.view_header_servicer_profile_detail, null, false, component);
  }

  public static ServicerProfileDetailHeaderBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicerProfileDetailHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind looks up the binding for this layout id on the given view, and the result
    // is downcast to this type.
    return (ServicerProfileDetailHeaderBinding)bind(component, view, LayoutIds.view_header_servicer_profile_detail);
  }
}
