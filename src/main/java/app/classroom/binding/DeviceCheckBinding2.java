/*
 * Gives typed, final references to the views of one inflated layout, so calling code reads them as
 * fields instead of looking each one up by id. Both inflate overloads build the view tree from
 * LayoutIds.activity_device_check_pad and hand its root to bind. bind can also be called directly
 * on a tree that already exists. It resolves each required id beneath the root in a fixed order
 * and calls the private constructor only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find. Instances hold nothing but those references, and the root must
 * be a ConstraintLayout.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;
import com.rendavel.syvetor.device.widget.DeviceCheckIcon;
import com.rendavel.syvetor.device.widget.DeviceCheckPb;
import com.rendavel.syvetor.device.widget.DeviceNetCheckIcon;
import com.rendavel.syvetor.device.widget.VolumeBarView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so the static inflate and bind methods are the only ways to get an
 * instance. Each instance is tied to the single view tree it was built from, and binding another
 * tree means calling bind again for a new object.
 */
public final class DeviceCheckBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. bind
   * passes the same object here and to main, so both references point at one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is final and set once in the constructor. bind reaches the
   * constructor only after each lookup has returned a view, so none of these fields is null on a
   * live instance. This matches the NonNull annotations and lets callers use the fields without
   * checks.
   */
  @NonNull
  public final Button btnQuit;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final SurfaceView cameraSurfaceView;

  /**
   * card1 through card4 share the ConstraintLayout type, as do several other containers below. The
   * compiler therefore cannot catch two of them being swapped in the constructor's argument list.
   * Each is bound purely by its own id in bind.
   */
  @NonNull
  public final ConstraintLayout card1;

  @NonNull
  public final ConstraintLayout card2;

  @NonNull
  public final ConstraintLayout card3;

  @NonNull
  public final ConstraintLayout card4;

  @NonNull
  public final AppCompatImageView checkMicView;

  @NonNull
  public final AppCompatImageView checkSpeakerView;

  @NonNull
  public final ConstraintLayout clCameraCheckContainer;

  @NonNull
  public final ConstraintLayout clDeviceCheckContainer;

  @NonNull
  public final ConstraintLayout clDeviceCheckErrorContainer;

  @NonNull
  public final ConstraintLayout clDeviceCheckOkContainer;

  @NonNull
  public final ConstraintLayout clMicCheckContainer;

  @NonNull
  public final ConstraintLayout clNetCheckContainer;

  @NonNull
  public final ConstraintLayout clSpeakerCheckContainer;

  @NonNull
  public final CardView cvSurfaceView;

  /**
   * Fields of app-specific widget types such as DeviceCheckIcon, DeviceCheckPb,
   * DeviceNetCheckIcon, VolumeBarView and BaseBackTitleView are held at their exact class. bind
   * assigns each lookup result to that class. If the layout places a view of another class under
   * the same id, that assignment throws ClassCastException, so the field never receives a
   * mismatched view.
   */
  @NonNull
  public final DeviceCheckIcon deviceCameraCheckIcon;

  @NonNull
  public final DeviceCheckPb deviceCameraCheckPb;

  @NonNull
  public final DeviceCheckIcon deviceEndCheckIcon;

  @NonNull
  public final DeviceCheckIcon deviceMicCheckIcon;

  @NonNull
  public final DeviceCheckPb deviceMicCheckPb;

  @NonNull
  public final DeviceCheckIcon deviceNetCheckIcon;

  @NonNull
  public final DeviceCheckPb deviceNetCheckPb;

  @NonNull
  public final DeviceCheckIcon deviceSpeakerCheckIcon;

  @NonNull
  public final DeviceCheckPb deviceSpeakerCheckPb;

  @NonNull
  public final BaseBackTitleView ivBack;

  /**
   * ivC1 to ivC4, and further down tvC1 to tvC4, are separate fields found by separate ids. bind
   * checks each one on its own, so any single one of them missing is enough to make binding fail.
   */
  @NonNull
  public final ImageView ivC1;

  @NonNull
  public final ImageView ivC2;

  @NonNull
  public final ImageView ivC3;

  @NonNull
  public final ImageView ivC4;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivNet;

  @NonNull
  public final AppCompatImageView ivNetCheckBg;

  @NonNull
  public final AppCompatImageView ivNetCheckResult;

  @NonNull
  public final DeviceNetCheckIcon ivNetCheckRotate;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final ImageView ivSpeaker;

  /**
   * leftVolumeBar and rightVolumeBar are two instances of the same class found under two different
   * ids. Which one is left and which is right depends only on those ids in bind.
   */
  @NonNull
  public final VolumeBarView leftVolumeBar;

  @NonNull
  public final ConstraintLayout listContainer;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same object as
   * rootView and as the result of getRoot. Code that changes main changes the root of the whole
   * tree.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView nextCameraCheck;

  @NonNull
  public final VolumeBarView rightVolumeBar;

  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvC3;

  @NonNull
  public final TextView tvC4;

  @NonNull
  public final TextView tvCameraDesc;

  @NonNull
  public final AppCompatTextView tvCameraDeviceBottomTips;

  @NonNull
  public final AppCompatTextView tvCameraDeviceTips;

  @NonNull
  public final AppCompatTextView tvCameraError;

  @NonNull
  public final AppCompatTextView tvCameraOk;

  @NonNull
  public final TextView tvCameraTitle;

  @NonNull
  public final AppCompatTextView tvDeviceCheckOk;

  @NonNull
  public final AppCompatTextView tvDeviceCheckTitle;

  @NonNull
  public final TextView tvMicDesc;

  @NonNull
  public final AppCompatTextView tvMicDeviceBottomTips;

  @NonNull
  public final AppCompatTextView tvMicDeviceTips;

  @NonNull
  public final AppCompatTextView tvMicError;

  @NonNull
  public final AppCompatTextView tvMicOk;

  @NonNull
  public final TextView tvMicTitle;

  @NonNull
  public final AppCompatTextView tvNetCheckBottomTips;

  @NonNull
  public final AppCompatTextView tvNetCheckPb;

  @NonNull
  public final AppCompatTextView tvNetCheckResult;

  @NonNull
  public final AppCompatTextView tvNetCheckTips;

  @NonNull
  public final TextView tvNetDesc;

  @NonNull
  public final TextView tvNetTitle;

  @NonNull
  public final TextView tvResultSubtitle;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvSpeakerDesc;

  @NonNull
  public final AppCompatTextView tvSpeakerDeviceBottomTips;

  @NonNull
  public final AppCompatTextView tvSpeakerDeviceTips;

  @NonNull
  public final AppCompatTextView tvSpeakerError;

  @NonNull
  public final AppCompatTextView tvSpeakerOk;

  @NonNull
  public final TextView tvSpeakerTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * vAnchor and vDeviceCheckBg are typed as plain View, so only the View API is available on them
   * without a cast. bind still requires both to exist.
   */
  @NonNull
  public final View vAnchor;

  @NonNull
  public final View vDeviceCheckBg;

  /**
   * Only bind calls this, after resolving every argument. Arguments are matched to fields by
   * position, and many neighbours share a type (the ConstraintLayout containers, the ImageView and
   * TextView groups). Reordering parameters here, or in the call at the end of bind, would still
   * compile while wiring views to the wrong fields.
   */
  private DeviceCheckBinding2(@NonNull ConstraintLayout rootView, @NonNull Button btnQuit,
      @NonNull Button btnRetry, @NonNull SurfaceView cameraSurfaceView,
      @NonNull ConstraintLayout card1, @NonNull ConstraintLayout card2,
      @NonNull ConstraintLayout card3, @NonNull ConstraintLayout card4,
      @NonNull AppCompatImageView checkMicView, @NonNull AppCompatImageView checkSpeakerView,
      @NonNull ConstraintLayout clCameraCheckContainer,
      @NonNull ConstraintLayout clDeviceCheckContainer,
      @NonNull ConstraintLayout clDeviceCheckErrorContainer,
      @NonNull ConstraintLayout clDeviceCheckOkContainer,
      @NonNull ConstraintLayout clMicCheckContainer,
      @NonNull ConstraintLayout clNetCheckContainer,
      @NonNull ConstraintLayout clSpeakerCheckContainer, @NonNull CardView cvSurfaceView,
      @NonNull DeviceCheckIcon deviceCameraCheckIcon, @NonNull DeviceCheckPb deviceCameraCheckPb,
      @NonNull DeviceCheckIcon deviceEndCheckIcon, @NonNull DeviceCheckIcon deviceMicCheckIcon,
      @NonNull DeviceCheckPb deviceMicCheckPb, @NonNull DeviceCheckIcon deviceNetCheckIcon,
      @NonNull DeviceCheckPb deviceNetCheckPb, @NonNull DeviceCheckIcon deviceSpeakerCheckIcon,
      @NonNull DeviceCheckPb deviceSpeakerCheckPb, @NonNull BaseBackTitleView ivBack,
      @NonNull ImageView ivC1, @NonNull ImageView ivC2, @NonNull ImageView ivC3,
      @NonNull ImageView ivC4, @NonNull ImageView ivCamera, @NonNull ImageView ivMic,
      @NonNull ImageView ivNet, @NonNull AppCompatImageView ivNetCheckBg,
      @NonNull AppCompatImageView ivNetCheckResult,
      @NonNull DeviceNetCheckIcon ivNetCheckRotate, @NonNull ImageView ivPlaceholder,
      @NonNull ImageView ivSpeaker, @NonNull VolumeBarView leftVolumeBar,
      @NonNull ConstraintLayout listContainer, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView nextCameraCheck, @NonNull VolumeBarView rightVolumeBar,
      @NonNull TextView tvC1, @NonNull TextView tvC2, @NonNull TextView tvC3, @NonNull TextView tvC4,
      @NonNull TextView tvCameraDesc, @NonNull AppCompatTextView tvCameraDeviceBottomTips,
      @NonNull AppCompatTextView tvCameraDeviceTips, @NonNull AppCompatTextView tvCameraError,
      @NonNull AppCompatTextView tvCameraOk, @NonNull TextView tvCameraTitle,
      @NonNull AppCompatTextView tvDeviceCheckOk, @NonNull AppCompatTextView tvDeviceCheckTitle,
      @NonNull TextView tvMicDesc, @NonNull AppCompatTextView tvMicDeviceBottomTips,
      @NonNull AppCompatTextView tvMicDeviceTips, @NonNull AppCompatTextView tvMicError,
      @NonNull AppCompatTextView tvMicOk, @NonNull TextView tvMicTitle,
      @NonNull AppCompatTextView tvNetCheckBottomTips,
      @NonNull AppCompatTextView tvNetCheckPb, @NonNull AppCompatTextView tvNetCheckResult,
      @NonNull AppCompatTextView tvNetCheckTips, @NonNull TextView tvNetDesc,
      @NonNull TextView tvNetTitle, @NonNull TextView tvResultSubtitle,
      @NonNull TextView tvResultTitle, @NonNull TextView tvSpeakerDesc,
      @NonNull AppCompatTextView tvSpeakerDeviceBottomTips,
      @NonNull AppCompatTextView tvSpeakerDeviceTips, @NonNull AppCompatTextView tvSpeakerError,
      @NonNull AppCompatTextView tvSpeakerOk, @NonNull TextView tvSpeakerTitle,
      @NonNull TextView tvTitle, @NonNull View vAnchor, @NonNull View vDeviceCheckBg) {
    // Plain reference copies. The constructor does no checks of its own and relies on bind having
    // rejected any missing view before it gets here.
    this.rootView = rootView;
    this.btnQuit = btnQuit;
    this.btnRetry = btnRetry;
    this.cameraSurfaceView = cameraSurfaceView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.checkMicView = checkMicView;
    this.checkSpeakerView = checkSpeakerView;
    this.clCameraCheckContainer = clCameraCheckContainer;
    this.clDeviceCheckContainer = clDeviceCheckContainer;
    this.clDeviceCheckErrorContainer = clDeviceCheckErrorContainer;
    this.clDeviceCheckOkContainer = clDeviceCheckOkContainer;
    this.clMicCheckContainer = clMicCheckContainer;
    this.clNetCheckContainer = clNetCheckContainer;
    this.clSpeakerCheckContainer = clSpeakerCheckContainer;
    this.cvSurfaceView = cvSurfaceView;
    this.deviceCameraCheckIcon = deviceCameraCheckIcon;
    this.deviceCameraCheckPb = deviceCameraCheckPb;
    this.deviceEndCheckIcon = deviceEndCheckIcon;
    this.deviceMicCheckIcon = deviceMicCheckIcon;
    this.deviceMicCheckPb = deviceMicCheckPb;
    this.deviceNetCheckIcon = deviceNetCheckIcon;
    this.deviceNetCheckPb = deviceNetCheckPb;
    this.deviceSpeakerCheckIcon = deviceSpeakerCheckIcon;
    this.deviceSpeakerCheckPb = deviceSpeakerCheckPb;
    this.ivBack = ivBack;
    this.ivC1 = ivC1;
    this.ivC2 = ivC2;
    this.ivC3 = ivC3;
    this.ivC4 = ivC4;
    this.ivCamera = ivCamera;
    this.ivMic = ivMic;
    this.ivNet = ivNet;
    this.ivNetCheckBg = ivNetCheckBg;
    this.ivNetCheckResult = ivNetCheckResult;
    this.ivNetCheckRotate = ivNetCheckRotate;
    this.ivPlaceholder = ivPlaceholder;
    this.ivSpeaker = ivSpeaker;
    this.leftVolumeBar = leftVolumeBar;
    this.listContainer = listContainer;
    this.main = main;
    this.nextCameraCheck = nextCameraCheck;
    this.rightVolumeBar = rightVolumeBar;
    this.tvC1 = tvC1;
    this.tvC2 = tvC2;
    this.tvC3 = tvC3;
    this.tvC4 = tvC4;
    this.tvCameraDesc = tvCameraDesc;
    this.tvCameraDeviceBottomTips = tvCameraDeviceBottomTips;
    this.tvCameraDeviceTips = tvCameraDeviceTips;
    this.tvCameraError = tvCameraError;
    this.tvCameraOk = tvCameraOk;
    this.tvCameraTitle = tvCameraTitle;
    this.tvDeviceCheckOk = tvDeviceCheckOk;
    this.tvDeviceCheckTitle = tvDeviceCheckTitle;
    this.tvMicDesc = tvMicDesc;
    this.tvMicDeviceBottomTips = tvMicDeviceBottomTips;
    this.tvMicDeviceTips = tvMicDeviceTips;
    this.tvMicError = tvMicError;
    this.tvMicOk = tvMicOk;
    this.tvMicTitle = tvMicTitle;
    this.tvNetCheckBottomTips = tvNetCheckBottomTips;
    this.tvNetCheckPb = tvNetCheckPb;
    this.tvNetCheckResult = tvNetCheckResult;
    this.tvNetCheckTips = tvNetCheckTips;
    this.tvNetDesc = tvNetDesc;
    this.tvNetTitle = tvNetTitle;
    this.tvResultSubtitle = tvResultSubtitle;
    this.tvResultTitle = tvResultTitle;
    this.tvSpeakerDesc = tvSpeakerDesc;
    this.tvSpeakerDeviceBottomTips = tvSpeakerDeviceBottomTips;
    this.tvSpeakerDeviceTips = tvSpeakerDeviceTips;
    this.tvSpeakerError = tvSpeakerError;
    this.tvSpeakerOk = tvSpeakerOk;
    this.tvSpeakerTitle = tvSpeakerTitle;
    this.tvTitle = tvTitle;
    this.vAnchor = vAnchor;
    this.vDeviceCheckBg = vDeviceCheckBg;
  }

  /**
   * Returns the ConstraintLayout that bind received as the root, the same object as main. When the
   * tree came from inflate without attaching, this is the view the caller must still add to a
   * parent or otherwise display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCheckBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false, the null parent is never dereferenced, so this shortcut cannot
    // reach parent.addView. With no parent, the inflater also has no ViewGroup to build layout
    // parameters for the root from.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it without a check. When attachToParent is false, parent may be null; a non-null
   * parent is used by the inflater only to create matching layout parameters for the root.
   */
  @NonNull
  public static DeviceCheckBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, whatever attachToParent says. That way it returns
    // the inflated root itself rather than the parent, and the root is what bind needs. Attaching
    // is then done by hand just below.
    View root = inflater.inflate(LayoutIds.activity_device_check_pad, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout parameters the inflater created
      // from parent in the step above. This happens before bind runs, so a missing view still
      // throws from bind after the tree is already attached to parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so the id checks and the missing-view exception are the same
    // whether or not the tree was attached.
    return bind(root);
  }

  /**
   * Accepts a root View that must already contain the full layout. It works on any tree built
   * beforehand, as long as every required id is present beneath the root and the root itself is a
   * ConstraintLayout. A root of another class fails with ClassCastException at the cast that fills
   * main, after the earlier lookups have run.
   */
  @NonNull
  public static DeviceCheckBinding2 bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends in the exception below.
    int id;
    // The labeled block gives failure a single exit. Each null lookup uses break to jump past the
    // constructor call and land on the resource-name lookup after the block, while a full pass
    // returns from inside the block. This keeps one throw site instead of one per view.
    missingId: {
      // id is written before every lookup and is the only state that survives the break. When the
      // block is left early, it still holds the id of the view that was not found. For example, if
      // btn_quit exists but btn_retry does not, id equals ViewIds.btn_retry when the break
      // happens, and the message names that id.
      id = ViewIds.btn_quit;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no child carries the id. Its result is generic, so the declared type on
      // the left decides which class the view is cast to.
      Button btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = ViewIds.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The lookups run in a fixed order by field name, not by position in the layout. That order
      // matters only when several ids are missing: the first one reached is the one reported, and
      // the ones after it are never checked.
      id = ViewIds.camera_surface_view;
      SurfaceView cameraSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfaceView == null) {
        break missingId;
      }

      id = ViewIds.card1;
      ConstraintLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = ViewIds.card2;
      ConstraintLayout card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = ViewIds.card3;
      ConstraintLayout card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = ViewIds.card4;
      ConstraintLayout card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = ViewIds.check_mic_view;
      AppCompatImageView checkMicView = ViewBindings.findChildViewById(rootView, id);
      if (checkMicView == null) {
        break missingId;
      }

      id = ViewIds.check_speaker_view;
      AppCompatImageView checkSpeakerView = ViewBindings.findChildViewById(rootView, id);
      if (checkSpeakerView == null) {
        break missingId;
      }

      id = ViewIds.cl_camera_check_container;
      ConstraintLayout clCameraCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCameraCheckContainer == null) {
        break missingId;
      }

      id = ViewIds.cl_device_check_container;
      ConstraintLayout clDeviceCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceCheckContainer == null) {
        break missingId;
      }

      id = ViewIds.cl_device_check_error_container;
      ConstraintLayout clDeviceCheckErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceCheckErrorContainer == null) {
        break missingId;
      }

      id = ViewIds.cl_device_check_ok_container;
      ConstraintLayout clDeviceCheckOkContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceCheckOkContainer == null) {
        break missingId;
      }

      id = ViewIds.cl_mic_check_container;
      ConstraintLayout clMicCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMicCheckContainer == null) {
        break missingId;
      }

      id = ViewIds.cl_net_check_container;
      ConstraintLayout clNetCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNetCheckContainer == null) {
        break missingId;
      }

      id = ViewIds.cl_speaker_check_container;
      ConstraintLayout clSpeakerCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSpeakerCheckContainer == null) {
        break missingId;
      }

      id = ViewIds.cv_surface_view;
      CardView cvSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (cvSurfaceView == null) {
        break missingId;
      }

      id = ViewIds.device_camera_check_icon;
      DeviceCheckIcon deviceCameraCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceCameraCheckIcon == null) {
        break missingId;
      }

      id = ViewIds.device_camera_check_pb;
      DeviceCheckPb deviceCameraCheckPb = ViewBindings.findChildViewById(rootView, id);
      if (deviceCameraCheckPb == null) {
        break missingId;
      }

      id = ViewIds.device_end_check_icon;
      DeviceCheckIcon deviceEndCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceEndCheckIcon == null) {
        break missingId;
      }

      id = ViewIds.device_mic_check_icon;
      DeviceCheckIcon deviceMicCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceMicCheckIcon == null) {
        break missingId;
      }

      id = ViewIds.device_mic_check_pb;
      DeviceCheckPb deviceMicCheckPb = ViewBindings.findChildViewById(rootView, id);
      if (deviceMicCheckPb == null) {
        break missingId;
      }

      id = ViewIds.device_net_check_icon;
      DeviceCheckIcon deviceNetCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceNetCheckIcon == null) {
        break missingId;
      }

      id = ViewIds.device_net_check_pb;
      DeviceCheckPb deviceNetCheckPb = ViewBindings.findChildViewById(rootView, id);
      if (deviceNetCheckPb == null) {
        break missingId;
      }

      id = ViewIds.device_speaker_check_icon;
      DeviceCheckIcon deviceSpeakerCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpeakerCheckIcon == null) {
        break missingId;
      }

      id = ViewIds.device_speaker_check_pb;
      DeviceCheckPb deviceSpeakerCheckPb = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpeakerCheckPb == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      BaseBackTitleView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_c1;
      ImageView ivC1 = ViewBindings.findChildViewById(rootView, id);
      if (ivC1 == null) {
        break missingId;
      }

      id = ViewIds.iv_c2;
      ImageView ivC2 = ViewBindings.findChildViewById(rootView, id);
      if (ivC2 == null) {
        break missingId;
      }

      id = ViewIds.iv_c3;
      ImageView ivC3 = ViewBindings.findChildViewById(rootView, id);
      if (ivC3 == null) {
        break missingId;
      }

      id = ViewIds.iv_c4;
      ImageView ivC4 = ViewBindings.findChildViewById(rootView, id);
      if (ivC4 == null) {
        break missingId;
      }

      id = ViewIds.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = ViewIds.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = ViewIds.iv_net;
      ImageView ivNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNet == null) {
        break missingId;
      }

      id = ViewIds.iv_net_check_bg;
      AppCompatImageView ivNetCheckBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNetCheckBg == null) {
        break missingId;
      }

      id = ViewIds.iv_net_check_result;
      AppCompatImageView ivNetCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNetCheckResult == null) {
        break missingId;
      }

      id = ViewIds.iv_net_check_rotate;
      DeviceNetCheckIcon ivNetCheckRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivNetCheckRotate == null) {
        break missingId;
      }

      id = ViewIds.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = ViewIds.left_volume_bar;
      VolumeBarView leftVolumeBar = ViewBindings.findChildViewById(rootView, id);
      if (leftVolumeBar == null) {
        break missingId;
      }

      id = ViewIds.list_container;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup because findChildViewById never matches the
      // root itself. No null check is needed, since rootView is annotated NonNull. A root that is
      // not a ConstraintLayout fails here with ClassCastException rather than with the
      // missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume after main. id still holds list_container from the step before, and is
      // overwritten here so that a failure below reports the correct name.
      id = ViewIds.next_camera_check;
      AppCompatTextView nextCameraCheck = ViewBindings.findChildViewById(rootView, id);
      if (nextCameraCheck == null) {
        break missingId;
      }

      id = ViewIds.right_volume_bar;
      VolumeBarView rightVolumeBar = ViewBindings.findChildViewById(rootView, id);
      if (rightVolumeBar == null) {
        break missingId;
      }

      id = ViewIds.tv_c1;
      TextView tvC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvC1 == null) {
        break missingId;
      }

      id = ViewIds.tv_c2;
      TextView tvC2 = ViewBindings.findChildViewById(rootView, id);
      if (tvC2 == null) {
        break missingId;
      }

      id = ViewIds.tv_c3;
      TextView tvC3 = ViewBindings.findChildViewById(rootView, id);
      if (tvC3 == null) {
        break missingId;
      }

      id = ViewIds.tv_c4;
      TextView tvC4 = ViewBindings.findChildViewById(rootView, id);
      if (tvC4 == null) {
        break missingId;
      }

      id = ViewIds.tv_camera_desc;
      TextView tvCameraDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_camera_device_bottom_tips;
      AppCompatTextView tvCameraDeviceBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraDeviceBottomTips == null) {
        break missingId;
      }

      id = ViewIds.tv_camera_device_tips;
      AppCompatTextView tvCameraDeviceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraDeviceTips == null) {
        break missingId;
      }

      id = ViewIds.tv_camera_error;
      AppCompatTextView tvCameraError = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraError == null) {
        break missingId;
      }

      id = ViewIds.tv_camera_ok;
      AppCompatTextView tvCameraOk = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraOk == null) {
        break missingId;
      }

      id = ViewIds.tv_camera_title;
      TextView tvCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_device_check_ok;
      AppCompatTextView tvDeviceCheckOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCheckOk == null) {
        break missingId;
      }

      id = ViewIds.tv_device_check_title;
      AppCompatTextView tvDeviceCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCheckTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_mic_desc;
      TextView tvMicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMicDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_mic_device_bottom_tips;
      AppCompatTextView tvMicDeviceBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMicDeviceBottomTips == null) {
        break missingId;
      }

      id = ViewIds.tv_mic_device_tips;
      AppCompatTextView tvMicDeviceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMicDeviceTips == null) {
        break missingId;
      }

      id = ViewIds.tv_mic_error;
      AppCompatTextView tvMicError = ViewBindings.findChildViewById(rootView, id);
      if (tvMicError == null) {
        break missingId;
      }

      id = ViewIds.tv_mic_ok;
      AppCompatTextView tvMicOk = ViewBindings.findChildViewById(rootView, id);
      if (tvMicOk == null) {
        break missingId;
      }

      id = ViewIds.tv_mic_title;
      TextView tvMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_net_check_bottom_tips;
      AppCompatTextView tvNetCheckBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNetCheckBottomTips == null) {
        break missingId;
      }

      id = ViewIds.tv_net_check_pb;
      AppCompatTextView tvNetCheckPb = ViewBindings.findChildViewById(rootView, id);
      if (tvNetCheckPb == null) {
        break missingId;
      }

      id = ViewIds.tv_net_check_result;
      AppCompatTextView tvNetCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNetCheckResult == null) {
        break missingId;
      }

      id = ViewIds.tv_net_check_tips;
      AppCompatTextView tvNetCheckTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNetCheckTips == null) {
        break missingId;
      }

      id = ViewIds.tv_net_desc;
      TextView tvNetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNetDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_net_title;
      TextView tvNetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_result_subtitle;
      TextView tvResultSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_speaker_desc;
      TextView tvSpeakerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_speaker_device_bottom_tips;
      AppCompatTextView tvSpeakerDeviceBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerDeviceBottomTips == null) {
        break missingId;
      }

      id = ViewIds.tv_speaker_device_tips;
      AppCompatTextView tvSpeakerDeviceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerDeviceTips == null) {
        break missingId;
      }

      id = ViewIds.tv_speaker_error;
      AppCompatTextView tvSpeakerError = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerError == null) {
        break missingId;
      }

      id = ViewIds.tv_speaker_ok;
      AppCompatTextView tvSpeakerOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerOk == null) {
        break missingId;
      }

      id = ViewIds.tv_speaker_title;
      TextView tvSpeakerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.v_anchor;
      View vAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vAnchor == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every id resolved, so the block is then left only by
      // the return below and never falls through to the throw.
      id = ViewIds.v_device_check_bg;
      View vDeviceCheckBg = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceCheckBg == null) {
        break missingId;
      }

      // Passes the root, cast again, as rootView, then every resolved view in the constructor's
      // parameter order, with main as the same root object. This return is the only normal exit
      // from bind.
      return new DeviceCheckBinding2((ConstraintLayout) rootView, btnQuit, btnRetry,
          cameraSurfaceView, card1, card2, card3, card4, checkMicView, checkSpeakerView,
          clCameraCheckContainer, clDeviceCheckContainer, clDeviceCheckErrorContainer,
          clDeviceCheckOkContainer, clMicCheckContainer, clNetCheckContainer,
          clSpeakerCheckContainer, cvSurfaceView, deviceCameraCheckIcon, deviceCameraCheckPb,
          deviceEndCheckIcon, deviceMicCheckIcon, deviceMicCheckPb, deviceNetCheckIcon,
          deviceNetCheckPb, deviceSpeakerCheckIcon, deviceSpeakerCheckPb, ivBack, ivC1, ivC2, ivC3,
          ivC4, ivCamera, ivMic, ivNet, ivNetCheckBg, ivNetCheckResult, ivNetCheckRotate,
          ivPlaceholder, ivSpeaker, leftVolumeBar, listContainer, main, nextCameraCheck,
          rightVolumeBar, tvC1, tvC2, tvC3, tvC4, tvCameraDesc, tvCameraDeviceBottomTips,
          tvCameraDeviceTips, tvCameraError, tvCameraOk, tvCameraTitle, tvDeviceCheckOk,
          tvDeviceCheckTitle, tvMicDesc, tvMicDeviceBottomTips, tvMicDeviceTips, tvMicError,
          tvMicOk, tvMicTitle, tvNetCheckBottomTips, tvNetCheckPb, tvNetCheckResult, tvNetCheckTips,
          tvNetDesc, tvNetTitle, tvResultSubtitle, tvResultTitle, tvSpeakerDesc,
          tvSpeakerDeviceBottomTips, tvSpeakerDeviceTips, tvSpeakerError, tvSpeakerOk,
          tvSpeakerTitle, tvTitle, vAnchor, vDeviceCheckBg);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers of bind and inflate never
    // receive a partly bound object. The message joins the fixed prefix with the resource name
    // found above. For example, if tv_title were the first missing view, the message would be the
    // prefix followed by the name resolved for ViewIds.tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
