/*
 * Opens the contract menu with a project id and name as extras and checks that the first entry has
 * an image and its content description. It then taps that entry and checks the company contract
 * screen starts with the same project id.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Intent;
import android.widget.ImageView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.app.MartianApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class ContractActivityTest extends AppTestCase {

    /** The contract kinds show, each with its word; the first opens the project's company contracts. */
    @Test
    public void companyContractsOpenForTheProject() {
        // as HomeBFragment starts it
        Intent intent = new Intent().putExtra("id", "1").putExtra("name", "滨海花园一期");
        ContractActivity screen = Robolectric.buildActivity(ContractActivity.class, intent).setup().get();
        ImageView company = screen.findViewById(R.id.image_contract_one);
        assertNotNull(company.getDrawable());
        // assertEquals compares with equals, so this passes only if the description is a String
        // equal to the expected text, not some other CharSequence.
        assertEquals("企业合同", company.getContentDescription());

        click(company);
        Intent next = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        assertEquals(CompanyContractActivity.class.getName(), next.getComponent().getClassName());
        // id is read back with getStringExtra, matching the string put into the intent. An int
        // extra would read as null here.
        assertEquals("1", next.getStringExtra("id"));
    }
}
