/*
 * Gives typed access to a large ConstraintLayout screen and thirty-three named descendants: image
 * and text views, linear and constraint sub-layouts, a SeekBar, two RecyclerViews, a TabLayout and
 * a ViewPager2. inflate loads the layout and hands its root to bind. bind looks up every id in a
 * fixed order and either builds the instance or throws a NullPointerException naming the first
 * missing id. The root is stored twice: privately for getRoot and as the public rootView field.
 * bind passes the same object to both, so they always refer to the same view. Callers must keep
 * the instance while they use the views, because nothing else holds these references.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rendavel.base.widget.CircleView;
import com.rendavel.base.widget.RoundImageView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class PlayerBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout bgTimeMode;

  @NonNull
  public final ImageView ivOnePlayTime;

  @NonNull
  public final AppCompatTextView ivOnePlayTips;

  @NonNull
  public final AppCompatImageView ivPlayBtn;

  /**
   * Found by id and checked by assignment to this library widget type; a layout view of another
   * class fails the cast in bind.
   */
  @NonNull
  public final RoundImageView ivPlayCover;

  @NonNull
  public final CircleView ivPlayItemBg;

  @NonNull
  public final AppCompatImageView ivPlayMode;

  @NonNull
  public final AppCompatImageView ivPlayNext;

  @NonNull
  public final AppCompatImageView ivPlayPre;

  @NonNull
  public final ImageView ivTimeMode;

  @NonNull
  public final ConstraintLayout leftRoot;

  @NonNull
  public final LinearLayout llLoopPlay;

  @NonNull
  public final LinearLayout llModelContainer;

  @NonNull
  public final ConstraintLayout llOnePlay;

  @NonNull
  public final LinearLayout llRandomPlay;

  @NonNull
  public final LinearLayout llSetTime;

  @NonNull
  public final ConstraintLayout rightRoot;

  /**
   * The same ConstraintLayout as rootView_, exposed as a public field; bind passes the root cast
   * once for each of the two slots.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout speedMenuRoot;

  @NonNull
  public final RecyclerView speedRecycler;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ConstraintLayout timeMenuRoot;

  @NonNull
  public final RecyclerView timeRecycler;

  @NonNull
  public final TextView tvLoopPlayTime;

  @NonNull
  public final AppCompatTextView tvOnePlayTime;

  @NonNull
  public final TextView tvPlayName;

  @NonNull
  public final AppCompatTextView tvSpeedMode;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final AppCompatTextView tvTimeMode;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Typed only as View, so any widget with this id satisfies bind, and callers get only the View
   * API without a cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind. The argument order must match the parameter list exactly, because many
   * neighbouring parameters share a type, such as ConstraintLayout, LinearLayout or
   * AppCompatImageView. Swapping two of them would compile but bind the wrong views.
   */
  private PlayerBinding(@NonNull ConstraintLayout rootView_, @NonNull ConstraintLayout bgTimeMode,
      @NonNull ImageView ivOnePlayTime, @NonNull AppCompatTextView ivOnePlayTips,
      @NonNull AppCompatImageView ivPlayBtn, @NonNull RoundImageView ivPlayCover,
      @NonNull CircleView ivPlayItemBg, @NonNull AppCompatImageView ivPlayMode,
      @NonNull AppCompatImageView ivPlayNext, @NonNull AppCompatImageView ivPlayPre,
      @NonNull ImageView ivTimeMode, @NonNull ConstraintLayout leftRoot,
      @NonNull LinearLayout llLoopPlay, @NonNull LinearLayout llModelContainer,
      @NonNull ConstraintLayout llOnePlay, @NonNull LinearLayout llRandomPlay,
      @NonNull LinearLayout llSetTime, @NonNull ConstraintLayout rightRoot,
      @NonNull ConstraintLayout rootView, @NonNull SeekBar seekBar,
      @NonNull ConstraintLayout speedMenuRoot, @NonNull RecyclerView speedRecycler,
      @NonNull TabLayout tab, @NonNull ConstraintLayout timeMenuRoot,
      @NonNull RecyclerView timeRecycler, @NonNull TextView tvLoopPlayTime,
      @NonNull AppCompatTextView tvOnePlayTime, @NonNull TextView tvPlayName,
      @NonNull AppCompatTextView tvSpeedMode, @NonNull TextView tvTimeEnd,
      @NonNull AppCompatTextView tvTimeMode, @NonNull TextView tvTimeStart, @NonNull View vDivider,
      @NonNull ViewPager2 viewPager) {
    this.rootView_ = rootView_;
    this.bgTimeMode = bgTimeMode;
    this.ivOnePlayTime = ivOnePlayTime;
    this.ivOnePlayTips = ivOnePlayTips;
    this.ivPlayBtn = ivPlayBtn;
    this.ivPlayCover = ivPlayCover;
    this.ivPlayItemBg = ivPlayItemBg;
    this.ivPlayMode = ivPlayMode;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPre = ivPlayPre;
    this.ivTimeMode = ivTimeMode;
    this.leftRoot = leftRoot;
    this.llLoopPlay = llLoopPlay;
    this.llModelContainer = llModelContainer;
    this.llOnePlay = llOnePlay;
    this.llRandomPlay = llRandomPlay;
    this.llSetTime = llSetTime;
    this.rightRoot = rightRoot;
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.speedMenuRoot = speedMenuRoot;
    this.speedRecycler = speedRecycler;
    this.tab = tab;
    this.timeMenuRoot = timeMenuRoot;
    this.timeRecycler = timeRecycler;
    this.tvLoopPlayTime = tvLoopPlayTime;
    this.tvOnePlayTime = tvOnePlayTime;
    this.tvPlayName = tvPlayName;
    this.tvSpeedMode = tvSpeedMode;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeMode = tvTimeMode;
    this.tvTimeStart = tvTimeStart;
    this.vDivider = vDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the private root, the value the ViewBinding contract requires, rather than the
    // public rootView field, even though both hold one object.
    return rootView_;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams; attachToRoot false
    // makes the call return the inflated root instead of parent.
    View root = inflater.inflate(LayoutIds.activity_mrd_v2, parent, false);
    // The root is added by hand after inflating; parent must then be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return. Control then
    // falls to the code that reports id, so only the first missing view is named even if several
    // are absent.
    missingId: {
      // The lookup order sets which id is reported. If both bgTimeMode and seekBar are missing,
      // the message names bgTimeMode.
      id = ViewIds.bgTimeMode;
      // findChildViewById is generic, so the declared local type is the real check. A view of
      // another class with this id throws ClassCastException at this assignment, not a
      // missing-view error.
      ConstraintLayout bgTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (bgTimeMode == null) {
        break missingId;
      }

      id = ViewIds.iv_one_play_time;
      ImageView ivOnePlayTime = ViewBindings.findChildViewById(rootView, id);
      if (ivOnePlayTime == null) {
        break missingId;
      }

      id = ViewIds.iv_one_playTips;
      AppCompatTextView ivOnePlayTips = ViewBindings.findChildViewById(rootView, id);
      if (ivOnePlayTips == null) {
        break missingId;
      }

      id = ViewIds.ivPlayBtn;
      AppCompatImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = ViewIds.ivPlayCover;
      // RoundImageView and CircleView are project widgets; the layout must declare these exact
      // classes or subclasses for the assignments to pass.
      RoundImageView ivPlayCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCover == null) {
        break missingId;
      }

      id = ViewIds.ivPlayItemBg;
      CircleView ivPlayItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayItemBg == null) {
        break missingId;
      }

      id = ViewIds.ivPlayMode;
      AppCompatImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = ViewIds.ivPlayNext;
      AppCompatImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = ViewIds.ivPlayPre;
      AppCompatImageView ivPlayPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPre == null) {
        break missingId;
      }

      id = ViewIds.ivTimeMode;
      ImageView ivTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeMode == null) {
        break missingId;
      }

      id = ViewIds.leftRoot;
      ConstraintLayout leftRoot = ViewBindings.findChildViewById(rootView, id);
      if (leftRoot == null) {
        break missingId;
      }

      id = ViewIds.ll_loop_play;
      LinearLayout llLoopPlay = ViewBindings.findChildViewById(rootView, id);
      if (llLoopPlay == null) {
        break missingId;
      }

      id = ViewIds.ll_model_container;
      LinearLayout llModelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llModelContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_one_play;
      ConstraintLayout llOnePlay = ViewBindings.findChildViewById(rootView, id);
      if (llOnePlay == null) {
        break missingId;
      }

      id = ViewIds.ll_random_play;
      LinearLayout llRandomPlay = ViewBindings.findChildViewById(rootView, id);
      if (llRandomPlay == null) {
        break missingId;
      }

      id = ViewIds.ll_set_time;
      LinearLayout llSetTime = ViewBindings.findChildViewById(rootView, id);
      if (llSetTime == null) {
        break missingId;
      }

      id = ViewIds.rightRoot;
      ConstraintLayout rightRoot = ViewBindings.findChildViewById(rootView, id);
      if (rightRoot == null) {
        break missingId;
      }

      // The root is cast only after the first sixteen lookups succeed, so a missing early child is
      // reported before any ClassCastException from a root of the wrong type.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // Lookups continue in the same pattern after the root cast; each assignment both checks
      // presence and fixes the widget type.
      id = ViewIds.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.speedMenuRoot;
      ConstraintLayout speedMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (speedMenuRoot == null) {
        break missingId;
      }

      id = ViewIds.speedRecycler;
      RecyclerView speedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (speedRecycler == null) {
        break missingId;
      }

      id = ViewIds.tab;
      // TabLayout comes from the Material Components library, and ViewPager2 below from AndroidX;
      // the layout must use these classes for the casts to pass.
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = ViewIds.timeMenuRoot;
      ConstraintLayout timeMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (timeMenuRoot == null) {
        break missingId;
      }

      id = ViewIds.timeRecycler;
      // Both RecyclerViews are located here but get no adapter or layout manager in this class;
      // callers must set those before items can show.
      RecyclerView timeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeRecycler == null) {
        break missingId;
      }

      id = ViewIds.tvLoopPlayTime;
      TextView tvLoopPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopPlayTime == null) {
        break missingId;
      }

      id = ViewIds.tv_one_play_time;
      AppCompatTextView tvOnePlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePlayTime == null) {
        break missingId;
      }

      id = ViewIds.tvPlayName;
      TextView tvPlayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayName == null) {
        break missingId;
      }

      id = ViewIds.tvSpeedMode;
      AppCompatTextView tvSpeedMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedMode == null) {
        break missingId;
      }

      id = ViewIds.tvTimeEnd;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = ViewIds.tvTimeMode;
      AppCompatTextView tvTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMode == null) {
        break missingId;
      }

      id = ViewIds.tvTimeStart;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = ViewIds.v_divider;
      // As a plain View this lookup can fail only when the id is absent, never because of the
      // widget's class.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      // Last lookup; reaching its end means all thirty-three descendants were found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for rootView_, while rootView1 fills the public rootView slot, so
      // getRoot and rootView return the same instance.
      return new PlayerBinding((ConstraintLayout) rootView, bgTimeMode, ivOnePlayTime,
          ivOnePlayTips, ivPlayBtn, ivPlayCover, ivPlayItemBg, ivPlayMode, ivPlayNext, ivPlayPre,
          ivTimeMode, leftRoot, llLoopPlay, llModelContainer, llOnePlay, llRandomPlay, llSetTime,
          rightRoot, rootView1, seekBar, speedMenuRoot, speedRecycler, tab, timeMenuRoot,
          timeRecycler, tvLoopPlayTime, tvOnePlayTime, tvPlayName, tvSpeedMode, tvTimeEnd,
          tvTimeMode, tvTimeStart, vDivider, viewPager);
    }
    // id holds the id of the lookup that returned null; getResourceName turns it into its full
    // package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled binding, so callers
    // never see null in a NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
