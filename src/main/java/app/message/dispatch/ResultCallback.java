package app.message.dispatch;

import java.util.List;

/**
 * The List parameters are raw, so element types are unchecked. Some methods take an itemId and
 * others a positional index, so don't swap them.
 */
public interface ResultCallback {

    //添加
    void addItems(int index, List itemList);

    //删除
    void removeItem(int itemId);

    //移动
    void moveItem(int itemId, int index);

    //插入
    void insertItems(int index, List itemList);

    //替换
    void replaceItems(int itemId, List itemList);

    //清空
    void clearItems(int index, List itemList);

    //更新
    void updateItems(int itemId, List itemList);

    //刷新
    void refreshItems(int index, List itemList);

    //设置标题
    void setItemTitle(int itemId, String title);

    //设置状态
    void setItemState(int itemId, int state);

    //显示
    void showItems(int itemId, List itemList);

    //隐藏
    void hideItems(int itemId, List itemList);

    //选中
    void selectItems(int itemId, List itemList);

    //标签
    void setItemLabel(int itemId, String label);

}
