/*
 * Lists style resource ids for compat notification text appearances, notification action widgets
 * and CoordinatorLayout as static fields; the private constructor keeps the class from being
 * instantiated.
 */
package compat;

public final class CompatStyleIds {
  public static int TextAppearance_Compat_Notification = 2132017667;
  public static int TextAppearance_Compat_Notification_Info = 2132017668;
  public static int TextAppearance_Compat_Notification_Line2 = 2132017670;
  public static int TextAppearance_Compat_Notification_Time = 2132017673;
  public static int TextAppearance_Compat_Notification_Title = 2132017675;
  public static int Widget_Compat_NotificationActionContainer = 2132018045;
  public static int Widget_Compat_NotificationActionText = 2132018046;
  public static int Widget_Support_CoordinatorLayout = 2132018358;

  private CompatStyleIds() {
  }
}
