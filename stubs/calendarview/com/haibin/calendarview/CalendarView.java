// Stand-in for CalendarView's CalendarView (com.haibin.calendarview): a month calendar with a weekday bar, day selection, marked days and month paging.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Layout attributes (declared by the app as a styleable "CalendarView"): month_view and
 * week_bar_view (class names of the MonthView and WeekBar subclasses to use), calendar_height
 * (row height), week_start_with (1 Sunday, 2 Monday, 7 Saturday), selected_theme_color,
 * current_month_text_color, other_month_text_color.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no date range; the library calls it when a day
         * outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] ATTRS = {"month_view", "week_bar_view", "calendar_height", "week_start_with",
            "selected_theme_color", "current_month_text_color", "other_month_text_color"};

    private final WeekBar mWeekBar;
    private final MonthView mMonthView;
    private final Calendar mToday;
    private int mWeekStart = 1;
    private int mItemHeight;
    private int mShownYear;
    private int mShownMonth;
    private Calendar mSelected;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mItemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics()));

        String monthViewClass = null;
        String weekBarClass = null;
        int selectedColor = 0, curMonthColor = 0, otherMonthColor = 0;
        int[] ids = new int[ATTRS.length];
        Map<Integer, String> names = new HashMap<>();
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            names.put(ids[i], ATTRS[i]);
        }
        Arrays.sort(ids);
        if (attrs != null && ids[0] != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, ids);
            for (int i = 0; i < ids.length; i++) {
                if (!a.hasValue(i)) {
                    continue;
                }
                switch (names.get(ids[i])) {
                    case "month_view": monthViewClass = a.getString(i); break;
                    case "week_bar_view": weekBarClass = a.getString(i); break;
                    case "calendar_height": mItemHeight = a.getDimensionPixelSize(i, mItemHeight); break;
                    case "week_start_with": mWeekStart = a.getInt(i, 1); break;
                    case "selected_theme_color": selectedColor = a.getColor(i, 0); break;
                    case "current_month_text_color": curMonthColor = a.getColor(i, 0); break;
                    case "other_month_text_color": otherMonthColor = a.getColor(i, 0); break;
                    default: break;
                }
            }
            a.recycle();
        }

        WeekBar weekBar = create(weekBarClass, WeekBar.class);
        mWeekBar = weekBar != null ? weekBar : new WeekBar(context);
        MonthView monthView = create(monthViewClass, MonthView.class);
        mMonthView = monthView != null ? monthView : new DefaultMonthView(context);
        if (selectedColor != 0) {
            mMonthView.mSelectedPaint.setColor(selectedColor);
        }
        if (curMonthColor != 0) {
            mMonthView.mCurMonthTextPaint.setColor(curMonthColor);
        }
        if (otherMonthColor != 0) {
            mMonthView.mOtherMonthTextPaint.setColor(otherMonthColor);
        }
        mMonthView.setup(this);
        addView(mWeekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWeekBar.onWeekStartChange(mWeekStart);

        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mToday.setCurrentMonth(true);
        mSelected = mToday;
        show(mToday.getYear(), mToday.getMonth(), false);
        mWeekBar.onDateSelected(mSelected, mWeekStart, false);
    }

    @SuppressWarnings("unchecked")
    private <T> T create(String className, Class<T> type) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(className, true, getContext().getClassLoader());
            return type.cast(cls.getConstructor(Context.class).newInstance(getContext()));
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Cannot create " + className, e);
        }
    }

    int getCalendarItemHeight() {
        return mItemHeight;
    }

    Calendar getSelectedCalendar() {
        return mSelected;
    }

    boolean isScheme(Calendar calendar) {
        return mSchemes.containsKey(calendar.toString());
    }

    private void show(int year, int month, boolean notify) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int newYear = c.get(java.util.Calendar.YEAR);
        int newMonth = c.get(java.util.Calendar.MONTH) + 1;
        boolean changed = newYear != mShownYear || newMonth != mShownMonth;
        mShownYear = newYear;
        mShownMonth = newMonth;
        mMonthView.setMonth(newYear, newMonth, mWeekStart);
        if (changed && notify && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(newYear, newMonth);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        show(calendar.getYear(), calendar.getMonth(), true);
        mWeekBar.onDateSelected(calendar, mWeekStart, isClick);
        mMonthView.invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    void onDayClick(Calendar calendar) {
        Calendar day = Calendar.of(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        day.setCurrentMonth(true);
        select(day, true);
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    /** Shows the previous month. */
    public void scrollToPre() {
        show(mShownYear, mShownMonth - 1, true);
    }

    /** Shows the next month. */
    public void scrollToNext() {
        show(mShownYear, mShownMonth + 1, true);
    }

    /** Shows and selects today. */
    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    /** Shows and selects the given day (month 1 to 12). */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.of(year, month, day);
        calendar.setCurrentMonth(true);
        select(calendar, false);
    }

    /** Marks the days in the map; its keys are the days' toString(). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes != null ? schemes : new HashMap<String, Calendar>();
        mMonthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }
}
