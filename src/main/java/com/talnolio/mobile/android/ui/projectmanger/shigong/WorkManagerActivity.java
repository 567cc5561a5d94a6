/*
 * Shows construction work for one project in two modes. Day mode has five status tabs, each a
 * WorkTypeFragment in a ViewPager; month mode lists monthly attendance summaries. initView reads
 * the project from the starting intent, writes today's date into the day and month labels and
 * builds the tabs. The click listeners then change the shared project, date and keyword and reload
 * whichever mode is visible. Day mode reloads go through currentFragment.setData with projectId,
 * the year-MM-dd tag on tvDate, projectName and the search text, so initView must run before any
 * listener fires.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.AttenceMonthBean;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.ui.projectmanger.attence.AttenceMonthAdapter;
import com.talnolio.mobile.android.utils.AddressPickerUtils;
import com.talnolio.mobile.android.utils.CalendarPopupWindow;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.OnResultListener;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@NavigationBarConfig(
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleText = "\u65bd\u5de5\u7ba1\u7406",
        titleColor = R.color.black
)
public class WorkManagerActivity extends BaseActivity {
    /**
     * Views bound by id from the activity_work_manager layout that initView sets.
     */
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.layout_title)
    RelativeLayout layout_title;
    @BindView(R.id.layout_day)
    LinearLayout layout_day;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.layout_pop)
    RelativeLayout layout_pop;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.ll_search_parent)
    LinearLayout llSearchParent;
    @BindView(R.id.layout_month)
    RelativeLayout layoutMonth;
    @BindView(R.id.tv_date_month)
    TextView tvDateMonth;
    @BindView(R.id.search_post)
    TextView search_post;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    /**
     * Holds the five tab fragments in page order; onPageSelected maps a page index back to its
     * fragment through this adapter.
     */
    private HomePagerAdapter pagerAdapter;
    /**
     * Put into every tab's arguments; it is an empty string when the starting intent has no
     * "masterId" extra.
     */
    private String masterId;
    /**
     * Id of the shown project as a string. It starts from the int "id" extra, so it is "0" when
     * that extra is absent, and is later replaced by the key chosen in the project picker.
     */
    private String projectId;
    private String projectName;
    /**
     * Year, zero-padded month and zero-padded day of the date shown in day mode, set in initView
     * and replaced by each accepted pick in showDatePicker.
     */
    private String month;
    private String year;
    private String day;
    /**
     * Rows of the month list; loadMonthData replaces them all on each successful response.
     */
    private AttenceMonthAdapter attenceAdapter;
    /**
     * Index 0 is the year, 1 the month and 2 the day, as read in initView.
     */
    private int[] today = DateUtils2.getCurrentDate();
    /**
     * The five tab labels, added in initView in the same order as the pages, so tab index and page
     * index match.
     */
    List<String> tabTitles = new ArrayList<>();
    /**
     * The five tab fragments, plus currentFragment, which points at the page on screen and
     * receives every day-mode reload.
     */
    private WorkTypeFragment noWorkFragment, noCheckFragment, inCheckFragment, fixFragment, checkedFragment, currentFragment;
    /**
     * Each tag is used twice: as the page tag given to the pager adapter and as the key under
     * which the fragment is saved and restored in the instance state bundle.
     */
    private static final String TAG_NO_WORK = "noWorkFragment";
    private static final String TAG_NO_CHECK = "noCheckFragment";
    private static final String TAG_IN_CHECK = "inCheckFragment";
    private static final String TAG_FIX = "fixFragment";
    private static final String TAG_CHECKED = "checkedFragment";

    /**
     * Returns the current text of the search box; it is empty right after showDayView or
     * showMonthView, since both clear it.
     */
    public String getSearchKeyword() {
        return search.getText().toString();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // The day and month buttons switch modes, layoutMonth opens the month picker, tvDate opens
        // the calendar and tv_project_name opens the project list.
        RxClickUtils.bindClicks(this::showDayView, tvDay);
        RxClickUtils.bindClicks(this::showMonthView, tvMonth);
        RxClickUtils.bindClicks(this::pickMonth, layoutMonth);
        RxClickUtils.bindClicks(this::onBackClick, image_back);
        RxClickUtils.bindClicks(this::onSearchClick, search_post);
        RxClickUtils.bindClicks(this::showDatePicker, tvDate);
        RxClickUtils.bindClicks(this::showProjectPicker, tv_project_name);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's search key reloads the current tab with the typed keyword, but
                // only in day mode. In month mode the key is still consumed without a reload.
                // Returning true for the search action stops the IME from handling it further;
                // other actions return false and keep their default behavior.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (layoutMonth.getVisibility() != View.VISIBLE) {
                        currentFragment.setData(projectId, tvDate.getTag().toString(), projectName, search.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void onBackClick(Object v) throws Exception {
        finish();
    }

    private void onSearchClick(Object v) throws Exception {
        // The search button always reloads the current tab with the typed keyword, whichever mode
        // is visible.
        currentFragment.setData(projectId, tvDate.getTag().toString(), projectName, search.getText().toString());
    }

    private void showProjectPicker(Object v) throws Exception {
        // The loading dialog stays up until the project list arrives or the request fails.
        showLoading();

        // The full package name is needed because the imported ProjectApi is a different class,
        // used by loadMonthData.
        com.talnolio.mobile.android.net.api.material.ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
            @Override
            public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
                // Each project becomes a key/value pair for the picker: the key is the project id
                // as text and the value is the project name. Appending "" turns both into strings,
                // so a null name would show as the text "null".
                List<BaseConstantBean> list = new ArrayList<>();
                for (int i = 0; i < totalProjectIdBeans.size(); i++) {
                    TpKeyBean bean = new TpKeyBean();
                    bean.setKey(totalProjectIdBeans.get(i).getProjectId() + "");
                    bean.setValue(totalProjectIdBeans.get(i).getProjectName() + "");
                    list.add(bean);
                }
                // The loading dialog is closed before the picker opens so the two dialogs do not
                // overlap.
                dialogDismiss();
                PickerDialogHelper.getInstance().pickTpKey(WorkManagerActivity.this, list, getWindow().getDecorView(),
                        new PickerDialogHelper.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(String key, String value) {
                                // The label, its tag, projectName and projectId are all updated
                                // before the reload, because both reload paths read projectId and
                                // projectName.
                                tv_project_name.setText(value);
                                tv_project_name.setTag(key);
                                projectName = tv_project_name.getText().toString();
                                projectId = key;
                                // Only the visible mode is reloaded: month mode fetches the
                                // monthly summary, and day mode refreshes the current tab with the
                                // current date and keyword.
                                if (layoutMonth.getVisibility() == View.VISIBLE) {
                                    loadMonthData();
                                } else {
                                    currentFragment.setData(projectId, tvDate.getTag().toString(), projectName, search.getText().toString());
                                }
                            }
                        });
            }

            @Override
            public void onError(int code, String message) {
                // A failed request only closes the loading dialog; no picker is shown and the
                // project stays unchanged.
                dialogDismiss();
            }
        });

    }

    private void showDatePicker(Object v) throws Exception {
        // The popup is given the status bar height and drops down under layout_pop, the date row
        // shown only in day mode.
        int height = NavigationBarUtils.getStatusBarHeight(this);
        CalendarPopupWindow calendarPopup = new CalendarPopupWindow(this);
        calendarPopup.setStatusBarHeight(height);
        calendarPopup.showAsDropDown(layout_pop);
        calendarPopup.setDateSelectListener(new CalendarPopupWindow.DateSelectListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // Calendar months are zero-based, so the one-based month from the popup is reduced
                // by one. Because the Calendar starts from now, the chosen day keeps the current
                // time of day.
                Calendar instance = Calendar.getInstance();
                instance.set(year, month - 1, day);
                // The chosen date may be at most two days past now. If today is the 10th, the 12th
                // is accepted, because it carries an earlier time than nearFuture, which is read a
                // moment later. The 13th is rejected with a toast, and the early return leaves
                // every field and label unchanged.
                Calendar nearFuture = Calendar.getInstance();
                nearFuture.add(Calendar.DATE, 2);
                long instanceTime = instance.getTime().getTime();
                long nearFutureTime = nearFuture.getTime().getTime();
                if (instanceTime > nearFutureTime) {
                    ToastUtils.show("\u5f53\u524d\u6240\u9009\u65f6\u95f4\u4e0d\u80fd\u8d85\u8fc7\u672a\u6765\u4e24\u5929");
                    return;
                }

                // Month and day are padded to two digits. Month 3 and day 5 give the tag
                // "year-03-05" that is sent with every day-mode reload, and the label "03.05";
                // month 10 stays "10".
                WorkManagerActivity.this.year = year + "";
                WorkManagerActivity.this.month = month > 9 ? month + "" : "0" + month;
                WorkManagerActivity.this.day = day > 9 ? day + "" : "0" + day;
                tvDate.setTag(WorkManagerActivity.this.year + "-" + WorkManagerActivity.this.month + "-" + WorkManagerActivity.this.day);
                tvDate.setText(WorkManagerActivity.this.month + "." + WorkManagerActivity.this.day);
                // An accepted date immediately reloads the current tab; the other tabs pick it up
                // when they are selected.
                currentFragment.setData(projectId, tvDate.getTag().toString(), projectName, search.getText().toString());
            }
        });
    }

    private void pickMonth(Object v) throws Exception {
        AddressPickerUtils.showYearMonthPicker(WorkManagerActivity.this, true, new OnResultListener() {
            @Override
            public void onResult(String title, String item) {
                // A one-digit month gets a leading zero ("3" becomes "03"). This keeps the label
                // in the same year-MM form that initView writes. loadMonthData sends this label
                // text as the month.
                if (item.length() == 1) {
                    // Applies only to a one-character item, so a month such as "11" is sent
                    // unchanged.
                    item = "0" + item;
                }
                tvDateMonth.setText(title + "-" + item);
                // The month list is reloaded right away with the new label, the current project
                // and the search text.
                loadMonthData();
            }
        });
    }

    private void showMonthView(Object object) throws Exception {
        // Styles the day button as unselected and the month button as selected, then hides the
        // tabs and date row and shows the month list.
        tvDay.setBackgroundResource(R.drawable.shape_job_manger_left_no);
        tvMonth.setBackgroundResource(R.drawable.shape_job_manger_right_yes);
        tvDay.setTextColor(ColorUtils.getColor(R.color.color007dd5));
        tvMonth.setTextColor(ColorUtils.getColor(R.color.white));
        layout_pop.setVisibility(View.GONE);
        layout_day.setVisibility(View.GONE);
        layoutMonth.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.VISIBLE);
        // The keyword is cleared before loadMonthData reads it, so switching to month mode always
        // loads the month with no keyword filter.
        search.setText("");
        loadMonthData();
    }

    private void showDayView(Object object) throws Exception {
        // Mirror of showMonthView: selects the day button, shows the tabs and date row and hides
        // the month list.
        tvDay.setBackgroundResource(R.drawable.shape_job_manger_left_yes);
        tvMonth.setBackgroundResource(R.drawable.shape_job_manger_right_no);
        tvDay.setTextColor(ColorUtils.getColor(R.color.white));
        tvMonth.setTextColor(ColorUtils.getColor(R.color.color007dd5));
        layout_pop.setVisibility(View.VISIBLE);
        layout_day.setVisibility(View.VISIBLE);
        layoutMonth.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        // The keyword is cleared first, so the current tab reloads without a filter when day mode
        // is shown.
        search.setText("");
        currentFragment.setData(projectId, tvDate.getTag().toString(), projectName, search.getText().toString());
    }

    /**
     * Requests the monthly summary for projectId, using the year-MM text of tvDateMonth as the
     * month and the search text as the keyword.
     */
    private void loadMonthData() {
        showLoading();
        ProjectApi.loadMonthlyAttendanceSummary(projectId, tvDateMonth.getText().toString(), search.getText().toString(), new HttpCallback<List<AttenceMonthBean>>() {
            @Override
            public void onNext(List<AttenceMonthBean> attenceTotalBeans) {
                // A successful response replaces all rows before the dialog is closed; on error
                // the list keeps its previous rows.
                attenceAdapter.setData(attenceTotalBeans);
                attenceAdapter.notifyDataSetChanged();
                dialogDismiss();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is set first, because every bound view used below comes from it.
        setContentView(R.layout.activity_work_manager);
        NavigationBarUtils.initNavigationBar(this, layout_title);
        StatusBarUtils.setLightMode(this, true);
        // The delegate gives every row the same type and the item_total_attence layout.
        attenceAdapter = new AttenceMonthAdapter(this, new RecyclerItemDelegate<AttenceMonthBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_total_attence;
            }

            @Override
            public int getType(AttenceMonthBean item, int position) {
                return 0xFF01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Pull-to-refresh and load-more are both turned off; each month arrives as one complete
        // list from loadMonthData.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(attenceAdapter);
        attenceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Both branches open ClassWorkMonthInfoActivity with the tapped row, the shown
                // month label and projectId. A row whose role level is 5 also gets the extra
                // "classType" set to 1.
                if (attenceAdapter.getItem(position).getRoleLevel() == 5) {
                    ActivityUtils.startActivity(ClassWorkMonthInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("bean", attenceAdapter.getItem(position));
                            intent.putExtra("date", tvDateMonth.getText().toString());
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("classType", 1);

                        }
                    });
                } else {
                    ActivityUtils.startActivity(ClassWorkMonthInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("bean", attenceAdapter.getItem(position));
                            intent.putExtra("date", tvDateMonth.getText().toString());
                            intent.putExtra("projectId", projectId);
                        }
                    });
                }
            }
        });
        // These five labels appear as tabs 0 to 4, matching the page order added below.
        tabTitles.add("\u672a\u8bbe\u7f6e");
        tabTitles.add("\u5f85\u9a8c\u6536");
        tabTitles.add("\u5ba1\u6279\u4e2d");
        tabTitles.add("\u5f85\u4fee\u6539");
        tabTitles.add("\u5df2\u9a8c\u6536");

        // Today's date is padded the same way as in showDatePicker. The tvDate tag must be set
        // here, because every listener calls tvDate.getTag().toString() and relies on it being
        // present.
        year = today[0] + "";
        month = today[1] > 9 ? today[1] + "" : "0" + today[1];
        day = today[2] > 9 ? today[2] + "" : "0" + today[2];
        tvDate.setText(month + "." + day);
        tvDateMonth.setText(year + "-" + month);
        tvDate.setTag(today[0] + "-" + month + "-" + day);

        masterId = getIntent().getStringExtra("masterId");
        if (masterId == null) {
            masterId = "";
        }
        // getIntExtra returns 0 when the "id" extra is absent, so projectId is then "0".
        projectId = String.valueOf(getIntent().getIntExtra("id", 0));
        projectName = getIntent().getStringExtra("name");
        tv_project_name.setText(projectName);

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // After recreation, fragments the manager already restored are reused under the tags they
        // were saved with. Any fragment not saved, as onSaveInstanceState only saves added or
        // detached ones, is created fresh.
        if (savedInstanceState != null) {
            noWorkFragment = (WorkTypeFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_NO_WORK);
            noCheckFragment = (WorkTypeFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_NO_CHECK);
            checkedFragment = (WorkTypeFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_CHECKED);
            inCheckFragment = (WorkTypeFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_IN_CHECK);
            fixFragment = (WorkTypeFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_FIX);
            if (noWorkFragment == null) noWorkFragment = new WorkTypeFragment();
            if (noCheckFragment == null) noCheckFragment = new WorkTypeFragment();
            if (checkedFragment == null) checkedFragment = new WorkTypeFragment();
            if (inCheckFragment == null) inCheckFragment = new WorkTypeFragment();
            if (fixFragment == null) fixFragment = new WorkTypeFragment();
        } else {
            noWorkFragment = new WorkTypeFragment();
            noCheckFragment = new WorkTypeFragment();
            checkedFragment = new WorkTypeFragment();
            fixFragment = new WorkTypeFragment();
            inCheckFragment = new WorkTypeFragment();
        }
        // Page 0 is shown first, so currentFragment starts as its fragment.
        currentFragment = noWorkFragment;

        Bundle bundle = new Bundle();
        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = new Bundle();
        Bundle bundle4 = new Bundle();
        // The "type" value of each bundle matches the page index of the fragment that receives it:
        // noWork 0, noCheck 1, inCheck 2, fix 3, checked 4.
        bundle.putInt("type", 0);
        bundle1.putInt("type", 1);
        bundle2.putInt("type", 2);
        bundle3.putInt("type", 3);
        bundle4.putInt("type", 4);
        bundle.putString("id", projectId);
        bundle1.putString("id", projectId);
        bundle2.putString("id", projectId);
        bundle3.putString("id", projectId);
        bundle4.putString("id", projectId);
        bundle.putString("pName", projectName);
        bundle1.putString("pName", projectName);
        bundle2.putString("pName", projectName);
        bundle3.putString("pName", projectName);
        bundle4.putString("pName", projectName);
        bundle.putString("masterId", masterId);
        bundle1.putString("masterId", masterId);
        bundle2.putString("masterId", masterId);
        bundle3.putString("masterId", masterId);
        bundle4.putString("masterId", masterId);
        // Every tab starts with the same project, master id and year-MM-dd date; later changes
        // reach a tab only through setData.
        bundle.putString("date", tvDate.getTag().toString());
        bundle1.putString("date", tvDate.getTag().toString());
        bundle2.putString("date", tvDate.getTag().toString());
        bundle3.putString("date", tvDate.getTag().toString());
        bundle4.putString("date", tvDate.getTag().toString());

        noWorkFragment.setArguments(bundle);
        noCheckFragment.setArguments(bundle1);
        inCheckFragment.setArguments(bundle2);
        fixFragment.setArguments(bundle3);
        checkedFragment.setArguments(bundle4);
        pagerAdapter.addPage(noWorkFragment, TAG_NO_WORK);
        pagerAdapter.addPage(noCheckFragment, TAG_NO_CHECK);
        pagerAdapter.addPage(inCheckFragment, TAG_IN_CHECK);
        pagerAdapter.addPage(fixFragment, TAG_FIX);
        pagerAdapter.addPage(checkedFragment, TAG_CHECKED);
        // The tab strip is built from tabTitles alone, not from the pager adapter, so its five
        // titles must stay in the page order above.
        initMagicIndicator(tabTitles);

        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magic_indicator.onPageSelected(position);
                // Switching pages moves currentFragment to the new page and reloads it with the
                // current project, date and keyword, so every tab refreshes each time it is shown.
                currentFragment = (WorkTypeFragment) pagerAdapter.getItem(position);
                currentFragment.setData(projectId, tvDate.getTag().toString(), projectName, search.getText().toString());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magic_indicator.onPageScrollStateChanged(state);
            }
        });
        // With five pages, pages 0 to 3 stay created while page 0 is shown; page 4 is created only
        // after moving to page 1 or beyond.
        viewpager.setOffscreenPageLimit(3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result refreshes the current tab with the current filters, whatever the
        // request or result code and whichever mode is visible.
        currentFragment.setData(projectId, tvDate.getTag().toString(), projectName, search.getText().toString());
    }

    private void initMagicIndicator(List<String> tabTitles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the five titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(10);
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ColorUtils.getColor(R.color.color333333));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ColorUtils.getColor(R.color.color999999));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.color333333));
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(16);
                // Tapping a title sets the pager's page, which runs onPageSelected and so reloads
                // that tab.
                titleView.setOnClickListener(v -> selectTab(index, v));
                return titleView;
            }

            private void selectTab(final int index, View view) {
                viewpager.setCurrentItem(index);
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, so this divider only adds 15 dp of
        // space between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(WorkManagerActivity.this, 15);
            }
        });
        // This listener runs in addition to the one added in initView and animates the indicator
        // with an overshoot over 300 ms.
        final FragmentContainerHelper helper = new FragmentContainerHelper(magic_indicator);
        helper.setInterpolator(new OvershootInterpolator(2.0f));
        helper.setDuration(300);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                helper.handlePageSelected(position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only fragments the pager has added are saved (tab 4 is not until it is near), each under
        // the same tag that initView looks up on restore.
        if (noWorkFragment.isAdded() || noWorkFragment.isDetached()) {
            getSupportFragmentManager().putFragment(outState, TAG_NO_WORK, noWorkFragment);
        }
        if (noCheckFragment.isAdded() || noCheckFragment.isDetached()) {
            getSupportFragmentManager().putFragment(outState, TAG_NO_CHECK, noCheckFragment);
        }
        if (inCheckFragment.isAdded() || inCheckFragment.isDetached()) {
            getSupportFragmentManager().putFragment(outState, TAG_IN_CHECK, inCheckFragment);
        }
        if (fixFragment.isAdded() || fixFragment.isDetached()) {
            getSupportFragmentManager().putFragment(outState, TAG_FIX, fixFragment);
        }
        if (checkedFragment.isAdded() || checkedFragment.isDetached()) {
            getSupportFragmentManager().putFragment(outState, TAG_CHECKED, checkedFragment);
        }
        // The fragment entries are written into outState before the base class saves its own state
        // into the same bundle.
        super.onSaveInstanceState(outState);
    }
}
