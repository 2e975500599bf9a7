package cn.obvalia.talk.module.classroom.classroom.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the online_class_room_user_view layout (ClassRoomUserView2 inflates it through
 * DataBindingUtil). Each view field is assigned once in the constructor.
 */
public abstract class ClassRoomUserViewBinding extends ViewDataBinding {
  public final ImageView cartoon;

  public final ImageView imvAudioClose;

  public final ImageView imvChangeLevel;

  public final ImageView imvLoading;

  public final ImageView imvMicSwitch;

  public final ImageView imvOperateClose;

  public final ImageView imvPaintClose;

  public final ImageView imvStar;

  public final ViewGroup infoContainer;

  public final ImageView ivNetworkStatus;

  public final ImageView ivRotateCamera;

  public final TextView tvAutoOpenMsg;

  public final TextView tvCenterTip;

  public final TextView tvCountDown;

  public final TextView tvNetworkStatus;

  public final TextView tvNorneRio;

  public final TextView tvStarCount;

  public final TextView tvUserName;

  public final ViewGroup vgStar;

  public final View viewChangeLevelMagnify;

  public final View vOfflineMask;

  protected ClassRoomUserViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cartoon,
      ImageView imvAudioClose,
      ImageView imvChangeLevel,
      ImageView imvLoading,
      ImageView imvMicSwitch,
      ImageView imvOperateClose,
      ImageView imvPaintClose,
      ImageView imvStar,
      ViewGroup infoContainer,
      ImageView ivNetworkStatus,
      ImageView ivRotateCamera,
      TextView tvAutoOpenMsg,
      TextView tvCenterTip,
      TextView tvCountDown,
      TextView tvNetworkStatus,
      TextView tvNorneRio,
      TextView tvStarCount,
      TextView tvUserName,
      ViewGroup vgStar,
      View viewChangeLevelMagnify,
      View vOfflineMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartoon = cartoon;
    this.imvAudioClose = imvAudioClose;
    this.imvChangeLevel = imvChangeLevel;
    this.imvLoading = imvLoading;
    this.imvMicSwitch = imvMicSwitch;
    this.imvOperateClose = imvOperateClose;
    this.imvPaintClose = imvPaintClose;
    this.imvStar = imvStar;
    this.infoContainer = infoContainer;
    this.ivNetworkStatus = ivNetworkStatus;
    this.ivRotateCamera = ivRotateCamera;
    this.tvAutoOpenMsg = tvAutoOpenMsg;
    this.tvCenterTip = tvCenterTip;
    this.tvCountDown = tvCountDown;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvNorneRio = tvNorneRio;
    this.tvStarCount = tvStarCount;
    this.tvUserName = tvUserName;
    this.vgStar = vgStar;
    this.viewChangeLevelMagnify = viewChangeLevelMagnify;
    this.vOfflineMask = vOfflineMask;
  }
}
