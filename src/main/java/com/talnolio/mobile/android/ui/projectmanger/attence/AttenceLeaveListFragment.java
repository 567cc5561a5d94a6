/*
 * Shows the leave records fetched for one id and one type, both read from the fragment's
 * arguments, and opens a detail screen for a tapped record. Every onResume reloads the records
 * into beanList, which both the inner adapter and the click handler read, and then shows either
 * the list or an empty placeholder. The type value also decides which detail screen opens and
 * whether each row shows an approval image. initViewsAndEvents must have created the adapter and
 * read the arguments before the first onResume, since loading uses them.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.UserLeaveBean;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class AttenceLeaveListFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    /**
     * Cleared and refilled in place on each load, so the adapter, which reads this field directly,
     * sees the new rows after notifyDataSetChanged.
     */
    List<UserLeaveBean> beanList = new ArrayList<>();
    private LeaveListAdapter myAdapter;
    private int type;
    private int id;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_leave_attence;
    }

    @Override
    protected void initData() {

    }

    private void getData() {
        showLoading();
        // The numeric id is sent as text by concatenation, so 42 becomes "42".
        ProjectApi.loadLeaveRecords(type, id + "", new HttpCallback<List<UserLeaveBean>>() {
            @Override
            public void onNext(List<UserLeaveBean> userLeaveBeans) {
                dialogDismiss();
                // Clearing before addAll replaces the old rows instead of appending to them, so
                // repeated resumes do not duplicate records.
                beanList.clear();
                beanList.addAll(userLeaveBeans);
                myAdapter.notifyDataSetChanged();
                if (beanList.size() == 0) {
                    listview.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else if (beanList.size() > 0) {
                    listview.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String message) {
                // On failure only the loading dialog closes; the list and its visibility stay as
                // they were.
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        myAdapter = new LeaveListAdapter();
        listview.setAdapter(myAdapter);
        // These two values stay fixed for the fragment's life and steer loading, the row images
        // and which screen a tap opens.
        id = getArguments().getInt("id");
        type = getArguments().getInt("type");
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 0 opens CheckLeaveInfoActivity and any other type opens LeaveInfoActivity.
                // Both get request code 100, the tapped record and a type extra of 1.
                if (type == 0) {
                    ActivityUtils.startActivityForResult(getActivity(), CheckLeaveInfoActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("type", 1);
                            intent.putExtra("bean", beanList.get(position));
                        }
                    });
                } else {
                    ActivityUtils.startActivityForResult(getActivity(), LeaveInfoActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("bean", beanList.get(position));
                            intent.putExtra("type", 1);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Reads beanList directly rather than holding its own copy, and uses row positions as item
     * ids.
     */
    class LeaveListAdapter extends BaseAdapter {


        @Override
        public int getCount() {
             return beanList.size();
        }

        @Override
        public Object getItem(int position) {
             return beanList.get(position);
        }

        @Override
        public long getItemId(int position) {
             return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when there is no view to reuse. A reused row has every view
            // set again below, so nothing shows through from its earlier position.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_attence_child, null);
            }
            UserLeaveBean bean = beanList.get(position);
            ImageView imageType = convertView.findViewById(R.id.image_type);
            imageType.setVisibility(View.GONE);
            TextView tvNamePerson = convertView.findViewById(R.id.tv_name_person);
            TextView tvSkill = convertView.findViewById(R.id.tv_skill);
            TextView tvReason = convertView.findViewById(R.id.tv_reason);
            tvNamePerson.setText(bean.getNickname());
            tvSkill.setText(bean.getWorkCategory());
            // The leave day count is placed between two fixed text parts.
            tvReason.setText("请假" + bean.getLeaveDays() + "天");
            // Only type 1 shows the image: the agree drawable for approval state 2, and the refuse
            // drawable for any other state. Otherwise the image is hidden but keeps its space.
            if (type == 1) {
                if (bean.getApprovalState() == 2) {
                    imageType.setImageResource(R.drawable.image_leave_agree);
                } else {
                    imageType.setImageResource(R.drawable.image_leave_refuse);
                }
                imageType.setVisibility(View.VISIBLE);
            } else {
                imageType.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }
    }
}
