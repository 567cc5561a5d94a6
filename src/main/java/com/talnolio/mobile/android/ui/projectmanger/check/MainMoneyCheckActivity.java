/*
 * A menu screen of application entries in which each of twelve image views opens a different
 * activity when clicked. initView sets the layout, the navigation bar and light status bar mode,
 * and initListener wires each image through RxClickUtils to one private open method. Most of these
 * methods start their target activity with no extras. The material entry instead opens WebActivity
 * on a page whose address carries the saved token and user id. The quick-bank entry first queries
 * ProjectApi and navigates only when the returned flag is nonzero.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.FaPiaoBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.ui.material.MyMaterialOrderActivity;
import com.talnolio.mobile.android.ui.wage.ApplyBankActivity;
import com.talnolio.mobile.android.ui.wage.ApplyBankQuickActivity;
import com.talnolio.mobile.android.ui.wage.ApplyBaoXiaoActivity;
import com.talnolio.mobile.android.ui.wage.ApplyFaPiaoActivity;
import com.talnolio.mobile.android.ui.wage.ApplyGongZhangActivity;
import com.talnolio.mobile.android.ui.wage.ApplyHeTongActivity;
import com.talnolio.mobile.android.ui.wage.ApplyJieKuanActivity;
import com.talnolio.mobile.android.ui.wage.ApplyShuiWuActivity;
import com.talnolio.mobile.android.ui.wage.ContractApplyActivity;
import com.talnolio.mobile.android.ui.wage.HourlyWorkerApplyActivity;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import core.module.net.http.HttpCallback;

/**
 * Supplies the navigation bar's title text, white background, black title colour and back icon for
 * this screen.
 */
@NavigationBarConfig(
    titleText = "申请",
    backgroundColor = R.color.white,
    titleColor = R.color.black,
    leftSrc = R.mipmap.image_back_row
)
public class MainMoneyCheckActivity extends BaseActivity {


  /**
   * Passed to NavigationBarUtils in initView, so it must be bound before initView reaches that
   * call.
   */
  @BindView(R.id.navigationBar)
  NavigationBar navigationbar;

  /**
   * imageOne, imageTwo and imageThree open the material request page, the hourly worker
   * application and the contract application, as wired in initListener.
   */
  @BindView(R.id.image_one)
  ImageView imageOne;
  @BindView(R.id.image_two)
  ImageView imageTwo;
  @BindView(R.id.image_three)
  ImageView imageThree;
  @BindView(R.id.image_baoxiao)
  ImageView imageBaoxiao;
  @BindView(R.id.image_jiekuan)
  ImageView imageJiekuan;
  @BindView(R.id.image_hetong)
  ImageView imageHetong;
  @BindView(R.id.image_gaizhang)
  ImageView imageGaizhang;
  /**
   * The only entry whose click makes a network request before anything opens, through
   * openQuickBank.
   */
  @BindView(R.id.image_kuaisu)
  ImageView imageKuaisu;
  @BindView(R.id.image_fa_piao)
  ImageView imageFaPiao;
  @BindView(R.id.image_shui_w)
  ImageView imageShuiW;
  @BindView(R.id.image_bank)
  ImageView imageBank;
  /**
   * Opens the material order list; the name differs from imageOne, which opens the material
   * request page.
   */
  @BindView(R.id.image_material)
  ImageView image_material;


  @Override
  protected BasePresenter createPresenter() {
    // No presenter is created; the quick-bank check calls ProjectApi directly from this activity
    // instead.
    return null;
  }

  /**
   * Each open method takes the click value it is handed and ignores it; declaring throws Exception
   * lets the lambdas in initListener call it, so the interface RxClickUtils takes must allow
   * checked exceptions.
   */
  private void openReimbursement(Object object) throws Exception {
    // An empty fillIntent means the target activity is started without extras.
    ActivityUtils.startActivity(ApplyBaoXiaoActivity.class, new ActivityUtils.ActivityResultCallback() {
      @Override
      public void fillIntent(Intent intent) {
      }
    });
  }

  private void openContract(Object object) throws Exception {
    ActivityUtils.startActivity(ApplyHeTongActivity.class, new ActivityUtils.ActivityResultCallback() {
      @Override
      public void fillIntent(Intent intent) {
      }
    });
  }

  private void openSeal(Object object) throws Exception {
    ActivityUtils.startActivity(ApplyGongZhangActivity.class, new ActivityUtils.ActivityResultCallback() {
      @Override
      public void fillIntent(Intent intent) {
      }
    });
  }

  private void openInvoice(Object object) throws Exception {
    ActivityUtils.startActivity(ApplyFaPiaoActivity.class, new ActivityUtils.ActivityResultCallback() {
      @Override
      public void fillIntent(Intent intent) {
      }
    });
  }

  private void openTax(Object object) throws Exception {
    ActivityUtils.startActivity(ApplyShuiWuActivity.class, new ActivityUtils.ActivityResultCallback() {
      @Override
      public void fillIntent(Intent intent) {
      }
    });
  }

  private void openBank(Object object) throws Exception {
    ActivityUtils.startActivity(ApplyBankActivity.class, new ActivityUtils.ActivityResultCallback() {
      @Override
      public void fillIntent(Intent intent) {
      }
    });
  }

  private void openMaterialApply(Object object) throws Exception {
    ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
      @Override
      public void fillIntent(Intent intent) {
        // The token and user id are read from preferences at click time, so the page gets whatever
        // login is stored at that moment; the int id is appended as decimal text, for example 42
        // becomes userId=42.
        intent.putExtra("webUrl",
            "https://app.company.example/static/h5/#/admin/material/chuku?token=" + PreferenceUtils
                .getString(R.string.key_tonken) + "&userId=" + PreferenceUtils
                .getInt(R.string.key_userId));
        // Title passed to WebActivity for display above the page.
        intent.putExtra("webTitle", "领料申请");
        intent.putExtra("jpush", "");
      }
    });

  }

  private void openHourlyWorkerApply(Object object) throws Exception {
    ActivityUtils.startActivity(HourlyWorkerApplyActivity.class, new ActivityUtils.ActivityResultCallback() {
      @Override
      public void fillIntent(Intent intent) {
      }
    });
  }


  private void openQuickBank(Object object) throws Exception {


    // The int user id is turned into a string by concatenation with an empty string, so 42 is sent
    // as "42".
    ProjectApi.loadInvoiceByToken("" + PreferenceUtils.getInt(R.string.key_userId), new HttpCallback<FaPiaoBean>() {
      @Override
      public void onNext(FaPiaoBean bean) {
        int flag = bean.getFlag();
        // only open the quick bank application when the server allows it
        if (flag != 0) {
          // With flag 1 the quick bank application opens; with flag 0 the click produces no
          // navigation and no message.
          ActivityUtils.startActivity(ApplyBankQuickActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {

            }
          });
        }

      }

      @Override
      public void onError(int e, String error) {
      }


    });

  }

  private void openMaterialOrders(Object object) throws Exception {
    ActivityUtils.startActivity(MyMaterialOrderActivity.class, new ActivityUtils.ActivityResultCallback() {
      @Override
      public void fillIntent(Intent intent) {
      }
    });
  }

  private void openContractApply(Object object) throws Exception {
    ActivityUtils.startActivity(ContractApplyActivity.class, new ActivityUtils.ActivityResultCallback() {
      @Override
      public void fillIntent(Intent intent) {
      }
    });
  }


  private void openLoan(Object object) throws Exception {
    ActivityUtils.startActivity(ApplyJieKuanActivity.class, new ActivityUtils.ActivityResultCallback() {
      @Override
      public void fillIntent(Intent intent) {
      }
    });
  }

  /**
   * Set listeners
   */
  @Override
  protected void initListener() {
    // Each bindClicks call pairs one handler with one image view; a new entry needs its own call
    // here as well as its field.
    RxClickUtils.bindClicks(
        obj -> openMaterialApply(obj),
        imageOne);
    RxClickUtils.bindClicks(
        obj -> openHourlyWorkerApply(obj),
        imageTwo);
    RxClickUtils.bindClicks(
        obj -> openContractApply(obj),
        imageThree);
    RxClickUtils.bindClicks(
        obj -> openLoan(obj),
        imageJiekuan);
    RxClickUtils.bindClicks(
        obj -> openReimbursement(obj),
        imageBaoxiao);
    RxClickUtils.bindClicks(
        obj -> openContract(obj),
        imageHetong);
    RxClickUtils.bindClicks(
        obj -> openSeal(obj),
        imageGaizhang);

    RxClickUtils.bindClicks(
        obj -> openInvoice(obj),
        imageFaPiao);
    RxClickUtils.bindClicks(
        obj -> openTax(obj),
        imageShuiW);
    RxClickUtils.bindClicks(
        obj -> openBank(obj),
        imageBank);
    // imageKuaisu routes to openQuickBank, the one handler that waits on a server reply before
    // navigating.
    RxClickUtils.bindClicks(
        obj -> openQuickBank(obj),
        imageKuaisu);

    RxClickUtils.bindClicks(
        obj -> openMaterialOrders(obj),
        image_material);
  }

  /**
   * 初始化控件
   */
  @Override
  protected void initView(Bundle savedInstanceState) {
    // The layout is set first because the navigation bar set up on the next line is a view inside
    // this layout.
    setContentView(R.layout.activity_main_money_check);
    NavigationBarUtils.initNavigationBar(this, navigationbar);
    // Light mode is requested for the status bar over this screen, whose navigation bar background
    // is white.
    StatusBarUtils.setLightMode(this, true);
  }

}
