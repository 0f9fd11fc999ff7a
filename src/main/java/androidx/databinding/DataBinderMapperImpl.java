/*
 * Turns a layout resource id plus the tag on its inflated root into the matching binding class,
 * and turns a root tag back into a layout id. getLayoutId reads the static TAGS table.
 * getDataBinder walks an if-else chain over the same thirteen layouts and builds a binding only
 * when the root's tag equals that layout's exact "layout/<name>_0" string. Unknown layouts give 0
 * or null rather than an exception, and the view-array overload and convertBrIdToString return
 * null for every input.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashMap;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.databinding.*;

/**
 * What the data-binding compiler writes: maps each data-binding layout (by id and by its root tag
 * "layout/<name>_0") to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by root tag string, valued by layout resource id; filled once in the static block and
   * only read after that, so getLayoutId("layout/activity_main_0") yields R.layout.activity_main.
   */
  private static final HashMap<String, Integer> TAGS = new HashMap<>();

  static {
    TAGS.put("layout/activity_h5_0", R.layout.activity_h5);
    TAGS.put("layout/activity_hexjl_0", R.layout.activity_hexjl);
    TAGS.put("layout/activity_income_record_0", R.layout.activity_income_record);
    TAGS.put("layout/activity_login_phone_0", R.layout.activity_login_phone);
    TAGS.put("layout/activity_main_0", R.layout.activity_main);
    TAGS.put("layout/activity_order_setting_0", R.layout.activity_order_setting);
    TAGS.put("layout/activity_order_setting_detail_0", R.layout.activity_order_setting_detail);
    TAGS.put("layout/activity_pay_0", R.layout.activity_pay);
    TAGS.put("layout/activity_receive_address_0", R.layout.activity_receive_address);
    TAGS.put("layout/activity_replace_wxchat_0", R.layout.activity_replace_wxchat);
    TAGS.put("layout/activity_shouyjl_0", R.layout.activity_shouyjl);
    TAGS.put("layout/activity_shumyq_0", R.layout.activity_shumyq);
    TAGS.put("layout/fragment_haircut_0", R.layout.fragment_haircut);
  }

  /**
   * Package-private, so instances can only be created from code in androidx.databinding.
   */
  DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag check runs before the layout dispatch, so a view without a tag throws even when
    // layoutId matches none of the branches below and would otherwise get null.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each branch accepts only its own tag: for R.layout.activity_pay the tag must equal
    // "layout/activity_pay_0", and a root tagged for another layout, or holding any other object,
    // ends in IllegalArgumentException naming the received tag instead of yielding a binding of
    // the wrong type.
    if (layoutId == R.layout.activity_h5) {
      if ("layout/activity_h5_0".equals(tag)) {
        return new ActivityH5BindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
    } else if (layoutId == R.layout.activity_hexjl) {
      if ("layout/activity_hexjl_0".equals(tag)) {
        return new ActivityHexjlBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_hexjl is invalid. Received: " + tag);
    } else if (layoutId == R.layout.activity_income_record) {
      if ("layout/activity_income_record_0".equals(tag)) {
        return new ActivityIncomeRecordBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_income_record is invalid. Received: " + tag);
    } else if (layoutId == R.layout.activity_login_phone) {
      if ("layout/activity_login_phone_0".equals(tag)) {
        return new ActivityLoginPhoneBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
    } else if (layoutId == R.layout.activity_main) {
      if ("layout/activity_main_0".equals(tag)) {
        return new ActivityMainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
    } else if (layoutId == R.layout.activity_order_setting) {
      if ("layout/activity_order_setting_0".equals(tag)) {
        return new ActivityOrderSettingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_order_setting is invalid. Received: " + tag);
    } else if (layoutId == R.layout.activity_order_setting_detail) {
      if ("layout/activity_order_setting_detail_0".equals(tag)) {
        return new ActivityOrderSettingDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_order_setting_detail is invalid. Received: " + tag);
    } else if (layoutId == R.layout.activity_pay) {
      if ("layout/activity_pay_0".equals(tag)) {
        return new ActivityPayBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
    } else if (layoutId == R.layout.activity_receive_address) {
      if ("layout/activity_receive_address_0".equals(tag)) {
        return new ActivityReceiveAddressBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_receive_address is invalid. Received: " + tag);
    } else if (layoutId == R.layout.activity_replace_wxchat) {
      if ("layout/activity_replace_wxchat_0".equals(tag)) {
        return new ActivityReplaceWxchatBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_replace_wxchat is invalid. Received: " + tag);
    } else if (layoutId == R.layout.activity_shouyjl) {
      if ("layout/activity_shouyjl_0".equals(tag)) {
        return new ActivityShouyjlBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_shouyjl is invalid. Received: " + tag);
    } else if (layoutId == R.layout.activity_shumyq) {
      if ("layout/activity_shumyq_0".equals(tag)) {
        return new ActivityShumyqBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_shumyq is invalid. Received: " + tag);
    } else if (layoutId == R.layout.fragment_haircut) {
      if ("layout/fragment_haircut_0".equals(tag)) {
        return new FragmentHaircutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_haircut is invalid. Received: " + tag);
    }
    // Layout ids outside the thirteen handled above fall through to here, so the caller gets no
    // binding rather than an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root layouts are not mapped: this returns null whatever views or id are passed.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 up front; an unknown tag also ends in 0 through the null check on the
    // lookup below.
    if (tag == null) {
      return 0;
    }
    Integer id = TAGS.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // here before the int return.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are mapped to names; every id gives null.
    return null;
  }
}
