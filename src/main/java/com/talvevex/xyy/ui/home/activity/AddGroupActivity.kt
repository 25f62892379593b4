/*
 * Displays the image at the link passed in the "url" extra and lets the user save it to the device
 * gallery. start puts the extra, and onCreate reads it and closes the screen if it is empty.
 * Saving makes sure the "image" cache folder exists, then fetches the bitmap through Glide. It
 * writes the bitmap to a PNG named by timestamp and inserts that file into the system gallery,
 * with a toast for success or failure.
 */
package com.talvevex.xyy.ui.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvevex.xml.R
import com.talvevex.xyy.utils.GalleryUtils
import com.talvevex.xyy.utils.ImageLoader
import com.pelridor.erban.libcommon.utils.ToastUtils2
import com.pelridor.xchat_framework.util.util.file.BitmapUtils
import com.pelridor.xchat_framework.util.util.file.StorageUtils
import com.pelridor.xchat_framework.util.util.log.LogUtil
import kotlinx.android.synthetic.main.activity_add_group.*
import java.io.File

class AddGroupActivity : AppCompatActivity() {

    companion object {
        /**
         * An empty url makes the activity close right away.
         */
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, AddGroupActivity::class.java).putExtra("url", url))
        }
    }

    /**
     * Starts empty, so a missing intent counts as no link.
     */
    private var groupUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_group)
        intent?.let {
            groupUrl = it.getStringExtra("url")
        }
        if (groupUrl.isEmpty()) {
            // finish only schedules the close. onCreate goes on, so the lines below still run with
            // the empty link.
            finish()
        }
        title_bar_layout.setOnBackBtnListener {
            finish()
        }

        // Saving loads the URL through Glide on its own rather than reading the bitmap from this
        // view.
        ImageLoader.loadImage(this, groupUrl, iv_group_image)
        tv_group_save.setOnClickListener {
            saveImage(groupUrl)
        }
    }

 private fun saveImage(url: String) {
        val directory = StorageUtils.getCacheDirectory(this, "image");
        // Only when the folder is missing and cannot be created does the method stop. It only
        // logs, so the user sees no toast in that case.
        if (!directory.exists() && !directory.mkdirs()) {
            LogUtil.i(this, "Can't create Image dir $directory");
        } else {
            // The name uses the current time in milliseconds, so saves at different moments get
            // different files. The path is fixed before the download starts.
            var file = directory.absolutePath + File.separator + System.currentTimeMillis() + ".png";
            Glide.with(this).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap?, transition: Transition<in Bitmap>?) {
                    try {
                        // The file must be written before the gallery insert, which reads it from
                        // this path. If either step throws, the failure toast appears.
                        BitmapUtils.saveBitmap(resource, file);
                        // 其次把文件插入到系统图库
                        GalleryUtils.insertImage(this@AddGroupActivity, file, 0);
                        ToastUtils2.show("图片保存成功")
                    } catch (e: Exception) {
                        e.printStackTrace();
                        ToastUtils2.show("图片保存失败")
                    }
                }

                // A failed download shows the same toast as a failed write or gallery insert.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    ToastUtils2.show("图片保存失败")
                }
            });
        }
    }


}
