/*
 * Shows one project's attendance for a single day, chosen by the "date" and "id" fragment
 * arguments. getData compares that date with the device's current date. For today it loads raw
 * clock-in and clock-out records into today_list; for any other day it loads grouped totals, fills
 * six counters and builds one tab per group. The summary list myListView and the tabs share the
 * userInfo list, which tab clicks refill from the stored groups, and tapping a person opens a
 * leave or sign-in detail screen. setdate lets the host switch to another day and reload.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.AttenceTotalBean;
import com.talnolio.mobile.android.bean.WorkDayAttenceBean;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;

import java.util.ArrayList;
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

public class AttenceDayFragment extends BaseFragment {

    @BindView(R.id.my_list_view)
    ListView myListView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    /**
     * Tab titles for the summary view, one per group in server order, so index i here is meant to
     * match index i of attenceTotalBean.
     */
    List<String> titlelist = new ArrayList<>();
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.tv_num4)
    TextView tvNum4;
    @BindView(R.id.tv_num5)
    TextView tvNum5;
    @BindView(R.id.tv_num6)
    TextView tvNum6;
    private String date;
    private String id;
    /**
     * Backing list for myListView. The adapter holds this same list, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<AttenceTotalBean.UserInfoBean> userInfo = new ArrayList<>();
    /**
     * Backing list for today_list, shared with AttenceDayAdapter in the same way.
     */
    private List<WorkDayAttenceBean> addBeanList = new ArrayList<>();

    @BindView(R.id.today_list)
    ListView today_list;
    private AttenceDayAdapter adapter;
    private AttenceUserAdapter myAdapter;
    /**
     * Grouped response of the last summary load; selectTab reads one group from it by tab index.
     */
    private List<AttenceTotalBean> attenceTotalBean;
    /**
     * Device date read once when the fragment is created; getData uses its first three elements as
     * year, month and day.
     */
    private int[] cDate = DateUtils2.getCurrentDate();
    private String year;
    private String month;
    private String day;

    @BindView(R.id.layout_other)
    LinearLayout layout_other;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;



    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_attence_day;
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    @Override
    protected void initData() {
    }
    @Override
    protected void initViewsAndEvents() {

        // An arguments bundle with "date" and "id" is required. getData compares "date" as text
        // with today's date, so a missing date fails there with a NullPointerException.
        date = getArguments().getString("date");
        id = getArguments().getString("id");

        // getData starts a load before the adapters below exist, and the response callbacks call
        // notifyDataSetChanged on them. This order therefore depends on those callbacks arriving
        // after this method has returned.
        getData();



        adapter = new AttenceDayAdapter(addBeanList);
        myAdapter = new AttenceUserAdapter(userInfo);
        myListView.setAdapter(myAdapter);
        today_list.setAdapter(adapter);


        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 5 marks a leave entry, which opens LeaveInfoActivity with the whole user
                // bean. Any other type opens WorkSignInfoActivity with the name, the user id as
                // text and the fragment's date.
                if(userInfo.get(position).getType() == 5){
                    ActivityUtils.startActivity(LeaveInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("bean",userInfo.get(position));
                        }
                    });
                }else{
                    ActivityUtils.startActivity(WorkSignInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("name",userInfo.get(position).getNickname());
                            intent.putExtra("userId",userInfo.get(position).getUserId()+"");
                            intent.putExtra("date",date);
                        }
                    });
                }

            }
        });


        // Forwards pager scrolling to the tab indicator so the underline follows swipes.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magic_indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                magic_indicator.onPageScrolled(arg0, arg1, arg2);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                magic_indicator.onPageScrollStateChanged(arg0);

            }
        });




    }

    private void getData() {
        // Builds today's date as year-month-day with two-digit month and day: month 3 becomes "03"
        // while 12 stays "12", matching the format of the date argument.
        year = cDate[0]+"";
        if(cDate[1]>9){
            month = cDate[1]+"";
        }else{
            month = "0"+cDate[1];
        }
        if(cDate[2]>9){
            day = cDate[2]+"";
        }else{
            day = "0"+cDate[2];
        }

        // Only an exact text match with today takes the live-record path; any other date, past or
        // future, takes the summary path.
        if((date.equals(year+"-"+month+"-"+day))){
            layout_other.setVisibility(View.GONE);
            today_list.setVisibility(View.VISIBLE);
            getTodayData();
        }else{
            layout_other.setVisibility(View.VISIBLE);
            today_list.setVisibility(View.GONE);
            getOldData();
        }

    }

    private void getOldData(){
        showLoading();
        id = getArguments().getString("id");

        // The third argument is sent empty. The response is a list of groups, each with a type
        // code and its users.
        ProjectApi.loadAttendanceTotal(id+"",date,"",new HttpCallback<List<AttenceTotalBean>>(){
            @Override
            public void onNext(List<AttenceTotalBean> attenceTotalBean2) {
                // Titles, the shared user list and all six counters are reset first, so a group
                // missing from the response shows 0 rather than an earlier day's count.
                titlelist.clear();
                userInfo.clear();
                attenceTotalBean = attenceTotalBean2;
                dialogDismiss();
                tvNum1.setText("0");
                tvNum2.setText("0");
                tvNum3.setText("0");
                tvNum4.setText("0");
                tvNum5.setText("0");
                tvNum6.setText("0");
                if(attenceTotalBean2.size()>0){
                    // The list starts on the first group's users, matching the first tab.
                    userInfo.addAll(attenceTotalBean2.get(0).getUserInfo());
                    myAdapter.notifyDataSetChanged();
                    layoutEmpty.setVisibility(View.GONE);
                    for(int i=0;i<attenceTotalBean2.size();i++){
                        // Type codes map to tab titles and counters: 0 normal to tvNum6, 1 absent
                        // to tvNum5, 2 late to tvNum2, 3 left early to tvNum3, 4 missed punch to
                        // tvNum4 and 5 leave to tvNum1. Each counter shows that group's user
                        // count. Tabs line up with attenceTotalBean only while every group carries
                        // one of these six codes.
                        if(attenceTotalBean2.get(i).getType() == 0){
                            titlelist.add("正常");
                            tvNum6.setText(attenceTotalBean2.get(i).getUserInfo().size()+"");
                        }
                        if(attenceTotalBean2.get(i).getType() == 1){
                            titlelist.add("未出勤");
                            tvNum5.setText(attenceTotalBean2.get(i).getUserInfo().size()+"");
                        }
                        if(attenceTotalBean2.get(i).getType() == 2){
                            titlelist.add("迟到");
                            tvNum2.setText(attenceTotalBean2.get(i).getUserInfo().size()+"");
                        }
                        if(attenceTotalBean2.get(i).getType() == 3){
                            titlelist.add("早退");
                            tvNum3.setText(attenceTotalBean2.get(i).getUserInfo().size()+"");
                        }
                        if(attenceTotalBean2.get(i).getType() == 4){
                            titlelist.add("漏卡");
                            tvNum4.setText(attenceTotalBean2.get(i).getUserInfo().size()+"");
                        }
                        if(attenceTotalBean2.get(i).getType() == 5){
                            titlelist.add("请假");
                            tvNum1.setText(attenceTotalBean2.get(i).getUserInfo().size()+"");
                        }

                    }
                    // The tab bar is rebuilt from the collected titles on each non-empty response.
                    initMagicIndicator(titlelist);
                    layout_content.setVisibility(View.VISIBLE);

                }else{
                    // An empty response hides the content and shows the empty layout, as onError
                    // does.
                    layoutEmpty.setVisibility(View.VISIBLE);
                    layout_content.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
                layoutEmpty.setVisibility(View.VISIBLE);
                layout_content.setVisibility(View.GONE);
            }
        });

    }

    private void getTodayData() {
        showLoading();
        ProjectApi.loadDailyAttendance("" + id, date, new HttpCallback<List<WorkDayAttenceBean>>() {
            @Override
            public void onNext(List<WorkDayAttenceBean> workDayAttenceBeans) {
                // Replaces the records in place and refreshes the list; on error the previous
                // records stay on screen.
                addBeanList.clear();
                addBeanList.addAll(workDayAttenceBeans);
                adapter.notifyDataSetChanged();
                dialogDismiss();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();

            }
        });
    }


    /**
     * Lists today's raw clock records, one row per record.
     */
    class AttenceDayAdapter extends BaseAdapter {
        List<WorkDayAttenceBean> dayRecords;

        public AttenceDayAdapter(List<WorkDayAttenceBean> dayRecords) {
            this.dayRecords = dayRecords;
        }

        @Override
        public int getCount() {
            return dayRecords.size();
        }

        @Override
        public Object getItem(int position) {
            return dayRecords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_day_attentce, null);
            }
            TextView tv_name = convertView.findViewById(R.id.tv_name);
            TextView tv_time = convertView.findViewById(R.id.tv_time);
            tv_name.setText(dayRecords.get(position).getNickname());
            // Type 1 is shown as start-of-work time and type 2 as end-of-work time, each taking
            // the piece after the first space of createTime, so one ending " 08:30:00" shows
            // "08:30:00". A createTime without a space throws ArrayIndexOutOfBoundsException.
            if(dayRecords.get(position).getAttendanceType() == 1){
                tv_time.setText("上班时间: "+dayRecords.get(position).getCreateTime().split(" ")[1]);
            }
            if(dayRecords.get(position).getAttendanceType() == 2){
                tv_time.setText("下班时间: "+dayRecords.get(position).getCreateTime().split(" ")[1]);
            }

            return convertView;
        }

    }

    /**
     * Lists the users of the selected summary group with name, work category and description.
     */
    class AttenceUserAdapter extends BaseAdapter {
        List<AttenceTotalBean.UserInfoBean> userRecords;

        public AttenceUserAdapter(List<AttenceTotalBean.UserInfoBean> userRecords) {
            this.userRecords = userRecords;
        }

        @Override
        public int getCount() {
            return userRecords.size();
        }

        @Override
        public Object getItem(int position) {
            return userRecords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_attence_child, null);
            }
            AttenceTotalBean.UserInfoBean userInfoBean = userRecords.get(position);
            ImageView image_type = convertView.findViewById(R.id.image_type);
            TextView tv_name_person = convertView.findViewById(R.id.tv_name_person);
            TextView tv_skill = convertView.findViewById(R.id.tv_skill);
            TextView tv_reason = convertView.findViewById(R.id.tv_reason);
            tv_name_person.setText(userInfoBean.getNickname());
            tv_skill.setText(userInfoBean.getWorkCategory());
            tv_reason.setText(userInfoBean.getDescription());
            return convertView;
        }

    }


    /**
     * Builds the tab bar for the summary groups. It has a rounded blue underline indicator, one
     * colour-changing title per group, a 15dp gap between titles, and an overshoot animation when
     * the selected page changes.
     */
    private void initMagicIndicator(List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(10.0f);
                indicator.setLineWidth(UIUtil.dip2px(context, 24.0));
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setColors(ColorUtils.getColor(R.color.color007dd5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // The pager holds only blank placeholder pages, one per title; the visible content
                // is myListView, which selectTab refills.
                PagerAdapter mPagerAdapter = new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return titles.size();
                    }

                    @Override
                    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                        return view == object;
                    }

                    @Override
                    @NonNull
                    public Object instantiateItem(@NonNull ViewGroup container, int position) {
                        View view = View.inflate(context, R.layout.item_empty_pager, null);
                        container.addView(view);
                        return view;
                    }

                    @Override
                    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                        container.removeView((View) object);
                    }
                };

                // Each title view built here installs this adapter on the pager, so the page count
                // follows the number of titles.
                viewpager.setAdapter(mPagerAdapter);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color333333));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color007dd5));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                final int finalIndex = index;
                simplePagerTitleView.setOnClickListener(view -> selectTab(finalIndex, view));
                return simplePagerTitleView;
            }

            /**
             * 点击tab
             */
            private void selectTab(int finalIndex, View view) {
                // Moves the pager, which moves the indicator through the page listeners, then
                // shows the users of group finalIndex from the stored response.
                viewpager.setCurrentItem(finalIndex);


                // Refilling the shared userInfo in place keeps myListView and its click handler on
                // the same list, so taps resolve against the group on screen.
                userInfo.clear();
                userInfo.addAll(attenceTotalBean.get(finalIndex).getUserInfo());
                myAdapter.notifyDataSetChanged();
            }


        });
        magic_indicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set draws nothing; its 15dp intrinsic width serves only
        // as spacing between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 15);
            }
        });

        // The helper animates the indicator with a 300 ms overshoot whenever the listener below
        // reports a selected page.
        FragmentContainerHelper containerHelper = new FragmentContainerHelper(magic_indicator);
        containerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        containerHelper.setDuration(300);


        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                containerHelper.handlePageSelected(position);
            }
        });
    }
    /**
     * Lets the host switch the day: it stores the new date and reloads through getData, keeping
     * the id read from the arguments.
     */
    public void setdate(String date2){
        date = date2;
        getData();

    }
}
