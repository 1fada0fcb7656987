/*
 * Requests upgrade info for the given version. On a 200 status it decides whether to pass the data
 * to VersionUpgradeManager.checkUpdateInfo, then emits true into the LiveData scope. Update type 0
 * is always passed on. Any other type is passed at most once per calendar day, tracked by the
 * "local_date" entry in SPUtils. The empty catch swallows flow errors.
 */
package com.telneria.xxp

import androidx.lifecycle.LiveDataScope
import com.blankj.utilcode.util.SPUtils
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.VersionUpgradeManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class VersionUpgradeFlow(private val model: MainViewModel, private val version: String,private val activity: MainActivity) {
    suspend fun run(lifecycleScope: LiveDataScope<Boolean>) {
        model.ticketResitory.getVersionUpgrade(version).onStart {}.catch {}
                .onCompletion {}
                .collectLatest {
                    // Only status 200 is handled; any other status emits nothing, so observers get
                    // no value.
                    when (it.status) {
                        200 -> {
                            it.data?.let { data->
                                when(data.updateType){
                                    0->{
                                        VersionUpgradeManager(activity).checkUpdateInfo(
                                            data
                                        )
                                    }
                                    else->{
                                        // show the upgrade at most once per day
                                        if (TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE) != SPUtils.getInstance().getString("local_date")) {
                                            VersionUpgradeManager(activity).checkUpdateInfo(
                                                data
                                            )
                                            // The date is saved only after checkUpdateInfo runs.
                                            // The first check of a day stores that day's string,
                                            // so later checks that day compare equal and are
                                            // skipped.
                                            SPUtils.getInstance()
                                                .put(
                                                    "local_date",
                                                    TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE)
                                                )
                                        }
                                    }
                                }
                            }

                            // Emitted for every 200 response, even when data is null or the daily
                            // check skipped the upgrade.
                            lifecycleScope.emit(true)
                        }
                    }
                }
    }
}
