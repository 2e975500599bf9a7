/*
 * Cancels appointments over HTTP and reports the outcome through callbacks. An official-class
 * cancel posts one request and maps its success or failure onto ReserveListener. A free-talk
 * cancel first tries an unsubscribe; if the server answers with error code 3, a confirmation
 * dialog shows the server's message, and a second, definitive unsubscribe is sent only if the user
 * confirms. Both free-talk outcomes are delivered through the caller's TaskListener, and a
 * successful cancel also logs an event. Because the dialog path casts the context, callers must
 * pass an Activity there.
 */
package cn.obvalia.junior.appointment.operation;

import android.app.Activity;
import android.content.Context;

import cn.cydevex.ui.widget.AlertDialogView;
import cn.obvalia.junior.appointment.StringResourceIds;

import com.obvalia.data.EventReporter;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约取消操作
 */
public class AppointmentCancel {
  /**
   * JSON keys shared by the try request and the confirmed unsubscribe request, so both send the
   * same field names.
   */
  private static final String OWNER = "owner";
  private static final String STAMP = "stamp";
  private static final String OCCUPY = "occupy";
  private static final String CLOSE_TABLE = "closetable";
  private static final String REASON = "reason";

  /**
   * Callback for the official-class cancel: the response listener calls exactly one of these two
   * methods, and only when a listener was supplied.
   */
  public interface ReserveListener {
    void onReserveSuccess();

    void onReserveFailed(String tip);
  }

  /**
   * 取消公开课预约
   *
   * @param context  context
   * @param stamp    公开课stamp
   * @param roll     为false时提交roll=1，为true时提交roll=0
   * @param listener 取消预约监听器
   */
  public static void cancelOfficialClassAppointment(final Context context, long stamp,
                                                    boolean roll, final ReserveListener listener) {
    JSONObject pages = new JSONObject();
    // If a put throws, the exception is only printed, and the request is still built with the
    // fields added so far.
    try {
      pages.put("stamp", stamp);
      // The roll flag is inverted on the wire: roll=false sends 1 and roll=true sends 0.
      pages.put("roll", !roll ? 1 : 0);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // The request is tied to the lifecycle owner derived from the context, and its listener
    // receives the finished task.
    new HttpRequestBuilder("/ugc/curriculum/section/cancel/time")
        .addParams(pages)
        .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
        .setListener(task -> {
          if (task.m_result._succ) {
            // With a null listener, the result is dropped silently.
            if (null != listener) {
              listener.onReserveSuccess();
            }
          } else {
            if (null != listener) {
              listener.onReserveFailed(task.m_result.errMsg());
            }
          }
        }).build();
  }

  /**
   * 尝试取消预约时间片，错误码为3时弹窗确认后再取消
   *
   * @param context      context
   * @param ownerId      owner
   * @param timeId       时间stamp
   * @param studentId    occupy
   * @param reason       理由
   * @param closeTable   closetable
   * @param taskListener 监听器
   */
  public static void tryCancelFreeTalkAppointment(final Context context, final long ownerId,
                                                  final long timeId, final long studentId,
                                                  final String reason, final boolean closeTable,
                                                  final HttpTask.TaskListener taskListener) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(OWNER, ownerId);
      jsonObject.put(STAMP, timeId);
      jsonObject.put(OCCUPY, studentId);
      jsonObject.put(CLOSE_TABLE, closeTable);
      jsonObject.put(REASON, reason);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    new HttpRequestBuilder("/reserve/tryunsubscribe")
        .addParams(jsonObject)
        .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
        .setListener(task -> {
          if (task.m_result._succ) {
            // This event label differs from the one in the confirmed path, so reports can tell a
            // direct cancel from one that needed confirmation.
            EventReporter.reportEvent(context, "cancel_reserve", "6小时外成功取消预约");
            taskListener.onTaskFinish(task);
          } else if (task.m_result._errorCode == 3) {
            cancelFreeTalkAppointment(context, ownerId, timeId, studentId, task.m_result.errMsg()
                , closeTable, taskListener);
          } else {
            taskListener.onTaskFinish(task);
          }
        }).build();
  }

  /**
   * 弹窗确认后取消预约时间片
   */
  private static void cancelFreeTalkAppointment(final Context context, final long ownerId,
                                                final long timeId, final long studentId,
                                                final String reason, final boolean closeTable,
                                                final HttpTask.TaskListener taskListener) {
    // The dialog title comes from resources and the body is the server message. The cast means a
    // non-Activity context fails here.
    AlertDialogView.showDlg(
        context.getString(StringResourceIds.servicer_reverse_cancel_title),
        reason,
        (Activity) context,
        confirm -> {
          // If the user declines, nothing is sent and taskListener is never called, so the caller
          // gets no completion in that case.
          if (confirm) {
            new HttpRequestBuilder("/reserve/unsubscribe")
                .addParam(OWNER, ownerId)
                .addParam(STAMP, timeId)
                .addParam(OCCUPY, studentId)
                .addParam(CLOSE_TABLE, closeTable)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(task -> {
                  if (task.m_result._succ) {
                    EventReporter.reportEvent(context, "cancel_reserve", "6小时内成功取消预约");
                  }
                  // The listener is called on both success and failure; only success is also
                  // reported as an event.
                  taskListener.onTaskFinish(task);
                }).build();
          }

        }).setCancelTip(DeviceUtils.isLanguageChinese() ? "否" : "No")
        .setConfirmTip(DeviceUtils.isLanguageChinese() ? "是" : "Yes");
  }
}
