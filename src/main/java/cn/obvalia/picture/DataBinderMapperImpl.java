package cn.obvalia.picture;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.picture.databinding.ActivitySelectPicturesBindingImpl;
import cn.obvalia.picture.databinding.ActivityShowBigPictureBindingImpl;
import cn.obvalia.picture.databinding.FragmentSelectPicturesBindingImpl;
import cn.obvalia.picture.databinding.PictureSelectBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's four binding layouts (by id and root tag) to their binding classes and lists
 * the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSELECTPICTURES = 1;

  private static final int LAYOUT_ACTIVITYSHOWBIGPICTURE = 2;

  private static final int LAYOUT_FRAGMENTSELECTPICTURES = 3;

  private static final int LAYOUT_FRAGMENTSHOWBIGPICTURE = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_pictures, LAYOUT_ACTIVITYSELECTPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_big_picture, LAYOUT_ACTIVITYSHOWBIGPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_pictures, LAYOUT_FRAGMENTSELECTPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_big_picture, LAYOUT_FRAGMENTSHOWBIGPICTURE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSELECTPICTURES: {
          if("layout/activity_select_pictures_0".equals(tag)) {
            return new ActivitySelectPicturesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_pictures is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWBIGPICTURE: {
          if("layout/activity_show_big_picture_0".equals(tag)) {
            return new ActivityShowBigPictureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_big_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPICTURES: {
          if("layout/fragment_select_pictures_0".equals(tag)) {
            return new FragmentSelectPicturesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_pictures is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWBIGPICTURE: {
          if("layout/fragment_show_big_picture_0".equals(tag)) {
            return new PictureSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_big_picture is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvalia.compose.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baselogic.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseservice.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseui.DataBinderMapperImpl());
    result.add(new com.obvalia.task_cache.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_select_pictures_0", R.layout.activity_select_pictures);
      sKeys.put("layout/activity_show_big_picture_0", R.layout.activity_show_big_picture);
      sKeys.put("layout/fragment_select_pictures_0", R.layout.fragment_select_pictures);
      sKeys.put("layout/fragment_show_big_picture_0", R.layout.fragment_show_big_picture);
    }
  }
}
