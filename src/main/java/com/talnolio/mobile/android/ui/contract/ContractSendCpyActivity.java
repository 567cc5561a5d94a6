/*
 * Collects the fields of a contract form, a period set with two date pickers, and one uploaded
 * list image, then submits them and opens a web preview. initView reads the contract type, user
 * name and phone from the starting intent. A picked image comes back through onActivityResult,
 * which uploads it and stores its URL in imageUrl; clearImage resets that URL and submitContract
 * requires it. submitContract checks the dates, the image and most text fields before
 * uploadContract sends every field in one request. toChineseMoney is a standalone static helper
 * that writes a decimal amount string in Chinese capital numerals with 圆, 角 and 分 units.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.ChineseAmountFormatter;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.glide.GlideUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;

@NavigationBarConfig(
        titleText = "合同发起",  // 标题
        titleColor = R.color.black,
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row
)
public class ContractSendCpyActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.image_del)
    ImageView image_del;
    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.edit3)
    EditText edit3;
    @BindView(R.id.edit4)
    EditText edit4;
    @BindView(R.id.edit5)
    EditText edit5;
    @BindView(R.id.edit6)
    EditText edit6;
    @BindView(R.id.edit7)
    EditText edit7;
    @BindView(R.id.edit8)
    EditText edit8;
    @BindView(R.id.edit9)
    EditText edit9;
    @BindView(R.id.edit10)
    EditText edit10;
    @BindView(R.id.edit11)
    EditText edit11;
    @BindView(R.id.edit12)
    EditText edit12;
    @BindView(R.id.edit13)
    EditText edit13;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.edit14)
    EditText edit14;
    @BindView(R.id.edit15)
    EditText edit15;
    @BindView(R.id.edit16)
    EditText edit16;
    @BindView(R.id.edit17)
    EditText edit17;
    @BindView(R.id.edit18)
    EditText edit18;
    @BindView(R.id.edit19)
    EditText edit19;
    @BindView(R.id.edit20)
    EditText edit20;
    @BindView(R.id.edit21)
    EditText edit21;
    @BindView(R.id.edit23)
    EditText edit23;
    @BindView(R.id.edit24)
    EditText edit24;
    @BindView(R.id.edit25)
    EditText edit25;
    @BindView(R.id.tv_send)
    TextView tv_send;

    private String imageUrl;
    private String userName;
    private String phone;
    private int contractType;
    @BindView(R.id.edit22)
    EditText edit22;

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::pickDate1, tvDate1);//选择日期标识
        RxClickUtils.bindClicks(this::pickDate2, tvDate2);//选择日期标识
        RxClickUtils.bindClicks(this::openImagePicker, imageAdd);//图片选择
        RxClickUtils.bindClicks(this::clearImage, image_del);//删除图片
        RxClickUtils.bindClicks(this::submitContract, tv_send);//发起合同按钮
    }


    private void setDate1(String s) {
        tvDate1.setText(s);
    }


    private void setDate2(String s) {
        tvDate2.setText(s);
    }


    //清除合同图片
    private void clearImage(Object o) throws Exception {
        // Emptying imageUrl makes submitContract refuse to send until another image is uploaded.
        imageUrl = "";
        imageAdd.setImageResource(R.drawable.image_add_materil);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contract_send_cpy);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        contractType = getIntent().getIntExtra("type", 0);
        // Only type 3 changes the first field's hint and the header image; every other type keeps
        // the layout defaults.
        if (contractType == 3) {
            edit1.setHint("请输入乙方名称");
            image_head.setImageResource(R.drawable.image_head_red);
        }
        phone = getIntent().getStringExtra("phone");
        userName = getIntent().getStringExtra("name");
        // dateParts holds the current date and seeds both pickers. Indices 0, 1 and 2 are passed
        // as year, month and day.
        dateParts = DateUtils2.getCurrentDate();
        tvUserName.setText(userName);
        tvTel.setText(phone);

        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });

        // Each edit to edit12 rewrites edit13 with ChineseAmountFormatter.format of the text. Clearing edit12
        // puts "0" in edit13, so edit13 never ends up empty that way.
        edit12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    edit13.setText(ChineseAmountFormatter.format(editable.toString()));
                } else {
                    edit13.setText("0");
                }
            }
        });
    }

    //上传图片
    private void uploadImage(String filePath) {
        showLoading();
        UploadRequests.uploadCoverImage(filePath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                // Storing the URL is what lets submitContract pass its image check. The same URL
                // is then shown in the add button in place of the placeholder.
                imageUrl = upLoadBean.getFileURL();
                GlideUtils.loadImage(ContractSendCpyActivity.this, imageUrl, 0, imageAdd);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure imageUrl keeps its previous value, so an earlier successful upload
                // still counts.
                dialogDismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with any other result code are ignored. A matching code with no data, or with
        // another request code, only shows a toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (intent == null || requestCode != ImagePickerUtils.imagePickRequestCode) {
                ToastUtils.show("没有数据");
                return;
            }
            //取第一张图片上传
            ArrayList imageList = (ArrayList) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Only the first picked image is used. Its uri is turned into a file path with a .jpg
            // suffix before upload.
            uploadImage(FileUtils.getPathFromUri(getBaseContext(), ((ImageItem) imageList.get(0)).uri, ".jpg"));
        }
    }

    int[] dateParts;

    private void pickDate1(Object o) throws Exception {
        String month;
        // Month and day are zero-padded to two digits for the picker, so month 7 becomes "07" and
        // day 12 stays "12".
        if (dateParts[1] > 9) {
            month = dateParts[1] + "";
        } else {
            month = "0" + dateParts[1];
        }
        String date;
        if (dateParts[2] > 9) {
            date = dateParts[2] + "";
        } else {
            date = "0" + dateParts[2];
        }
        // The picked string replaces tvDate1's text, which also removes the "请选择" placeholder that
        // submitContract checks for.
        PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(this, getWindow().getDecorView(), "", dateParts[0] + "", month, date, s -> setDate1(s));
    }

    private void pickDate2(Object o) throws Exception {
        String month;
        if (dateParts[1] > 9) {
            month = dateParts[1] + "";
        } else {
            month = "0" + dateParts[1];
        }
        String date;
        if (dateParts[2] > 9) {
            date = dateParts[2] + "";
        } else {
            date = "0" + dateParts[2];
        }
        // Same as pickDate1, but the result goes to tvDate2.
        PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(this, getWindow().getDecorView(), "", dateParts[0] + "", month, date, s -> setDate2(s));
    }

    //打开图片选择框
    private void openImagePicker(Object o) throws Exception {
        ImagePickerUtils.openImagePicker(this);
    }

    //校验是否为空
    private boolean checkNotEmpty(EditText... mEditText) {
        // Stops at the first empty field in argument order and shows one toast, so the user gets a
        // single message even when several fields are blank.
        for (int i = 0; i < mEditText.length; i++) {
            if (TextUtils.isEmpty(mEditText[i].getText().toString())) {
                ToastUtils.show("选项不能为空");
                return false;
            }
        }
        return true;
    }


    //生成合同
    private void submitContract(Object o) throws Exception {
        // If a date label still contains the "请选择" placeholder, that picker was never used. The
        // checks run in order (dates, image, fields), and each returns after its own toast.
        if (tvDate1.getText().toString().contains("请选择") || tvDate2.getText().toString().contains("请选择")) {
            ToastUtils.show("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.show("请上传合同清单");
            return;
        }

        // edit14, edit15, edit16 and edit22 are not in this list, so they can be sent empty.
        if (checkNotEmpty(edit1, edit2, edit3, edit4, edit5, edit6, edit7, edit8, edit9, edit10, edit11, edit12, edit13, edit17, edit18, edit19, edit20, edit21, edit23, edit24, edit25)) {
            uploadContract();
        }
    }

    /**
     * 上传生成合同
     */
    private void uploadContract() {
        showLoading();
        // addEnterpriseContractParamA takes its arguments by position: type, user name and phone
        // first, then edit1 to edit8, the two dates, edit9 to edit25 in order, and imageUrl last.
        ContractRequests.addEnterpriseContractParamA("" + contractType, userName, "" + phone, edit1.getText().toString(), edit2.getText().toString(), edit3.getText().toString(), edit4.getText().toString(), edit5.getText().toString(), edit6.getText().toString(), edit7.getText().toString(), edit8.getText().toString(), tvDate1.getText().toString(), tvDate2.getText().toString(), edit9.getText().toString(), edit10.getText().toString(), edit11.getText().toString(), edit12.getText().toString(), edit13.getText().toString(), edit14.getText().toString(), edit15.getText().toString(), edit16.getText().toString(), edit17.getText().toString(), edit18.getText().toString(), edit19.getText().toString(), edit20.getText().toString(), edit21.getText().toString(), edit22.getText().toString(), edit23.getText().toString(), edit24.getText().toString(), edit25.getText().toString(), imageUrl,new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                // On success a web preview opens, with a page address built from the phone number,
                // a preview title and an empty jpush extra.
                ActivityUtils.startActivity(ContractWebActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("webUrl", "http://app.sample-site.example/static/h5/#/contract/" + phone);
                        intent.putExtra("webTitle", "合同预览");
                        intent.putExtra("jpush", "");
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On error only the dialog closes; the form keeps its content so it can be sent
                // again.
                dialogDismiss();
            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * 将阿拉伯数字金额转换成大写人民币
     */
    public static String toChineseMoney(String money) {
        // Empty input returns "". Other non-numeric text makes Double.parseDouble throw
        // NumberFormatException, and a zero amount returns "零圆整" at once.
        if (money.length() == 0) return "";
        if (Double.parseDouble(money) == 0) {
            return "零圆整";
        }

        String fraction[] = {"角", "分"};
        String digit[] = {"零", "壹", "贰", "叁", "肆",
                "伍", "陆", "柒", "捌", "玖"};
        String unit[][] = {{"圆", "万", "亿"},
                {"", "拾", "佰", "仟"}};

        String d, s = "";
        String[] splitMoney = money.split("\\.");
        // The integer part is read four digits at a time, with i choosing the group unit 圆, 万 or
        // 亿, so at most three groups are written.
        int intPart = (int) Math.floor(Double.parseDouble(money));
        for (int i = 0; i < unit[0].length && intPart > 0; ++i) {
            String p = "";
            // A higher group that is all zeros adds only a 零 and no unit. For 100000000 the 万
            // group is 0000, so 万 never appears.
            if (intPart % 10000 == 0 && i != 0) {
                intPart /= 10000;
                d = "零" + s;
            } else {
                for (int j = 0; j < unit[1].length && intPart > 0; j++) {
                    // Builds the group from right to left: for 12, p becomes 贰 and then 壹拾贰.
                    p = digit[intPart % 10] + unit[1][j] + p;
                    intPart /= 10;
                }
                // Collapses each run of zero digits with their places into one 零, so 1005 gives
                // 壹仟零伍, and an all-zero group shrinks to a single 零.
                d = p.replaceAll("(零.)+", "零")
                        .replaceAll("^$", "零")    // 如果被除净尽，则添上零
                        .replaceAll("(零零)+", "零") + unit[0][i] + s;
            }
            // Moves a 零 that sits before a group unit to after it, so the unit stays next to its
            // digits; for 10000.5, 零圆 becomes 圆零 and the result is 壹万圆零伍角.
            s = d.replace("零" + unit[0][i], unit[0][i] + "零");
            if (i > 0) s = s.replace("零" + unit[0][i - 1], unit[0][i - 1] + "零");
        }

        String decimal = "";
        if (splitMoney.length > 1) {     // 加小数部分(如果有小数部分)
            String fract = splitMoney[1];
            // Only the first two fraction digits are used, truncated rather than rounded. For
            // "12.05" the zero 角 digit makes the code add 零 before the 分 digit, giving 壹拾贰圆零伍分.
            int numFract = fract.length() < 2 ? fract.length() : 2;
            for (int i = 0; i < numFract; ++i) {
                int n = Integer.parseInt(fract.substring(i, i + 1));
                if (n != 0) {
                    if (s.length() > 0 && decimal.length() == 0 && i > 0)
                        decimal += "零";
                    decimal += digit[n] + fraction[i];
                }
            }
        }

        // Appends 整 when no fraction digit was written, then merges doubled zeros and drops a 零
        // before 整, so 100000000 gives 壹亿圆整.
        return (s + (decimal.length() == 0 ? "整" : decimal)).replaceAll("(零零)+", "零")
                .replace("零整", "整");

    }
}
