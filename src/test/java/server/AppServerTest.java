/*
 * Checks the server through the app's own request facades instead of raw HTTP. call turns a
 * callback-style request into a blocking answer. signIn chains an SMS-code request, a login with
 * the code the server reports for that phone, and storing the returned token under key_tonken. The
 * test signs in before it publishes a job and reads the owner's list.
 */
package server;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.JobInfoBean;
import com.talnolio.mobile.android.bean.LoginBean;
import com.talnolio.mobile.android.net.api.login.LoginRequests;
import com.talnolio.mobile.android.recruit.JobInfoApi;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import core.module.net.http.HttpCallback;

import static org.junit.Assert.assertEquals;

/**
 * The server stand-in through the app's own request facades.
 */
public class AppServerTest extends AppTestCase {

    /** What a call answered: its value, or "error <code>". */
    private static <T> Object call(java.util.function.Consumer<HttpCallback<T>> request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.accept(new HttpCallback<T>() {
            @Override
            public void onNext(T t) {
                // A null result is stored as the string "null" so the wait below still ends, since
                // a stored null would look like no answer yet.
                answer.set(t == null ? "null" : t);
            }

            @Override
            public void onError(int code, String msg) {
                // Errors come back as a string, so a caller that casts the answer to a bean fails
                // with ClassCastException instead of reading a wrong value.
                answer.set("error " + code);
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    private static void signIn(String phone) {
        call((HttpCallback<Basebean> cb) -> LoginRequests.sendSmsCode(phone, cb));
        LoginBean user = (LoginBean) call((HttpCallback<LoginBean> cb) -> LoginRequests.login(phone, server.smsCode(phone), cb));
        PreferenceUtils.putString(R.string.key_tonken, user.getToken());
    }

    @Test
    public void aPublishedJobComesBackInTheOwnersList() {
        signIn("13800000001");
        call((HttpCallback<HttpResult> cb) -> JobInfoApi.saveRecruit(null, "招钢筋工三名", "", "钢筋工", "1", "张建国", "13800000001", cb));

        @SuppressWarnings("unchecked")
        List<JobInfoBean> mine = (List<JobInfoBean>) call((HttpCallback<List<JobInfoBean>> cb) -> JobInfoApi.getMyRecruits("1", cb));

        assertEquals(1, mine.size());
        assertEquals("招钢筋工三名", mine.get(0).getContent());
    }
}
