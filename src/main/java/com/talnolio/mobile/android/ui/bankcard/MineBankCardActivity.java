/*
 * Shows the user's bank cards in a list, fetched through ContractRequests.loadBankCards into the
 * shared bankCards list that the inner BankCardAdapter reads directly. Both the add button and a
 * row tap open AddBankCardActivity with request code 100, and a row tap also passes the tapped
 * card. The list is fetched again whenever any activity result comes back. The add button is
 * hidden while at least one card exists.
 */
package com.talnolio.mobile.android.ui.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.BankBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(
        titleText = "银行卡",
        titleColor = R.color.black,
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row
)
public class MineBankCardActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private View contentView;

    private BankCardAdapter adapter;

    /**
     * This list is only cleared and refilled in place, never reassigned, because the adapter reads
     * this same object for its count and its rows.
     */
    private List<BankBean> bankCards = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // RxClickUtils routes clicks on the add button to startAddBankCard.
        RxClickUtils.bindClicks(this::startAddBankCard,tv_submit);
    }

    /**
     * Opens the add screen with no extras. This is the only difference from the row-click path,
     * which puts a card under "bean".
     */
    private void startAddBankCard(Object o) throws Exception {
        ActivityUtils.startActivityForResult(this, AddBankCardActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_bank_card);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        adapter = new BankCardAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ActivityUtils.startActivityForResult(MineBankCardActivity.this, AddBankCardActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // position is the tapped row index, and it matches bankCards because the
                        // adapter serves rows from that list in order.
                        intent.putExtra("bean", (Serializable) bankCards.get(position));
                    }
                });
            }
        });
        // The first fetch happens after the adapter is attached, so notifyDataSetChanged in the
        // callback has a list view to refresh.
        loadBankCards();
    }

    private void loadBankCards() {
        // Both callbacks call dialogDismiss, so the loading indicator shown here closes on success
        // and on error alike.
        showLoading();
        ContractRequests.loadBankCards(new HttpCallback<List<BankBean>>() {
            @Override
            public void onNext(List<BankBean> bankBeans) {
                dialogDismiss();
                // The contents are replaced in place. For example, if two cards are fetched, they
                // replace whatever rows were there, and the next line redraws two rows.
                bankCards.clear();
                bankCards.addAll(bankBeans);
                adapter.notifyDataSetChanged();
                //没有银行卡时显示添加按钮
                if (bankCards.size() > 0) {
                    tv_submit.setVisibility(View.GONE);
                } else {
                    tv_submit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the list and the button visibility stay as they were, and code and
                // msg are not shown.
                dialogDismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded for every result, whatever the requestCode or resultCode, so
        // returning from AddBankCardActivity by either path triggers a fetch.
        loadBankCards();
    }

    class BankCardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return bankCards.size();
        }

        @Override
        public Object getItem(int i) {
            return bankCards.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is the row position, so it does not follow a card across reloads that change
            // the order.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row is reused when one is given, and item_bank_card is inflated only when
            // none is; the three text views are looked up again on every call.
            if (view == null) {
                view = LayoutInflater.from(MineBankCardActivity.this).inflate(R.layout.item_bank_card, null);
            }
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_num = view.findViewById(R.id.tv_num);
            TextView tv_num1 = view.findViewById(R.id.tv_num1);
            tv_name.setText(bankCards.get(i).getOpenBankName());
            tv_num.setText(bankCards.get(i).getBankCardNumber());
            tv_num1.setText(bankCards.get(i).getBankCardNumber());
            return view;
        }
    }
}
