/*
 * Wraps the homework detail layout in typed, non-null references to its title bar, four text tabs,
 * score text, containers and the included empty-state layout. Both inflate methods end in bind,
 * and bind can also be called on a view tree a caller already holds. bind checks each required
 * child by ID in a fixed order and builds the object only when every lookup succeeds; otherwise it
 * throws, naming the first missing ID.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class AiHomeWorkDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseBackTitleView backTitle;

  @NonNull
  public final TextView btnMyComposition;

  @NonNull
  public final TextView btnSample;

  @NonNull
  public final TextView btnScoreDetail;

  @NonNull
  public final TextView btnSuggestion;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final FrameLayout flViewContainer;

  /**
   * Held as the included layout's own binding rather than a bare view, so its children are reached
   * through this object.
   */
  @NonNull
  public final EmptyLayoutBinding iEmptyView;

  /**
   * The root view itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout topTabs;

  @NonNull
  public final TextView tvScore;

  private AiHomeWorkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseBackTitleView backTitle, @NonNull TextView btnMyComposition,
      @NonNull TextView btnSample, @NonNull TextView btnScoreDetail, @NonNull TextView btnSuggestion,
      @NonNull LinearLayout cardContent, @NonNull FrameLayout flViewContainer,
      @NonNull EmptyLayoutBinding iEmptyView, @NonNull ConstraintLayout main,
      @NonNull LinearLayout topTabs, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.backTitle = backTitle;
    this.btnMyComposition = btnMyComposition;
    this.btnSample = btnSample;
    this.btnScoreDetail = btnScoreDetail;
    this.btnSuggestion = btnSuggestion;
    this.cardContent = cardContent;
    this.flViewContainer = flViewContainer;
    this.iEmptyView = iEmptyView;
    this.main = main;
    this.topTabs = topTabs;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiHomeWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiHomeWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // addView below does the attaching. With attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_ai_home_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiHomeWorkDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; a failed lookup breaks out with it still set, for the error
    // message.
    int id;
    missingId: {
      id = ViewIds.backTitle;
      // findChildViewById searches beneath rootView and yields null when nothing matches; each
      // null jumps past the constructor call.
      BaseBackTitleView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = ViewIds.btnMyComposition;
      TextView btnMyComposition = ViewBindings.findChildViewById(rootView, id);
      if (btnMyComposition == null) {
        break missingId;
      }

      id = ViewIds.btnSample;
      TextView btnSample = ViewBindings.findChildViewById(rootView, id);
      if (btnSample == null) {
        break missingId;
      }

      id = ViewIds.btnScoreDetail;
      TextView btnScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnScoreDetail == null) {
        break missingId;
      }

      id = ViewIds.btnSuggestion;
      TextView btnSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestion == null) {
        break missingId;
      }

      id = ViewIds.cardContent;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = ViewIds.flViewContainer;
      FrameLayout flViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flViewContainer == null) {
        break missingId;
      }

      id = ViewIds.i_empty_view;
      View iEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (iEmptyView == null) {
        break missingId;
      }
      // Wraps the found include root in its own binding before the remaining lookups.
      EmptyLayoutBinding binding_iEmptyView = EmptyLayoutBinding.bind(iEmptyView);

      // Taken by cast rather than lookup because the child search does not match the root itself;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ViewIds.topTabs;
      LinearLayout topTabs = ViewBindings.findChildViewById(rootView, id);
      if (topTabs == null) {
        break missingId;
      }

      id = ViewIds.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new AiHomeWorkDetailBinding((ConstraintLayout) rootView, backTitle, btnMyComposition,
          btnSample, btnScoreDetail, btnSuggestion, cardContent, flViewContainer,
          binding_iEmptyView, main, topTabs, tvScore);
    }
    // Reached only through a break. If, say, tvScore is absent, id still equals ViewIds.tvScore,
    // so the message ends with that ID's resource name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
