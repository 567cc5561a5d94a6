/*
 * Hosts three fragments in one container under a bottom tab bar and switches between them by
 * hiding and showing, so each fragment keeps its state. initView creates the fragments, or finds
 * them again by tag after recreation, and puts them into the list in a fixed order. It then
 * configures the bar with the middle tab preselected, and either adds all three fragments (fresh
 * start) or only shows the task fragment again (restore). onTabSelected hides the current
 * fragment, shows or adds the chosen one, and rebuilds the navigation bar title and actions for
 * that tab. Each onResume checks the location permission and starts location updates once it is
 * granted.
 */
package com.talnolio.mobile.android.ui.attence;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import core.permission.request.PermissionRequester;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.LocationHelper;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The title matches the task fragment, which is currentFragment once initView has run.
 */
@NavigationBarConfig(leftSrc = R.mipmap.image_back_row,
        titleText = "任务",
        titleColor = R.color.black,
        backgroundColor = R.color.white)
public class WorkAttenceActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;

    private WorkDateFragment dateFragment;
    private SignCardFragmentNew signCardFragment;
    private WorkTaskFragment taskFragment;
    private BottomNavigationBar bottomBar;
    private FrameLayout contentLayout;
    /**
     * Order is fixed: index 0 sign, 1 task, 2 date. onTabSelected, setupFragments and the tag
     * choice for a position all rely on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private Fragment currentFragment = null;
    /**
     * These tags are used in setupFragments, initView, onTabSelected and onSaveInstanceState.
     * Renaming one in only some of those places breaks the pairing between an instance and its
     * tag.
     */
    private static final String FRAGMENT_TAG_TASK = "task";
    private static final String FRAGMENT_TAG_SIGN = "sign";
    private static final String FRAGMENT_TAG_DATE = "date";
    private BottomNavigationItem itemCheckIn;
    private BottomNavigationItem itemTask;
    private BottomNavigationItem itemStatistics;

    /**
     * Static fields are shared by every instance of this activity and outlive any single one.
     */
    public static int currentTab;
    public static Uri photoUri;

    /**
     * Runs on every onResume. When the permission is already granted, location starts at once.
     * Otherwise an explanation dialog opens, so it appears again on each resume until the user
     * grants the permission.
     */
    private void requestLocationPermission() {
        PermissionRequester task = new PermissionRequester(this);

        if (task.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationHelper.getInstance().startLocation();
        } else {
            DialogUtils.getInstance().showChoiceDialog(this, "申请定位权限", "用于定位您所在区域，为您推荐附近的工地项目、建材商家、行业活动等本地服务；同时支持项目打卡时的位置校验，确保打卡信息的真实性", "确定", "取消", true, new DialogUtils.PermissionCallback() {
                @Override
                public void onClick(DialogInterface dialogHelper, int position) {
                    // Only position 1 leads to the system permission request. Any other position
                    // closes the dialog with no request. The subscription receives the user's
                    // answer as a boolean.
                    if (position == 1) {
                        task.request(Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        LocationHelper.getInstance().startLocation();
                                    } else {
                                        // 说明用户没有允许该权限，
                                        ToastUtils.show("请开启位置权限");
                                    }
                                });
                    }
                }
            });
        }

    }


    /**
     * Adds all three fragments in one transaction, each under its tag, so later tab switches need
     * only show and hide. It must run after the list holds all three entries, because it reads
     * indexes 0 to 2.
     */
    private void setupFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, fragments.get(0), FRAGMENT_TAG_SIGN);
        transaction.add(R.id.content, fragments.get(1), FRAGMENT_TAG_TASK);
        transaction.add(R.id.content, fragments.get(2), FRAGMENT_TAG_DATE);
        // Visibility is set in the same transaction as the adds, so only the task fragment is
        // visible after the commit.
        transaction.show(fragments.get(1)).hide(fragments.get(0)).hide(fragments.get(2));
        transaction.commit();
        // Matches the tab preselected in initView, so the first onTabSelected hides the right
        // fragment.
        currentFragment = fragments.get(1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_attence);
        NavigationBarUtils.initNavigationBar(this, navigationBar);
        StatusBarUtils.setLightMode(this, true);

        // After recreation the fragment manager restores the fragments it had. Looking them up by
        // tag reuses those instances and avoids adding a second copy of each.
        if (savedInstanceState != null) {
            signCardFragment = (SignCardFragmentNew) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SIGN);
            taskFragment = (WorkTaskFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_TASK);
            dateFragment = (WorkDateFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_DATE);
            if (signCardFragment == null) {
                signCardFragment = new SignCardFragmentNew();
            }
            if (taskFragment == null) {
                taskFragment = new WorkTaskFragment();
            }
            if (dateFragment == null) {
                dateFragment = new WorkDateFragment();
            }
        } else {
            signCardFragment = new SignCardFragmentNew();
            taskFragment = new WorkTaskFragment();
            dateFragment = new WorkDateFragment();
        }
        // The add order sets the list indexes that setupFragments and onTabSelected read.
        fragments.add(signCardFragment);
        fragments.add(taskFragment);
        fragments.add(dateFragment);
        fragmentManager = getSupportFragmentManager();
        bottomBar = (BottomNavigationBar) this.findViewById(R.id.bottom_bar);
        contentLayout = (FrameLayout) this.findViewById(R.id.content);
        bottomBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomBar.setTabSelectedListener(this);
        bottomBar.setActiveColor(R.color.color007dd5);
        bottomBar.setInActiveColor(R.color.colorb2b2b2);
        // setFirstSelectedPosition(1) highlights the task tab, which is the fragment shown below.
        bottomBar.addItem(new BottomNavigationItem(R.drawable.image_daka_select, "打卡")
                        .setInactiveIcon(ColorUtils.getDrawable(R.drawable.image_daka_default)))
                .addItem(new BottomNavigationItem(R.drawable.image_renwu_select, "任务")
                        .setInactiveIcon(ColorUtils.getDrawable(R.drawable.image_renwu_default)))
                .addItem(new BottomNavigationItem(R.drawable.image_jiaqi_select, "统计")
                        .setInactiveIcon(ColorUtils.getDrawable(R.drawable.image_jiaqi_default))).setFirstSelectedPosition(1).initialise();
        // A fresh start adds all three fragments. On restore they already sit in the container, so
        // only their visibility is reset.
        if (savedInstanceState == null) {
            setupFragments();
        } else {
            // commitAllowingStateLoss commits without the exception a plain commit throws once
            // state has been saved.
            getSupportFragmentManager().

                    beginTransaction().

                    show(taskFragment).hide(signCardFragment).hide(dateFragment).commitAllowingStateLoss();
            currentFragment = taskFragment;
        }
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onTabSelected(int position) {
        // Choosing the fragment that is already current skips the transaction, but the navigation
        // bar below is still rebuilt.
        if (currentFragment != fragments.get(position)) {
            FragmentTransaction ft = getSupportFragmentManager().

                    beginTransaction();
            // A fragment created after a failed lookup in initView has not been added yet. It
            // gets its tag here, chosen by position with the same mapping as the list order.
            if (!fragments.get(position).isAdded()) {
                ft.hide(currentFragment).add(R.id.content, fragments.get(position), position == 0 ? FRAGMENT_TAG_SIGN : (position == 1 ? FRAGMENT_TAG_TASK : FRAGMENT_TAG_DATE)).

                        commit();
            } else {
                ft.hide(currentFragment).show(fragments.get(position)).commit();

            }
        }
        // Tab 0 adds its rules action without clearing the others. Removing the first action here
        // stops that action from piling up when this method runs for tab 0 again.
        if (navigationBar.getActionCount() > 0) {
            navigationBar.removeAction(0);
        }
        // Updated after the transaction, so the next switch hides this fragment.
        currentFragment = fragments.get(position);
        if (position == 0) {//打卡
            navigationBar.setTitle("打卡");
            navigationBar.addAction(new NavigationBar.NavigationBarItem("规则", ColorUtils.getColor(R.color.color666666), 14) {
                @Override
                public void onClick(View view) {
                    signCardFragment.setAll(true);
                    DialogUtils.getInstance().showConfirmDialog(WorkAttenceActivity.this, "规则",
                            "迟到/早退扣款规则：\n" +
                                    "0-10分钟扣款5元；\n" +
                                    "10-60分钟扣款50元；\n" +
                                    "60-120分钟扣款100元；\n" +
                                    "120分钟以上扣款150元；\n" +
                                    "出工漏卡扣款规则：\n" +
                                    "出工漏卡扣款50元.", "确定", true, new DialogUtils.MessageDialogListener() {
                                @Override
                                public void onPositive(DialogInterface dialogInterface) {

                                }
                            });

                }
            });
            // The sign fragment's card list is reloaded every time tab 0 is chosen.
            signCardFragment.getCardList();
        } else if (position == 1) {//任务

            navigationBar.setTitle("任务");
            navigationBar.clearActions();
        } else if (position == 2) {
            navigationBar.setTitle("请假");

            navigationBar.clearActions();
            // On tab 2 the only action is an icon that opens the leave history screen.
            navigationBar.addAction(new NavigationBar.NavigationBarIcon(R.drawable.image_clock_holiday_list) {
                @Override
                public void onClick(View view) {
                    ActivityUtils.startActivity(AllLeaveHistoryActivity.class);
                }
            });
        }
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Overwrites the stored day-task preference whenever the activity is destroyed, including
        // destruction for recreation.
        PreferenceUtils.putString(R.string.key_day_task, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestLocationPermission();
    }

    /**
     * Stores a reference to each fragment that is not null under its own tag, then lets the
     * superclass save the rest.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        if (signCardFragment != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_SIGN, signCardFragment);
        }
        if (taskFragment != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_TASK, taskFragment);
        }
        if (dateFragment != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_DATE, dateFragment);
        }
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

}
