/*
 * Starts photo capture through UploadPhotoHelper when the permission request matching
 * adapter.REQUEST_CODE succeeds. When a file comes back, its path is added to ExamLiveAdapter's
 * fileList, that list is stored on the question's ExamLiveDataModule, and the displayed fileList2
 * is rebuilt for ExamChildImageAdapter.
 */
package com.telneria.module_training.maue.ui.adapter

import com.telneria.module_training.entity.exam.ExamLiveDataModule
import com.telneria.module_training.util.PermissionsUtil
import com.telneria.module_training.util.cusview.photo.UploadPhotoHelper

class RequestEachCombinedPermissionListener : PermissionsUtil.OnPermissionsListener {
    private var adapter: ExamLiveAdapter
    var uploadPhotoHelper: UploadPhotoHelper
    var entity: ExamLiveDataModule
    var examChildImageAdapter: ExamChildImageAdapter
    constructor(adapter: ExamLiveAdapter, uploadPhotoHelper: UploadPhotoHelper, entity: ExamLiveDataModule, examChildImageAdapter: ExamChildImageAdapter) {
        this.adapter = adapter
        this.uploadPhotoHelper = uploadPhotoHelper
        this.entity = entity
        this.examChildImageAdapter = examChildImageAdapter
    }


    override fun onPermissionsSuccess(requestCode: Int) {
        if (requestCode == adapter.REQUEST_CODE) {
            uploadPhotoHelper.getPhotoByTakePhotos()
            uploadPhotoHelper.setGetUploadFileSuccessListener { file, index ->
                if (file != null && file.exists()) {
                    // fileList2 and fileUploadMaps are emptied, then fileList2 is rebuilt from the
                    // fileList paths that are not "add". A trailing "add" follows while there are
                    // at most two photos, so two photos give [p1, p2, add] and three give [p1, p2,
                    // p3].
                    adapter.fileList2.clear();
                    adapter.fileUploadMaps.clear();
                    adapter.fileList.add(file.absolutePath);
                    entity.imagePathList = adapter.fileList;
                    if (adapter.fileList.size > 0){
                        for (s in adapter.fileList) {
                            if (s != "add") {
                                adapter.fileList2.add(s);
                            }
                        }
                        if (adapter.fileList2.size <= 2) {
                            adapter.fileList2.add("add");
                        }
                    }
                }
                // If no file came back, the grid keeps the photos it had.
                examChildImageAdapter.setList(adapter.fileList2)
            }

        }
    }

    /**
     * A denied request does nothing.
     */
    override fun onPermissionsFailure(requestCode: Int) {

    }
}
