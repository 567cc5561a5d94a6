/*
 * Builds a widget that shows one task's location, content and workload, plus the completed amount,
 * unit price and computed wage when a construction record exists. getlyout supplies the layout,
 * and initAttributes looks up the views through holder into fields. bindData must run after those
 * lookups because it writes into those fields, and it returns the widget for chaining. Price and
 * wage are filled only when mode is 2 and showPrice is true; otherwise both are blanked.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ConstructListBean;
import com.talnolio.mobile.android.bean.TaskListBean;
import com.talnodor.martian.ui.widget.layout.CommonWidgetLayout;

import java.math.BigDecimal;

/**
 * 工作信息布局
 */
public class DayWorkInfoLayout extends CommonWidgetLayout {

    private TextView tvTitle1;
    private TextView tvWorkload;
    private TextView tvUnitPrice;
    private TextView tvIncome;
    private RelativeLayout layoutIncome;
    private TextView tvCompleteAmount;
    private TextView tvLocation;

    private String headerText;

    private String footerText;

    private TaskListBean taskBean;

    private ConstructListBean constructBean;

    /**
     * Both constructors overwrite this default, and only the value 2 lets price and wage be shown.
     */
    private int mode = 2;

    /**
     * 是否显示价格
     */
    private boolean showPrice = false;

    /**
     * Leaves showPrice false, so price and wage stay blank even in mode 2.
     */
    public DayWorkInfoLayout(Context context,int mode, TaskListBean taskBean, ConstructListBean constructBean) {
        super(context);
        this.taskBean = taskBean;
        this.constructBean = constructBean;
        this.mode = mode;
    }

    public DayWorkInfoLayout(Context context,int mode, TaskListBean taskBean, ConstructListBean constructBean,boolean showPrice) {
        super(context);
        this.taskBean = taskBean;
        this.constructBean = constructBean;
        this.mode = mode;
        this.showPrice = showPrice;
    }

    @Override
    protected int getlyout() {
        return R.layout.item_day_work_info;
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attributeSet) {
        // The view fields stay null until this lookup runs.
        tvTitle1 = holder.findView(R.id.tv_title1);
        tvWorkload = holder.findView(R.id.tv_load1);
        tvUnitPrice = holder.findView(R.id.tv_price_unit_user);
        tvCompleteAmount = holder.findView(R.id.tv_compAmount);
        tvIncome = holder.findView(R.id.tv_income);
        layoutIncome = holder.findView(R.id.layout_income);
        tvLocation = holder.findView(R.id.tv_location);
    }

    /**
     * taskBean must be non-null, while constructBean may be null or have a non-positive id, in
     * which case the income row is hidden.
     */
    public DayWorkInfoLayout bindData() {
        // The three location parts are joined with hyphens, so floor A, floor number 3 and house
        // 301 give "A-3-301".
        tvLocation.setText(taskBean.getFloorName() + "-" + taskBean.getFloorNumName() + "-" + taskBean.getHouseName());
        tvTitle1.setText(taskBean.getWorkContent());
        tvWorkload.setText("任务量：" + taskBean.getWorkload()+taskBean.getUnit());
        // These later writes replace the two above, so the workload label on screen uses the ": "
        // form.
        tvTitle1.setText(taskBean.getWorkContent());
        tvWorkload.setText("任务量: " + taskBean.getWorkload()+taskBean.getUnit());


        // A record with an id of 0 or less counts as absent, just like null.
        if (constructBean != null && constructBean.getId() > 0) {
            layoutIncome.setVisibility(View.VISIBLE);
            tvCompleteAmount.setText("完成数量: " + constructBean.getCompleteAmount() + taskBean.getUnit());

            if (mode == 2) {
                if (showPrice) {
                    tvUnitPrice.setText("单价: " + taskBean.getPrice() + "元/" + taskBean.getUnit());
                    // The price is multiplied by the completed amount as doubles and then rounded
                    // to two places, half up: a price of 12.5 and an amount of 3 give 37.5, shown
                    // as 37.50, and a product of 0.125 shows as 0.13.
                    tvIncome.setText("任务工资: " + BigDecimal.valueOf(Double.valueOf(taskBean.getPrice()) * Double.valueOf(constructBean.getCompleteAmount())).setScale(2, BigDecimal.ROUND_HALF_UP));
                }else{
                    // Explicitly blanked so that no price or wage appears when prices are hidden.
                    tvUnitPrice.setText("");
                    tvIncome.setText("");
                }
            }else{
                tvIncome.setText("");
                tvUnitPrice.setText("");
            }

        } else {
            // GONE removes the income row's space as well, so the completed amount, price and wage
            // all disappear together.
            layoutIncome.setVisibility(View.GONE);
        }

        return this;
    }
}
