/*
 * Routes an approval attachment by file type: open sends image types to the image viewer with the
 * file URL, and every other type to this activity with the whole bean. Here the bean's fileUrl is
 * loaded into the web view with JavaScript enabled, and the bar title becomes the file name.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.base.BaseBindingActivity
import com.talnolio.mobile.android.bean.AttachmentsBean
import com.talnolio.mobile.android.databinding.ActivityDocumentDetailBinding
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnolio.mobile.android.utils.NavigationBarUtils
import com.talnolio.mobile.android.utils.StatusBarUtils
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig
import com.talnodor.martian.utils.ActivityUtils

/**
 * 附件详情: shows the attachment of the "bean" extra (AttachmentsBean) in the web view.
 */
@NavigationBarConfig(
    titleText = "附件详情",
    titleColor = R.color.black,
    backgroundColor = R.color.white,
    leftSrc = R.mipmap.image_back_row
)
class DocumentDetailActivity : BaseBindingActivity<ActivityDocumentDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_document_detail

    override fun initView(savedInstanceState: Bundle?) {
        NavigationBarUtils.initNavigationBar(this, mBinding.navigationBar)
        StatusBarUtils.setLightMode(this, true)
        // A missing extra, or a bean with no fileUrl, returns early and leaves the default title
        // and an empty web view.
        val bean = intent.getSerializableExtra("bean") as AttachmentsBean?
        val url = bean?.fileUrl ?: return
        // Falls back to the annotation's title when the bean has no file name.
        mBinding.navigationBar.setTitle(bean.fileName ?: "附件详情")
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.loadUrl(url)
    }

    companion object {
        /**
         * Opens an approval's attachment: a png, jpg or webp file in the image viewer, any other
         * file on this page.
         */
        fun open(context: Context, model: AttachmentsBean) {
            // A null fileType becomes an empty string, which matches no image type, so the
            // attachment opens on this page.
            val type = model.fileType ?: ""
            // Matching ignores case and checks substrings, so PNG and image/png both go to the
            // image viewer.
            if (type.contains("png", true) || type.contains("jpg", true) || type.contains("webp", true)) {
                // The viewer is started through ActivityUtils rather than context, so the context
                // argument is used only in the other branch.
                ActivityUtils.startActivity(ScanImageActivity::class.java) {
                    it.putExtra("path", model.fileUrl)
                }
            } else {
                val intent = Intent()
                intent.setClass(context, DocumentDetailActivity::class.java)
                intent.putExtra("bean", model)
                context.startActivity(intent)
            }
        }
    }
}
