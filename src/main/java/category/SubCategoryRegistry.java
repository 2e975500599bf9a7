package category;

import com.obvalia.course.category.model.SubCategory;

import java.util.concurrent.ConcurrentHashMap;

/** In-memory registry of the sub-categories parsed with their course categories, keyed by id. */
public class SubCategoryRegistry {
    private static final SubCategoryRegistry sInstance = new SubCategoryRegistry();

    private final ConcurrentHashMap<Integer, SubCategory> mSubCategories = new ConcurrentHashMap<>();

    public static SubCategoryRegistry instance() {
        return sInstance;
    }

    public void addItem(SubCategory subCategory) {
        mSubCategories.put(subCategory.getSubCategoryId(), subCategory);
    }

    public SubCategory getItem(int id) {
        return mSubCategories.get(id);
    }
}
