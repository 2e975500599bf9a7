/*
 * Feeds a grid with course categories, each cell showing an image and a name, and can cap the grid
 * at rows times columns cells. When the list is longer than that cap, the last visible cell
 * becomes a more tile that opens a page listing all categories; any other cell opens that
 * category's detail page. The cap and the overflow flag are fixed in the constructor, and
 * getCount, getView and the click handler all read them.
 */
package com.obvalia.course.category.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderFactory;
import app.router.PageRouter;

import com.app.log.JsonMap;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.DrawableRes;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.category.model.CourseCategory;
import com.obvalia.data.EventReporter;

import java.util.ArrayList;

/**
 * 课程模块，分类网格Adapter
 */
public class LessonCategoryAdapter extends BaseAdapter {

  /**
   * Default grid shape of 4 columns by 2 rows; this class only declares them, and callers pass
   * them to the four-argument constructor.
   */
  public final static int K_COLUMN_NUMBER_FOR_LESSON_CATEGORY_GRID_VIEW = 4;
  public final static int K_COLUMN_ROW_LIMIT_FOR_LESSON_CATEGORY_GRID_VIEW = 2;

  private final ArrayList<CourseCategory> mCategoryList;
  private final Context mContext;
  private final int mLimitCount;
  private final boolean bHasMore;

  public LessonCategoryAdapter(Context context, ArrayList<CourseCategory> categoryList) {
    // Zero rows and columns give a cap of 0, which turns overflow off so every category is shown.
    this(context, categoryList, 0, 0);
  }
  
  public LessonCategoryAdapter(Context context, ArrayList<CourseCategory> categoryList,
      int rowNumber,
      int columnNumber) {
    this.mContext = context;
    this.mCategoryList = categoryList;
    mLimitCount = columnNumber * rowNumber;
    // Overflow needs a positive cap and strictly more items than it: with 2 rows and 4 columns the
    // cap is 8, so 10 categories give true and exactly 8 give false.
    bHasMore = mLimitCount > 0 && mCategoryList != null && mCategoryList.size() > mLimitCount;
  }

  @Override public int getCount() {
    if (mCategoryList == null) {
      return 0;
    } else if (bHasMore) {
      // On overflow only the capped number of cells is shown, and the last of them is the more
      // tile.
      return mLimitCount;
    }
    return mCategoryList.size();
  }

  @Override public Object getItem(int position) {
    return mCategoryList.get(position);
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @SuppressLint("InflateParams") @Override public View getView(int position, View convertView,
      ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_lesson_category, null);
      holder.rootView = convertView.findViewById(CourseResourceIds.rootView);
      holder.pvAvatar = convertView.findViewById(CourseResourceIds.pvAvatar);
      holder.tvCategory = convertView.findViewById(CourseResourceIds.tvCategory);
      convertView.setTag(holder);
    }else {
      holder = (ViewHolder) convertView.getTag();
    }
    final CourseCategory item = (CourseCategory) getItem(position);
    // The more tile replaces the item at the last capped position, so with a cap of 8 the category
    // at index 7 is not drawn.
    if (position == mLimitCount - 1 && bHasMore) {
      holder.pvAvatar.setImageResource(DrawableRes.course_categroy_more);
      holder.tvCategory.setText(mContext.getString(StringIds.more));
    } else {
      String imgStr = item.getAvatarStr();
      ImageLoaderFactory.INSTANCE.getInstance()
          .displayImage(imgStr, holder.pvAvatar, DrawableRes.img_circle_place_holder);
      holder.tvCategory.setText(item.categoryName());
    }

    holder.rootView.setOnClickListener(view -> {
      if (position == mLimitCount - 1 && bHasMore) {
        // The all-categories page gets the id of every category in the list, including those
        // beyond the cap.
        ArrayList<Integer> ids = new ArrayList<>();
        for (CourseCategory category : mCategoryList) {
          ids.add(category.id());
        }
        EventReporter.reportEvent(mContext, "lesson_category_detail", "点击更多");
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("categories", ids);
        PageRouter.INSTANCE.openUrl(null, "/course/activity/category/all", jsonMap);
      }else {
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("Category", item.id());
        PageRouter.INSTANCE.openUrl(null, "/course/activity/category/detail", jsonMap);
      }
    });
    return convertView;
  }

  private static class ViewHolder {
    public ImageView pvAvatar;
    public TextView tvCategory;
    public View rootView;
  }
}
