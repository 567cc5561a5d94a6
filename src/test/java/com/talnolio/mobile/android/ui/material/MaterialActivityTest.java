/*
 * Tests the project material screen and gives other tests static helpers. login signs in through
 * the server and stores the token, id and nickname in preferences. post sends name-value pairs as
 * a form with an optional token. applyForCement files a cement request as the worker account. The
 * tests check that project 1's list shows a new request, and that once approved it appears on the
 * handled page with a refuse button that opens the refusal form.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MaterialActivityTest extends AppTestCase {

    @Test
    public void managerSeesTheProjectsPendingApplication() throws IOException {
        String applyId = applyForCement();
        login("13800000001");
        Intent intent = new Intent().putExtra("id", 1).putExtra("name", "滨海花园一期");
        MaterialActivity screen = Robolectric.buildActivity(MaterialActivity.class, intent).setup().get();

        // The project id arrives as int 1 and is read back as the string "1".
        assertEquals("1", screen.getSelectedProjectId());
        RecyclerView list = screen.findViewById(R.id.xrecycleview);
        waitFor(() -> texts(list).contains(applyId));
    }

    @Test
    public void refuseInTheListOpensTheRefusalForm() throws IOException {
        String applyId = applyForCement();
        String manager = login("13800000001");
        // managerStatus 1 approves the request, which is why the test then looks on the handled
        // page.
        post("/hgzj-app/materialApprove/approveMaterialApply", manager, "applyId", applyId, "managerStatus", "1", "managerReason", "同意");
        Intent intent = new Intent().putExtra("id", 1).putExtra("name", "滨海花园一期");
        MaterialActivity screen = Robolectric.buildActivity(MaterialActivity.class, intent).setup().get();
        ViewPager pages = screen.findViewById(R.id.viewpager);
        // The move to page 2 comes before the fragments are scanned, so the handled page's
        // fragment and view exist.
        pages.setCurrentItem(2); // 已处理的
        RecyclerView list = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Matches by argument id 3 rather than position; with several matches the last wins,
            // and with none list stays null.
            if (page.getArguments().getInt("id") == 3) {
                list = page.getView().findViewById(R.id.xrecycleview);
            }
        }
        RecyclerView handled = list;
        waitFor(() -> texts(handled).contains(applyId));

        // findViewById returns the first refuse button in the list, taken to belong to the new
        // request.
        click(handled.findViewById(R.id.tv_refuse));
        Intent next = shadowOf(MartianApp.getInstance()).getNextStartedActivity();
        assertEquals(MaterialRefuseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(applyId, next.getStringExtra("applyId"));
    }

    /** A worker (user 3) asks for 2 t of cement on project 1; the manager (user 1) approves. */
    public static String applyForCement() throws IOException {
        return applyForCement("2");
    }

    /**
     * tons is spliced into the JSON text as the applyNum string, so "2" becomes "applyNum":"2";
     * the request goes to project 1, type 2, approver 1, and its applyId is returned as a string.
     */
    public static String applyForCement(String tons) throws IOException {
        String worker = login("13800000003");
        JsonObject apply = post("/hgzj-app/materialApply/saveMaterialApplyNew", worker, "projectId", "1", "type", "2",
                "approvalIds", "1", "remark", "二楼浇筑",
                "materialApplyJsonArray", "[{\"mateId\":1,\"mateName\":\"水泥\",\"mateSpeci\":\"P.O 42.5\",\"mateBrand\":\"海螺\",\"mateUnit\":\"吨\",\"applyPrice\":\"520.00\",\"feedDate\":\"2026-12-20 00:00:00\",\"houseArray\":[{\"houseId\":1,\"applyNum\":\"" + tons + "\"}]}]")
                .getAsJsonObject("data");
        return apply.get("applyId").getAsString();
    }

    public static String login(String phone) throws IOException {
        // A null token is passed because signing in needs none; the phone is sent as loginToken.
        JsonObject user = post("/hgzj-app/loginNew", null, "loginToken", phone).getAsJsonObject("data");
        PreferenceUtils.putString(R.string.key_tonken, user.get("token").getAsString());
        PreferenceUtils.putInt(R.string.key_userId, user.get("id").getAsInt());
        PreferenceUtils.putString(R.string.key_username, user.get("nickname").getAsString());
        return user.get("token").getAsString();
    }

    public static JsonObject post(String path, String token, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // fields are read as name-value pairs, so ("a","1","b","2") adds a=1 and b=2; an odd count
        // overruns the array and throws.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.getBaseUrl() + path).post(form.build());
        if (token != null) {
            request.header("Authorization", token);
        }
        // The response is closed after its body is read; the body must parse as a JSON object or
        // the call throws.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
