/*
 * Shows one construction procedure for one room and submits its acceptance. The room (a
 * HouseListBean from "bean") and the procedure (a HouseProduceBean from "bean1") fill the header.
 * Their ids are used to request the task detail rows, which fill the list, and the total completed
 * amount goes to a footer that also holds a remark box. Submitting sends every row as JSON with
 * the remark and the total, posts an event and closes the screen. A navigation-bar action opens
 * the house-type image.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.google.gson.Gson;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.HouseProduceBean;
import com.talnolio.mobile.android.bean.HouseProduceCheckBean;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.event.EventPoster;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@NavigationBarConfig(titleText = "工序验收", backgroundColor = R.color.white, titleColor = R.color
    .black, leftSrc = R.mipmap.image_back_row)
public class HouseProduceCheckActivity extends BaseActivity {
  @BindView(R.id.navigationBar) NavigationBar navigationbar;
  @BindView(R.id.layout_head) RelativeLayout layoutHead;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_num) TextView tvNum;
  @BindView(R.id.tv_unit) TextView unit;
  @BindView(R.id.tv_house) TextView tvHouse;
  @BindView(R.id.tv_layout) TextView tvLayout;
  @BindView(R.id.xrecycleview) XRecycleview recyclerview;
  @BindView(R.id.layout_bottom) LinearLayout layoutBottom;
  /**
   * Not bound by id: both come from the footer inflated in initView, so they stay null until then.
   */
  TextView tvNumFooter;
  EditText remarkInput;
  @BindView(R.id.tv_submit) TextView tvSubmit;
  private ProjectTaskDetailAdapter checkAdapter;
  private List<HouseProduceCheckBean.ProjectTaskDetailBean> taskDetails = new ArrayList<>();
  private HouseBean.HouseListBean houseListBean;
  private HouseProduceBean produceBean;
  /**
   * Total completed amount from the last load that returned rows; it is sent with the submission.
   */
  private String totalAmount;

  @Override protected void initListener() {
    RxClickUtils.bindClicks(clicked -> submitCheck(clicked), tvSubmit);
  }

  @Override protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_house_produce_check);
    NavigationBarUtils.initNavigationBar(this, navigationbar);
    StatusBarUtils.setLightMode(this, true);
    // Both extras are required, because their fields are read straight away without null checks.
    houseListBean = (HouseBean.HouseListBean) getIntent().getSerializableExtra("bean");
    produceBean = (HouseProduceBean) getIntent().getSerializableExtra("bean1");
    tvTitle.setText(produceBean.getConstructName());
    tvNum.setText("工序数量:" + produceBean.getTotalNum());
    unit.setText("单位: " + produceBean.getUnit());
    tvHouse.setText("房间号: " + houseListBean.getHouseNameX());
    tvLayout.setText("户型: " + houseListBean.getHouseTypeName());
    // A one-column grid, laid out like a plain list.
    recyclerview.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false) {
      @Override public boolean canScrollVertically() {
        return true;
      }
    });
    recyclerview.setReFreshEnabled(false);
    recyclerview.setLoadMoreEnabled(false);
    // Footer holding the total amount and the remark input
    View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_produce_check, null);
    // Looked up in the footer rather than the activity layout, so this tv_num is separate from the
    // bound tvNum header view.
    tvNumFooter = view.findViewById(R.id.tv_num);
    remarkInput = view.findViewById(R.id.tv_remark);
    recyclerview.addFootView(view);
    // Each row uses item_house_procuce_check with a single view type, 0.
    checkAdapter = new ProjectTaskDetailAdapter(this, new RecyclerItemDelegate<HouseProduceCheckBean
        .ProjectTaskDetailBean>() {
      @Override public int getLayoutId(int type) {
        return R.layout.item_house_procuce_check;
      }

      @Override public int getType(HouseProduceCheckBean.ProjectTaskDetailBean item, int position) {
        return 0;
      }

      @Override public int getCount() {
        return 0;
      }
    });
    recyclerview.setAdapter(checkAdapter);
    checkAdapter.notifyDataSetChanged();
    loadCheckTasks();
    // Adds a navigation-bar action that opens ScanImageActivity, passing the procedure's
    // house-type file as its "path" extra.
    navigationbar.addAction(new NavigationBar.NavigationBarItem("户型图", ColorUtils.getColor(R.color.color666666)) {
      @Override public void onClick(View view) {
        ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
          @Override public void fillIntent(Intent intent) {
            intent.putExtra("path", produceBean.getHouseTypeFile());
          }
        });
      }
    });
  }

  /**
   * Requests the task rows using the room's project, building, floor, room and house-type ids plus
   * the procedure id, with the numeric ones turned into strings. The loading dialog is dismissed
   * on both success and failure.
   */
  private void loadCheckTasks() {
    showLoading();
    ProjectApi.loadHouseProduceCheck(houseListBean.getProjectId() + "", houseListBean.getFloorId(),
        houseListBean.getFloorNumId(), houseListBean.getId() + "",
        houseListBean.getHouseTypeId() + "", produceBean.getConstructId(),
        new HttpCallback<HouseProduceCheckBean>() {
          @Override public void onNext(HouseProduceCheckBean houseProduceCheckBean) {
            // Only a non-empty result shows the list and bottom bar, fills the adapter and sets
            // the total; an empty result changes nothing on screen.
            if (houseProduceCheckBean.getProjectTaskDetail().size() > 0) {
              recyclerview.setVisibility(View.VISIBLE);
              layoutBottom.setVisibility(View.VISIBLE);
              checkAdapter.setData(houseProduceCheckBean.getProjectTaskDetail());
              checkAdapter.notifyDataSetChanged();
              tvNumFooter.setText("总计完成数量: " + houseProduceCheckBean.getTotalCompleteAmount());
              totalAmount = houseProduceCheckBean.getTotalCompleteAmount();
            }
            dialogDismiss();
          }

          @Override public void onError(int errorCode, String errorMsg) {
            dialogDismiss();
          }
        });
  }

  /**
   * A non-empty remark is required before anything is sent. Gson turns each adapter row into JSON,
   * which is reparsed into a JSONObject so all rows can go into one JSONArray and be sent as a
   * string; that parse can throw JSONException.
   */
  private void submitCheck(Object clicked) throws Exception {
    if (TextUtils.isEmpty(remarkInput.getText().toString())) {
      ToastUtils.show("请输入意见");
      return;
    }
    showLoading();
    JSONArray jsonArray = new JSONArray();
    for (int i = 0; i < checkAdapter.getItemCount(); i++) {
      HouseProduceCheckBean.ProjectTaskDetailBean bean = checkAdapter.getItem(i);
      Gson gson = new Gson();
      String jsonArr = gson.toJson(bean);
      JSONObject jsonObj = new JSONObject(jsonArr);
      jsonArray.put(jsonObj);
    }
    // The request carries the procedure and room ids and names, the house-type file, the rows, the
    // remark and the stored total.
    ProjectApi.submitConstructRecord(produceBean.getConstructId(), produceBean.getConstructName(),
        houseListBean.getFloorId(), houseListBean.getFloorName(), houseListBean.getFloorNumId(),
        houseListBean.getFloorNumName(), houseListBean.getId() + "",
        houseListBean.getHouseNameX(), houseListBean.getHouseTypeId() + "",
        produceBean.getHouseTypeFile(), jsonArray.toString(), remarkInput.getText().toString(),
        totalAmount + "", new HttpCallback<HttpResult>() {
          // On success, an event with code 100 is posted through EventPoster before the screen
          // closes.
          @Override public void onNext(HttpResult httpResult) {
            dialogDismiss();
            Basebean basebean = new Basebean();
            basebean.setCode(100);
            EventPoster.post(basebean);
            finish();
          }

          // A failure only hides the loading dialog; the screen and the typed remark stay for
          // another try.
          @Override public void onError(int errorCode, String errorMsg) {
            dialogDismiss();
          }
        });
  }

  /**
   * No presenter: requests go straight through ProjectApi.
   */
  @Override protected BasePresenter createPresenter() {
    return null;
  }
}
