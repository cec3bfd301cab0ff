/*
 * Turns an inflated layout's root view into the matching binding object for six layouts of this
 * module. getDataBinder first maps the resource layout id to a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing the binding. getLayoutId runs the other way, from
 * tag string to resource id, and convertBrIdToString turns the ids of BR back into property names.
 * Unknown layouts, tags and ids give null or 0 rather than an exception.
 */
package com.midezo.deviceinfo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midezo.deviceinfo.databinding.ActivityVideoBindingImpl;
import com.midezo.deviceinfo.databinding.VideoBottomCallingBindingImpl;
import com.midezo.deviceinfo.databinding.VideoBottomCallingFromBindingImpl;
import com.midezo.deviceinfo.databinding.VideoBottomCallingFromVoiceBindingImpl;
import com.midezo.deviceinfo.databinding.VideoBottomCallingPickupBindingImpl;
import com.midezo.deviceinfo.databinding.VideoBottomCallingVoiceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYVIDEO = 1;

  private static final int LAYOUT_VIDEOBOTTOMCALLING = 2;

  private static final int LAYOUT_VIDEOBOTTOMCALLINGFROM = 3;

  private static final int LAYOUT_VIDEOBOTTOMCALLINGFROMVOICE = 4;

  private static final int LAYOUT_VIDEOBOTTOMCALLINGPICKUP = 5;

  private static final int LAYOUT_VIDEOBOTTOMCALLINGVOICE = 6;

  /**
   * Maps resource layout ids to the local constants 1 to 6; a missing key reads as 0, so 0 is left
   * free to mean "not one of these layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midezo.deviceinfo.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midezo.deviceinfo.R.layout.video_bottom_calling, LAYOUT_VIDEOBOTTOMCALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midezo.deviceinfo.R.layout.video_bottom_calling_from, LAYOUT_VIDEOBOTTOMCALLINGFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midezo.deviceinfo.R.layout.video_bottom_calling_from_voice, LAYOUT_VIDEOBOTTOMCALLINGFROMVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midezo.deviceinfo.R.layout.video_bottom_calling_pickup, LAYOUT_VIDEOBOTTOMCALLINGPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midezo.deviceinfo.R.layout.video_bottom_calling_voice, LAYOUT_VIDEOBOTTOMCALLINGVOICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered id, so any layout outside the six skips the
    // switch and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag selects the binding class, so a null tag throws instead of producing a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEO: {
          // Example: a view inflated from activity_video must carry the tag
          // "layout/activity_video_0"; any other tag for that layout throws
          // IllegalArgumentException naming the received value. The five cases below follow the
          // same pattern.
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOBOTTOMCALLING: {
          if ("layout/video_bottom_calling_0".equals(tag)) {
            return new VideoBottomCallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_bottom_calling is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOBOTTOMCALLINGFROM: {
          if ("layout/video_bottom_calling_from_0".equals(tag)) {
            return new VideoBottomCallingFromBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_bottom_calling_from is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOBOTTOMCALLINGFROMVOICE: {
          if ("layout/video_bottom_calling_from_voice_0".equals(tag)) {
            return new VideoBottomCallingFromVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_bottom_calling_from_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOBOTTOMCALLINGPICKUP: {
          if ("layout/video_bottom_calling_pickup_0".equals(tag)) {
            return new VideoBottomCallingPickupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_bottom_calling_pickup is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOBOTTOMCALLINGVOICE: {
          if ("layout/video_bottom_calling_voice_0".equals(tag)) {
            return new VideoBottomCallingVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_bottom_calling_voice is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload handles layouts with several root views: a null or empty array gives null, and
    // only the first view's tag is examined.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // There is no switch here, so a known layout whose first view lacks a tag throws, and every
    // other input returns null.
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
    // Reverse lookup from tag to resource id: a null or unregistered tag gives 0, while
    // "layout/video_bottom_calling_0" gives R.layout.video_bottom_calling.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for ids other than 0 to 2, so callers get null rather than an
    // exception; for example, 2 gives "phoneStatus", matching BR.phoneStatus.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is the only dependency this mapper reports.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: its map is filled when sKeys is first accessed, following Java's
   * class-initialisation rules, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "phoneType");
      sKeys.put(2, "phoneStatus");
    }
  }

  /**
   * Maps tag strings to resource layout ids and mirrors the tags checked in getDataBinder. A new
   * layout needs an entry here, one in INTERNAL_LAYOUT_ID_LOOKUP and a switch case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_video_0", com.midezo.deviceinfo.R.layout.activity_video);
      sKeys.put("layout/video_bottom_calling_0", com.midezo.deviceinfo.R.layout.video_bottom_calling);
      sKeys.put("layout/video_bottom_calling_from_0", com.midezo.deviceinfo.R.layout.video_bottom_calling_from);
      sKeys.put("layout/video_bottom_calling_from_voice_0", com.midezo.deviceinfo.R.layout.video_bottom_calling_from_voice);
      sKeys.put("layout/video_bottom_calling_pickup_0", com.midezo.deviceinfo.R.layout.video_bottom_calling_pickup);
      sKeys.put("layout/video_bottom_calling_voice_0", com.midezo.deviceinfo.R.layout.video_bottom_calling_voice);
    }
  }
}
