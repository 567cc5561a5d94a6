/*
 * Shows the details of one repair request handed over in the launching Intent, with no presenter
 * and no network calls of its own. initView inflates the layout, reads the request object, and
 * builds star-rating rows from a packed string. It then filters the attachment list down to web
 * addresses for the photo grid, fills the text fields, and shows or hides sections based on the
 * request's fields. initListener makes two image views open the phone dialer. The dial handlers
 * read the same request object that initView stores, so they depend on it having been set first.
 */
package com.talnolio.mobile.android.ui.fix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.FixTypeBean;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.ui.projectmanger.shigong.StarRatingLayout;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(
        titleText = "报修详情",
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black
)
public class FixInfoActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Created only when at least one photo URL survives filtering; otherwise it stays null and the
     * grid is hidden.
     */
    private PhotoGridAdapter photoAdapter;

    @BindView(R.id.gridView_photo_look)
    MyGridView gridViewPhotoLook;
    @BindView(R.id.layout_image_photo)
    RelativeLayout layoutImagePhoto;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_check)
    LinearLayout layoutCheck;
    @BindView(R.id.nest_scrollView)
    NestedScrollView nestScrollView;
    @BindView(R.id.image_master)
    ImageView imageMaster;

    @BindView(R.id.tv_worker)
    TextView tvWorker;
    @BindView(R.id.tv_worker_time)
    TextView tvWorkerTime;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_manager_phone)
    TextView tvManagerPhone;
    @BindView(R.id.image_worker)
    ImageView imageWorker;
    @BindView(R.id.layout_worker)
    LinearLayout layoutWorker;
    @BindView(R.id.layout_star_content)
    LinearLayout layoutStarContent;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.layout_master)
    LinearLayout layoutMaster;
    /**
     * Assigned once in initView from the Intent extra and read later by both dial handlers.
     */
    private FixTypeBean fixBean;
    /**
     * Filled in initView with only the attachment entries that contain "http"; this is the list
     * handed to the grid adapter.
     */
    private List<String> photoUrls = new ArrayList<>();

    @Override
    protected void initListener() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is involved.
        RxClickUtils.bindClicks(this::dialContactPhone, imageMaster);
        RxClickUtils.bindClicks(this::dialWorkerPhone, imageWorker);
    }

    /**
     * The click argument is ignored; the number comes from the stored request's contact phone, the
     * same value shown in tvName.
     */
    private void dialContactPhone(Object obj) throws Exception {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + fixBean.getContactPhone()));
        startActivity(intent);
    }

    /**
     * Dials the same arrange-user phone that tvManagerPhone displays.
     */
    private void dialWorkerPhone(Object obj) throws Exception {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + fixBean.getArrangeUserPhone()));
        startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must contain every id the binding class looks up; a required view that is
        // missing makes that lookup fail.
        setContentView(R.layout.activity_fix_info);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        // The caller must store a FixTypeBean under the key "bean"; every step below dereferences
        // it.
        fixBean = (FixTypeBean) getIntent().getSerializableExtra("bean");

        // Expects entries like "name-score" separated by commas; a missing "-" or non-numeric
        // score throws; a null or empty starJson adds no rows.
        String starJson = fixBean.getStarJson();
        String[] starJsons;
        if (!TextUtils.isEmpty(starJson)) {
            starJsons = starJson.split(",");
            for (int i = 0; i < starJsons.length; i++) {
                // For an entry "Clean-5" the name is "Clean" and the score is Integer.valueOf("5")
                // = 5; each entry is split twice, once for each part.
                StarRatingLayout starView = new StarRatingLayout(this, starJsons[i].split("-")[0], Integer.valueOf(starJsons[i].split("-")[1]), false);
                // Rows are appended in the order the entries appear in the string.
                layoutStarContent.addView(starView.bind());
            }
        }

        // Attachments are comma-separated, and a piece is kept if "http" appears anywhere in it,
        // not only at the start. For "a.jpg,httpX" only "httpX" is kept, while a bare file name is
        // dropped.
        if (!TextUtils.isEmpty(fixBean.getFileUrl())) {
            String[] strings = fixBean.getFileUrl().split(",");
            for (int i = 0; i < strings.length; i++) {
                if (strings[i].contains("http")) {
                    photoUrls.add(strings[i]);
                }
            }
        }
        // The grid is made visible only when the list is non-empty; hideDelete is called on the
        // adapter right after it is attached.
        if (photoUrls.size() > 0) {
            photoAdapter = new PhotoGridAdapter(this, photoUrls, R.layout.item_photo_produce_check);
            gridViewPhotoLook.setAdapter(photoAdapter);
            photoAdapter.hideDelete();
            gridViewPhotoLook.setVisibility(View.VISIBLE);
        } else {
            gridViewPhotoLook.setVisibility(View.GONE);
        }
        tvInfo.setText(fixBean.getContent());
        // String concatenation turns any null field into the literal text "null" in these labels.
        tvName.setText(fixBean.getContactName() + "     " + fixBean.getContactPhone());
        tvTime.setText("提交日期   " + fixBean.getCreateTime());
        // Community and address detail are joined with no separator between them.
        tvAddress.setText("详细地址: " + fixBean.getCommunity() + fixBean.getAddressDetail());
        tvWorker.setText("执行人: " + fixBean.getConstructUser());
        tvWorkerTime.setText("任务分配日期: " + fixBean.getConstructTime());
        tvManager.setText("负责人: " + fixBean.getArrangeUser());
        tvManagerPhone.setText("负责人电话: " + fixBean.getArrangeUserPhone());
        tvMsg.setText(fixBean.getStarContent());

        // A null or empty construct user hides the whole worker section, including the worker dial
        // button.
        if (TextUtils.isEmpty(fixBean.getConstructUser())) {
            layoutWorker.setVisibility(View.GONE);
        } else {
            layoutWorker.setVisibility(View.VISIBLE);
        }
        // Only a status of exactly 1 shows this section; every other value, including 0, hides it.
        if (fixBean.getStatus() == 1) {
            layoutMaster.setVisibility(View.VISIBLE);
        } else {
            layoutMaster.setVisibility(View.GONE);
        }
    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
