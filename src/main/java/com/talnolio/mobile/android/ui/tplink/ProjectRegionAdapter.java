/*
 * Lists either projects or regions in one RecyclerView, and the type passed at construction fixes
 * which. Each constructor fills only its own list, so the type must match the list given, because
 * getItemCount and binding read the list chosen by type. Rows are indented and shrunk according to
 * their hierarchy level. A tap reports the item's ID to onProjectClick or onRegionClick.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.R;
import com.jaltatia.vmscloudsdk.bean.VMSSDKProject;
import com.jaltatia.vmscloudsdk.bean.VMSSDKRegion;

import java.util.ArrayList;

public class ProjectRegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Any type value other than TYPE_PROJECT is handled as a region list.
     */
    public final static int TYPE_PROJECT = 1;
    public final static int TYPE_REGION = 2;

    private ArrayList<VMSSDKProject> projectList;
    private ArrayList<VMSSDKRegion> regionList;
    private Context context;
    private int type;

    /**
     * Project mode takes the context first, and region mode takes the list first. Only the
     * argument order tells the two constructors apart.
     */
    public ProjectRegionAdapter(Context mContext, ArrayList<VMSSDKProject> mProjectList, int type) {
        this.projectList = mProjectList;
        this.context = mContext;
        this.type = type;
    }

    public ProjectRegionAdapter(ArrayList<VMSSDKRegion> mRegionList, Context mContext, int type) {
        this.regionList = mRegionList;
        this.context = mContext;
        this.type = type;
    }

    public interface OnItemClickListener {
        public void onProjectClick(View v, String id);
        public void onRegionClick(View v, String id);
    }

    /**
     * Set through setOnItemClickListener, and it must be set before any row is tapped because the
     * click handler calls it directly.
     */
    private OnItemClickListener listener;


    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView iconIv;
        TextView nameTv;

        private ItemViewHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.project_icon_iv);
            nameTv = itemView.findViewById(R.id.project_name_tv);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder ) {
            if (type == TYPE_PROJECT) {
                final VMSSDKProject project = projectList.get(position);
                int level = project.getLevel();
                // Indent is 5dp per level. At density 3, dpToPx gives (int)(15 + 0.5) = 15px, so a
                // level-2 item gets 30px of left padding.
                int padding = dpToPx(5.0f, context) * level;
                holder.itemView.setPadding(padding, 0, 0 ,0);
                // Each level shrinks the row by 10%, so level 2 gives 0.8. At level 10 the scale
                // reaches 0 and the row draws at zero size.
                float scale = 1.0f - 0.1f * level;
                holder.itemView.setScaleX(scale);
                holder.itemView.setScaleY(scale);
                if (project.isHasChildren()) {
                    ((ItemViewHolder) holder).iconIv.setImageResource(R.drawable.image_test);
                } else {
                    ((ItemViewHolder) holder).iconIv.setImageResource(R.drawable.image_test);

                }
                ((ItemViewHolder) holder).nameTv.setText(project.getName());
            } else {
                final VMSSDKRegion region = regionList.get(position);
                int level = region.getLevel();
                int padding = dpToPx(5.0f, context) * level;
                holder.itemView.setPadding(padding, 0, 0 ,0);
                float scale = 1.0f - 0.1f * level;
                holder.itemView.setScaleX(scale);
                holder.itemView.setScaleY(scale);
                ((ItemViewHolder) holder).nameTv.setText(region.getName());
            }

            // The click reads the list at the position captured when the row was bound, so the
            // list must not change between binding and a tap unless rows are rebound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == TYPE_PROJECT) {
                        listener.onProjectClick(v, projectList.get(position).getID());
                    } else {
                        listener.onRegionClick(v, regionList.get(position).getID());
                    }
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate( R.layout.view_project_item, viewGroup ,false);

        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Returns the size of the list chosen by type, so a type that does not match the
        // constructor used reads the list that was never set.
        if (type == TYPE_PROJECT) {
            return projectList.size();
        } else {
            return regionList.size();
        }

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.listener = mOnItemClickListener;
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel for positive values. For example, 5dp at density 2.75 gives 13.75 + 0.5 = 14.25, so
     * 14px.
     */
    public static int dpToPx(float dp, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}
