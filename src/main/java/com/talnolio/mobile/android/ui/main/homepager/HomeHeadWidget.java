/*
 * Builds a home screen section from a looping banner carousel, a set of entry shortcuts and an
 * optional hot-job card. initAttributes looks up each view through holder and sets entry
 * visibility from the stored user type. It then wires the shortcuts either to screens the widget
 * opens itself or to the HomeHeadListener the host supplies. The host later supplies data through
 * setBannerDate, setJobInfo and setEntryVisibility and can start or stop banner scrolling. Banner
 * clicks are dispatched on the banner's type string to a web page, a video screen or a test
 * screen.
 */
package com.talnolio.mobile.android.ui.main.homepager;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HomeBannerBean;
import com.talnolio.mobile.android.bean.JobInfoBean;
import com.talnolio.mobile.android.ui.Income.InComeActivity;
import com.talnolio.mobile.android.ui.fix.FixMasterActivity;
import com.talnolio.mobile.android.ui.job.JobInfoActivity;
import com.talnolio.mobile.android.ui.job.JobListActivity;
import com.talnolio.mobile.android.ui.job.JobListManagerActivity;
import com.talnolio.mobile.android.ui.projectmanger.check.MainMoneyCheckActivity;
import com.talnolio.mobile.android.ui.shop.PointsShopActivity;
import com.talnolio.mobile.android.ui.test.TestActivity;
import com.talnolio.mobile.android.ui.video.MoreVideoActivity;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnodor.martian.ui.widget.layout.CommonWidgetLayout;
import com.talnodor.martian.ui.widget.viewpager.AutoScrollViewPager;
import com.talnodor.martian.ui.widget.viewpager.IconPageIndicator;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.DensityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ScreenUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.List;

/**
 * The widget is registered as the touch listener of banner items; onTouch returns false, so it
 * never consumes a touch.
 */
public class HomeHeadWidget extends CommonWidgetLayout implements View.OnTouchListener {


    private AutoScrollViewPager bannerPager;
    private IconPageIndicator indicator;
    private LinearLayout homeSalaryLayout;
    private LinearLayout homeSignLayout;
    private LinearLayout homeFixLayout;
    private LinearLayout homeAttendanceLayout;
    private LinearLayout homeCheckLayout;
    private LinearLayout projectLayout;
    private LinearLayout jobManagerLayout;
    private RelativeLayout jobLayout;
    private CardView jobHotCard;
    private TextView titleText;
    private TextView msgText;
    private TextView cityText;
    private TextView dateText;
    private LinearLayout project1Layout;
    private LinearLayout shigongLayout;
    private LinearLayout attendanceLayout;
    private LinearLayout personLayout;
    private LinearLayout noteLayout;
    private LinearLayout ruleLayout;

    /**
     * This constructor and the AttributeSet one leave listener null. The grid, sign, contract,
     * camera and attendance entries call the listener, so they rely on the HomeHeadListener
     * constructor.
     */
    public HomeHeadWidget(Context context) {
        super(context);

    }

    public interface HomeHeadListener {

        /**
         * Positions 0 to 4 come, in order, from shigongLayout, attendanceLayout, personLayout,
         * noteLayout and ruleLayout.
         */
        void onGridItemClick(int position);

        void onCameraClick();

        void onSignClick();

        void onMoreClick();

        void onCommunityClick();

        void onAttendanceClick();

        void onContractClick();
    }

    private HomeHeadListener listener;

    private void onContractClick(Object view) throws Exception {
        listener.onContractClick();
    }

    private void onCameraClick(Object view) throws Exception {
        listener.onCameraClick();
    }

    /**
     * setBannerDate replaces this adapter. onBannerClick and onBannerSelected read items from
     * whichever adapter is current at click time.
     */
    private HomeBannerAdapter adapter;

    public HomeHeadWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeadWidget(Context context, HomeHeadListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Layout resource for this widget; each id looked up through holder in initAttributes is
     * expected to exist in it.
     */
    @Override
    protected int getlyout() {
        return R.layout.widget_home_head_carousel_layout;
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        // holder.findView results are cast, so a view of another type in the layout fails here
        // with ClassCastException.
        bannerPager = (AutoScrollViewPager) holder.findView(R.id.viewpager);
        indicator = (IconPageIndicator) holder.findView(R.id.indicator);

        homeSalaryLayout = (LinearLayout) holder.findView(R.id.layout_home_salary);
        homeSignLayout = (LinearLayout) holder.findView(R.id.layout_home_sign);
        homeFixLayout = (LinearLayout) holder.findView(R.id.layout_home_fix);
        homeAttendanceLayout = (LinearLayout) holder.findView(R.id.layout_home_attence);
        homeCheckLayout = (LinearLayout) holder.findView(R.id.layout_home_check);
        projectLayout = (LinearLayout) holder.findView(R.id.layout_project);
        jobManagerLayout = (LinearLayout) holder.findView(R.id.layout_job_manager);
        jobLayout = (RelativeLayout) holder.findView(R.id.layout_job);
        jobHotCard = (CardView) holder.findView(R.id.layout_job_hot);
        titleText = (TextView) holder.findView(R.id.tv_title);
        msgText = (TextView) holder.findView(R.id.tv_msg);
        cityText = (TextView) holder.findView(R.id.tv_city);
        dateText = (TextView) holder.findView(R.id.tv_date);

        project1Layout = (LinearLayout) holder.findView(R.id.layout_project1);
        shigongLayout = (LinearLayout) holder.findView(R.id.layout_shigong);
        attendanceLayout = (LinearLayout) holder.findView(R.id.layout_attence);
        personLayout = (LinearLayout) holder.findView(R.id.layout_person);
        noteLayout = (LinearLayout) holder.findView(R.id.layout_note);
        ruleLayout = (LinearLayout) holder.findView(R.id.layout_rule);

        // A stored user type above 100 shows the project, sign and job-manager entries and hides
        // fix; otherwise job-manager is hidden and fix is shown. Example: 150 shows job-manager,
        // while 100 hides it. This threshold differs from the 200 the settings screen uses, and
        // setEntryVisibility can override the result later.
        int isCheck = PreferenceUtils.getInt(R.string.key_user_type);
        if (isCheck > 100) {
            project1Layout.setVisibility(VISIBLE);
            homeSignLayout.setVisibility(VISIBLE);
            jobManagerLayout.setVisibility(VISIBLE);
            homeFixLayout.setVisibility(GONE);

        } else {
            jobManagerLayout.setVisibility(GONE);
            homeSignLayout.setVisibility(VISIBLE);
            homeFixLayout.setVisibility(VISIBLE);

        }
        bannerPager.setInterval(2500);
        bannerPager.setCycle(true);
        // This first adapter holds no data until setBannerDate replaces it, and its clicks go to
        // onBannerSelected.
        adapter = new HomeBannerAdapter();
        adapter.setItemTouchListener(this);
        adapter.setOnItemClickListener((int pos, View itemView) -> {
                    onBannerSelected(pos, itemView);
                }
        );
        RxClickUtils.bindClicks((v) -> {
            ActivityUtils.startActivity(JobListManagerActivity.class);
        }, holder.findView(R.id.layout_job_manager));
        RxClickUtils.bindClicks((v) -> {
            ActivityUtils.startActivity(JobListActivity.class);
        }, holder.findView(R.id.layout_job));
        RxClickUtils.bindClicks((v) -> {
            ActivityUtils.startActivity(MainMoneyCheckActivity.class);
        }, holder.findView(R.id.layout_home_salary));
        RxClickUtils.bindClicks((v) -> {
            ActivityUtils.startActivity(FixMasterActivity.class);
        }, holder.findView(R.id.layout_home_fix));
        RxClickUtils.bindClicks((v) -> {
            onSignClick(v);
        }, holder.findView(R.id.layout_home_sign));
        RxClickUtils.bindClicks((v) -> {
            Intent intent = new Intent(context, InComeActivity.class);
            context.startActivity(intent);
        }, holder.findView(R.id.layout_home_income));
        RxClickUtils.bindClicks((v) -> {
            onContractClick(v);
        }, holder.findView(R.id.layout_home_hetong));
        RxClickUtils.bindClicks((v) -> {
            onCameraClick(v);
        }, holder.findView(R.id.layout_home_camera));
        RxClickUtils.bindClicks((v) -> {
            ActivityUtils.startActivity(PointsShopActivity.class);
        }, holder.findView(R.id.layout_shop));
        RxClickUtils.bindClicks((v) -> {
        }, homeCheckLayout);

        // The five cells pass only their index to the listener, and the host decides what each one
        // opens.
        RxClickUtils.bindClicks((v) -> {
            onFirstGridClick(v);
        }, shigongLayout);
        RxClickUtils.bindClicks((v) -> {
            onSecondGridClick(v);
        }, attendanceLayout);
        RxClickUtils.bindClicks((v) -> {
            onThirdGridClick(v);
        }, personLayout);
        RxClickUtils.bindClicks((v) -> {
            onFourthGridClick(v);
        }, noteLayout);
        RxClickUtils.bindClicks((v) -> {
            onFifthGridClick(v);
        }, ruleLayout);
        RxClickUtils.bindClicks((v) -> {
            onRewardClick(v);
        }, holder.findView(R.id.layout_progress));
        RxClickUtils.bindClicks((v) -> {
            onApprovalClick(v);
        }, holder.findView(R.id.layout_check));

        bannerPager.setAdapter(adapter);

        // Sets a 3 dp gap between indicator icons, converted to pixels for the screen density.
        indicator.setIndicatorSpace(DensityUtils.dp2px(3.0F));
        indicator.setViewPager(bannerPager);
        // Forces the banner to the full screen width in pixels, whatever width the layout
        // declares.
        ViewGroup.LayoutParams layoutParams = bannerPager.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        bannerPager.setLayoutParams(layoutParams);
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Forwards to the listener, so this entry also needs the constructor that sets it.
        homeAttendanceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //考勤
                listener.onAttendanceClick();
            }

        });

    }

    /**
     * Overrides the user-type visibility chosen in initAttributes. true also shows projectLayout
     * and homeCheckLayout. false hides project1 and job-manager and shows fix, but leaves
     * projectLayout and homeCheckLayout as they were. Example: calling true then false leaves
     * projectLayout visible.
     */
    public void setEntryVisibility(boolean showProjectEntry) {
        if (showProjectEntry) {
            projectLayout.setVisibility(VISIBLE);
            project1Layout.setVisibility(VISIBLE);
            homeSignLayout.setVisibility(VISIBLE);
            homeCheckLayout.setVisibility(VISIBLE);
            jobManagerLayout.setVisibility(VISIBLE);
            homeFixLayout.setVisibility(GONE);
        } else {
            project1Layout.setVisibility(GONE);
            jobManagerLayout.setVisibility(GONE);
            homeFixLayout.setVisibility(VISIBLE);
            homeSignLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * The null check lets the host call this before initAttributes has bound the pager.
     */
    public void startAutoScroll() {
        if (bannerPager != null) {
            bannerPager.startAutoScroll();
        }
    }

    /**
     * Uses the same null guard as startAutoScroll, so it can be called before or after setup.
     */
    public void stopAutoScroll() {
        if (bannerPager != null) {
            bannerPager.stopAutoScroll();
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only returning false matters here; it lets the banner item handle the touch normally.
        event.getAction();
        return false;
    }

    /**
     * Each call builds a new adapter wired to onBannerClick and puts it on the pager. After
     * clearData, the getData check picks how items are loaded, and only the null branch restarts
     * auto-scroll. The offscreen limit equals the banner count, so each page stays created.
     * Visibility follows the count: 0 hides the pager and indicator, 1 hides only the indicator,
     * and 2 or more shows both. carousel must be non-null because size() is called on it.
     */
    public void setBannerDate(final List<HomeBannerBean> carousel) {
        adapter = new HomeBannerAdapter();
        adapter.setItemTouchListener(this);

        adapter.setOnItemClickListener((int pos, View itemView) -> {
            onBannerClick(pos, itemView);
        });
        bannerPager.setAdapter(adapter);
        adapter.clearData();
        if (adapter.getData() == null) {
            adapter.setData(carousel);
            adapter.notifyDataSetChanged();

            bannerPager.setOffscreenPageLimit(carousel.size());
            indicator.notifyDataSetChanged();
            bannerPager.startAutoScroll();
        } else {
            adapter.getData().clear();
            adapter.getData().addAll(carousel);
            adapter.notifyDataSetChanged();

            bannerPager.setOffscreenPageLimit(carousel.size());
            indicator.notifyDataSetChanged();
        }
        switch (carousel.size()) {
            case 0:
                bannerPager.setVisibility(GONE);
                indicator.setVisibility(GONE);
                break;
            case 1:
                bannerPager.setVisibility(VISIBLE);
                indicator.setVisibility(GONE);
                break;
            default:
                bannerPager.setVisibility(VISIBLE);
                indicator.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Looks up the banner at pos in the current adapter and ignores a null item. Type "1" opens
     * WebActivity with the banner's title and url. Type "2" opens MoreVideoActivity with the url
     * sent as videoId. Type "4" opens TestActivity, and any other type, such as "3", does nothing.
     * A null getType() throws NullPointerException at the switch.
     */
    private void onBannerClick(final int pos, View itemView) {
        final HomeBannerBean banner = adapter.getItem(pos);
        if (banner == null) {
            return;
        }
        switch (banner.getType()) {
            case "1":
                ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("webTitle", banner.getTitle());
                        intent.putExtra("webUrl", banner.getUrl());
                        intent.putExtra("jpush", "");
                    }
                });
                break;
            case "2":
                ActivityUtils.startActivity(MoreVideoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("videoId", banner.getUrl());
                        intent.putExtra("jpush", "");
                    }
                });
                break;
            case "4":
                ActivityUtils.startActivity(TestActivity.class);
                break;
        }
    }

    /**
     * An id of "0" hides both the job card and the job entry; any other id fills the card. item,
     * its id and its area must be non-null. The area is split on '-', and the second part is shown
     * when there is one. Example: "A-B-C" shows B, and "A" shows A.
     */
    public void setJobInfo(final JobInfoBean item) {
        if (item.getId().equals("0")) {
            jobHotCard.setVisibility(GONE);
            jobLayout.setVisibility(GONE);
        } else {
            jobLayout.setVisibility(VISIBLE);
            jobHotCard.setVisibility(VISIBLE);
            titleText.setText(item.getProjectName());
            msgText.setText(item.getContent());
            dateText.setText(item.getCreateTime());
            String[] split = item.getProjectArea().split("-");
            if (split.length > 1) {
                cityText.setText(split[1]);
            } else {
                cityText.setText(split[0]);
            }
            // The click binding captures this item, so the card opens the job passed to this call.
            RxClickUtils.bindClicks((v) -> {
                onJobHotClick(item, v);
            }, holder.findView(R.id.layout_job_hot));

        }
    }

    /**
     * Sends the job id to JobInfoActivity as the jobId extra.
     */
    private void onJobHotClick(final JobInfoBean item, Object v) throws Exception {
        ActivityUtils.startActivity(JobInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("jobId", item.getId());
                intent.putExtra("jpush", "");
            }
        });
    }

    /**
     * Same dispatch as onBannerClick, used by the adapter created in initAttributes.
     */
    private void onBannerSelected(int pos, View itemView) {
        final HomeBannerBean banner = adapter.getItem(pos);
        if (banner == null) {
            return;
        }
        switch (banner.getType()) {
            case "1":
                ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("webTitle", banner.getTitle());
                        intent.putExtra("webUrl", banner.getUrl());
                        intent.putExtra("jpush", "");
                    }
                });
                break;
            case "2":
                ActivityUtils.startActivity(MoreVideoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("videoId", banner.getUrl());
                        intent.putExtra("jpush", "");
                    }
                });
                break;
            case "4":
                ActivityUtils.startActivity(TestActivity.class);
                break;
        }
    }

    private void onFirstGridClick(Object view) throws Exception {
        listener.onGridItemClick(0);
    }

    private void onSecondGridClick(Object view) throws Exception {
        listener.onGridItemClick(1);
    }

    private void onThirdGridClick(Object view) throws Exception {
        listener.onGridItemClick(2);
    }

    private void onFourthGridClick(Object view) throws Exception {
        listener.onGridItemClick(3);

    }

    private void onFifthGridClick(Object view) throws Exception {
        listener.onGridItemClick(4);

    }

    /**
     * The stored token and user id are read when the intent is filled, so the page address
     * reflects the login current at click time.
     */
    private void onRewardClick(Object view) throws Exception {
        ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("webUrl", "https://app.jobsite.example/static/h5/#/admin/reward/list?token=" +
                        PreferenceUtils.getString(R.string.key_tonken)
                        + "&userId=" + PreferenceUtils.getInt(R.string.key_userId));
                intent.putExtra("webTitle", "奖优罚劣");
                intent.putExtra("jpush", "");
            }
        });

    }

    /**
     * Works like onRewardClick but opens the approval page under its own title.
     */
    private void onApprovalClick(Object view) throws Exception {
        ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("webUrl", "https://app.jobsite.example/static/h5/#/admin/approval/index?token=" +
                        PreferenceUtils.getString(R.string.key_tonken)
                        + "&userId=" + PreferenceUtils.getInt(R.string.key_userId));
                intent.putExtra("webTitle", "审批");
                intent.putExtra("jpush", "");
            }
        });

    }

    /**
     * Forwards to the listener, as the grid, contract, camera and attendance entries do.
     */
    private void onSignClick(Object view) throws Exception {
        listener.onSignClick();

    }
}
