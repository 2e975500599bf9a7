package com.obvalia.talk.baseservice.query;

/**
 * 可查询的
 * <p>
 * 工具类查询成功后会主动更新，此类用于支持主动更新，这种机制通常提供给工具类内部使用
 */
public interface Queryable {
  /**
   * BaseListQuery sends both list updates and finish notices to this listener once it is set.
   */
  void setQueryFinishListener(QueryFinishListener listener);

  void startQuery();

  /**
   * 通知主动列表刷新
   */
  void notifyQueryListUpdate();

  /**
   * 通知主动 query 完成
   */
  void notifyQueryFinish();
}
