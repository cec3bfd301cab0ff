/*
 * Edits one geofence record, which may be a circle or a polygon. The record also holds a
 * safe-or-danger property, a name tag, an address, a daily time window and a set of weekdays. A
 * single Rails object, myRails, is the shared working copy. initView fills it from the arguments
 * or from defaults. The time dialog and onActivityResult write picker results into it. save checks
 * it and passes it to the presenter borrowed from the host EditRalisActivity. onViewCreated must
 * run before any click, getter or save, because it fetches the presenter and builds the weekday
 * helper.
 */
package com.dorrelix.location.function.rails;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.ChooseAddress;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.function.polygon.PolygonDrawActivity;
import com.dorrelix.location.function.polygon.bean.LatlngBean;
import com.dorrelix.location.function.school_guardian.edit_address_tag.ChooseAdTagActivity;
import com.dorrelix.location.function.school_guardian.edit_watch_address.EditRalisAddressActivity;
import com.dorrelix.location.utils.Date2Utils;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.EditNoDisturbUtils;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the RailsContract view so the presenter can read the form, and listens to
 * KeyValueView row clicks so those rows open the same pickers as the bound clicks.
 */
public class EditRailsFragment extends BaseFragment implements RailsContract.View, KeyValueView.OnValueClickListener {
    /**
     * The seven weekday TextViews are handed to EditNoDisturbUtils, which tracks their selection
     * and produces the week string returned by getWeek.
     */
    @BindView(R.id.day1)
    TextView day1;
    @BindView(R.id.day2)
    TextView day2;
    @BindView(R.id.day3)
    TextView day3;
    @BindView(R.id.day4)
    TextView day4;
    @BindView(R.id.day5)
    TextView day5;
    @BindView(R.id.day6)
    TextView day6;
    @BindView(R.id.day7)
    TextView day7;
    /**
     * The text of the two time buttons is the source for getStartTime and getEndedTime, so these
     * views also hold the current time window.
     */
    @BindView(R.id.btn_start_time)
    TextView btnStartTime;
    @BindView(R.id.btn_end_time)
    TextView btnEndTime;
    /**
     * The checked radio buttons decide the values sent back: circle gives type "1" and polygon
     * gives "2", safe gives property "1" and danger gives "2".
     */
    @BindView(R.id.rb_danger)
    RadioButton rbDanger;
    @BindView(R.id.rb_safe)
    RadioButton rbSafe;
    @BindView(R.id.rb_polygon)
    RadioButton rbPolygon;
    @BindView(R.id.rb_circle)
    RadioButton rbCircle;
    @BindView(R.id.kv_address_tag)
    KeyValueView kvAddressTag;
    @BindView(R.id.kv_address_detical)
    KeyValueView kvAddressDetical;
    @BindView(R.id.cl_choose_address)
    LinearLayout clChooseAddress;
    @BindView(R.id.cl_choose_address_tag)
    LinearLayout clChooseAddressTag;
    @BindView(R.id.choose_ad_tag_tv)
    TextView chooseAdTagTv;
    @BindView(R.id.choose_address)
    TextView chooseAddress;

    /**
     * The presenter is not created here; onViewCreated takes it from the host activity, and save
     * depends on it being set.
     */
    private RailsPresenter mRailsPresenter;

    /**
     * The request codes are distinct so onActivityResult can tell a circle address result (118)
     * from a polygon result (120) and a tag result (119).
     */
    public static final int GET_ADDRESS = 118;//获取选择的地址
    public static final int GET_ADDRESS2 = 120;//获取选择的地址
    public static final int GET_AD_TYPE = 119;//获取选择的标签
    private EditNoDisturbUtils utils;
    private Activity activity;
    //传递的围栏值
    public static final String QUERY_RADILS = "query_radils";
    /**
     * Never null once initView has run: it is either the Rails passed in through newInstance or a
     * fresh object with defaults.
     */
    private Rails myRails;
    public static final String QUERY_DEVIEID = "query_deviceid";
    public static final String QUERY_NAME = "query_name";
    //传递的多边形围栏点
    private ArrayList<Rails.BoundaryCoordinate> myRailsPoints;//返回数据该数据
    /**
     * The same vertices as LatlngBean objects, returned by getPointList; it stays null until a
     * polygon is loaded or drawn.
     */
    private ArrayList<LatlngBean> points;//上送数据该数据
    public static final String QUERY_RADILS_POINTS = "query_radils_points";
    /**
     * The last circle-address result, sent back as "query_history" whenever a picker is opened
     * again.
     */
    private ChooseAddress chooseAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the "rails" argument set by newInstance; a null value means a new fence is being
        // created, and initView branches on it.
        myRails = getArguments().getParcelable("rails");
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Kept for building intents and dialogs, resolving colors, and looking up the presenter.
        this.activity = context;
    }

    public static EditRailsFragment newInstance(Rails rails) {
        Bundle args = new Bundle();
        args.putParcelable("rails", rails);
        EditRailsFragment fragment = new EditRailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be EditRalisActivity; under any other host it throws
        // ClassCastException.
        mRailsPresenter = ((EditRalisActivity) activity).getmRailsPresenter();
        initView(view);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_edit_ralis, container, false);
    }

    /**
     * This callback and the next two have empty bodies; the fragment keeps no map or permission
     * flow of its own.
     */
    @Override
    public void checkLocationPermission() {

    }

    @Override
    public void setPresenter(RailsContract.Presenter presenter) {
    }

    @Override
    public void setMapCamera(LatLng latLng, float zoomTo) {

    }


    private void initView(View view) {
        utils = new EditNoDisturbUtils(activity);
        utils.setTextView(day1, day2, day3, day4, day5, day6, day7);
        // Starts with the default weekday string from resources; when an existing fence is loaded,
        // this is re-initialised below with that fence's week.
        utils.init(getString(R.string.module_location_weekday));
        kvAddressTag.setDrawableVisibility(View.VISIBLE);
        kvAddressTag.setDrawablePadding(20);
        kvAddressDetical.setDrawableVisibility(View.VISIBLE);
        kvAddressDetical.setDrawablePadding(20);
        kvAddressTag.setOnValueClickListener(this);
        kvAddressDetical.setOnValueClickListener(this);
        kvAddressTag.setClickable(true);
        kvAddressDetical.setClickable(true);
        // Forces the address value onto one line, ending it with an ellipsis when it is too long.
        kvAddressDetical.getTvView().setMaxLines(1);
        kvAddressDetical.getTvView().setLines(1);
        kvAddressDetical.getTvView().setEllipsize(TextUtils.TruncateAt.END);
        if (myRails != null) {
            kvAddressTag.setValue(myRails.getName());
            kvAddressDetical.setValue(myRails.getAddress());
            btnStartTime.setText(myRails.getStartTime());
            btnEndTime.setText(myRails.getEndTime());
            utils.init(Date2Utils.getFormatWeekWithLF(myRails.getWeek()));
            // Type "1" means circle. Any other value is treated as a polygon: the centre is
            // cleared to "0.0" and the radius to 0. Hiding the other radio button keeps the fence
            // type fixed while it is being edited.
            if ("1".equals(myRails.getType())) {
                rbCircle.setChecked(true);
                rbPolygon.setVisibility(View.GONE);
            } else {
                myRails.setLon("0.0");
                myRails.setLat("0.0");
                myRails.setRadius(0f);
                rbPolygon.setChecked(true);
                rbCircle.setVisibility(View.GONE);
            }
            if ("1".equals(myRails.getProperty()))
                rbSafe.setChecked(true);
            else
                rbDanger.setChecked(true);
        } else {
            // New fence: the default times are written to the buttons first, because getStartTime
            // and getEndedTime below read that button text back into myRails.
            btnStartTime.setText("08:00");
            btnEndTime.setText("17:00");
            myRails = new Rails();
            myRails.setLon("0.0");
            myRails.setLat("0.0");
            myRails.setRadius(0f);
            myRails.setStartTime(getStartTime());
            myRails.setEndTime(getEndedTime());
            myRails.setWeek(getWeek());
            rbCircle.setChecked(true);
            rbSafe.setChecked(true);
        }
    }

    /**
     * Converts loaded boundary coordinates into LatlngBean form so both lists describe the same
     * vertices in the same order. The list must be non-null.
     */
    public void setMyRailsPoints(ArrayList<Rails.BoundaryCoordinate> myRailsPoints) {
        this.myRailsPoints = myRailsPoints;
        points = new ArrayList<>();
        for (Rails.BoundaryCoordinate bc : myRailsPoints) {
            LatlngBean bean = new LatlngBean(bc.getLatitude().doubleValue(), bc.getLongitude().doubleValue());
            points.add(bean);
        }
    }

    /**
     * 选择标签
     */
    @OnClick(R.id.cl_choose_address_tag)
    public void clickChooseTag(View view) {
        // Opens the tag chooser with the current name, or an empty string when none is set, and
        // expects the reply under GET_AD_TYPE.
        Intent chooseTag = new Intent(activity, ChooseAdTagActivity.class);
        if (myRails.getName() == null) {
            chooseTag.putExtra(QUERY_NAME, "");
        } else {
            chooseTag.putExtra(QUERY_NAME, myRails.getName());
        }
        startActivityForResult(chooseTag, GET_AD_TYPE);
    }

    /**
     * 选择围栏地址（圆形或多边形）
     */
    @OnClick(R.id.choose_address)
    public void clickAddress(View view) {
        // The checked shape picks the editor. A circle opens the address picker (GET_ADDRESS), and
        // a polygon opens the drawing screen (GET_ADDRESS2), which also receives the current
        // vertices.
        boolean isCircle = rbCircle.isChecked();
        if (isCircle) {
            Intent chooseAddress = new Intent(activity, EditRalisAddressActivity.class);
            if (myRails.getAddress() == null) {
                // A null Rails is passed until an address has been chosen; afterwards the whole
                // working copy is sent.
                chooseAddress.putExtra(QUERY_RADILS, (Rails) null);
            } else {
                chooseAddress.putExtra(QUERY_RADILS, myRails);
            }
            if (chooseAd != null) {
                chooseAddress.putExtra("query_history", chooseAd);
            } else {
                chooseAddress.putExtra("query_history", (ChooseAddress) null);
            }
            startActivityForResult(chooseAddress, GET_ADDRESS);
        } else {
            Intent chooseAddress = new Intent(activity, PolygonDrawActivity.class);
            if (myRails.getAddress() == null) {
                chooseAddress.putExtra(QUERY_RADILS, (Rails) null);
            } else {
                chooseAddress.putExtra(QUERY_RADILS, myRails);
            }
            if (myRailsPoints == null) {
                chooseAddress.putParcelableArrayListExtra(QUERY_RADILS_POINTS, null);
            } else {
                chooseAddress.putParcelableArrayListExtra(QUERY_RADILS_POINTS, myRailsPoints);
            }
            if (chooseAd != null) {
                chooseAddress.putExtra("query_history", chooseAd);
            } else {
                chooseAddress.putExtra("query_history", (ChooseAddress) null);
            }
            startActivityForResult(chooseAddress, GET_ADDRESS2);
        }
    }

    @OnClick({R.id.btn_start_time, R.id.btn_end_time})
    public void onOptionClick(View view) {
        // Both time buttons share this handler; the view id picks which end of the window the
        // dialog edits.
        int viewId = view.getId();
        if (viewId == R.id.btn_start_time) {
            showTimePickerDialog("start");
        } else if (viewId == R.id.btn_end_time) {
            showTimePickerDialog("end");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK, such as a cancel, leaves the form and myRails
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == GET_ADDRESS) {
            if (intent != null) {
                // Circle result: the chosen address, radius and centre are copied into myRails,
                // and the centre is stored as strings. A later save compares these strings with
                // "0.0".
                chooseAd = intent.getParcelableExtra("choose_address");
                if (chooseAd != null) {
                    kvAddressDetical.setValue(chooseAd.getAddress());
                    myRails.setAddress(chooseAd.getAddress());
                    myRails.setRadius(((float) chooseAd.getRadius()));
                    myRails.setLat(String.valueOf(chooseAd.getLat()));
                    myRails.setLon(String.valueOf(chooseAd.getLog()));
                    LogUtil.d("ChooseAddress", chooseAd.toString());
                }
            }
        } else if (requestCode == GET_ADDRESS2) {
            // Polygon result: the centre and radius are reset so that only the vertices describe
            // the shape. Both vertex lists are then rebuilt from "point_list"; for example, 5
            // returned points give 5 BoundaryCoordinates, and save then accepts the polygon.
            kvAddressDetical.setValue(intent.getStringExtra("address"));
            myRails.setAddress(intent.getStringExtra("address"));
            myRails.setRadius(0f);
            myRails.setLat("0.0");
            myRails.setLon("0.0");
            points = intent.getParcelableArrayListExtra("point_list");
            ArrayList<Rails.BoundaryCoordinate> cds = new ArrayList<>();
            for (LatlngBean bean : points) {
                Rails.BoundaryCoordinate coordinate = new Rails.BoundaryCoordinate(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()));
                cds.add(coordinate);
            }
            myRailsPoints = cds;
            myRails.setBoundaryCoordinates(cds);
            LogUtil.e("=====多边形围栏返回=======" + points.size());
        } else if (requestCode == GET_AD_TYPE) {
            if (intent != null) {
                String ad = intent.getStringExtra("choose_ad_tag");
                kvAddressTag.setValue(ad);
                myRails.setName(ad);
            }
        }
    }

    /**
     * Shows a 24-hour picker titled for either the start or the end time. The current time is
     * parsed from the button text, and type stays captured for the positive callback.
     */
    private void showTimePickerDialog(String type) {
        final TimePicker timePicker = (TimePicker) View.inflate(activity, R.layout.layout_date_picker, null);
        timePicker.setIs24HourView(true);
        setTimePickerDivider(timePicker);
        int titleId = 0;
        String[] ss = new String[2];
        switch (type) {
            case "start":
                titleId = R.string.module_location_start_rails;
                // When the button is empty the fallback is "08:00" for the start and "17:00" for
                // the end. For example, "08:30" splits into "08" and "30", and the picker opens at
                // 8:30.
                ss = (getStartTime() != null && !getStartTime().equals("") ? getStartTime() : "08:00").split(":");
                break;
            case "end":
                titleId = R.string.module_location_end_rails;
                ss = (getEndedTime() != null && !getEndedTime().equals("") ? getEndedTime() : "17:00").split(":");
                break;
            default:
        }
        String hour = ss[0];
        String minute = ss[1];
        timePicker.setCurrentHour(Integer.valueOf(hour));
        timePicker.setCurrentMinute(Integer.valueOf(minute));
        // autoDismiss is off, so each button callback closes the dialog itself.
        new MaterialDialog.Builder(activity)
                .autoDismiss(false)
                .title(titleId)
                .customView(timePicker, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The chosen values are formatted by DateUtils.time2Str, joined with a
                        // colon, and written to both the button and myRails. This keeps the view
                        // and the working copy in agreement.
                        String hour = DateUtils.time2Str(timePicker.getCurrentHour());
                        String minute = DateUtils.time2Str(timePicker.getCurrentMinute());
                        switch (type) {
                            case "start":
                                btnStartTime.setText(hour + ":" + minute);
                                myRails.setStartTime(hour + ":" + minute);
                                break;
                            case "end":
                                btnEndTime.setText(hour + ":" + minute);
                                myRails.setEndTime(hour + ":" + minute);
                                break;
                            default:
                        }
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveText(R.string.sure)
                .positiveColorRes(R.color.ThemeOrange)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.ThemeOrange)
                .show();
    }

    /**
     * Looks up the platform's own "hour" and "minute" view ids in the system resources so that the
     * TimePicker's inner NumberPickers can be found.
     */
    private void setTimePickerDivider(TimePicker timePikcer) {
        Resources system = Resources.getSystem();
        int hourNumberPickerId = system.getIdentifier("hour", "id", "android");
        int minuteNumberPickerId = system.getIdentifier("minute", "id", "android");
        NumberPicker hourNumberPicker = timePikcer.findViewById(hourNumberPickerId);
        NumberPicker minuteNumberPicker = timePikcer.findViewById(minuteNumberPickerId);
        setNumberPickerDivider(hourNumberPicker);
        setNumberPickerDivider(minuteNumberPicker);
    }

    // 通过反射设置 NumberPicker 分割线颜色
    private void setNumberPickerDivider(NumberPicker numberPicker) {
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                Field f = numberPicker.getClass().getDeclaredField("mSelectionDivider");
                f.setAccessible(true);
                f.set(numberPicker, new ColorDrawable(ContextCompat.getColor(activity, R.color.ThemeOrange)));
                numberPicker.invalidate();
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                LogUtil.w("setNumberPickerTxtClr", e.getMessage());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the button text, which holds the last value set by initView or the time dialog;
     * checkTime parses this same text.
     */
    public String getStartTime() {
        return btnStartTime.getText().toString();
    }

    public String getEndedTime() {
        return btnEndTime.getText().toString();
    }

    /**
     * Returns the week string built by EditNoDisturbUtils from the current weekday selection.
     */
    public String getWeek() {
        return utils.getPostDate();
    }

    @Override
    public String getName() {
        return kvAddressTag.getValue();
    }

    @Override
    public String getAddress() {
        return kvAddressDetical.getValue();
    }

    /**
     * Taken from myRails, not from a view, so a polygon reports the 0 radius set when its shape
     * was loaded or drawn.
     */
    @Override
    public String getRadius() {
        return myRails.getRadius().toString();
    }

    @Override
    public String getRailsType() {
        // "1" for circle, otherwise "2", matching the type codes that initView reads.
        return rbCircle.isChecked() ? "1" : "2";
    }

    @Override
    public String getRailsProperty() {
        // "1" for safe, otherwise "2", matching the property codes that initView reads.
        return rbSafe.isChecked() ? "1" : "2";
    }

    /**
     * Null until setMyRailsPoints runs or a polygon result arrives.
     */
    @Override
    public List<LatlngBean> getPointList() {
        return points;
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * Returns true only after handing myRails to the presenter. The week is refreshed first
     * because the weekday views are not copied into myRails as they change. A circle needs a
     * non-"0.0" centre, a nonzero radius, a name, an address and both times. A polygon needs the
     * same text fields and more than 3 vertices, so at least 4. Both shapes then pass through
     * checkTime.
     */
    public boolean save() {
        if (myRails == null) {
            return false;
        }
        myRails.setWeek(getWeek());
        if (rbCircle.isChecked() && !"0.0".equals(myRails.getLon()) && !"0.0".equals(myRails.getLat()) && myRails.getName() != null && myRails.getAddress() != null && myRails.getRadius() != 0f
                && myRails.getStartTime() != null && myRails.getEndTime() != null) {
            if (!checkTime()) return false;

            mRailsPresenter.setRails(myRails);
            return true;
        } else if (rbPolygon.isChecked() && myRails.getName() != null && myRails.getName() != null && myRails.getAddress() != null
                && myRails.getStartTime() != null && myRails.getEndTime() != null && myRailsPoints != null && myRailsPoints.size() > 3) {
            if (!checkTime()) return false;

            mRailsPresenter.setRails(myRails);
            return true;
        } else {
            // When a check fails, toasts report the first missing item in this order: name, start
            // time, end time, circle location, then address. For example, a circle with lat "0.0"
            // and everything else set shows the set-address message.
            if (myRails.getName() == null) {
                ToastUtil.toastShort(R.string.module_location_please_set_address_name);
                return false;
            } else if (myRails.getStartTime() == null) {
                ToastUtil.toastShort(R.string.module_location_please_select_start_time);
                return false;
            } else if (myRails.getEndTime() == null) {
                ToastUtil.toastShort(R.string.module_location_please_select_end_time);
                return false;
            } else {
                if (rbCircle.isChecked() && ("0.0".equals(myRails.getLon()) || "0.0".equals(myRails.getLat()) || myRails.getRadius() == 0f)) {
                    ToastUtil.toastShort(R.string.module_location_please_set_address);
                    return false;
                }
            }
            if (myRails.getAddress() == null) {
                ToastUtil.toastShort(R.string.module_location_please_select_address_detail);
                return false;
            }
        }
        return false;
    }

    /**
     * 校验时间
     */
    private boolean checkTime() {
        // Removing the colon turns a time into a number that compares in time order: "08:30"
        // becomes 830 and "17:00" becomes 1700, which passes. Equal times also pass, but 18:00 to
        // 09:00 gives 1800 > 900 and is rejected, so a window cannot cross midnight.
        int startTime = Integer.valueOf(getStartTime().replace(":", ""));
        int endTime = Integer.valueOf(getEndedTime().replace(":", ""));
        if (startTime > endTime) {
            ToastUtil.toastShort(R.string.module_location_start_time_cannot_gt_end_time);
            return false;
        }
        return true;
    }

    @Override
    public void onValueClick(KeyValueView keyValueView) {
        int viewID = keyValueView.getId();
        if (viewID == R.id.kv_address_tag) {
            Intent chooseTag = new Intent(activity, ChooseAdTagActivity.class);
            if (myRails.getName() == null) {
                chooseTag.putExtra(QUERY_NAME, "");
            } else {
                chooseTag.putExtra(QUERY_NAME, myRails.getName());
            }
            startActivityForResult(chooseTag, GET_AD_TYPE);
        } else if (viewID == R.id.kv_address_detical) {
            boolean isCircle = rbCircle.isChecked();
            if (isCircle) {
                Intent chooseAddress = new Intent(activity, EditRalisAddressActivity.class);
                if (myRails.getAddress() == null) {
                    chooseAddress.putExtra(QUERY_RADILS, (Rails) null);
                } else {
                    chooseAddress.putExtra(QUERY_RADILS, myRails);
                }
                if (chooseAd != null) {
                    chooseAddress.putExtra("query_history", chooseAd);
                } else {
                    chooseAddress.putExtra("query_history", (ChooseAddress) null);
                }
                startActivityForResult(chooseAddress, GET_ADDRESS);
            } else {
                Intent chooseAddress = new Intent(activity, PolygonDrawActivity.class);
                if (myRails.getAddress() == null) {
                    chooseAddress.putExtra(QUERY_RADILS, (Rails) null);
                } else {
                    chooseAddress.putExtra(QUERY_RADILS, myRails);
                }
                if (myRailsPoints == null) {
                    chooseAddress.putParcelableArrayListExtra(QUERY_RADILS_POINTS, null);
                } else {
                    chooseAddress.putParcelableArrayListExtra(QUERY_RADILS_POINTS, myRailsPoints);
                }
                if (chooseAd != null) {
                    chooseAddress.putExtra("query_history", chooseAd);
                } else {
                    chooseAddress.putExtra("query_history", (ChooseAddress) null);
                }
                startActivityForResult(chooseAddress, GET_ADDRESS2);
            }
        }
    }
}
