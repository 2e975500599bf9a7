package layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.databinding.ObservableArrayList;
import androidx.viewbinding.ViewBinding;

import app.popup2.BasePopup;

import com.obvalia.base.appointment.adapter.ScheduleTableAdapter;
import com.obvalia.permission.PermissionDialog;
import com.obvalia.talk.baseui.databinding.BindingAdapter2;
import com.rendavel.classroom.faceunity.ar.ARControlView;
import com.velraria.utils.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * One layout of each R package the code inflates from: through the package's first-commit binding
 * class (data binding ones through DataBindingUtil and the package mappers), or where the package
 * has none, through the first-commit code that inflates it and the ids that code looks up.
 * R packages whose code reads no layout (app.resource, app.resources4, cn.weldalor.im.util,
 * com.alvevel.reading, com.obvalia.preview, com.rendavel.rtc_base, com.rendavel.tecnentaidialog, resource,
 * resources) have none; com.mitenia.medialib is inflated in CustomCameraActivityTest.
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

    /** The first-commit code that inflates a layout of a package without a binding class. */
    interface Inflate {
        View root(Activity activity) throws Exception;
    }

    /** Each row: how the code inflates, then the ids (of that package's R) the code looks up in it. */
    private static final Object[][] INFLATED_BY_CODE = {
            {(Inflate) ARControlView::new, new int[]{layout.R.id.arStickerView, layout.R.id.viewBlank}},
            {(Inflate) activity -> new ScheduleTableAdapter(activity, new ObservableArrayList<>())
                    .onCreateViewHolder(new FrameLayout(activity), ScheduleTableAdapter.ITEM_TYPE_WEEK_DAY).itemView,
                    new int[]{com.obvalia.base.appointment.R.id.tvWeekDay}},
            {(Inflate) activity -> {
                ScheduleTableAdapter adapter = new ScheduleTableAdapter(activity, new ObservableArrayList<>());
                adapter.addHeaderView(new View(activity));
                return adapter.onCreateViewHolder(new FrameLayout(activity), BindingAdapter2.HEADER_VIEW).itemView;
            }, new int[]{com.obvalia.talk.baseui.R.id.viewHeaderContainer}},
            {(Inflate) activity -> {
                BasePopup popup = new PermissionDialog(activity, 1, new ObservableArrayList<>(), result -> { });
                popup.show();
                return popup.findViewById(com.obvalia.permission.R.id.tvTip).getRootView();
            }, new int[]{com.obvalia.permission.R.id.tvTip, com.obvalia.permission.R.id.rvPermissionInfo,
                    com.obvalia.permission.R.id.btnCancel, com.obvalia.permission.R.id.btnConfirm}},
    };

    /** The first commit's tables of literal resource ids, by resource type. */
    private static final Object[][] LITERAL_TABLES = {
            {"anim", app.layout.AnimResources.class, cn.obvalia.junior.afterclass.AfterClassAnimRes.class,
                    cn.obvalia.talk.module.classroom.classroom.AnimResources.class, com.obvalia.talk.baselogic.AnimationIds.class},
            {"attr", app.recyclerview.AttrIds.class, cardview.CardViewAttrIds.class},
            {"array", cn.obvalia.junior.appointment.LayoutIds.class, com.rendavel.rating.ResourceIds.class,
                    com.obvalia.picker.ArrayIds.class, com.obvalia.course.IntResources.class},
            {"drawable", app.resources3.DrawableIds.class, app.res.DrawableIds.class, app.layout.DrawableResources.class,
                    cn.obvalia.picture.DrawableIds.class, com.rendavel.tecnentaidialog.drawable.class},
            {"id", com.rendavel.app.common.ViewIds.class, com.rendavel.syvetor.ViewIds.class,
                    com.obvalia.talk.baselogic.ViewIds.class, com.obvalia.preview.ViewIds.class},
            {"layout", cn.obvalia.moments.LayoutIds.class, cn.obvalia.junior.afterclass.LayoutIds.class,
                    com.jalroria.classroom.LayoutIds.class},
            {"string", cn.obvalia.talk.module.classroom.classroom.StringResourceIds.class},
    };

    private Activity activity;

    @Before
    public void setUp() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    @Test
    public void eachPackageInflatesALayoutThroughItsBindingOrCode() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Class<?> type : BINDINGS) {
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(type.getName(), binding.getRoot());
            assertNotNull(type.getName(), boundView(type, binding));
        }
        for (Object[] row : INFLATED_BY_CODE) {
            View root = ((Inflate) row[0]).root(activity);
            for (int id : (int[]) row[1]) {
                assertNotNull(activity.getResources().getResourceName(id), root.findViewById(id));
            }
        }
    }

    /** Each literal id names the resource of the field's name and the table's type (public.xml pins them); one layout is landscape-only. */
    @Test
    @Config(qualifiers = "land")
    public void literalResourceTablesNameTheirResources() throws Exception {
        Resources resources = activity.getResources();
        for (Object[] row : LITERAL_TABLES) {
            for (int i = 1; i < row.length; i++) {
                for (Field field : ((Class<?>) row[i]).getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                        field.setAccessible(true);
                        int id = field.getInt(null);
                        String where = ((Class<?>) row[i]).getName() + "." + field.getName();
                        assertEquals(where, field.getName(), resources.getResourceEntryName(id));
                        assertEquals(where, row[0], resources.getResourceTypeName(id));
                    }
                }
            }
        }
        assertNotNull(AnimationUtils.loadAnimation(activity, app.layout.AnimResources.anim_gloria_star_1));
    }

    /** The placeholders of an inflated layout draw in their colours (target/inflated-FollowedTeacherItem.png). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inflatedLayoutShowsItsPlaceholders() throws Exception {
        View root = com.rendavel.profile.databinding.FollowedTeacherItemBinding.inflate(LayoutInflater.from(activity)).getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/inflated-FollowedTeacherItem.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Set<Integer> colours = new HashSet<>();
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        assertTrue("colours drawn: " + colours.size(), colours.size() > 1);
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
