/*
 * Lets the user attach files and a remark and submit them for the application whose id comes in
 * the launching intent. Each picked file is uploaded first. On success its local path joins the
 * grid list ahead of a trailing "UPLOAD" cell, and its uploaded URL, name and extension join a
 * parallel parameter list. Tapping that cell opens the system picker, whose result reaches
 * uploadFile through onActivityResult; tapping another cell previews the file.
 */
package com.talnolio.mobile.android.ui.material

import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import com.google.gson.Gson
import core.module.net.http.HttpCallback
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.api.payment.ProjectApi
import com.talnolio.mobile.android.api.upload.UploadRequests
import com.talnolio.mobile.android.base.BaseBindingActivity
import com.talnolio.mobile.android.bean.AttachmentsBean
import com.talnolio.mobile.android.bean.UpLoadBean
import com.talnolio.mobile.android.databinding.ActivityApplyMaterialSureBinding2
import com.talnolio.mobile.android.ui.projectmanger.check.AttachmentAdapter
import com.talnolio.mobile.android.ui.projectmanger.check.DocumentDetailActivity
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnolio.mobile.android.utils.NavigationBarUtils
import com.talnolio.mobile.android.utils.StatusBarUtils
import com.talnodor.martian.utils.FileUtils
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig
import com.talnodor.martian.utils.ActivityUtils
import com.talnodor.martian.utils.ToastUtils
import com.talnodor.martian.utils.rxjava.Bean.HttpResult
import java.io.File
import java.util.LinkedHashMap

@NavigationBarConfig(
    titleText = "确认收货",
    titleColor = R.color.black,
    leftSrc = R.mipmap.image_back_row,
    backgroundColor = R.color.white
)
class ApplyMaterilSureActivity : BaseBindingActivity<ActivityApplyMaterialSureBinding2>() {
    /**
     * Local paths shown by the grid, ending with the "UPLOAD" sentinel, so the file at grid
     * position i matches entry i of fileParams.
     */
    private var fileList: MutableList<String>? = null
    /**
     * One map per uploaded file, with fileUrl, fileName and fileType keys, in the same order as
     * the file entries of fileList; the sentinel has no entry.
     */
    private var fileParams: MutableList<Map<String, String>>? = null
    private var fileAdapter: AttachmentAdapter? = null
    private var applyId = ""

    @Override
    override fun getLayoutId(): Int {
        return R.layout.activity_apply_material_sure
    }

    @Override
    override fun initView(bundle: Bundle?) {
        NavigationBarUtils.initNavigationBar(this, mBinding.navigationBar)
        StatusBarUtils.setLightMode(this, true)
        // The !! throws if the launching intent has no "applyId" extra, so callers must supply it.
        applyId = intent.getStringExtra("applyId")!!
        initViews()
    }

    @Override
    override fun initListener() {
        super.initListener()
        mBinding.tvComment.setOnClickListener { submit() }
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked; if no path resolves, the !! below throws and the catch
        // swallows it, so nothing is uploaded.
        if (resultCode == RESULT_OK) {
            try {
                val uri = data?.data
                val filePath = FileUtils.getPathFromUri(this@ApplyMaterilSureActivity, uri)
                uploadFile(filePath!!)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 上传文件
     */
    private fun uploadFile(filePath: String) {
        showLoading()
        UploadRequests.uploadFile(filePath, object : HttpCallback<UpLoadBean>() {
            @Override
            override fun onNext(upLoadBeans: UpLoadBean) {
                dialogDismiss()
                // keep the "UPLOAD" cell at the end of the list
                fileList?.remove("UPLOAD")
                fileList?.add(filePath)
                fileList?.add("UPLOAD")
                fileAdapter?.notifyDataSetChanged()
                val fileName = File(filePath).name
                // Takes the text after the last dot, so "report.v2.pdf" gives "pdf"; a name
                // without a dot gives the whole name, since lastIndexOf returns -1 and the
                // substring starts at 0.
                val fileType = fileName.substring(fileName.lastIndexOf(".") + 1)
                val map: MutableMap<String, String> = LinkedHashMap()
                map["fileUrl"] = upLoadBeans.getFileURL()
                map["fileName"] = fileName
                map["fileType"] = fileType
                // Both lists grow only on a successful upload, which keeps their indexes aligned;
                // onError leaves them untouched.
                fileParams?.add(map)
            }

            @Override
            override fun onError(code: Int, message: String) {
                dialogDismiss()
            }
        })
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        fileList = ArrayList()
        fileParams = ArrayList()
        // The sentinel is added before the adapter gets the list, so the grid starts with only the
        // upload cell.
        fileList?.add("UPLOAD")
        fileAdapter = AttachmentAdapter(mContext, fileList)
        mBinding.gvFile.setAdapter(fileAdapter)
        fileAdapter?.setOnDeleteListener { position ->
            try {
                fileList?.removeAt(position)
                // Removing the same position from both lists keeps them aligned; the catch logs an
                // out-of-range index instead of crashing.
                fileParams?.removeAt(position)
                fileAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mBinding.gvFile.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            val path = fileAdapter?.getItem(position) as String?
            if (path.equals("UPLOAD")) {
                try {
                    val typeList = arrayOf(
                        "application/msword",  //WORD
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  //WORD
                        "application/vnd.ms-powerpoint",  //PPT
                        "text/plain",  //TXT
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",  //PPTX
                        "application/pdf",  //PDF
                        "application/vnd.ms-excel",  //EXCEL
                        "application/x-excel",  //EXCEL
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",  //EXCELX
                        "image/*" //图片
                    )
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.setType("*/*")
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, typeList)
                    startActivityForResult(intent, FILE_REQUEST_CODE)
                } catch (ex: Exception) {
                    ToastUtils.show("文件资源管理器打开异常")
                    ex.printStackTrace()
                }
            } else {
                // This works because each non-sentinel cell has the same index in fileParams.
                val map = fileParams?.get(position)
                val bean = AttachmentsBean()
                bean.fileUrl = map?.get("fileUrl")
                bean.fileType = map?.get("fileType")
                // The extension match ignores case, so "PNG" or "jpg" opens the image viewer with
                // the remote URL, and any other type, such as "pdf", opens the document screen
                // with the whole bean.
                if (bean.fileType.contains("jpg", true) || bean.fileType.contains(
                        "png",
                        true
                    )
                ) {
                    ActivityUtils.startActivity(ScanImageActivity::class.java) { intent -> intent.putExtra("path", bean.fileUrl) }
                } else {
                    val intent = Intent()
                    intent.setClass(mContext, DocumentDetailActivity::class.java)
                    intent.putExtra("bean", bean)
                    startActivity(intent)
                }
            }
        })
    }

    private fun submit() {
        val comment: String = mBinding.etContent.text.toString().trim()
        // A blank or whitespace-only remark stops here without sending a request.
        if (comment.isEmpty()) {
            ToastUtils.show("输入不能为空")
            return
        }
        showLoading()
        val map1: MutableMap<String, Any> = LinkedHashMap()
        map1["applyId"] = applyId
        map1["remark"] = comment
        // The url field is sent only when there is at least one attachment, as a JSON array of the
        // fileUrl/fileName/fileType maps.
        if (!fileParams.isNullOrEmpty()) {
            val params: String = Gson().toJson(fileParams)
            map1["url"] = params
        }
        map1["flag"] = 2
        ProjectApi.submitApplication(map1, object : HttpCallback<HttpResult<*>?>() {
            @Override
            override fun onNext(result: HttpResult<*>?) {
                dialogDismiss()
                ToastUtils.show("提交成功")
                // Gives the launching screen RESULT_OK; on error this screen stays open with its
                // input intact.
                setResult(RESULT_OK)
                finish()
            }

            @Override
            override fun onError(code: Int, message: String?) {
                dialogDismiss()
            }
        })
    }

    companion object {
        private const val FILE_REQUEST_CODE = 2222
    }
}
