/*
 * Starts the video picker with a one-item list, as the task screen passes it, ticks a training
 * video and confirms. It then checks the list handed back: the item passed in, followed by the
 * picked video. The row helper searches every page of the ViewPager, each of which holds its own
 * list.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.VideoUrlBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.talnolio.mobile.android.ServerCalls.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorkVideoOnlineActivityTest extends AppTestCase {

    /** AddWorkActivity's 视频列表: the manager picks a training video of the first tab and confirms it. */
    @Test
    public void aPickedVideoGoesBackToTheTask() throws IOException {
        login("13800000001");
        ArrayList<VideoUrlBean> videos = new ArrayList<>();
        videos.add(new VideoUrlBean()); // the add tile, id 0, as AddWorkActivity passes its list
        // visible() attaches the window so the ViewPager pages and their list rows are laid out
        // and can be found.
        WorkVideoOnlineActivity picker = Robolectric.buildActivity(WorkVideoOnlineActivity.class,
                new Intent().putExtra("data", videos)).setup().visible().get();
        // The videos load asynchronously; row returns null until the title is bound.
        waitFor(() -> row(picker, "高处作业安全须知") != null);

        click(row(picker, "高处作业安全须知").findViewById(R.id.image_select));
        click(picker.findViewById(R.id.tv_select));

        // 200 is the result code the picker sets when the selection is confirmed.
        assertEquals(200, shadowOf(picker).getResultCode());
        List<VideoUrlBean> picked = (List<VideoUrlBean>) shadowOf(picker).getResultIntent().getSerializableExtra("data");
        // Two items: the tile passed in stays at index 0, and the picked video is appended at
        // index 1 with id 1.
        assertEquals(2, picked.size());
        assertEquals(1, picked.get(1).getId());
    }

    /**
     * Returns the first laid-out row on any page whose texts contain the title, or null so waitFor
     * can keep polling; only attached child views are searched, not adapter positions.
     */
    private static View row(WorkVideoOnlineActivity picker, String title) {
        ViewPager pages = picker.findViewById(R.id.viewpager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView list = pages.getChildAt(i).findViewById(R.id.xrecycleview);
            for (int j = 0; j < list.getChildCount(); j++) {
                if (texts(list.getChildAt(j)).contains(title)) {
                    return list.getChildAt(j);
                }
            }
        }
        return null;
    }
}
