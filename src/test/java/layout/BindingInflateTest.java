package layout;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.velraria.utils.AppContextHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * One layout of each R package with first-commit bindings inflates through its own binding class; the
 * data binding ones go through DataBindingUtil and the package mappers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    private static final Class<?>[] BINDINGS = {
            cn.obvalia.junior.afterclass.databinding.AbsenceRecordSingaporeBinding.class,
            cn.obvalia.junior.appointment.databinding.AppointmentListHeaderJuniorSingaporeBinding.class,
            cn.obvalia.moments.databinding.AllMomentsHeaderBinding.class,
            cn.obvalia.picture.databinding.ActivitySelectPicturesBinding.class,
            cn.obvalia.talk.module.classroom.classroom.databinding.ItemClassroomHelpBinding.class,
            com.jalroria.classroom.databinding.SelectCoursePhotosBinding.class,
            com.obvalia.compose.databinding.FragmentSampleBinding.class,
            com.obvalia.course.databinding.CourseCategoryBinding.class,
            com.obvalia.junior_homework.databinding.FragmentHomeworkBinding.class,
            com.obvalia.pay.databinding.MyCouponBinding.class,
            com.obvalia.talk.baselogic.databinding.ItemShareBinding.class,
            com.obvalia.web.databinding.ActivityPrivacyWebBinding.class,
            com.rendavel.app.common.databinding.AdapterAutoAppointmentBinding.class,
            com.rendavel.profile.databinding.FollowedTeacherItemBinding.class,
            com.rendavel.rating.databinding.RatingDetailForTeacherActivityBinding.class,
            app.classroom.binding.AbnormalDialogPadBinding.class,
            app.ui.binding.IncludeBaseLoadingBinding.class,
    };

    @Test
    public void eachPackageInflatesALayoutThroughItsBinding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light));
        for (Class<?> type : BINDINGS) {
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(type.getName(), binding);
            assertNotNull(type.getName(), binding.getRoot());
            assertNotNull(type.getName(), boundView(type, binding));
        }
    }

    /** The first public final View field of the binding (its first bound view). */
    private static View boundView(Class<?> type, Object binding) throws IllegalAccessException {
        for (Field field : type.getFields()) {
            if (Modifier.isFinal(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                return (View) field.get(binding);
            }
        }
        throw new AssertionError(type.getName() + " has no bound view");
    }
}
