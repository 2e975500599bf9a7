package cn.obvalia.junior.appointment.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.obvalia.junior.appointment.databinding.TimePickerSliceBinding;
import cn.obvalia.junior.appointment.model.AppointmentDateTime;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The time picker shows slots as HH:mm and a tapped slot becomes the selected time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeSlotAdapterTest {

    @Test
    public void tappedSlotIsSelectedAndReported() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ObservableArrayList<AppointmentDateTime> slots = new ObservableArrayList<>();
        slots.add(new AppointmentDateTime(9, 5));
        slots.add(new AppointmentDateTime(18, 30));
        TimeSlotAdapter adapter = new TimeSlotAdapter(activity, slots);
        AtomicReference<AppointmentDateTime> picked = new AtomicReference<>();
        adapter.setItemPresenter((v, item) -> picked.set(item));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);

        TimePickerSliceBinding first = DataBindingUtil.getBinding(list.getChildAt(0));
        TimePickerSliceBinding second = DataBindingUtil.getBinding(list.getChildAt(1));
        assertEquals("09:05", first.tvTimeSlice.getText().toString());
        second.tvTimeSlice.performClick();

        assertSame(slots.get(1), picked.get());
        assertSame(slots.get(1), adapter.getSelectedItem());
    }
}
