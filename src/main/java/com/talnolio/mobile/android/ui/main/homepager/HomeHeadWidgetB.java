/*
 * Builds a home-screen header made of a looping banner carousel with a page indicator, a hot job
 * card and a set of shortcut tiles. initAttributes looks up every view through the base widget's
 * holder. It also wires each tile either straight to an activity launch or to the HeadMenuListener
 * supplied by the hosting screen. The host then pushes data in with setBannerDate and setJobInfo,
 * and pauses or resumes the carousel with stopAutoScroll and startAutoScroll. Banner taps are
 * routed by the banner's type string to a web page, a video screen or a test screen.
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
 * Implements OnTouchListener so that the widget itself can be handed to each banner adapter as its
 * item touch listener.
 */
public class HomeHeadWidgetB extends CommonWidgetLayout implements View.OnTouchListener {

    private AutoScrollViewPager viewPager;
    private IconPageIndicator indicator;
    private RelativeLayout moreLayout;
    private HomeBannerAdapter bannerAdapter;
    private RelativeLayout jobLayout;
    private CardView jobHotCard;
    private TextView titleText;
    private TextView msgText;
    private TextView cityText;
    private TextView dateText;

    private LinearLayout checkGetLayout;
    private LinearLayout shigongLayout;
    private LinearLayout attendanceLayout;
    private LinearLayout personLayout;
    private LinearLayout noteLayout;
    private LinearLayout ruleLayout;
    private LinearLayout salaryLayout;

    /**
     * Set only by the constructor that takes a listener; the attribute-set constructor leaves it
     * null, and every menu tile handler below calls it without a check.
     */
    private HeadMenuListener itemClickListener;
    private boolean initialized;

    /**
     * The click handlers read itemClickListener only when a tile is tapped, so it does not need to
     * be set before the views are bound.
     */
    public HomeHeadWidgetB(Context context, HeadMenuListener itemClick) {
        super(context);
        itemClickListener = itemClick;
    }

    public HomeHeadWidgetB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getlyout() {
        // Layout resource whose view ids initAttributes resolves through holder; each looked-up id
        // must exist in it and have the cast type.
        return R.layout.layout_head_mainb_2;
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {

        // Every view is fetched through holder and cast directly, so a layout whose view types
        // differ fails here with a ClassCastException.
        viewPager = (AutoScrollViewPager) holder.findView(R.id.viewpager);
        indicator = (IconPageIndicator) holder.findView(R.id.indicator);

        moreLayout = (RelativeLayout) holder.findView(R.id.layout_more);
        jobLayout = (RelativeLayout) holder.findView(R.id.layout_job);
        jobHotCard = (CardView) holder.findView(R.id.layout_job_hot);
        titleText = (TextView) holder.findView(R.id.tv_title);
        msgText = (TextView) holder.findView(R.id.tv_msg);
        cityText = (TextView) holder.findView(R.id.tv_city);
        dateText = (TextView) holder.findView(R.id.tv_date);

        checkGetLayout = (LinearLayout) holder.findView(R.id.layout_check_get);


        salaryLayout = (LinearLayout) holder.findView(R.id.image_salary);

        shigongLayout = (LinearLayout) holder.findView(R.id.layout_shigong);
        attendanceLayout = (LinearLayout) holder.findView(R.id.layout_attence);
        personLayout = (LinearLayout) holder.findView(R.id.layout_person);
        noteLayout = (LinearLayout) holder.findView(R.id.layout_note);
        ruleLayout = (LinearLayout) holder.findView(R.id.layout_rule);


        // Configures the carousel timing and turns on cycling before any adapter is attached.
        viewPager.setInterval(4500);
        viewPager.setCycle(true);
        // This first adapter is replaced by a new one on every setBannerDate call, so its
        // onBannerClick routing serves taps only until banner data is first loaded.
        bannerAdapter = new HomeBannerAdapter();
        bannerAdapter.setItemTouchListener(this);
        bannerAdapter.setOnItemClickListener((i, view) -> onBannerClick(i, view));

        // bindClicks pairs a consumer with a view; the handler methods declare throws Exception to
        // match that consumer type.
        RxClickUtils.bindClicks(this::onContractClick, holder.findView(R.id.tv_hetong));
        // These tiles launch their screens directly and do not go through HeadMenuListener.
        RxClickUtils.bindClicks(x -> ActivityUtils.startActivity(JobListManagerActivity.class), holder.findView(R.id.layout_job_manager));
        RxClickUtils.bindClicks(x -> ActivityUtils.startActivity(JobListActivity.class), holder.findView(R.id.layout_job));
        RxClickUtils.bindClicks(this::onProjectClick, holder.findView(R.id.tv_project));
        RxClickUtils.bindClicks(this::onTpClick, holder.findView(R.id.tv_tp));

        RxClickUtils.bindClicks(X -> ActivityUtils.startActivity(PointsShopActivity.class), holder.findView(R.id.layout_shop));

        RxClickUtils.bindClicks(X -> {
        }, holder.findView(R.id.layout_home_check));

        // Each of these tiles reports a fixed index through onMenuSelected, and the host decides
        // what that index opens.
        RxClickUtils.bindClicks(this::onShigongClick, shigongLayout);
        RxClickUtils.bindClicks(this::onAttendanceClick, attendanceLayout);
        RxClickUtils.bindClicks(this::onPersonClick, personLayout);
        RxClickUtils.bindClicks(this::onNoteClick, noteLayout);
        RxClickUtils.bindClicks(this::onRuleClick, ruleLayout);

        RxClickUtils.bindClicks(this::onRewardClick, holder.findView(R.id.layout_progress));
        RxClickUtils.bindClicks(this::onApprovalClick, holder.findView(R.id.layout_check));

        RxClickUtils.bindClicks(this::onCheckGetClick, checkGetLayout);
        RxClickUtils.bindClicks(x -> ActivityUtils.startActivity(MainMoneyCheckActivity.class), salaryLayout);
        viewPager.setAdapter(bannerAdapter);
        // The 3 dp spacing between indicator icons is converted to pixels for the current screen
        // density.
        indicator.setIndicatorSpace(DensityUtils.dp2px(3.0F));
        indicator.setViewPager(viewPager);

        // Forces the pager to the full screen width in pixels, whatever the layout declares; on a
        // 1080-pixel-wide screen the pager becomes 1080 pixels wide.
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        viewPager.setLayoutParams(layoutParams);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {

            }
        });
    }

    /**
     * Returns false, so the touch is never consumed and the pager and item views still receive it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        return false;
    }


    /**
     * Each call builds and attaches a fresh adapter whose taps go to onBannerItemClick, clears it,
     * then loads carousel. carousel must be non-null because its size is read in both branches.
     * The offscreen page limit is set to the banner count, so with 5 banners the pager keeps up to
     * 5 pages on each side of the current one.
     */
    public void setBannerDate(List<HomeBannerBean> carousel) {
        bannerAdapter = new HomeBannerAdapter();
        bannerAdapter.setItemTouchListener(this);
        bannerAdapter.setOnItemClickListener(this::onBannerItemClick);
        viewPager.setAdapter(bannerAdapter);
        bannerAdapter.clearData();
        // If clearData leaves the adapter with no list, the given list is installed and auto
        // scroll starts. Otherwise the existing list is emptied and refilled, and auto scroll is
        // not started by this call.
        if (bannerAdapter.getData() == null) {
            bannerAdapter.setData(carousel);
            bannerAdapter.notifyDataSetChanged();
            viewPager.setOffscreenPageLimit(carousel.size());
            indicator.notifyDataSetChanged();
            viewPager.startAutoScroll();
        } else {
            bannerAdapter.getData().clear();
            bannerAdapter.getData().addAll(carousel);
            bannerAdapter.notifyDataSetChanged();
            viewPager.setOffscreenPageLimit(carousel.size());
            indicator.notifyDataSetChanged();
        }
        // With 0 banners both views are hidden. With 1, the pager shows but the single-dot
        // indicator is hidden. With 3, for example, both are shown.
        switch (carousel.size()) {
            case 0:
                viewPager.setVisibility(GONE);
                indicator.setVisibility(GONE);
                break;
            case 1:
                viewPager.setVisibility(VISIBLE);
                indicator.setVisibility(GONE);
                break;
            default:
                viewPager.setVisibility(VISIBLE);
                indicator.setVisibility(VISIBLE);
                break;
        }

    }


    /**
     * Looks up the tapped banner and returns early if there is none. Type "1" opens WebActivity
     * with the banner's title and URL, and "2" opens MoreVideoActivity, passing the banner URL as
     * the video id. Type "4" opens TestActivity, and any other type string does nothing. The two
     * screens that take extras also receive an empty "jpush" extra.
     */
    private void onBannerItemClick(int position, View view) {
        final HomeBannerBean bannerBean = bannerAdapter.getItem(position);
        if (bannerBean == null) {
            return;
        }
        switch (bannerBean.getType()) {
            case "1":
                ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {

                    @Override
                    public void fillIntent(Intent i) {
                        i.putExtra("webTitle", bannerBean.getTitle());
                        i.putExtra("webUrl", bannerBean.getUrl());
                        i.putExtra("jpush", "");
                    }
                });
                break;
            case "2":
                ActivityUtils.startActivity(MoreVideoActivity.class, new ActivityUtils.ActivityResultCallback() {

                    @Override
                    public void fillIntent(Intent i) {
                        i.putExtra("videoId", bannerBean.getUrl());
                        i.putExtra("jpush", "");
                    }
                });
                break;
            case "4":
                ActivityUtils.startActivity(TestActivity.class);
                break;
        }
    }

    /**
     * Same routing as onBannerItemClick but without the null check on the item; only the adapter
     * created in initAttributes uses it.
     */
    private void onBannerClick(int index, View view) {
        final HomeBannerBean bannerBean = bannerAdapter.getItem(index);
        switch (bannerBean.getType()) {
            case "1":
                ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {

                    @Override
                    public void fillIntent(Intent i) {
                        i.putExtra("webTitle", bannerBean.getTitle());
                        i.putExtra("webUrl", bannerBean.getUrl());
                        i.putExtra("jpush", "");
                    }
                });
                break;
            case "2":
                ActivityUtils.startActivity(MoreVideoActivity.class, new ActivityUtils.ActivityResultCallback() {

                    @Override
                    public void fillIntent(Intent i) {
                        i.putExtra("videoId", bannerBean.getUrl());
                        i.putExtra("jpush", "");
                    }
                });
                break;
            case "4":
                ActivityUtils.startActivity(TestActivity.class);
                break;
        }
    }

    /**
     * The null guard lets the host call this before the views have been looked up.
     */
    public void stopAutoScroll(){
        if (viewPager != null){
            viewPager.stopAutoScroll();
        }
    }

    public void startAutoScroll(){
        if (viewPager != null){
            viewPager.startAutoScroll();
        }
    }

    /**
     * item and its id must be non-null. An id of "0" hides both job views and leaves the texts and
     * click binding untouched.
     */
    public void setJobInfo(JobInfoBean item) {

        if (item.getId().equals("0")){
            jobHotCard.setVisibility(GONE);
            jobLayout.setVisibility(GONE);
            return;
        }
        jobLayout.setVisibility(VISIBLE);
        jobHotCard.setVisibility(VISIBLE);
        titleText.setText(item.getProjectName());
        msgText.setText(item.getContent());
        dateText.setText(item.getCreateTime());

        // The city shown is the second "-"-separated part when there is more than one part,
        // otherwise the first. For example "A-B-C" shows "B" and "B" shows "B".
        String[] splits = item.getProjectArea().split("-");

        if (splits.length>1){
            cityText.setText(splits[1]);
        }else {
            cityText.setText(splits[0]);
        }

        // Bound here instead of in initAttributes because the handler needs the item passed to
        // this call.
        RxClickUtils.bindClicks(x -> onJobHotClick(item, x), holder.findView(R.id.layout_job_hot));

    }

    /**
     * Opens JobInfoActivity with the job's id and an empty "jpush" extra.
     */
    private void onJobHotClick(JobInfoBean item, Object x) throws Exception {
        ActivityUtils.startActivity(JobInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent i) {
                i.putExtra("jobId", item.getId());
                i.putExtra("jpush", "");
            }
        });
    }

    /**
     * Implemented by the host screen. onMenuSelected receives these indexes: 0 shigong, 1
     * attendance, 2 person, 3 note, 4 rule, 5 the tv_hetong text and 6 the check-get tile.
     */
    public interface HeadMenuListener {
        void onMenuSelected(int index);

        void onTpSelected();

        void onProjectSelected();

        void onContractSelected();

    }

    /**
     * Reports through onMenuSelected(5) rather than onContractSelected.
     */
    private void onContractClick(Object v) throws Exception {
        itemClickListener.onMenuSelected(5);
    }

    private void onProjectClick(Object v) throws Exception {
        itemClickListener.onProjectSelected();
    }

    private void onTpClick(Object v) throws Exception {
        itemClickListener.onTpSelected();
    }

    private void onShigongClick(Object v) throws Exception {
        itemClickListener.onMenuSelected(0);
    }

    private void onAttendanceClick(Object v) throws Exception {
        itemClickListener.onMenuSelected(1);
    }

    private void onPersonClick(Object v) throws Exception {
        itemClickListener.onMenuSelected(2);
    }

    private void onNoteClick(Object v) throws Exception {
        itemClickListener.onMenuSelected(3);
    }

    private void onRuleClick(Object v) throws Exception {
        itemClickListener.onMenuSelected(4);
    }


    /**
     * The page address is built at tap time from the stored token and user id preferences, so it
     * reflects whichever values are stored when the tile is pressed.
     */
    private void onRewardClick(Object v) throws Exception {
        ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("webUrl", "https://app.example/static/h5/#/admin/reward/list?token=" + PreferenceUtils.getString(R.string.key_tonken) + "&userId=" + PreferenceUtils.getInt(R.string.key_userId));
                intent.putExtra("webTitle", "奖优罚劣");
                intent.putExtra("jpush", "");
            }
        });
    }


    /**
     * Built the same way as onRewardClick, with the token and user id read at tap time, but it
     * targets the approval page under its own title.
     */
    private void onApprovalClick(Object v) throws Exception {
        ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("webUrl", "https://app.example/static/h5/#/admin/approval/index?token=" + PreferenceUtils.getString(R.string.key_tonken) + "&userId=" + PreferenceUtils.getInt(R.string.key_userId));
                intent.putExtra("webTitle", "审批");
                intent.putExtra("jpush", "");
            }
        });
    }

    /**
     * Reports index 6, the last value the host's onMenuSelected receives from this header.
     */
    private void onCheckGetClick(Object v) throws Exception {
        itemClickListener.onMenuSelected(6);
    }


}
