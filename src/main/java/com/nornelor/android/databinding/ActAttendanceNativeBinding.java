/*
 * Binds the attendance screen layout to typed fields: a banner, a radio group with three radio
 * buttons, a StateLayout and a ViewPager2 under a LinearLayoutCompat root. Both inflate overloads
 * lead into bind. bind looks up each child by its IdRes constant in a fixed order and passes the
 * results to the private constructor. As a result, an instance exists only once every looked-up
 * view has been found.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.nornelor.android.common.widget.HeadBanner;

import app.di.IdRes;
import app.di.LayoutRes;

public final class ActAttendanceNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeadBanner headBanner;

  @NonNull
  public final RadioGroup radioGroupAttendance;

  @NonNull
  public final AppCompatRadioButton radioMonthlyReport;

  @NonNull
  public final AppCompatRadioButton radioPunch;

  @NonNull
  public final AppCompatRadioButton radioStatistic;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final ViewPager2 vpAttendance;

  /**
   * Private, so an instance can only come from bind, after bind has null-checked each child.
   */
  private ActAttendanceNativeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HeadBanner headBanner, @NonNull RadioGroup radioGroupAttendance,
      @NonNull AppCompatRadioButton radioMonthlyReport,
      @NonNull AppCompatRadioButton radioPunch, @NonNull AppCompatRadioButton radioStatistic,
      @NonNull StateLayout state, @NonNull ViewPager2 vpAttendance) {
    this.rootView = rootView;
    this.headBanner = headBanner;
    this.radioGroupAttendance = radioGroupAttendance;
    this.radioMonthlyReport = radioMonthlyReport;
    this.radioPunch = radioPunch;
    this.radioStatistic = radioStatistic;
    this.state = state;
    this.vpAttendance = vpAttendance;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAttendanceNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params. Use the
    // three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAttendanceNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params and bind
    // receives the layout root rather than the parent. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(LayoutRes.actAttendanceNative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAttendanceNativeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id at the first view
    // not found. For example, if radioPunch is absent, the lookups before it succeed, the break
    // fires with id = IdRes.radioPunch, and the exception names that resource.
    missingId: {
      id = IdRes.headBanner;
      HeadBanner headBanner = ViewBindings.findChildViewById(rootView, id);
      if (headBanner == null) {
        break missingId;
      }

      id = IdRes.radioGroupAttendance;
      RadioGroup radioGroupAttendance = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAttendance == null) {
        break missingId;
      }

      id = IdRes.radioMonthlyReport;
      AppCompatRadioButton radioMonthlyReport = ViewBindings.findChildViewById(rootView, id);
      if (radioMonthlyReport == null) {
        break missingId;
      }

      id = IdRes.radioPunch;
      AppCompatRadioButton radioPunch = ViewBindings.findChildViewById(rootView, id);
      if (radioPunch == null) {
        break missingId;
      }

      id = IdRes.radioStatistic;
      AppCompatRadioButton radioStatistic = ViewBindings.findChildViewById(rootView, id);
      if (radioStatistic == null) {
        break missingId;
      }

      id = IdRes.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = IdRes.vpAttendance;
      ViewPager2 vpAttendance = ViewBindings.findChildViewById(rootView, id);
      if (vpAttendance == null) {
        break missingId;
      }

      return new ActAttendanceNativeBinding((LinearLayoutCompat) rootView, headBanner,
          radioGroupAttendance, radioMonthlyReport, radioPunch, radioStatistic, state,
          vpAttendance);
    }
    // Reached only by a break. getResourceName turns the numeric ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
