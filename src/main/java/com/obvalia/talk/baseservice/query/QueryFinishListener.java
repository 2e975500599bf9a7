package com.obvalia.talk.baseservice.query;

/**
 * query 完成监听器
 */
public interface QueryFinishListener {
  /**
   * 当前查询完成
   */
  void queryFinish();
}
