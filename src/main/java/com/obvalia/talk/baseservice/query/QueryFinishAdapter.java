/*
 * Maps the no-argument callback onto queryFinish(boolean), always passing false, so this path
 * never reports success.
 */
package com.obvalia.talk.baseservice.query;

/**
 * query 完成适配器
 */
public abstract class QueryFinishAdapter implements QueryFinishListener {
  @Override
  public final void queryFinish() {
    queryFinish(false);
  }

  /**
   * 当前查询完成
   *
   * @param res 查询结果，true表示成功，false表示失败
   */
  public void queryFinish(boolean res) {
  };
}
