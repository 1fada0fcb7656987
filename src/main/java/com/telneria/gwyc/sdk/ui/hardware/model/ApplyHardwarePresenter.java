/*
 * Presenter for the hardware screen: each of its five public methods passes the view's request to
 * a HardwareModel and turns the asynchronous reply into a success or failure call on the
 * IApplyHardwareView. The model's RxCallBack reports either onSuccess with a parsed result or
 * onFailed with a ResponseThrowable. onSuccess checks the result's isSucc flag to choose the
 * view's success or failure method, and onFailed always chooses the failure method. Every callback
 * first re-reads getView() and drops the reply when it returns null. Setting and modifying
 * supervision times report through the same setHardware callbacks.
 */
package com.telneria.gwyc.sdk.ui.hardware.model;

import android.util.Log;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.HardwareBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class ApplyHardwarePresenter extends BasePresenter<IApplyHardwareView> implements IApplyHardwarePresenter {

    /**
     * Created once with the presenter and reused for every request; the model keeps no fields, so
     * calls can overlap.
     */
    private HardwareModel hard_model;

    public ApplyHardwarePresenter(IApplyHardwareView view) {
        super(view);
        hard_model = new HardwareModel();
    }

    @Override
    public void queryMyBindHardware(int pageNum) {

        // The method returns once the request is subscribed; the page result arrives later through
        // this callback.
        hard_model.queryMyBindHardware(pageNum, new RxCallBack<HardwareBean>() {
            @Override
            public void onSuccess(HardwareBean s) {
                Log.e("onSucessed", s.getMessage());
                // Checked inside the callback rather than before the request, because the view can
                // be detached while the request is in flight; in that case the result is dropped.
                if (getView() != null) {
                    if (s.isSucc()) {
                        // If the view's success handler throws, the exception is caught and
                        // queryHardwareFail gets the server message, so the view may receive the
                        // success call and then the failure call.
                        try {
                            getView().queryHardwareSuc(s);
                        } catch (Exception e) {
                            getView().queryHardwareFail(s.getMessage());
                        }
                    } else {
                        getView().queryHardwareFail(s.getMessage());
                    }

                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                // The throwable's message is logged and also passed to the view unchanged.
                Log.e("onFailed", responseThrowable.getMessage());
                if (getView() != null) {
                    getView().queryHardwareFail(responseThrowable.getMessage());
                }
            }
        });
    }

    @Override
    public void setMyBindHardware(String assignId, String beginTime, String endTime, String superviseCycle) {
        // Only the id and timing fields are passed in; the model adds the company id from the
        // logged-in user.
        hard_model.setMyBindHardware(assignId, beginTime, endTime, superviseCycle, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult s) {
                Log.e("onSucessed", s.getMessage());
                if (getView() != null) {
                    if (s.isSucc()) {
                        try {
                            // Setting passes an empty string, while modifyHardwareTime passes a
                            // fixed message, so the shared setHardwareSuc callback receives
                            // different text for the two operations.
                            getView().setHardwareSuc("");
                        } catch (Exception e) {
                            getView().setHardwareFail(s.getMessage());
                        }
                    } else {
                        getView().setHardwareFail(s.getMessage());
                    }

                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                // As in the query, transport failures here are passed to the view as
                // setHardwareFail.
                if (getView() != null) {
                    getView().setHardwareFail(responseThrowable.getMessage());
                }
            }
        });
    }


    @Override
    public void modifyHardwareTime(String assignId, String id, String beginTime, String endTime, String superviseCycle) {
        // Same fields as setMyBindHardware plus id, and the result goes to the same setHardwareSuc
        // and setHardwareFail pair.
        hard_model.modifyMyBindHardware(assignId, id, beginTime, endTime, superviseCycle, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult s) {
                Log.e("onSucessed", s.getMessage());
                if (getView() != null) {
                    if (s.isSucc()) {
                        try {
                            getView().setHardwareSuc("修改成功！");
                        } catch (Exception e) {
                            getView().setHardwareFail(s.getMessage());
                        }
                    } else {
                        getView().setHardwareFail(s.getMessage());
                    }

                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if (getView() != null) {
                    getView().setHardwareFail(responseThrowable.getMessage());
                }
            }
        });
    }

    @Override
    public void unbindMyBindHardware(String hardId, String carInfoId, String carNo) {
        hard_model.unbindMyBindHardware(hardId, carInfoId, carNo, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult s) {
                Log.e("onSucessed", s.getMessage());
                if (getView() != null) {
                    if (s.isSucc()) {
                        try {
                            // The success text is the result's data converted with String.valueOf,
                            // so the view gets whatever the server placed in data as a string.
                            getView().unbindHardwareSuc(String.valueOf(s.getData()));
                        } catch (Exception e) {
                            getView().unbindHardwareFail(s.getMessage());
                        }
                    } else {
                        getView().unbindHardwareFail(s.getMessage());
                    }

                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if (getView() != null) {
                    getView().unbindHardwareFail(responseThrowable.getMessage());
                }
            }
        });
    }

    @Override
    public void delHardwareTime(String assignId, String id) {
        hard_model.delHardwareTime(assignId, id, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult s) {
                Log.e("onSucessed", s.getMessage());
                if (getView() != null) {
                    if (s.isSucc()) {
                        try {
                            // Like unbind, the deletion result's data is turned into a string
                            // before it reaches the view.
                            getView().delHardwareTimeSuc(String.valueOf(s.getData()));
                        } catch (Exception e) {
                            getView().delHardwareTimeFail(s.getMessage());
                        }
                    } else {
                        getView().delHardwareTimeFail(s.getMessage());
                    }

                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if (getView() != null) {
                    getView().delHardwareTimeFail(responseThrowable.getMessage());
                }
            }
        });
    }
}
