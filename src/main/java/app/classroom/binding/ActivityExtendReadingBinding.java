/*
 * Wraps one inflated screen layout in an object that holds typed references to its root and to
 * thirty-five named parts, one of which is a nested binding for an included layout rather than a
 * view. Callers either give a LayoutInflater to inflate, which builds the view tree and passes it
 * to bind, or give an existing view straight to bind. bind looks up each required view by id in a
 * fixed order and either returns a fully populated instance or throws on the first view it cannot
 * find, so a returned binding never holds a null field. Every field is final and is set once in
 * the private constructor.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.base.widget.RoundLottieView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;
import com.rendavel.syvetor.reading.widget.MarqueeTextView;

public final class ActivityExtendReadingBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the supplied view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object, not a view; the children of the included layout are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeAnimLayoutBinding animLayout;

  @NonNull
  public final BaseBackTitleView backTitle;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clExplain;

  @NonNull
  public final ConstraintLayout clListen;

  @NonNull
  public final ConstraintLayout clPractice;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clTagRoot;

  /**
   * Typed only as View, like ivStar, listenMore and recordMore, so widget-specific methods need a
   * cast at the call site.
   */
  @NonNull
  public final View explainMore;

  @NonNull
  public final RoundLottieView imgBook;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final ImageView ivListen;

  @NonNull
  public final ImageView ivPractice;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final View ivStar;

  @NonNull
  public final ImageView ivVoiceType;

  @NonNull
  public final View listenMore;

  @NonNull
  public final LinearLayout llroot;

  @NonNull
  public final View recordMore;

  @NonNull
  public final RelativeLayout rlBookListContainer;

  @NonNull
  public final ConstraintLayout rootLeft;

  @NonNull
  public final ConstraintLayout rootRight;

  @NonNull
  public final RecyclerView tvBookListItem;

  @NonNull
  public final TextView tvBookType;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelLabel;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStarCount;

  /**
   * Declared as MarqueeTextView, so the view found under tvTitle must be that class for bind to
   * succeed.
   */
  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final TextView tvVoiceType;

  @NonNull
  public final ConstraintLayout vStarBg;

  /**
   * Private, so the only route to an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityExtendReadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAnimLayoutBinding animLayout, @NonNull BaseBackTitleView backTitle,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clExplain,
      @NonNull ConstraintLayout clListen, @NonNull ConstraintLayout clPractice,
      @NonNull ConstraintLayout clRecord, @NonNull ConstraintLayout clTagRoot,
      @NonNull View explainMore, @NonNull RoundLottieView imgBook, @NonNull ImageView ivExplain,
      @NonNull ImageView ivListen, @NonNull ImageView ivPractice, @NonNull ImageView ivRecord,
      @NonNull View ivStar, @NonNull ImageView ivVoiceType, @NonNull View listenMore,
      @NonNull LinearLayout llroot, @NonNull View recordMore,
      @NonNull RelativeLayout rlBookListContainer, @NonNull ConstraintLayout rootLeft,
      @NonNull ConstraintLayout rootRight, @NonNull RecyclerView tvBookListItem,
      @NonNull TextView tvBookType, @NonNull TextView tvDes, @NonNull TextView tvExplain,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelLabel, @NonNull TextView tvListen,
      @NonNull TextView tvPractice, @NonNull TextView tvRecord, @NonNull TextView tvStarCount,
      @NonNull MarqueeTextView tvTitle, @NonNull TextView tvVoiceType,
      @NonNull ConstraintLayout vStarBg) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.backTitle = backTitle;
    this.clBottom = clBottom;
    this.clExplain = clExplain;
    this.clListen = clListen;
    this.clPractice = clPractice;
    this.clRecord = clRecord;
    this.clTagRoot = clTagRoot;
    this.explainMore = explainMore;
    this.imgBook = imgBook;
    this.ivExplain = ivExplain;
    this.ivListen = ivListen;
    this.ivPractice = ivPractice;
    this.ivRecord = ivRecord;
    this.ivStar = ivStar;
    this.ivVoiceType = ivVoiceType;
    this.listenMore = listenMore;
    this.llroot = llroot;
    this.recordMore = recordMore;
    this.rlBookListContainer = rlBookListContainer;
    this.rootLeft = rootLeft;
    this.rootRight = rootRight;
    this.tvBookListItem = tvBookListItem;
    this.tvBookType = tvBookType;
    this.tvDes = tvDes;
    this.tvExplain = tvExplain;
    this.tvLevel = tvLevel;
    this.tvLevelLabel = tvLevelLabel;
    this.tvListen = tvListen;
    this.tvPractice = tvPractice;
    this.tvRecord = tvRecord;
    this.tvStarCount = tvStarCount;
    this.tvTitle = tvTitle;
    this.tvVoiceType = tvVoiceType;
    this.vStarBg = vStarBg;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout; for inflate results it is the new
   * layout, detached unless attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivityExtendReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityExtendReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving the view unattached.
    View root = inflater.inflate(LayoutIds.activity_extend_reading_pad, parent, false);
    // Attaching happens before bind, so if bind then throws, the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout resource lacking any required id fails here with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Views are checked in declaration order, anim_layout first and v_star_bg last, so a failure
   * always reports the earliest absent id in that order.
   */
  @NonNull
  public static ActivityExtendReadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is stored before each lookup, so a break leaves with the id that failed; for example,
    // with clExplain absent, anim_layout, backTitle and clBottom are found, id equals
    // ViewIds.clExplain at the break, and the message names clExplain.
    missingId: {
      id = ViewIds.anim_layout;
      // findChildViewById searches rootView's children for the id and returns null when none
      // matches.
      View animLayout = ViewBindings.findChildViewById(rootView, id);
      // This check has no break: a null result skips the whole if body and falls out of the block
      // with id still set to ViewIds.anim_layout, reaching the same throw as the others.
      if (animLayout != null) {
        // The included layout is bound before any later lookup, so its own binding runs even when
        // a later view of this layout turns out to be absent.
        IncludeAnimLayoutBinding binding_animLayout = IncludeAnimLayoutBinding.bind(animLayout);
        id = ViewIds.backTitle;
        // The lookup result takes the type of the local it is assigned to, so a view with this id
        // of another class fails with ClassCastException, not with the missing-view message; the
        // same holds for each lookup below.
        BaseBackTitleView backTitle = ViewBindings.findChildViewById(rootView, id);
        if (backTitle == null) {
          break missingId;
        }

        id = ViewIds.clBottom;
        ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
        if (clBottom == null) {
          break missingId;
        }

        id = ViewIds.clExplain;
        ConstraintLayout clExplain = ViewBindings.findChildViewById(rootView, id);
        if (clExplain == null) {
          break missingId;
        }

        id = ViewIds.clListen;
        ConstraintLayout clListen = ViewBindings.findChildViewById(rootView, id);
        if (clListen == null) {
          break missingId;
        }

        id = ViewIds.clPractice;
        ConstraintLayout clPractice = ViewBindings.findChildViewById(rootView, id);
        if (clPractice == null) {
          break missingId;
        }

        id = ViewIds.clRecord;
        ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
        if (clRecord == null) {
          break missingId;
        }

        id = ViewIds.clTagRoot;
        ConstraintLayout clTagRoot = ViewBindings.findChildViewById(rootView, id);
        if (clTagRoot == null) {
          break missingId;
        }

        id = ViewIds.explainMore;
        View explainMore = ViewBindings.findChildViewById(rootView, id);
        if (explainMore == null) {
          break missingId;
        }

        id = ViewIds.imgBook;
        RoundLottieView imgBook = ViewBindings.findChildViewById(rootView, id);
        if (imgBook == null) {
          break missingId;
        }

        id = ViewIds.ivExplain;
        ImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
        if (ivExplain == null) {
          break missingId;
        }

        id = ViewIds.ivListen;
        ImageView ivListen = ViewBindings.findChildViewById(rootView, id);
        if (ivListen == null) {
          break missingId;
        }

        id = ViewIds.ivPractice;
        ImageView ivPractice = ViewBindings.findChildViewById(rootView, id);
        if (ivPractice == null) {
          break missingId;
        }

        id = ViewIds.ivRecord;
        ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
        if (ivRecord == null) {
          break missingId;
        }

        // The id constants mix underscore and camel-case spellings, so the pairing of an id with a
        // field comes from this assignment, not from matching names.
        id = ViewIds.iv_star;
        View ivStar = ViewBindings.findChildViewById(rootView, id);
        if (ivStar == null) {
          break missingId;
        }

        id = ViewIds.ivVoiceType;
        ImageView ivVoiceType = ViewBindings.findChildViewById(rootView, id);
        if (ivVoiceType == null) {
          break missingId;
        }

        id = ViewIds.listenMore;
        View listenMore = ViewBindings.findChildViewById(rootView, id);
        if (listenMore == null) {
          break missingId;
        }

        id = ViewIds.llroot;
        LinearLayout llroot = ViewBindings.findChildViewById(rootView, id);
        if (llroot == null) {
          break missingId;
        }

        id = ViewIds.recordMore;
        View recordMore = ViewBindings.findChildViewById(rootView, id);
        if (recordMore == null) {
          break missingId;
        }

        id = ViewIds.rl_book_list_container;
        RelativeLayout rlBookListContainer = ViewBindings.findChildViewById(rootView, id);
        if (rlBookListContainer == null) {
          break missingId;
        }

        id = ViewIds.rootLeft;
        ConstraintLayout rootLeft = ViewBindings.findChildViewById(rootView, id);
        if (rootLeft == null) {
          break missingId;
        }

        id = ViewIds.rootRight;
        ConstraintLayout rootRight = ViewBindings.findChildViewById(rootView, id);
        if (rootRight == null) {
          break missingId;
        }

        id = ViewIds.tv_book_list_item;
        RecyclerView tvBookListItem = ViewBindings.findChildViewById(rootView, id);
        if (tvBookListItem == null) {
          break missingId;
        }

        id = ViewIds.tvBookType;
        TextView tvBookType = ViewBindings.findChildViewById(rootView, id);
        if (tvBookType == null) {
          break missingId;
        }

        id = ViewIds.tvDes;
        TextView tvDes = ViewBindings.findChildViewById(rootView, id);
        if (tvDes == null) {
          break missingId;
        }

        id = ViewIds.tvExplain;
        TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
        if (tvExplain == null) {
          break missingId;
        }

        id = ViewIds.tvLevel;
        TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
        if (tvLevel == null) {
          break missingId;
        }

        id = ViewIds.tvLevelLabel;
        TextView tvLevelLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvLevelLabel == null) {
          break missingId;
        }

        id = ViewIds.tvListen;
        TextView tvListen = ViewBindings.findChildViewById(rootView, id);
        if (tvListen == null) {
          break missingId;
        }

        id = ViewIds.tvPractice;
        TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
        if (tvPractice == null) {
          break missingId;
        }

        id = ViewIds.tvRecord;
        TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
        if (tvRecord == null) {
          break missingId;
        }

        id = ViewIds.tv_star_count;
        TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
        if (tvStarCount == null) {
          break missingId;
        }

        id = ViewIds.tvTitle;
        MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        id = ViewIds.tvVoiceType;
        TextView tvVoiceType = ViewBindings.findChildViewById(rootView, id);
        if (tvVoiceType == null) {
          break missingId;
        }

        id = ViewIds.v_star_bg;
        ConstraintLayout vStarBg = ViewBindings.findChildViewById(rootView, id);
        if (vStarBg == null) {
          break missingId;
        }

        // Reached only after all thirty-five lookups succeed; the root cast is the only type check
        // applied to rootView itself.
        return new ActivityExtendReadingBinding((ConstraintLayout) rootView, binding_animLayout,
            backTitle, clBottom, clExplain, clListen, clPractice, clRecord, clTagRoot, explainMore,
            imgBook, ivExplain, ivListen, ivPractice, ivRecord, ivStar, ivVoiceType, listenMore,
            llroot, recordMore, rlBookListContainer, rootLeft, rootRight, tvBookListItem, tvBookType,
            tvDes, tvExplain, tvLevel, tvLevelLabel, tvListen, tvPractice, tvRecord, tvStarCount,
            tvTitle, tvVoiceType, vStarBg);
      }
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent required view is reported as NullPointerException, so any handler for this failure
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
