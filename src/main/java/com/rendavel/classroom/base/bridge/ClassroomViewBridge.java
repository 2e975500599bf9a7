/*
 * Lets H5 classroom pages drive native per-user views and sliders, and sends native touch events
 * back to the page. registerUserViewHandler installs handlers under the "classroom" module. Most
 * handlers read a uid and other fields from the request, forward them to UserViewCallback or
 * SliderCallback, and answer success, or failure when that callback field is null. Two handlers,
 * onUserViewEvent and onSliderClick, send no reply; they store the page's ResultCallback, which
 * onUserViewClicked, onUserViewEvent and onSliderClicked later reuse to push events.
 * unRegisterUserViewHandlers clears all four callback fields, so later H5 calls fail and native
 * events are dropped.
 */
package com.rendavel.classroom.base.bridge;

import cn.cydevex.web.IWebBridge;

import com.app.log.JsonMap;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.DeviceUtils;

import java.math.BigDecimal;

import lb.RoundBorderDrawable;
import lb.SliderInfo;

import org.json.JSONObject;

/**
 * 负责处理课中web端调用的接口
 *
 */
public class ClassroomViewBridge {
    /**
     * This is the same module name ClassroomActionBridge uses; the method names registered by the
     * two classes are all distinct.
     */
    public static final String MODULE = "classroom";

    /**
     * Request key for the visibility flag read by the four setShow handlers.
     */
    public static final String SHOW = "show";

    private UserViewCallback mUserViewCallback;
    /**
     * Set by the onUserViewEvent handler and null until the page subscribes; each new subscription
     * replaces the previous one.
     */
    private IWebBridge.ResultCallback mUserViewEventCallback;
    private SliderCallback mSliderCallback;
    /**
     * Set by the onSliderClick handler; a later subscription overwrites the earlier one.
     */
    private IWebBridge.ResultCallback mSliderClickCallback;

    private static volatile ClassroomViewBridge instance;

    public void setSliderCallback(SliderCallback sliderCallback) {
        this.mSliderCallback = sliderCallback;
    }

    public void setUserViewCallback(UserViewCallback callback) {
        this.mUserViewCallback = callback;
    }

    public static ClassroomViewBridge newInstance() {
        return new ClassroomViewBridge();
    }

    /**
     * Sends {"id": id} only if the page has subscribed through onSliderClick; otherwise the click
     * is silently dropped.
     */
    public void onSliderClicked(long id) {
        if (mSliderClickCallback != null) {
            JsonMap info = new JsonMap();
            info.set("id", id);
            mSliderClickCallback.success(info);
        }
    }

    /**
     * Sends a tap as {"uid": uid, "click": true} over the same stored channel that onUserViewEvent
     * uses for position updates.
     */
    public void onUserViewClicked(long uid) {
        if (mUserViewEventCallback != null) {
            // 被点击的uid
            JsonMap userViewInfo = new JsonMap();
            userViewInfo.set("uid", uid);
            userViewInfo.set("click", true);
            mUserViewEventCallback.success(userViewInfo);
        }
    }

    public void onUserViewEvent(long uid, float x, float y) {
        if (mUserViewEventCallback != null) {
            JsonMap userViewInfo = new JsonMap();
            try {
                userViewInfo.set("uid", uid);
                // x and y are treated as fractions and clamped into [0, 1] before rounding; for
                // example, x = 1.3 and y = -0.2 are sent as 1 and 0.
                if (x < 0) {
                    x = 0;
                }
                if (x > 1) {
                    x = 1;
                }
                if (y < 0) {
                    y = 0;
                }
                if (y > 1) {
                    y = 1;
                }
                JsonMap pos = new JsonMap();
                pos.set("x", getDoubleWithScale(x));
                pos.set("y", getDoubleWithScale(y));
                // The payload sent is {"uid": uid, "userViewPosition": {"x": x, "y": y}}.
                userViewInfo.set("userViewPosition", pos);
                mUserViewEventCallback.success(userViewInfo);
            } catch (Throwable throwable) {
                // Any error while building or sending the event is printed and swallowed, so
                // native callers never receive an exception.
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Rounds half-up to three decimals from the float's exact binary value; for example, 0.4567f
     * becomes 0.457 and 1f stays 1.0.
     */
    private double getDoubleWithScale(float value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void registerUserViewHandler(IWebBridge iWebBridge) {
        // With a null bridge nothing is registered.
        if (iWebBridge == null) {
            return;
        }
        // The four setShow handlers share one shape: they read uid and the SHOW flag and pass them
        // to the matching UserViewCallback method.
        iWebBridge.registerHandler(MODULE, "setShowPosterView",
                new IWebBridge.JsHandler() {
                    @Override
                    public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                        if (mUserViewCallback != null) {
                            long uid = data.getLong("uid");
                            boolean show = data.getBool(SHOW);
                            mUserViewCallback.setShowPostView(uid, show);
                            callback.success(null);
                        } else {
                            callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                        }
                        return true;
                    }
                });

        iWebBridge.registerHandler(MODULE, "setShowVideoView", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                if (mUserViewCallback != null) {
                    long uid = data.getLong("uid");
                    boolean show = data.getBool(SHOW);
                    mUserViewCallback.setShowVideoView(uid, show);
                    callback.success(null);
                } else {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        iWebBridge.registerHandler(MODULE, "setShowInfoView", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                if (mUserViewCallback != null) {
                    long uid = data.getLong("uid");
                    boolean show = data.getBool(SHOW);
                    mUserViewCallback.setShowInfoView(uid, show);
                    callback.success(null);
                } else {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        iWebBridge.registerHandler(MODULE, "setShowUserView", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                if (mUserViewCallback != null) {
                    long uid = data.getLong("uid");
                    boolean show = data.getBool(SHOW);
                    mUserViewCallback.setShowUserView(uid, show);

                    callback.success(null);
                } else {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        iWebBridge.registerHandler(MODULE, "setUserViewPosition", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                if (mUserViewCallback != null) {
                    long uid = data.getLong("uid");
                    double positionX = 0;
                    double positionY = 0;
                    // position is optional, and without it the view is moved to (0, 0). When it is
                    // present, x and y come from optDouble, which gives NaN for a key that is
                    // missing or not numeric.
                    JSONObject position = data.json().optJSONObject("position");
                    if (position != null) {
                        positionX = position.optDouble("x");
                        positionY = position.optDouble("y");
                    }
                    mUserViewCallback.setUserViewPosition(uid, positionX, positionY);
                    callback.success(null);
                } else {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        iWebBridge.registerHandler(MODULE, "onUserViewEvent", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                // Subscribes the page to user-view events. No reply is sent here; the callback is
                // kept for onUserViewClicked and onUserViewEvent.
                mUserViewEventCallback = callback;
                return true;
            }
        });

        iWebBridge.registerHandler(MODULE, "setEnableDragUserView", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                if (mUserViewCallback != null) {
                    long uid = data.getLong("uid");
                    boolean enable = data.getBool("enable");
                    mUserViewCallback.setEnableDragUserView(uid, enable);
                    callback.success(null);
                } else {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        // Reads the same keys as setEnableDragUserView but calls setUserViewDraggable instead.
        iWebBridge.registerHandler(MODULE, "enableUserViewDrag", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                if (mUserViewCallback != null) {
                    long uid = data.getLong("uid");
                    boolean enable = data.getBool("enable");
                    mUserViewCallback.setUserViewDraggable(uid, enable);
                    callback.success(null);
                } else {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        iWebBridge.registerHandler(MODULE, "setUserViewStyle", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                if (mUserViewCallback != null) {
                    long uid = data.getLong("uid");
                    // A style is built only when at least one of borderColor, borderWidth or
                    // cornerRadius is present; otherwise the handler succeeds without changing the
                    // view.
                    if (data.get("borderColor") != null || data.get("borderWidth") != null
                            || data.get("cornerRadius") != null) {
                        // The shift binds tighter than OR, so the top byte is forced to 0xFF and
                        // the color is always opaque; for example, the default 0x2C9EEC becomes
                        // 0xFF2C9EEC.
                        int color = 0xff << 24 | data.getInt("borderColor", 0x2C9EEC);//默认颜色
                        // A missing width falls back to 2dp and a missing radius to 9dp, both
                        // converted to pixels with the app context; supplied values are passed to
                        // the drawable unchanged.
                        int borderWidth = data.getInt("borderWidth",
                                DeviceUtils.dpToPx(2, AppContextHolder.getContext()));
                        int cornerRadius = data.getInt("cornerRadius",
                                DeviceUtils.dpToPx(9, AppContextHolder.getContext()));
                        RoundBorderDrawable drawable = new RoundBorderDrawable(color, borderWidth,
                                cornerRadius);
                        mUserViewCallback.setUserViewStyle(uid, drawable);
                        callback.success(null);
                    } else {
                        callback.success(null);
                    }
                } else {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        iWebBridge.registerHandler(MODULE, "setDragUserViewType", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                if (mUserViewCallback != null) {
                    // When absent, uid defaults to -1 and isSquare to false.
                    long activeUid = data.getLong("uid", -1);
                    boolean isSquare = data.getBool("isSquare", false);
                    mUserViewCallback.setDragUserViewType(activeUid, isSquare);
                    callback.success(null);
                } else {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        iWebBridge.registerHandler(MODULE, "setCartoon", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                if (mUserViewCallback != null) {
                    long activeUid = data.getLong("uid", -1);
                    String cartoon = data.getString("url");
                    // scale falls back to 0.3 when the key is absent or not numeric, and uid falls
                    // back to -1.
                    double scale = data.json().optDouble("scale", 0.3);
                    mUserViewCallback.setCartoonStyle(activeUid, cartoon, scale);
                    callback.success(null);
                } else {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        iWebBridge.registerHandler(MODULE, "setSlider", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                if (mSliderCallback != null) {

                    long id = data.getLong("id");
                    String url = data.getString("url");
                    // Here visible defaults to true, unlike setSliderVisible, which reads it with
                    // no default.
                    boolean state = data.getBool("visible", true);
                    SliderInfo sliderInfo = new SliderInfo(id);
                    JSONObject location = data.json().optJSONObject("location");
                    // When location is present, each missing entry becomes 0 through optInt;
                    // without location, SliderInfo keeps the values from its constructor.
                    if (location != null) {
                        sliderInfo.width = location.optInt("width");
                        sliderInfo.height = location.optInt("height");
                        sliderInfo.left = location.optInt("left");
                        sliderInfo.top = location.optInt("top");
                    }
                    sliderInfo.visible = state;
                    sliderInfo.url = url;

                    mSliderCallback.setSlider(id, sliderInfo);
                    callback.success(null);
                } else {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        iWebBridge.registerHandler(MODULE, "setSliderVisible", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                if (mSliderCallback != null) {
                    long id = data.getLong("id");
                    boolean state = data.getBool("visible");

                    mSliderCallback.setSliderVisible(id, state);
                    callback.success(null);
                } else {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        iWebBridge.registerHandler(MODULE, "onSliderClick", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                // Works like onUserViewEvent: it stores the page's callback for onSliderClicked
                // instead of replying.
                mSliderClickCallback = callback;
                return true;
            }
        });

        iWebBridge.registerHandler(MODULE, "setUserViewFrame", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                if (mUserViewCallback != null) {
                    // The whole request object, uid included, is passed as the frame for the
                    // callback to parse.
                    JSONObject frame = data.json();
                    long uid = data.getLong("uid");
                    mUserViewCallback.setUserViewFrame(uid, frame);
                    callback.success(null);
                } else {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });

        iWebBridge.registerHandler(MODULE, "destroyUserView", new IWebBridge.JsHandler() {
            @Override
            public boolean handle(JsonMap data, IWebBridge.ResultCallback callback) {
                // This is the only handler here that also rejects a null request map.
                if (mUserViewCallback != null && data != null) {
                    JSONObject rawData = data.json();
                    long uid = data.getLong("uid");
                    mUserViewCallback.destroyUserView(uid);
                    callback.success(null);
                } else {
                    callback.failure(new IWebBridge.BridgeError(MODULE, "callback invalid", -1));
                }
                return true;
            }
        });
    }

    /**
     * Drops both host callbacks and both page subscriptions. The handlers stay registered and now
     * fail, and native click and position events are no longer sent.
     */
    public void unRegisterUserViewHandlers() {
        mUserViewCallback = null;
        mUserViewEventCallback = null;
        mSliderCallback = null;
        mSliderClickCallback = null;
    }

    /**
     * Every method is keyed by the user id sent from H5. Handlers call these methods only after
     * confirming this callback is non-null.
     */
    public interface UserViewCallback {
        /**
         * H5 显示/隐藏静态图
         */
        void setShowPostView(long uid, boolean show);

        /**
         * H5 显示/隐藏视频数据
         */
        void setShowVideoView(long uid, boolean show);

        /**
         * H5 显示/隐藏UI相关的显示
         */
        void setShowInfoView(long uid, boolean show);

        /**
         * H5 显示／隐藏整个画面
         */
        void setShowUserView(long uid, boolean show);

        /**
         * H5 用户位置改变，客户端进行修改布局
         */
        void setUserViewPosition(long uid, double positionX, double positionY);

        /**
         * H5 设置视图的frame
         */
        void setUserViewFrame(long uid, JSONObject frame);

        /**
         * H5 设置是否可拖拽动画框
         */
        void setUserViewDraggable(long uid, boolean enable);

        /**
         * H5 设置动画框的样式
         */
        void setUserViewStyle(long activeUid, RoundBorderDrawable roundBorderDrawable);

        /**
         * H5设置动画框的类型，设置成true表示动画框是正方形。
         */
        void setDragUserViewType(long activeUid, boolean isSquare);

        /**
         * H5设置是否允许拖动操作。
         */
        void setEnableDragUserView(long uid, boolean enable);

        /**
         * cartoon is the request's url string, and scale has already been defaulted to 0.3 by the
         * handler when absent.
         */
        void setCartoonStyle(long activeUid, String cartoon, double scale);

        /**
         * Called from the destroyUserView handler only after both the callback and the request map
         * have been checked as non-null.
         */
        void destroyUserView(long uid);
    }

    /**
     * setSlider receives a fully populated SliderInfo, while setSliderVisible receives only the id
     * and the visibility flag.
     */
    public interface SliderCallback {
        void setSliderVisible(long id, boolean show);

        void setSlider(long id, SliderInfo sliderInfo);
    }
}
