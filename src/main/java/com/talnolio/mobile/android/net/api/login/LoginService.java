/*
 * Declares the Retrofit endpoints for login, SMS verification codes, phone-number change and push
 * registration, each returning an Observable of the server's HttpResult envelope. Every method
 * posts form-encoded fields. Because every path starts with a slash, Retrofit resolves it against
 * the host root of the base URL rather than appending it to the base path.
 */
package com.talnolio.mobile.android.net.api.login;

import com.talnolio.mobile.android.bean.LoginBean;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("/hgzj-app/user/modifyPhone")
    Observable<HttpResult<LoginBean>> modifyPhone(@Field("oldPhone") String oldPhone, @Field("newPhone") String newPhone,
                                         @Field("identifyCode") String identifyCode);

    /**
     * 发送短信验证码接口
     */
    @FormUrlEncoded
    @POST("/hgzj-app/sendSmsIdentifyCode")
    Observable<HttpResult<Basebean>> sendSmsCode(@Field("phone") String phone);

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("/hgzj-app/login")
    Observable<HttpResult<LoginBean>> login(@Field("phone") String phone, @Field("identifyCode") String code);

    /**
     * 修改手机号发送短信验证码
     */
    @FormUrlEncoded
    @POST("/hgzj-app/user/sendModifyPhoneSmsIdentifyCode")
    Observable<HttpResult<Basebean>> sendModifyPhoneSmsCode(@Field("phone") String phone);

    /**
     * 设备编号请求接口
     */
    @FormUrlEncoded
    @POST("/hgzj-app/insertPushRegistrationId")
    Observable<HttpResult<Basebean>> insertPushRegistrationId(@Field("pushRegistrationId") String pushRegistrationId);

    /**
     * 用token登录的api
     */
    @POST("/hgzj-app/loginNew")
    @FormUrlEncoded
    Observable<HttpResult<LoginBean>> loginWithToken(@Field("loginToken") String token);
}
