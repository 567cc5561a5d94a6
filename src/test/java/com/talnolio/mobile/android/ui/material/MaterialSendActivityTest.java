package com.talnolio.mobile.android.ui.material;

import android.content.Intent;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.talnolio.mobile.android.ui.material.MaterialActivityTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MaterialSendActivityTest extends AppTestCase {

    @Test
    public void aRequestNeedsAMaterial() throws Exception {
        login("13800000003");
        MaterialSendActivity screen = Robolectric.buildActivity(MaterialSendActivity.class,
                new Intent().putExtra("pId", "1")).setup().get();

        click(screen.findViewById(R.id.tv_submit));

        assertEquals("请选择材料", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
