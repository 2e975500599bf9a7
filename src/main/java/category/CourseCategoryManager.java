package category;

import com.obvalia.course.category.model.CourseCategory;

import java.util.concurrent.ConcurrentHashMap;

/** In-memory cache of the course categories that server replies carry, keyed by category id. */
public class CourseCategoryManager {
    private static final CourseCategoryManager sInstance = new CourseCategoryManager();

    private final ConcurrentHashMap<Integer, CourseCategory> mCategories = new ConcurrentHashMap<>();

    public static CourseCategoryManager instance() {
        return sInstance;
    }

    /** A category seen before takes the new one's fields and stays the instance handed out. */
    public CourseCategory addItem(CourseCategory category) {
        CourseCategory cached = mCategories.putIfAbsent(category.id(), category);
        if (cached == null) {
            return category;
        }
        cached.copy(category);
        return cached;
    }

    public CourseCategory getItem(int id) {
        return mCategories.get(id);
    }
}
