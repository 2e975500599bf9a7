/*
 * Maps Android layout resource ids and root-view tags to data-binding classes for twelve layouts
 * of the moments module. A layout id from R.layout is first turned into a small local id (1 to 12)
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that local id, checks the root
 * view's tag against the one string expected for that layout, and builds the matching binding.
 * getLayoutId runs the reverse path from tag to R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids. All lookup tables are static and filled once in
 * static initialisers, so they are shared by every instance.
 */
package cn.obvalia.moments;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.moments.databinding.CustomerProfileDetailFragmentBindingImpl;
import cn.obvalia.moments.databinding.FragmentCommentForHeaderBindingImpl;
import cn.obvalia.moments.databinding.CustomerProfileActivityBinding2;
import cn.obvalia.moments.databinding.CustomerProfileFragmentScrollBinding;
import cn.obvalia.moments.databinding.MomentsFragmentRootBinding;
import cn.obvalia.moments.databinding.TopicMomentsFragmentRootBinding;
import cn.obvalia.moments.databinding.AllMomentsHeaderBindingImpl;
import cn.obvalia.moments.databinding.GrowupMomentsHeaderBindingImpl;
import cn.obvalia.moments.databinding.PodcastFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the data-binding library's mapper contract for this module; collectDependencies
 * returns the mappers of the other modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is kept to
   * mean "not a layout of this module"; a new constant must stay positive and distinct from the
   * others.
   */
  private static final int LAYOUT_MOMENTSACTIVITYCUSTOMERPROFILE = 1;

  private static final int LAYOUT_MOMENTSACTIVITYMOMENTS = 2;

  private static final int LAYOUT_MOMENTSACTIVITYTOPICMONMENTS = 3;

  private static final int LAYOUT_MOMENTSCUSTOMERPROFILEDETAILFRAGMENT = 4;

  private static final int LAYOUT_MOMENTSFRAGMENTCOMMENTFORHEADER = 5;

  private static final int LAYOUT_MOMENTSFRAGMENTCUSTOMERINFO = 6;

  private static final int LAYOUT_MOMENTSFRAGMENTCUSTOMERPROFILE = 7;

  private static final int LAYOUT_MOMENTSFRAGMENTMOMENTS = 8;

  private static final int LAYOUT_MOMENTSFRAGMENTTOPICMONMENTS = 9;

  private static final int LAYOUT_MOMENTSVIEWHEADERALLMOMENTS = 10;

  private static final int LAYOUT_MOMENTSVIEWHEADERGROWUPMOMENTS = 11;

  private static final int LAYOUT_MOMENTSVIEWPODCASTFRAGMENT = 12;

  /**
   * Keys are R.layout ids and values are the local ids above; the initial capacity of 12 matches
   * the twelve entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Adding a layout takes three matching edits: an entry here, a case in getDataBinder, and a
    // tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.moments.R.layout.moments_activity_customer_profile, LAYOUT_MOMENTSACTIVITYCUSTOMERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.moments.R.layout.moments_activity_moments, LAYOUT_MOMENTSACTIVITYMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.moments.R.layout.moments_activity_topic_monments, LAYOUT_MOMENTSACTIVITYTOPICMONMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.moments.R.layout.moments_customer_profile_detail_fragment, LAYOUT_MOMENTSCUSTOMERPROFILEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.moments.R.layout.moments_fragment_comment_for_header, LAYOUT_MOMENTSFRAGMENTCOMMENTFORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.moments.R.layout.moments_fragment_customer_info, LAYOUT_MOMENTSFRAGMENTCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.moments.R.layout.moments_fragment_customer_profile, LAYOUT_MOMENTSFRAGMENTCUSTOMERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.moments.R.layout.moments_fragment_moments, LAYOUT_MOMENTSFRAGMENTMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.moments.R.layout.moments_fragment_topic_monments, LAYOUT_MOMENTSFRAGMENTTOPICMONMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.moments.R.layout.moments_view_header_all_moments, LAYOUT_MOMENTSVIEWHEADERALLMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.moments.R.layout.moments_view_header_growup_moments, LAYOUT_MOMENTSVIEWHEADERGROWUPMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.moments.R.layout.moments_view_podcast_fragment, LAYOUT_MOMENTSVIEWPODCASTFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
      android.view.View view, int layoutId) {
    // For a layout id that is not a key here, get returns 0, the branch below is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view of an unknown layout returns
      // null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default case; every value the lookup can hold (1 to 12) has its own
      // case, and each case either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_MOMENTSACTIVITYCUSTOMERPROFILE: {
          // The tag must equal this exact string; because equals is called on the string literal,
          // a tag of another type fails the test, and the exception message shows the tag's string
          // form.
          if ("layout/moments_activity_customer_profile_0".equals(tag)) {
            return new cn.obvalia.moments.databinding.CustomerProfileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moments_activity_customer_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_MOMENTSACTIVITYMOMENTS: {
          if ("layout/moments_activity_moments_0".equals(tag)) {
            return new cn.obvalia.moments.databinding.MomentsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moments_activity_moments is invalid. Received: " + tag);
        }
        case  LAYOUT_MOMENTSACTIVITYTOPICMONMENTS: {
          if ("layout/moments_activity_topic_monments_0".equals(tag)) {
            return new cn.obvalia.moments.databinding.TopicMonmentsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moments_activity_topic_monments is invalid. Received: " + tag);
        }
        case  LAYOUT_MOMENTSCUSTOMERPROFILEDETAILFRAGMENT: {
          if ("layout/moments_customer_profile_detail_fragment_0".equals(tag)) {
            return new CustomerProfileDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moments_customer_profile_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MOMENTSFRAGMENTCOMMENTFORHEADER: {
          if ("layout/moments_fragment_comment_for_header_0".equals(tag)) {
            return new FragmentCommentForHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moments_fragment_comment_for_header is invalid. Received: " + tag);
        }
        // Binding class names do not always follow layout names, so go by the pairing as written:
        // moments_fragment_customer_info builds CustomerProfileActivityBinding2.
        case  LAYOUT_MOMENTSFRAGMENTCUSTOMERINFO: {
          if ("layout/moments_fragment_customer_info_0".equals(tag)) {
            return new CustomerProfileActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for moments_fragment_customer_info is invalid. Received: " + tag);
        }
        // Likewise moments_fragment_customer_profile builds CustomerProfileFragmentScrollBinding,
        // whose constructor takes the same component and view as the others.
        case  LAYOUT_MOMENTSFRAGMENTCUSTOMERPROFILE: {
          if ("layout/moments_fragment_customer_profile_0".equals(tag)) {
            return new CustomerProfileFragmentScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for moments_fragment_customer_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_MOMENTSFRAGMENTMOMENTS: {
          if ("layout/moments_fragment_moments_0".equals(tag)) {
            return new MomentsFragmentRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for moments_fragment_moments is invalid. Received: " + tag);
        }
        case  LAYOUT_MOMENTSFRAGMENTTOPICMONMENTS: {
          if ("layout/moments_fragment_topic_monments_0".equals(tag)) {
            return new TopicMomentsFragmentRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for moments_fragment_topic_monments is invalid. Received: " + tag);
        }
        case  LAYOUT_MOMENTSVIEWHEADERALLMOMENTS: {
          if ("layout/moments_view_header_all_moments_0".equals(tag)) {
            return new AllMomentsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moments_view_header_all_moments is invalid. Received: " + tag);
        }
        case  LAYOUT_MOMENTSVIEWHEADERGROWUPMOMENTS: {
          if ("layout/moments_view_header_growup_moments_0".equals(tag)) {
            return new GrowupMomentsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moments_view_header_growup_moments is invalid. Received: " + tag);
        }
        case  LAYOUT_MOMENTSVIEWPODCASTFRAGMENT: {
          if ("layout/moments_view_podcast_fragment_0".equals(tag)) {
            return new PodcastFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moments_view_podcast_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
      android.view.View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null: for a known layout the only effect is the
    // missing-tag exception, and no binding is built from a view array.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers need to test only for 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/moments_fragment_moments_0" yields R.layout.moments_fragment_moments, while
    // any string not among the twelve keys yields null here and 0 below; the null check keeps the
    // unboxing from throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are registered, so any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below; a new module dependency needs its
    // own add call here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.obvalia.picture.DataBinderMapperImpl());
    result.add(new com.obvalia.compose.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baselogic.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseservice.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseui.DataBinderMapperImpl());
    result.add(new com.obvalia.task_cache.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the two binding variable names by id; id 0 is "_all" and id 1 is "fragment".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by root-view tag, going straight to the R.layout
   * id. Each key must match the tag string tested in getDataBinder exactly, or a tag accepted
   * there will map to 0 in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/moments_activity_customer_profile_0", cn.obvalia.moments.R.layout.moments_activity_customer_profile);
      sKeys.put("layout/moments_activity_moments_0", cn.obvalia.moments.R.layout.moments_activity_moments);
      sKeys.put("layout/moments_activity_topic_monments_0", cn.obvalia.moments.R.layout.moments_activity_topic_monments);
      sKeys.put("layout/moments_customer_profile_detail_fragment_0", cn.obvalia.moments.R.layout.moments_customer_profile_detail_fragment);
      sKeys.put("layout/moments_fragment_comment_for_header_0", cn.obvalia.moments.R.layout.moments_fragment_comment_for_header);
      sKeys.put("layout/moments_fragment_customer_info_0", cn.obvalia.moments.R.layout.moments_fragment_customer_info);
      sKeys.put("layout/moments_fragment_customer_profile_0", cn.obvalia.moments.R.layout.moments_fragment_customer_profile);
      sKeys.put("layout/moments_fragment_moments_0", cn.obvalia.moments.R.layout.moments_fragment_moments);
      sKeys.put("layout/moments_fragment_topic_monments_0", cn.obvalia.moments.R.layout.moments_fragment_topic_monments);
      sKeys.put("layout/moments_view_header_all_moments_0", cn.obvalia.moments.R.layout.moments_view_header_all_moments);
      sKeys.put("layout/moments_view_header_growup_moments_0", cn.obvalia.moments.R.layout.moments_view_header_growup_moments);
      sKeys.put("layout/moments_view_podcast_fragment_0", cn.obvalia.moments.R.layout.moments_view_podcast_fragment);
    }
  }
}
