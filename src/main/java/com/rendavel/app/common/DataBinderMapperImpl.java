package com.rendavel.app.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendavel.app.common.databinding.AdapterAutoAppointmentBindingImpl;
import com.rendavel.app.common.databinding.BaseActivityScreenShotBindingImpl;
import com.rendavel.app.common.databinding.AppointmentConfirmBindingImpl;
import com.rendavel.app.common.databinding.DialogAutoMoreAppointmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ADAPTERAUTOAPPOINTMENT = 1;

  private static final int LAYOUT_BASEACTIVITYSCREENSHOT = 2;

  private static final int LAYOUT_DLGAUTOAPPOINTMENT = 3;

  private static final int LAYOUT_DLGAUTOMOREAPPOINTMENT = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rendavel.app.common.R.layout.adapter_auto_appointment, LAYOUT_ADAPTERAUTOAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rendavel.app.common.R.layout.base_activity_screen_shot, LAYOUT_BASEACTIVITYSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rendavel.app.common.R.layout.dlg_auto_appointment, LAYOUT_DLGAUTOAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rendavel.app.common.R.layout.dlg_auto_more_appointment, LAYOUT_DLGAUTOMOREAPPOINTMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERAUTOAPPOINTMENT: {
          if ("layout/adapter_auto_appointment_0".equals(tag)) {
            return new AdapterAutoAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_auto_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEACTIVITYSCREENSHOT: {
          if ("layout/base_activity_screen_shot_0".equals(tag)) {
            return new BaseActivityScreenShotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_activity_screen_shot is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGAUTOAPPOINTMENT: {
          if ("layout/dlg_auto_appointment_0".equals(tag)) {
            return new AppointmentConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_auto_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGAUTOMOREAPPOINTMENT: {
          if ("layout/dlg_auto_more_appointment_0".equals(tag)) {
            return new DialogAutoMoreAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_auto_more_appointment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/adapter_auto_appointment_0", com.rendavel.app.common.R.layout.adapter_auto_appointment);
      sKeys.put("layout/base_activity_screen_shot_0", com.rendavel.app.common.R.layout.base_activity_screen_shot);
      sKeys.put("layout/dlg_auto_appointment_0", com.rendavel.app.common.R.layout.dlg_auto_appointment);
      sKeys.put("layout/dlg_auto_more_appointment_0", com.rendavel.app.common.R.layout.dlg_auto_more_appointment);
    }
  }
}
