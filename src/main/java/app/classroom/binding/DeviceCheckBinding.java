/*
 * Gives typed references to every view in the activity_device_check layout, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree through a
 * LayoutInflater and hands its root to bind. bind searches that tree for each required id in a
 * fixed order. Only once all of them are found does it pass them to the private constructor. If a
 * view is missing, binding stops and throws with the resource name of the first id that failed, so
 * a half-filled binding is never returned. All references are final and set once, so a binding
 * stays tied to the single tree it was built from.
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
 * The class is final and its only constructor is private, so the static factories below are the
 * only way to get an instance. getRoot, required by ViewBinding, returns the same ConstraintLayout
 * object that the public main field refers to.
 */
public final class DeviceCheckBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * it is the top of the inflated tree, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnQuit;

  @NonNull
  public final Button btnRetry;

  /**
   * Declared as SurfaceView, so the view at camera_surface_view must be that class or a subclass.
   * Otherwise bind fails with a ClassCastException on assignment rather than with the missing-view
   * exception.
   */
  @NonNull
  public final SurfaceView cameraSurfaceView;

  /**
   * card1 through card4 are separate ConstraintLayout children, each checked on its own in bind.
   * Nothing in this class links one card to another or to the ivC and tvC fields.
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

  /**
   * The cl...Container fields are seven separate ConstraintLayouts. bind only checks that each one
   * exists; nothing in this class changes their visibility or contents, so that is left to
   * callers.
   */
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

  /**
   * A CardView found by its own id. bind does not check that cameraSurfaceView or any other field
   * sits inside it.
   */
  @NonNull
  public final CardView cvSurfaceView;

  /**
   * The DeviceCheckIcon and DeviceCheckPb fields hold the project's own widget classes. bind looks
   * each up like any other view, so the layout must declare those classes, or subclasses of them,
   * at these ids.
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

  /**
   * Despite the iv prefix this is a BaseBackTitleView, not an ImageView. The element at iv_back
   * must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final BaseBackTitleView ivBack;

  /**
   * ivC1 to ivC4 pair with tvC1 to tvC4 by name only. bind looks up each of the eight views
   * separately and enforces no relation between them.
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

  /**
   * Typed as the project's DeviceNetCheckIcon rather than an image view, so the element at
   * iv_net_check_rotate must be that class or a subclass.
   */
  @NonNull
  public final DeviceNetCheckIcon ivNetCheckRotate;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final ImageView ivSpeaker;

  /**
   * leftVolumeBar and rightVolumeBar are two independent VolumeBarView references with their own
   * ids. bind treats them like any other required view.
   */
  @NonNull
  public final VolumeBarView leftVolumeBar;

  @NonNull
  public final ConstraintLayout listContainer;

  /**
   * Refers to the same object as rootView. bind assigns it by casting the root, with no id lookup,
   * so anything done through main is done to the root view.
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

  /**
   * The camera, mic, speaker and net groups each mix plain TextView and AppCompatTextView fields.
   * The declared class matters, because bind casts each found view to exactly that type.
   */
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

  /**
   * Typed as AppCompatTextView, unlike the DeviceCheckPb fields whose names share the Pb ending.
   * The view at tv_net_check_pb must be a text view of that class.
   */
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
   * vAnchor and vDeviceCheckBg are typed only as View. Any view class at their ids satisfies bind,
   * and callers get only the View API on them.
   */
  @NonNull
  public final View vAnchor;

  @NonNull
  public final View vDeviceCheckBg;

  /**
   * Private and called only from bind after every lookup has succeeded, so each argument is
   * non-null; the constructor just stores references and does no checks of its own. The argument
   * order must match the call in bind exactly. Many adjacent parameters share a type, so a swapped
   * pair would still compile and wire the wrong views.
   */
  private DeviceCheckBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnQuit,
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
      @NonNull AppCompatImageView ivNetCheckResult, @NonNull DeviceNetCheckIcon ivNetCheckRotate,
      @NonNull ImageView ivPlaceholder, @NonNull ImageView ivSpeaker,
      @NonNull VolumeBarView leftVolumeBar, @NonNull ConstraintLayout listContainer,
      @NonNull ConstraintLayout main, @NonNull AppCompatTextView nextCameraCheck,
      @NonNull VolumeBarView rightVolumeBar, @NonNull TextView tvC1, @NonNull TextView tvC2,
      @NonNull TextView tvC3, @NonNull TextView tvC4, @NonNull TextView tvCameraDesc,
      @NonNull AppCompatTextView tvCameraDeviceBottomTips,
      @NonNull AppCompatTextView tvCameraDeviceTips, @NonNull AppCompatTextView tvCameraError,
      @NonNull AppCompatTextView tvCameraOk, @NonNull TextView tvCameraTitle,
      @NonNull AppCompatTextView tvDeviceCheckOk, @NonNull AppCompatTextView tvDeviceCheckTitle,
      @NonNull TextView tvMicDesc, @NonNull AppCompatTextView tvMicDeviceBottomTips,
      @NonNull AppCompatTextView tvMicDeviceTips, @NonNull AppCompatTextView tvMicError,
      @NonNull AppCompatTextView tvMicOk, @NonNull TextView tvMicTitle,
      @NonNull AppCompatTextView tvNetCheckBottomTips, @NonNull AppCompatTextView tvNetCheckPb,
      @NonNull AppCompatTextView tvNetCheckResult, @NonNull AppCompatTextView tvNetCheckTips,
      @NonNull TextView tvNetDesc, @NonNull TextView tvNetTitle, @NonNull TextView tvResultSubtitle,
      @NonNull TextView tvResultTitle, @NonNull TextView tvSpeakerDesc,
      @NonNull AppCompatTextView tvSpeakerDeviceBottomTips,
      @NonNull AppCompatTextView tvSpeakerDeviceTips, @NonNull AppCompatTextView tvSpeakerError,
      @NonNull AppCompatTextView tvSpeakerOk, @NonNull TextView tvSpeakerTitle,
      @NonNull TextView tvTitle, @NonNull View vAnchor, @NonNull View vDeviceCheckBg) {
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
   * Returns the root the binding was built on. If inflate was called with attachToParent true,
   * this view is already a child of that parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and false. The root is created without a parent's layout params and
   * left unattached, so the caller must place getRoot() itself, for example through
   * setContentView.
   */
  @NonNull
  public static DeviceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root's layout params are generated for that
   * parent. Attachment is always deferred and done with addView here. This keeps root as the
   * layout's own top view: inflating with attach set to true would return the parent instead, and
   * bind needs the layout root.
   */
  @NonNull
  public static DeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_device_check, parent, false);
    // When attachToParent is true, parent must be non-null; addView on a null parent throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a required view is missing, the exception is
    // thrown while the root is already a child of the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree came from this layout, including one inflated elsewhere. The root
   * must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static DeviceCheckBinding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing one is reported by id.
    int id;
    // The labeled block lets each failed lookup leave with break. Success returns from inside the
    // block, so the code after it runs only when a view is missing. id is rewritten before every
    // lookup, so after a break it holds exactly the id that was not found.
    missingId: {
      // The lookup order fixes which error is reported. With both btn_retry and tv_title absent,
      // btn_quit is found, btn_retry fails and the message names btn_retry; tv_title is never
      // searched.
      id = ViewIds.btn_quit;
      // findChildViewById is generic in its return type, so the result is cast to Button on
      // assignment. A view of another class at this id throws ClassCastException here instead of
      // reaching the null branch.
      Button btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = ViewIds.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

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

      // The project widget classes are resolved the same way. If the layout declares a different
      // view class at this id, the cast on assignment fails rather than the null check.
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

      // main is not searched for, since it is the root itself; it is cast here, after every
      // earlier lookup has succeeded. A root of the wrong class therefore surfaces as
      // ClassCastException only when all views above exist; otherwise the missing-view exception
      // comes first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups continue after the root cast. A failure from here on still breaks to the shared
      // error path, and the references found so far are discarded.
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

      // A plain View target accepts any view class, so only absence can make this step fail.
      id = ViewIds.v_anchor;
      View vAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vAnchor == null) {
        break missingId;
      }

      // This is the last required view. Passing this check means every constructor argument is
      // non-null.
      id = ViewIds.v_device_check_bg;
      View vDeviceCheckBg = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceCheckBg == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument. It is the same object as
      // main, so the rootView and main fields end up holding one view.
      return new DeviceCheckBinding((ConstraintLayout) rootView, btnQuit, btnRetry,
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
          tvMicOk, tvMicTitle, tvNetCheckBottomTips, tvNetCheckPb, tvNetCheckResult,
          tvNetCheckTips, tvNetDesc, tvNetTitle, tvResultSubtitle, tvResultTitle, tvSpeakerDesc,
          tvSpeakerDeviceBottomTips, tvSpeakerDeviceTips, tvSpeakerError, tvSpeakerOk,
          tvSpeakerTitle, tvTitle, vAnchor, vDeviceCheckBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the layout id rather than a raw number. An id
    // unknown to these resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException. No partial binding escapes, because
    // the constructor was never called on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
