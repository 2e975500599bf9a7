/*
 * Sends the server requests for course trading: buying a course or a group-buy slot, querying and
 * applying for refunds, loading group-buy details, and listing a teacher's unfinished purchases.
 * Each method packs its arguments into a JSONObject and sends it through HttpRequestBuilder, bound
 * to a lifecycle owner. The result goes to a listener supplied by the caller. A purchase first
 * goes through a coupon dialog service found by an ARouter route. That dialog's confirm callback
 * leads to continueBuyCourse or continueGroupBuy, which delegate to the private request builders.
 * A purchase that fails with the recharge error code shows a top-up dialog instead of reaching the
 * listener.
 */
package com.obvalia.course.trade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.LongSparseArray;

import androidx.lifecycle.LifecycleOwner;

import cn.cydevex.ui.widget.AlertDialogView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.CourseClass;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.course.base.GroupBuyInfo;
import com.obvalia.course.ColorRes;
import com.obvalia.course.model.CourseParams;
import com.obvalia.course.StringIds;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseservice.service.CouponDialogService;
import com.obvalia.talk.profile.profile.ServicerProfile;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import coupon.CouponSelectCallback;

/**
 * Holds only static helpers and no state. The string constants are the JSON keys used both in
 * request bodies and when parsing responses.
 */
public class CourseTrade {
  private static final String COUPONS = "coupons";
  private static final String OK = "ok";
  private static final String INFO = "info";
  private static final String URL = "url";

  private static final String CLID = "clid";
  private static final String SID = "sid";
  private static final String KID = "kid";
  private static final String REFER = "refer";
  private static final String STYPE = "stype";
  private static final String CTYPE = "ctype";
  private static final String CHANNEL = "channel";

  private static final String PRICE = "price";
  private static final String PRICE_ID = "priceid";

  private static final String DURATION = "duration";
  private static final String CLASS_ID = "classid";
  private static final String GROUP_ID = "groupid";
  private static final String AMOUNT = "amount";
  private static final String COUPON = "coupon";
  private static final String EXT = "ext";
  private static final String ENT = "ent";
  /**
   * Server error code that makes both purchase handlers show a top-up dialog instead of passing
   * the failed task to the listener.
   */
  private static final int K_RESULT_CODE_NEED_RECHARGE = 4;

  private static final String TUID = "tuid";
  private static final String LESSON_ID = "lessonid";
  private static final String VERSION = "version";

  /**
   * 购买课程
   * @param context 环境
   * @param course  课程
   * @param channel 渠道
   * @param servicer  老师
   * @param courseClass  班级
   * @param listener  监听
   * @param rechargeListener  充值监听
   */
  public static void buyCourse(Activity context, CourseParams course,
                               Channel channel, ServicerProfile servicer, CourseClass courseClass,
                               HttpTask.TaskListener listener, final RechargeListener rechargeListener) {
    // A plain purchase delegates with isGroupBuy false. That selects the normal confirmation
    // prompt and lets doBuyCourse use the direct-buy price.
    buyCourse(context, course, channel, servicer, courseClass, false,  listener, rechargeListener);
  }

  public static void buyCourse(Activity context, CourseParams course,
                               Channel channel, ServicerProfile servicer, CourseClass courseClass, boolean isGroupBuy,
                               HttpTask.TaskListener listener, final RechargeListener rechargeListener) {
    // The prompt is resolved here, so context must be usable for string lookup even on the
    // free-trial path, which never shows it.
    String prompt = isGroupBuy ?  context.getString(StringIds.group_buy_course_confirm_prompt) : context.getString(StringIds.buy_course_confirm_prompt);
    // A free trial skips the coupon dialog and sends an empty coupon list, which doBuyCourse turns
    // into [0]. rechargeListener is never called on this path.
    if (course.getFreeTrial()) {
      doBuyCourse(context, course, channel, servicer, isGroupBuy, new JSONArray(), courseClass, listener);
      return;
    }

    // The dialog comes from another module through an ARouter route. navigation() can yield null,
    // and the else branch below handles that case.
    CouponDialogService service =
            (CouponDialogService) ARouter.getInstance().build("/pay/sercive/coupon/dialog").navigation();
    if (null != service) {
      // Passes the price, the teacher id (0 without a servicer), whether the extend price has a
      // nonzero period, the group-buy flag, and whether the course type is neither kOfficial nor
      // kOfficialClass.
      service.courseDialog(context, prompt,
                      course.getPrice(), servicer == null ? 0 : servicer.id(), course.getExtendPrice().getPeriod() != 0, isGroupBuy,
                      course.getCourseType() != CourseType.kOfficial && course.getCourseType() != CourseType.kOfficialClass,
                      new CouponSelectCallback() {
                        @Override
                        public void onDlgClicked(boolean confirm, JSONArray couponIDs) {
                          if (confirm) {
                            // Only a confirmed dialog sends the request, carrying the coupon ids
                            // chosen in the dialog.
                            continueBuyCourse(context, course, channel, servicer, isGroupBuy, couponIDs, courseClass,
                                    listener);
                          } else {
                            // Declining only reports an analytics event, and the purchase listener
                            // gets no callback.
                            EventReporter.reportEvent(context, "lesson_detail", "确认购买情况下取消按钮点击");
                          }
                        }

                        @Override
                        public void onCancelRecharge() {
                          // Recharge events from the dialog are just relayed. With a null
                          // rechargeListener they are dropped.
                          if (null != rechargeListener) {
                            rechargeListener.onCancelRecharge();
                          }
                        }

                        @Override
                        public void onRecharge(double amount) {
                          if (null != rechargeListener) {
                            rechargeListener.onRecharge(amount);
                          }
                        }
                      });
    } else {
      // Without the coupon service the purchase is sent at once, with no confirmation and no
      // coupons.
      doBuyCourse(context, course, channel, servicer, isGroupBuy, new JSONArray(), courseClass, listener);
    }
  }

  /**
   * Package-level entry used by the dialog callback. It passes everything straight to doBuyCourse.
   */
  static void continueBuyCourse(Context context, CourseParams course,
                                Channel channel, ServicerProfile servicer, boolean isGroupBuy, JSONArray couponIDs,
                                CourseClass courseClass,
                                HttpTask.TaskListener listener) {
    doBuyCourse(context, course, channel, servicer, isGroupBuy, couponIDs, courseClass, listener);
  }

  /**
   * Builds the purchase body and posts it. listener is called without a null check, so callers
   * must pass one.
   */
  private static void doBuyCourse(Context context, CourseParams course,
                                  Channel channel, ServicerProfile servicer, boolean isGroupBuy, JSONArray couponIds,
                                  CourseClass courseClass, final HttpTask.TaskListener listener) {
    final String skUrl = "/ugc/curriculum/buy";
    EventReporter.reportEvent(context, "lesson_detail", "确认购买课程（确认后才算）");
    final Context ctx = context;
    JSONObject info = new JSONObject();
    try {
      info.put(KID, course.getCourseId());
      info.put(REFER, course.getReferId());
      // stype is 1 for a free trial and 0 otherwise.
      info.put(STYPE, course.getFreeTrial() ? 1 : 0);
      info.put(CTYPE, course.getCourseType().value());
      info.put(CHANNEL, channel.value());
      // Only one of directprice and price is sent. For example, a non-group buy with a direct-buy
      // price of 30 sends "directprice":30. A group buy, or a direct-buy price of 0, sends the
      // extend price under "price".
      if (!isGroupBuy && course.getExtendPrice().getDirectBuyPrice() > 0) {
        info.put("directprice", course.getExtendPrice().getDirectBuyPrice());
      } else {
        info.put(PRICE, course.getExtendPrice().getPrice());
      }
      info.put(DURATION, course.getExtendPrice().getDurationSeconds());
      // A zero extend-price id falls back to the index. For example, id 0 with index 2 sends
      // priceid 2, while id 57 sends 57.
      info.put(PRICE_ID, course.getExtendPrice().getId() == 0 ? course.getExtendPriceIndex() : course.getExtendPrice().getId());
      // An empty selection is sent as [0], so the coupons array is never empty. This writes into
      // the caller's JSONArray.
      if (couponIds.length() == 0) {
        couponIds.put(0);
      }
      info.put(COUPONS, couponIds);
      // Level, teacher and class are optional and added only when present.
      if (course.getLevel() != null) {
        info.put(CLID, course.getLevel().levelId());
      }
      if (null != servicer) {
        info.put(TUID, servicer.id());
      }
      if (courseClass != null) {
        info.put(CLASS_ID, courseClass.getCourseClassId());
      }
    } catch (JSONException e) {
      // On a JSONException the request is still sent, with whatever keys were added before the
      // failure.
      e.printStackTrace();
    }

    new HttpRequestBuilder(skUrl)
            .addParams(info)
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
            .setListener(task -> {
              if (task.m_result._succ) {
                listener.onTaskFinish(task);
              } else {
                // Insufficient-balance failures are consumed here. The listener is not told, and
                // the user is offered a top-up instead.
                if (task.m_result._errorCode == K_RESULT_CODE_NEED_RECHARGE) {

                  final String msg = task.m_result.errMsg();
                  // The cast needs ctx to be an Activity, which the public buyCourse overloads
                  // guarantee.
                  AlertDialogView.showDlg(msg, (Activity) ctx, cancel -> {
                    if (cancel) {
                      // When the dialog reports true, the recharge screen opens with CLEAR_TOP and
                      // NEW_TASK.
                      ARouter.getInstance().build("/pay/recharge/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                      |Intent.FLAG_ACTIVITY_NEW_TASK ).navigation();
                    }
                  }).setConfirmTip(ctx.getString(StringIds.top_up)).setConfirmTipTextColor(ColorRes.main_green);
                } else {
                  // Any other failure goes to the listener, which must check the result itself.
                  listener.onTaskFinish(task);
                }
              }
            })
            .build();
  }


  /**
   * Receives the recharge callbacks that the coupon dialog raises during a purchase.
   */
  public interface RechargeListener {
    /**
     * 取消充值
     */
    void onCancelRecharge();

    /**
     * 充值
     * @param amount  充值金额
     */
    void onRecharge(double amount);
  }

  /**
   * Both callbacks share one name. The int, int, String overload means success, and the String
   * overload carries the error message.
   */
  public interface RefundAmountListener {
    /**
     * 订单可退金额
     * @param refundAmount  可退金额
     * @param couponAmount  优惠券数量
     * @param reason  原因
     */
    void onRefundAmount(int refundAmount, int couponAmount, String reason);

    /**
     * 获取退款可用金额失败
     * @param error  错误描述
     */
    void onRefundAmount(String error);
  }

  /**
   * Asks how much of order sid can be refunded. A null listener is allowed and simply ignores the
   * result.
   */
  public static void refundAmount(LifecycleOwner lifecycleOwner, long sid, final RefundAmountListener listener) {
    final String skUrl = "/ugc/curriculum/refund/amount/query";
    JSONObject info = new JSONObject();
    try {
      info.put(SID, sid);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    new HttpRequestBuilder(skUrl)
            .addParams(info)
            .setLifeCycleOwner(lifecycleOwner)
            .setListener(task -> {
              if (task.m_result._succ) {
                if (null != listener) {
                  // Amount and coupon come from ent. optInt gives 0 when a key is missing or not
                  // numeric.
                  JSONObject refundEnt = task.m_result._data.optJSONObject(ENT);
                  JSONObject refundExt = task.m_result._data.optJSONObject(EXT);
                  listener.onRefundAmount(refundEnt.optInt(AMOUNT),
                          refundEnt.optInt(COUPON),
                          refundExt == null ? "" : refundExt.optString("autoreason"));
                }
              } else {
                if (null != listener) {
                  listener.onRefundAmount(task.m_result.errMsg());
                }
              }
            })
            .build();
  }





  /**
   * Result of refundLesson. Success carries the refunded amount and coupon count from the
   * response's ent.
   */
  public interface RefundLessonListener {
    /**
     * 课程退款失败
     * @param error  原因
     */
    void onRefundFailed(String error);

    /**
     * 课程退款成功
     * @param refundAmount  退款金额
     * @param couponAmount  优惠券数量
     */
    void onRefundSuccess(int refundAmount, int couponAmount);
  }

  /**
   * 课程退款
   * @param lifecycleOwner  http生命周期管理器
   * @param sid  订单id
   * @param reason  退款原因
   * @param listener  监听
   */
  public static void refundLesson(LifecycleOwner lifecycleOwner, long sid, String reason, final RefundLessonListener listener) {
    // Applies for a refund of order sid with the given reason. The body always carries version 1.
    final String skUrl = "/ugc/curriculum/applyrefund";
    JSONObject info = new JSONObject();
    try {
      info.put(SID, sid);
      info.put("reason", reason);
      info.put(VERSION, 1);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    new HttpRequestBuilder(skUrl)
            .addParams(info)
            .setLifeCycleOwner(lifecycleOwner)
            .setListener(task -> {
              if (task.m_result._succ) {
                if (null != listener) {
                  JSONObject refundEnt = task.m_result._data.optJSONObject(ENT);
                  // Both values default to 0 when the response lacks them.
                  listener.onRefundSuccess(refundEnt.optInt(AMOUNT), refundEnt.optInt(COUPON));
                }
              } else {
                if (null != listener) {
                  listener.onRefundFailed(task.m_result.errMsg());
                }
              }
            })
            .build();
  }

  /**
   * Shared by getGroupBuyInfo and getRecommendGroupBuyInfo.
   */
  public interface GroupBuyInfoListener {
    /**
     * 获取拼团信息成功
     * @param groupBuyInfo  拼团信息
     */
    void onGetGroupBuyInfo(GroupBuyInfo groupBuyInfo);

    /**
     * 获取拼团信息失败
     * @param error 失败错误
     */
    void onGetGroupBuyInfoFailed(String error);
  }

  /**
   * 获取拼团信息
   * @param lifecycleOwner  http生命周期管理器
   * @param groupId  团id
   * @param listener  获取拼团信息监听
   */
  public static void getGroupBuyInfo(LifecycleOwner lifecycleOwner, long groupId, final GroupBuyInfoListener listener) {
    // Loads one group by id and parses it into a GroupBuyInfo.
    final String skUrl = "/ugc/curriculum/group/info";
    JSONObject info = new JSONObject();
    try {
      info.put(GROUP_ID, groupId);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    new HttpRequestBuilder(skUrl)
            .addParams(info)
            .setLifeCycleOwner(lifecycleOwner)
            .setListener(task -> {
              if (task.m_result._succ) {
                JSONObject ent = task.m_result._data.optJSONObject(ENT);
                // A success with no ent object produces no callback at all, neither success nor
                // failure.
                if (null != ent) {
                  // The group may be nested under "info" or sit directly in ent. Both shapes are
                  // accepted.
                  if (ent.has(INFO)) {
                    ent = ent.optJSONObject(INFO);
                  }
                  if (null != listener) {
                    listener.onGetGroupBuyInfo(new GroupBuyInfo().parse(ent));
                  }
                }
              } else {
                if (null != listener) {
                  listener.onGetGroupBuyInfoFailed(task.m_result.errMsg());
                }
              }
            })
            .build();
  }

  /**
   * Asks for a group to recommend for a course and class. Unlike getGroupBuyInfo, the listener is
   * called on success even when ent or its "info" is missing, so parse may receive null.
   */
  public static void getRecommendGroupBuyInfo(LifecycleOwner lifecycleOwner, long courseId,
                                              long classId, final GroupBuyInfoListener listener) {
    String url = "/ugc/curriculum/group/class/group/get";
    JSONObject uriParams = new JSONObject();
    try {
      uriParams.put(KID, courseId);
      uriParams.put(CLASS_ID, classId);
    } catch (JSONException e) {
    }
    new HttpRequestBuilder(url)
            .addParams(uriParams)
            .setLifeCycleOwner(lifecycleOwner)
            .setListener(task -> {
              HttpEngine.Result result = task.m_result;
              if (result._succ) {
                JSONObject ent = result._data.optJSONObject(ENT);
                JSONObject structEnt = ent != null ? ent.optJSONObject(INFO) : null;
                if (listener != null) {
                  listener.onGetGroupBuyInfo(new GroupBuyInfo().parse(structEnt));
                }
              } else {
                if (listener != null) {
                  listener.onGetGroupBuyInfoFailed(task.m_result.errMsg());
                }
              }
            })
            .build();
  }

  /**
   * Result of getActivePurchasedCourse. courseDuration is filled from the "price" field of the
   * response's ent.
   */
  public interface PurchaseListListener {
    /**
     * 成功
     * @param purchaseList  购买列表
     * @param courseDuration 返回的 price 值
     */
    void onSuccess(ArrayList<CoursePurchase> purchaseList, long courseDuration);

    /**
     * 失败
     * @param error 错误原因
     */
    void onFailed(String error);
  }

  /**
   * 获取未完成的购买列表
   * @param context 环境
   * @param servicerId 老师id
   * @param listener 监听
   */
  public static void getActivePurchasedCourse(Context context, long servicerId, final PurchaseListListener listener) {
    // Requests only the first page, at most 5 unfinished purchases, for the given teacher.
    String url = "/ugc/curriculum/unfinishlist";
    JSONObject uriParams = new JSONObject();
    try {
      uriParams.put("teacher", servicerId);
      uriParams.put("limit", 5);
      uriParams.put("offset", 0);
    } catch (JSONException e) {
    }

    new HttpRequestBuilder(url)
            .addParams(uriParams)
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
            .setListener(task -> {
              HttpEngine.Result result = task.m_result;
              if (result._succ) {
                ArrayList<CoursePurchase> purchases = new ArrayList<>();
                JSONObject structEnt = task.m_result._data.optJSONObject(ENT);
                JSONObject ext = task.m_result._data.optJSONObject(EXT);
                // Lookup tables keyed by id. They let each purchase item be joined with its seller
                // and its course from ext.
                LongSparseArray<Course> courseList = new LongSparseArray<>();
                LongSparseArray<MemberInfo> memberList = new LongSparseArray<>();
                JSONArray unStructCourses = null;
                if (ext != null) {
                  unStructCourses = ext.optJSONArray("users");
                }
                if(unStructCourses != null && unStructCourses.length() > 0) {
                  for (int i = 0; i < unStructCourses.length(); i++) {
                    MemberInfo member = new MemberInfo().parse(unStructCourses.optJSONObject(i));
                    // If two members share an id, the later one replaces the earlier.
                    memberList.put(member.id(), member);
                  }
                }
                if (ext != null) {
                  unStructCourses = ext.optJSONArray("curriculums");
                }
                if(unStructCourses != null && unStructCourses.length() > 0) {
                  for (int i = 0; i < unStructCourses.length(); i++) {
                    Course course = new Course().parse(unStructCourses.optJSONObject(i));
                    courseList.put(course.getId(), course);
                  }
                }
                // Reset so that, when ent is absent, the curriculums array left from above is not
                // read as purchase items.
                unStructCourses = null;
                if (structEnt != null) {
                  unStructCourses = structEnt.optJSONArray("items");
                }
                if (unStructCourses != null && unStructCourses.length() > 0) {
                  for (int i = 0; i < unStructCourses.length(); i++) {
                    CoursePurchase coursePurchase = new CoursePurchase().parse(unStructCourses.optJSONObject(i));
                    // A seller or course id missing from the tables yields null, since
                    // LongSparseArray.get returns null for absent keys.
                    coursePurchase.setMemberInfo(memberList.get(coursePurchase.getSeller()));
                    coursePurchase.setCourse(courseList.get(coursePurchase.getCourseId()));
                    purchases.add(coursePurchase);
                  }
                }
                if(listener != null) {
                  // Reports 0 when ent is absent. An empty list is still delivered as a success.
                  listener.onSuccess(purchases, structEnt != null ? structEnt.optInt("price") : 0);
                }
              } else {
                if (listener != null) {
                  listener.onFailed(task.m_result.errMsg());
                }
              }
            })
            .build();
  }

  /**
   * 购买拼团课程
   * @param context 环境
   * @param groupId 团id，新建则为0，参团不为0
   * @param courseID 课程id
   * @param price 课程价格
   * @param servicer 老师
   * @param extendPriceId 优惠套餐id
   * @param period 周期时间
   * @param extendPriceIndex 优惠套餐索引
   * @param classId 班级id
   * @param listener 监听
   * @param rechargeListener 充值监听
   */
  public static void groupBuyCourse(Activity context, long groupId, long courseID, float price, ServicerProfile servicer, long extendPriceId, int period,
                                    int extendPriceIndex,long classId,
                               HttpTask.TaskListener listener, final RechargeListener rechargeListener) {
    // Group buys here use the normal purchase prompt, not the group-buy prompt that buyCourse
    // chooses.
    String prompt = context.getString(StringIds.buy_course_confirm_prompt);
    CouponDialogService service =
            (CouponDialogService) ARouter.getInstance().build("/pay/sercive/coupon/dialog").navigation();
    if (null != service) {
      // The two true values are the group-buy flag and the argument that buyCourse fills from its
      // course-type check.
      service.courseDialog(context, prompt,
              price, servicer == null ? 0 : servicer.id(), period != 0, true, true,
              new CouponSelectCallback() {
                @Override
                public void onDlgClicked(boolean confirm, JSONArray couponIDs) {
                  // A declined dialog does nothing here, with no analytics event and no listener
                  // callback.
                  if (confirm) {
                    continueGroupBuy(context, groupId, courseID, extendPriceId, extendPriceIndex, classId, couponIDs,
                            listener);
                  }
                }

                @Override
                public void onCancelRecharge() {
                  if (null != rechargeListener) {
                    rechargeListener.onCancelRecharge();
                  }
                }

                @Override
                public void onRecharge(double amount) {
                  if (null != rechargeListener) {
                    rechargeListener.onRecharge(amount);
                  }
                }
              });
    } else {
      // Without the coupon service the group buy is sent at once, with an empty coupon list.
      doGroupBuy(context, groupId, courseID, extendPriceId, extendPriceIndex, classId, new JSONArray(), listener);
    }
  }

  /**
   * Package-level entry used by the dialog callback. It passes everything straight to doGroupBuy.
   */
  static void continueGroupBuy(Context context, long groupId, long courseID, long extendPriceId, int extendPriceIndex, long classId,
                               JSONArray couponIDs,
                               HttpTask.TaskListener listener) {
    doGroupBuy(context, groupId, courseID, extendPriceId, extendPriceIndex, classId, couponIDs, listener);
  }

  /**
   * Chooses between creating a group and joining one, then posts the request with the same
   * recharge handling as doBuyCourse.
   */
  private static void doGroupBuy(Context context, long groupId, long courseID, long extendPriceId, int extendPriceIndex,long classId,
                                  JSONArray couponIDs, final HttpTask.TaskListener listener) {
    String skUrl = "";
    final Context ctx = context;
    JSONObject info = new JSONObject();
    try {
      // groupId 0 creates a new group for the course. Any other value joins that group, sending
      // only the group id and coupons, so the course, price and class arguments are not used.
      if (groupId == 0) {
        skUrl = "/ugc/curriculum/group/buy/create";
        info.put(KID, courseID);
        // Same fallback as buyCourse: extendPriceId 0 with index 1 sends priceid 1.
        info.put(PRICE_ID, extendPriceId == 0 ? extendPriceIndex : extendPriceId);
        // The class id is sent only when positive, so 0 leaves the group without a class.
        if (classId > 0) {
          info.put(CLASS_ID, classId);
        }
      } else {
        skUrl = "/ugc/curriculum/group/buy/add";
        info.put(GROUP_ID, groupId);
      }
      // An empty selection becomes [0], written into the caller's array.
      if (couponIDs.length() == 0) {
        couponIDs.put(0);
      }
      info.put(COUPONS, couponIDs);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    new HttpRequestBuilder(skUrl)
            .addParams(info)
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
            .setListener(task -> {
              if (task.m_result._succ) {
                listener.onTaskFinish(task);
              } else {
                // Error code 4 opens the top-up dialog and withholds the listener callback. ctx
                // must be an Activity for the cast.
                if (task.m_result._errorCode == K_RESULT_CODE_NEED_RECHARGE) {
                  final String msg = task.m_result.errMsg();
                  AlertDialogView.showDlg(msg, (Activity) ctx, cancel -> {
                    if (cancel) {
                      ARouter.getInstance().build("/pay/recharge/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                              |Intent.FLAG_ACTIVITY_NEW_TASK ).navigation();
                    }
                  })
                          .setConfirmTip(ctx.getString(StringIds.top_up)).setConfirmTipTextColor(ColorRes.main_green);
                } else {
                  // Any other failure is forwarded to the listener unchanged.
                  listener.onTaskFinish(task);
                }
              }
            })
            .build();
  }
}
